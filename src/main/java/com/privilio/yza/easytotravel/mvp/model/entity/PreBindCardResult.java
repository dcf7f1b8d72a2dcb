/*
 * Two public string fields, both null until a caller assigns them.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * 预绑卡返回值
 */
public class PreBindCardResult {
    public String uniqueCode;//签约编码
    public String token;//	报验令牌
}
