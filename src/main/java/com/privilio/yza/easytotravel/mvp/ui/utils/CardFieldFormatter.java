package com.privilio.yza.easytotravel.mvp.ui.utils;

/**
 * Cleans a field read by ID-card OCR before it goes into the form: a missing value becomes ""
 * and line breaks and spaces that the recogniser leaves inside a field are removed.
 */
public class CardFieldFormatter {

    private CardFieldFormatter() {
    }

    public static String format(Object value) {
        if (value == null) {
            return "";
        }
        String text = value.toString();
        if ("null".equals(text)) {
            return "";
        }
        return text.replaceAll("[\\s\\u3000]+", "");
    }
}
