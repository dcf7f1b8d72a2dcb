// Stand-in for the BQS device-risk SDK's BqsDF, not served by any registry. Collecting a device fingerprint needs
// the vendor's server, which this build never contacts: initialisation reports failure to the
// listener, on the calling thread.
package com.bqs.risk.df.android;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BqsDF {
    public static final String CODE_UNAVAILABLE = "-1";
    private static final BqsDF INSTANCE = new BqsDF();
    private OnBqsDFListener listener;

    private BqsDF() {
    }

    public static BqsDF getInstance() {
        return INSTANCE;
    }

    /** Whether initialisation may run in this process; always allowed here. */
    public boolean canInitBqsSDK() {
        return true;
    }

    public void setOnBqsDFListener(OnBqsDFListener listener) {
        this.listener = listener;
    }

    public void initialize(Context context, BqsParams params) {
        OnBqsDFListener l = listener;
        if (l != null) {
            l.a(CODE_UNAVAILABLE, "device risk collection is not available (partner "
                    + (params == null ? null : params.getPartnerId()) + ")");
        }
    }

    /** The runtime permissions the collection needs, given which kinds of data it gathers. */
    public String[] getRuntimePermissions(boolean gatherGps, boolean gatherContacts, boolean gatherCallRecord) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        if (gatherGps) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (gatherContacts) {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (gatherCallRecord) {
            permissions.add(Manifest.permission.READ_CALL_LOG);
        }
        return permissions.toArray(new String[0]);
    }
}
