/*
 * Carries a TraditionBean, a VehicleBean and an int type through public fields, with no accessors
 * or constructor.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;

public class SelectedVehiclePackageEvent {
    /**
     * Starts at 1, so a sender that never assigns it still sends type 1.
     */
    public int type=1;
    public TraditionBean traditionBean;
    public VehicleBean vehicleBean;

    @Override
    public String toString() {
        return "SelectedVehiclePackageEvent{" +
                "type=" + type +
                "traditionBean=" + traditionBean +
                ",vehicleBean=" + vehicleBean +
                '}';
    }
}
