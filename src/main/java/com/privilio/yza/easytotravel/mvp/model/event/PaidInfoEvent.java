/*
 * Wraps a WaitPaidBean list and keeps the caller's own reference, so the sender and every reader
 * share one list.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;

import java.util.List;

/**
 * 生产待支付通信实体
 */

public class PaidInfoEvent {
    public List<WaitPaidBean> list;

    public PaidInfoEvent(List<WaitPaidBean> list) {
        this.list = list;
    }
}
