// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// a county (district) picked in the address selector, with its id and name.
package com.smarttop.library.bean;

public class County {
    public int id;
    public String name;
}
