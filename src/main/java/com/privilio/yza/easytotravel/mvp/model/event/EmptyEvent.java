package com.privilio.yza.easytotravel.mvp.model.event;

/**
 * 空事件
 */

public class EmptyEvent {
}
