/*
 * One public string field, null until assigned; no methods or checks.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * 预支付返回值
 */
public class PrePayResult {
    public String uniqueCode;//唯一标识码
}
