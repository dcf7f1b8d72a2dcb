// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// a street (town) picked in the address selector, with its id and name.
package com.smarttop.library.bean;

public class Street {
    public int id;
    public String name;
}
