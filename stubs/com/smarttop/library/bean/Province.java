// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// a province picked in the address selector, with its id and name.
package com.smarttop.library.bean;

public class Province {
    public int id;
    public String name;
}
