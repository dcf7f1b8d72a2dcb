package com.privilio.yza.easytotravel.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks for forms: mainland mobile numbers, Chinese names, e-mail addresses and 18-digit
 * resident ID numbers.
 */
public class CheckUtils {

    /** Mainland mobile number: 11 digits starting with 13-19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Only CJK unified ideographs. */
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /** 2 to 15 Chinese characters, parts of a minority name joined by a middle dot. */
    private static final Pattern CHINESE_NAME =
            Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private CheckUtils() {
    }

    public static boolean isPhoneNumber(CharSequence phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPhone(CharSequence phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPhone(CharSequence phone) {
        return isPhoneNumber(phone);
    }

    /**
     * True when the text is not empty and holds Chinese characters only.
     */
    public static boolean isChinese(CharSequence text) {
        return !TextUtils.isEmpty(text) && CHINESE.matcher(text).matches();
    }

    public static boolean isChineseName(CharSequence name) {
        if (name == null || name.length() < 2 || name.length() > 15) {
            return false;
        }
        return CHINESE_NAME.matcher(name).matches();
    }

    public static boolean isEmail(CharSequence email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * An 18-digit resident ID: 17 digits, a real birth date at positions 7-14 and the ISO 7064
     * MOD 11-2 check character (0-9 or X) last.
     */
    public static boolean isIdCard(CharSequence idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        String id = idCard.toString().toUpperCase(Locale.US);
        if (!isBirthDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11] == id.charAt(17);
    }

    public static boolean isValidIdCard(CharSequence idCard) {
        return isIdCard(idCard);
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date birth = format.parse(yyyyMMdd);
            return birth.getTime() <= System.currentTimeMillis()
                    && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
