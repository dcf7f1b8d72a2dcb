// Stand-in for the smarttop AddressSelector, not served by any registry: the obfuscated spelling
// of bean.Street (the selector hands out these; fields a = id, b = name).
package com.smarttop.library.a;

import com.smarttop.library.bean.Street;

public class e extends Street {
}
