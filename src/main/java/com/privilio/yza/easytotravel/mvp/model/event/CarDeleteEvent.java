package com.privilio.yza.easytotravel.mvp.model.event;

/**
 * 删除汽车
 */

public class CarDeleteEvent {
}
