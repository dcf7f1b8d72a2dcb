// Stand-in for the BQS device-risk SDK's BqsDF under its obfuscated name
// (com.bqs.risk.df.android.a_2), not served by any registry. Collecting a device fingerprint needs
// the vendor's server, which this build never contacts: initialisation reports failure to the
// listener, on the calling thread.
// Obfuscated members: a() = getInstance, b() = canInitBqsSDK, a(listener) = setOnBqsDFListener,
// a(context, params) = initialize, a(gps, contacts, callRecord) = getRuntimePermissions.
package com.bqs.risk.df.android;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final String CODE_UNAVAILABLE = "-1";
    private static final a_2 INSTANCE = new a_2();
    private h_2 listener;

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** Whether initialisation may run in this process; always allowed here. */
    public boolean b() {
        return true;
    }

    public void a(h_2 listener) {
        this.listener = listener;
    }

    public void a(Context context, b_2 params) {
        h_2 l = listener;
        if (l != null) {
            l.a(CODE_UNAVAILABLE, "device risk collection is not available (partner "
                    + (params == null ? null : params.getPartnerId()) + ")");
        }
    }

    /** The runtime permissions the collection needs, given which kinds of data it gathers. */
    public String[] a(boolean gatherGps, boolean gatherContacts, boolean gatherCallRecord) {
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
