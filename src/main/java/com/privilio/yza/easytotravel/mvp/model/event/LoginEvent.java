package com.privilio.yza.easytotravel.mvp.model.event;

/**
 * 登录状态改变: posted when the customer logs out, so the screens showing the account refresh.
 */
public class LoginEvent {
}
