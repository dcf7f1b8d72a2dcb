package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * One paid receipt of a plan. It has the same members as MonthlyPayBean.ReceiptVOBean, so it reuses
 * them.
 */
public class PaidBean extends MonthlyPayBean.ReceiptVOBean {
}
