/*
 * Bundles three plan lists, two of PlanInstallmentBean and one of PlanOneXBean, each null until
 * assigned.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * 分期内容
 */

public class PlanInstsallmentContent {
    public List<PlanInstallmentBean> cashList;
    public List<PlanInstallmentBean> tranditionList;
    public List<PlanOneXBean> onexList;
}
