package com.privilio.yza.easytotravel.mvp.model;

/**
 * Whether a user is signed in: a stored user row counts, as in SessionHelper.
 */
public class LoginHelper {

    private LoginHelper() {
    }

    public static boolean isLoggedIn() {
        return SessionHelper.isSessionActive();
    }
}
