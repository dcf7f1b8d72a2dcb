package com.privilio.yza.easytotravel.mvp.model.event;

/**
 * 选择城市: the city now in use, posted by the location (autoLocate true) or by a pick in the city
 * search (autoLocate false).
 */
public class ChooseCityEvent {
    public boolean autoLocate;
    public String city;
    public String province;

    public ChooseCityEvent(boolean autoLocate, String city, String province) {
        this.autoLocate = autoLocate;
        this.city = city;
        this.province = province;
    }
}
