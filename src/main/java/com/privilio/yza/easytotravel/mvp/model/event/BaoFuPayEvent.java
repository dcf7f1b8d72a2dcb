/*
 * Holds two public strings, uniqueCode and msgVerifyCode, with no behaviour.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

public class BaoFuPayEvent {
    public String uniqueCode;
    public String msgVerifyCode;

}
