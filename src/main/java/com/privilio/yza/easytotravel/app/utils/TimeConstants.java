/*
 * Millisecond counts for common time units, each built from the one before; DAY works out to
 * 86,400,000, well within int range. There is also a source-only marker annotation.
 */
package com.privilio.yza.easytotravel.app.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeConstants {

    public static final int MILLIS = 1;
    public static final int SECOND = 1000 * MILLIS;
    public static final int MINUTE = 60 * SECOND;
    public static final int HOUR = 60 * MINUTE;
    public static final int DAY = 24 * HOUR;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnitType {
    }
}
