/*
 * Holds a single public id string, which is null unless the sender sets it.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

public class RefreshEvent {
    public String id;
}
