// Stand-in for an obfuscated logger facade (b.a.b_2 / b.a.b) of unknown origin, shipped inside
// the app's build and not served anywhere: static calls written to android.util.Log.
package b.a;

import android.util.Log;

public class b_2 {
    static final String TAG = "App";

    /** Debug message; with arguments, the message is a String.format pattern. */
    public static void c(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    /** Debug message under the caller's tag. */
    public static void b(Object tag, String message) {
        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    /** Error message; with arguments, the message is a String.format pattern. */
    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object[] args) {
        if (message == null) {
            return "null";
        }
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
