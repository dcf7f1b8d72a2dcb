// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served by any
// registry: a date picker at the bottom of the screen (a dialog, or inside the given decor view)
// with a wheel per shown field, a cancel and a submit button; submit hands the picked date to the
// OnTimeSelectListener. show() shows it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    /** What the builder collected. */
    public static class Options {
        public Context context;
        public OnTimeSelectListener listener;
        public boolean[] type = {true, true, true, false, false, false};
        public String cancelText = "取消";
        public String submitText = "确定";
        public boolean cyclic;
        public int dividerColor = 0xFFD5D5D5;
        public int textSizeSp = 18;
        public Calendar start;
        public Calendar end;
        public String[] labels = {"", "", "", "", "", ""};
        public ViewGroup decorView;
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Options options;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final View content;
    private Dialog dialog;
    private FrameLayout overlay;

    public TimePickerView(Options options) {
        this.options = options;
        Calendar now = Calendar.getInstance();
        start = options.start != null ? (Calendar) options.start.clone() : at(1900, 0, 1);
        end = options.end != null ? (Calendar) options.end.clone() : at(2100, 11, 31);
        Calendar initial = now.before(start) ? start : now.after(end) ? end : now;
        content = buildContent((Calendar) initial.clone());
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private int dp(float value) {
        return Math.round(value * options.context.getResources().getDisplayMetrics().density);
    }

    private View buildContent(Calendar initial) {
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(options.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(options.submitText);
        submit.setOnClickListener(this::submit);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(context);
        // The divider colour here paints only the line under the buttons, whereas in the library
        // setDividerColor colours the lines around each wheel's selected item.
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Below API 29 the text size option is ignored in this stub, since
            // NumberPicker.setTextSize only exists from API 29; the library draws its own wheels
            // and applies the size on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            String label = options.labels != null && i < options.labels.length ? options.labels[i] : "";
            if (label != null && !label.isEmpty()) {
                TextView unit = new TextView(context);
                unit.setText(label);
                unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp);
                row.addView(unit);
            }
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (NumberPicker wheel : wheels) {
            if (wheel != null) {
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges(current()));
            }
        }
        updateRanges(initial);
        return root;
    }

    private TextView button(String text) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    /** The date the wheels show; a field without a wheel is the start's year/month, day 1, time 0. */
    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0, start.get(Calendar.YEAR)), value(1, start.get(Calendar.MONTH) + 1) - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2, 1), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, value(3, 0));
        c.set(Calendar.MINUTE, value(4, 0));
        c.set(Calendar.SECOND, value(5, 0));
        return c;
    }

    private int value(int index, int fallback) {
        return wheels[index] != null ? wheels[index].getValue() : fallback;
    }

    /** Sets each wheel's range (within start..end and the month's length) and value from the date. */
    private void updateRanges(Calendar date) {
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        boolean sameYearStart = date.get(Calendar.YEAR) == start.get(Calendar.YEAR);
        boolean sameYearEnd = date.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        boolean sameMonthStart = sameYearStart && date.get(Calendar.MONTH) == start.get(Calendar.MONTH);
        boolean sameMonthEnd = sameYearEnd && date.get(Calendar.MONTH) == end.get(Calendar.MONTH);
        setWheel(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        setWheel(1, sameYearStart ? start.get(Calendar.MONTH) + 1 : 1,
                sameYearEnd ? end.get(Calendar.MONTH) + 1 : 12, date.get(Calendar.MONTH) + 1);
        setWheel(2, sameMonthStart ? start.get(Calendar.DAY_OF_MONTH) : 1,
                sameMonthEnd ? end.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, date.get(Calendar.MINUTE));
        setWheel(5, 0, 59, date.get(Calendar.SECOND));
    }

    private void setWheel(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        wheel.setMinValue(Math.min(min, max));
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    private void submit(View v) {
        if (options.listener != null) {
            // The view passed on is the submit button, while the library passes the view that was
            // handed to show(View), an overload this stub lacks.
            options.listener.onTimeSelect(current().getTime(), v);
        }
        dismiss();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.decorView != null) {
            overlay = new FrameLayout(options.context);
            overlay.setBackgroundColor(0x60000000);
            overlay.setClickable(true);
            overlay.setOnClickListener(v -> dismiss());
            overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            content.setClickable(true);
            options.decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        // With no decor view this stub always opens a Dialog, whereas the library, unless
        // configured as a dialog, attaches the picker to the activity window's decor view.
        if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return (dialog != null && dialog.isShowing()) || (overlay != null && overlay.getParent() != null);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay.removeView(content);
        }
    }
}
