// Stand-in for logging.debug.Logger, a small logger of unknown origin that no registry serves:
// writes to android.util.Log.
package logging.debug;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("Logger", String.valueOf(message));
    }
}
