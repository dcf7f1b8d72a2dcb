/*
 * Holds one public String array, which stays null until a sender assigns it.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

/**
 * 结束一串activity
 */

public class FinishEvent {
    public String[] finishActivitys;
}
