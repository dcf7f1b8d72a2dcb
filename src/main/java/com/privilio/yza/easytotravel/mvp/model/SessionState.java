package com.privilio.yza.easytotravel.mvp.model;

/**
 * Session check under the name SupplierAccountActivity uses; the answer is SessionHelper's.
 */
public class SessionState {

    private SessionState() {
    }

    public static boolean isSessionActive() {
        return SessionHelper.isSessionActive();
    }
}
