// Stand-in for logging.log.Logger, a small logger of unknown origin that no registry serves:
// writes to android.util.Log.
package logging.log;

import android.util.Log;

public class Logger {
    public static void debug(String message) {
        Log.d("Logger", String.valueOf(message));
    }
}
