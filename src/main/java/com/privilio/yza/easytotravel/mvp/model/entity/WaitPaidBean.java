/*
 * Holds one unpaid receipt: its type code and display text, amount, date and term, plus a check
 * flag that only the client changes, through setCheck.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.math.BigDecimal;

/**
 * One receipt still to pay. check is local state: whether it is picked for payment.
 */
public class WaitPaidBean {
    private int objectId;
    private String receiptType;
    private String receiptTypeText;
    /**
     * BigDecimal keeps the amount exact, so adding up picked receipts does not drift; for example,
     * 0.1 plus 0.2 stays exactly 0.3.
     */
    private BigDecimal receiptAmount;
    private String receiptDate;
    private int term;
    private boolean check;

    public int getObjectId() {
        return objectId;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getReceiptTypeText() {
        return receiptTypeText;
    }

    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public int getTerm() {
        return term;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
