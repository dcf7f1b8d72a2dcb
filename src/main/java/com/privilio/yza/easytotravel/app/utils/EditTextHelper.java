package com.privilio.yza.easytotravel.app.utils;

import android.widget.EditText;

/**
 * Input filters for form fields.
 */
public class EditTextHelper {

    private EditTextHelper() {
    }

    /**
     * Keeps punctuation and other special characters out of the field, as
     * AppUtils.addSpecialCharFilter does (it replaces the field's existing filters).
     */
    public static void applyInputFilter(EditText editText) {
        AppUtils.addSpecialCharFilter(editText);
    }
}
