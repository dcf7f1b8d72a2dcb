/*
 * Pairs a TraditionBean with a fromPageTag string. Both are public fields that also have getters
 * and setters. Either one may be null, since no constructor requires them.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;

public class SelectedPackageEvent {
    public TraditionBean traditionBean;
    public String fromPageTag;

    public String getFromPageTag() {
        return fromPageTag;
    }

    public void setFromPageTag(String fromPageTag) {
        this.fromPageTag = fromPageTag;
    }

    public TraditionBean getTraditionBean() {
        return traditionBean;
    }

    public void setTraditionBean(TraditionBean traditionBean) {
        this.traditionBean = traditionBean;
    }

    /**
     * Prints the tag before the bean. The bean part uses TraditionBean's own toString, and an
     * unset field prints as null.
     */
    @Override
    public String toString() {
        return "SelectedPackageEvent{" +
                "fromPageTag='" + fromPageTag + '\'' +
                ", traditionBean=" + traditionBean +
                '}';
    }
}
