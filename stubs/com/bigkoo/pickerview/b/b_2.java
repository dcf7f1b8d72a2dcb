// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served by any
// registry: the obfuscated TimePickerBuilder, which collects the options of a date picker and
// builds the TimePickerView (a()).
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class b_2 {

    private final TimePickerView.Options options = new TimePickerView.Options();

    public b_2(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.listener = listener;
    }

    /** setType: which of year, month, day, hour, minute, second are shown. */
    public b_2 a(boolean[] type) {
        options.type = type.clone();
        return this;
    }

    /** setCancelText */
    public b_2 b(String cancelText) {
        options.cancelText = cancelText;
        return this;
    }

    /** setSubmitText */
    public b_2 a(String submitText) {
        options.submitText = submitText;
        return this;
    }

    /** isCyclic: whether the wheels wrap around. */
    public b_2 e(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    /** setDividerColor */
    public b_2 j(int color) {
        options.dividerColor = color;
        return this;
    }

    /** setContentTextSize (sp) */
    public b_2 i(int sp) {
        options.textSizeSp = sp;
        return this;
    }

    /** setRangDate: the first and last day that can be picked. */
    public b_2 a(Calendar start, Calendar end) {
        options.start = start;
        options.end = end;
        return this;
    }

    /** setLabel: the unit shown after each wheel. */
    public b_2 a(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** setDecorView: the view to show the picker in; null for a dialog at the bottom. */
    public b_2 a(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    /** build */
    public TimePickerView a() {
        return new TimePickerView(options);
    }
}
