// Stand-in for the smarttop AddressSelector, not served by any registry: the obfuscated spelling
// of BottomDialog (all its members live there).
package com.smarttop.library.widget;

import android.content.Context;

public class b_2 extends BottomDialog {

    public b_2(Context context) {
        super(context);
    }
}
