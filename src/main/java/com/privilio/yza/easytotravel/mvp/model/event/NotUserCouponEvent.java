/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

public class NotUserCouponEvent {
}
