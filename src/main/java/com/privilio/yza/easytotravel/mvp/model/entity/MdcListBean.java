/*
 * Wraps one List of MdcBean items; the list is null until setList stores the given reference.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

public class MdcListBean {
    private List<MdcBean> list;

    public List<MdcBean> getList() {
        return list;
    }

    public void setList(List<MdcBean> mdcBeanList) {
        this.list = mdcBeanList;
    }
}
