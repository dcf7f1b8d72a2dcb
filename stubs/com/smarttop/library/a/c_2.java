// Stand-in for the smarttop AddressSelector, not served by any registry: the obfuscated spelling
// of bean.County (the selector hands out these; fields a = id, b = name).
package com.smarttop.library.a;

import com.smarttop.library.bean.County;

public class c_2 extends County {
}
