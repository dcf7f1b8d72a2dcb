package com.privilio.yza.easytotravel.mvp.model.event;

/**
 * 切换到选车: asks the main screen to show the car tab. type picks the filter (2 brand, 3 series,
 * 4 new cars, 5 hot cars, 6 guess you like); id and name are the brand or series for 2 and 3.
 */
public class SwitchEvent {
    private int type;
    private int id;
    private String name;

    public SwitchEvent(int type, int id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
