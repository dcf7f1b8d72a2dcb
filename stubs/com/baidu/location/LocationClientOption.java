// Stand-in for Baidu Location's LocationClientOption (com.baidu.location), not served by any
// registry: the settings of a LocationClient.
package com.baidu.location;

public class LocationClientOption {
    private boolean needAddress;
    private boolean openGps;
    private int scanSpan;
    private String coorType = "gcj02";

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Milliseconds between reports; 0 for a single report per start/requestLocation. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public String getCoorType() {
        return coorType;
    }
}
