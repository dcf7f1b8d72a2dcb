// Stand-in for the smarttop AddressSelector, not served by any registry: the obfuscated spelling
// of bean.City (the selector hands out these; fields a = id, b = name).
package com.smarttop.library.a;

import com.smarttop.library.bean.City;

public class b_2 extends City {
}
