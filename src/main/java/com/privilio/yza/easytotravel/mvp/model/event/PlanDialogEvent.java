package com.privilio.yza.easytotravel.mvp.model.event;

import java.util.HashMap;

/**
 * Generic carrier that pairs a payload of any type T with a type string and a HashMap from String
 * keys to Integer values. All three are set by the constructor.
 */
public class PlanDialogEvent<T> {
    public T data;
    public String type;
    public HashMap<String, Integer> posMap;

    public PlanDialogEvent(T data, String type, HashMap<String, Integer> posMap) {
        this.data = data;
        this.type = type;
        this.posMap = posMap;
    }

}
