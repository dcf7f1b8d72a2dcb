package cn.lorreren.octopus.aspirit.utils;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Sets up TLS for the SDK's https connections: a TLS context with the platform's own key and trust
 * stores becomes HttpsURLConnection's default socket factory (on old Android this is what turns
 * on the newer TLS versions). Nothing is trusted beyond the platform's trust store.
 */
public class SslHelper {
    private static boolean done;

    public static synchronized void init() {
        if (done) {
            return;
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            done = true;
        } catch (Exception e) {
            Logger.log("SslHelper", "TLS setup failed: " + e);
        }
    }
}
