// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// a city picked in the address selector, with its id and name.
package com.smarttop.library.bean;

public class City {
    public int id;
    public String name;
}
