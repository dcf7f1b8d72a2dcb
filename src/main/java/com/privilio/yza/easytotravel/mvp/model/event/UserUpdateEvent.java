package com.privilio.yza.easytotravel.mvp.model.event;

/**
 * No fields. Posting the type alone is the signal.
 */
public class UserUpdateEvent {
}
