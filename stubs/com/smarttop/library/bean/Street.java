// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// a street (town) picked in the address selector; a is its id, b its name.
package com.smarttop.library.bean;

public class Street {
    public int a;
    public String b;
}
