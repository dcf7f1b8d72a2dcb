// Stand-in for the smarttop AddressSelector, not served by any registry: the obfuscated spelling
// of OnAddressSelectedListener, with the obfuscated bean types (which the selector hands out).
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public interface c_2 extends OnAddressSelectedListener {
    void a(com.smarttop.library.a.d province, com.smarttop.library.a.b_2 city,
           com.smarttop.library.a.c_2 county, com.smarttop.library.a.e street);

    @Override
    default void onAddressSelected(Province province, City city, County county, Street street) {
        a((com.smarttop.library.a.d) province, (com.smarttop.library.a.b_2) city,
                (com.smarttop.library.a.c_2) county, (com.smarttop.library.a.e) street);
    }
}
