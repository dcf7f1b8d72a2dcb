package cn.lorreren.octopus.aspirit.bean;

import java.io.Serializable;

/**
 * The device facts sent with a run's log.
 */
public class DeviceInfoBean implements Serializable {
    public String brand;
    public String model;
    public String os_version;
    public int sdk_int;
    public String package_name;
}
