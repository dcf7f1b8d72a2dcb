// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// a province picked in the address selector; a is its id, b its name.
package com.smarttop.library.bean;

public class Province {
    public int a;
    public String b;
}
