package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * A state option of the supplier's car list: type is the mixtureStatus sent, state the text shown.
 */
public class StateBean {
    private int type;
    private String state;

    public StateBean(int type, String state) {
        this.type = type;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public String getState() {
        return state;
    }
}
