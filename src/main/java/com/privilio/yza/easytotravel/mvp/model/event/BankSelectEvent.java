/*
 * Holds four public strings: payToken, bankName, protocolNo and reservedTel.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

public class BankSelectEvent {
    public String payToken;
    public String bankName;
    public String protocolNo;
    public String reservedTel;
}
