/*
 * Holds one vehicle model's details as a serializable bean: brand, series and model ids and names,
 * plus several coded attributes. Level, type, seat count and oil type are stored as code strings.
 * Each has a pair of methods to turn it into a display label: a static lookup that maps a code to
 * a label through a switch, and an instance getter that passes the stored field to that lookup.
 * Identity rests on vehicleModelId alone, which equals and hashCode both use, so collections treat
 * beans with the same model id as one.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization can write the whole object without
 * extra handling.
 */
public class CarModelBean implements Serializable{

    private int vehicleSeriesId;
    private int vehicleModelId;
    private String madeYear;
    private String vehicleBrandName;
    private String vehicleLevel;
    private String remark;
    private String vehicleModelName;
    private String vehicleSeriesName;
    private String seatCount;
    private String maintenanCycle;
    private String vol;
    private String oilType;
    private int vehicleBrandId;
    private String gearbox;
    private String vehicleType;
    private String vehicleVersion;
    /**
     * Guide price is kept as unparsed text.
     */
    private String guide_price;

    public String getGuide_price() {
        return guide_price;
    }

    public void setGuide_price(String guide_price) {
        this.guide_price = guide_price;
    }
    /**
     * The result depends on vehicleLevel as last set; a null or unknown code gives "未设置".
     */
    public String getVehicleLevelName() {
        return getVehicleLevelNameById(vehicleLevel);
    }

    /**
     * Matches the code by exact string equality, so a code with extra spaces or a different length
     * falls to the default. For example, "09150003" reaches the third case and returns "B级". Null
     * returns "未设置" before the switch, which matters because switching on a null String throws
     * NullPointerException.
     */
    public static String getVehicleLevelNameById(String id){
        if (id == null)
            return "未设置";
        String name ;
        switch (id) {
            case "09150001":
                name = "A0级";
                break;
            case "09150002":
                name = "A级";
                break;
            case "09150003":
                name = "B级";
                break;
            case "09150004":
                name = "C级";
                break;
            case "09150005":
                name = "D级";
                break;
            default:
                name = "未设置";
                break;

        }
        return name;
    }
    /**
     * Delegates with the stored vehicleType, with the same null and unknown-code handling as the
     * level lookup.
     */
    public String getVehicleTypelName() {
        return getVehicleTypeNameById(vehicleType);
    }
    /**
     * Fourteen codes map to labels; anything else, including null, yields "未设置". For example,
     * "09160010" returns "中型SUV".
     */
    public static String getVehicleTypeNameById(String id) {

        String name ;
        // This null check must come before the switch, since a String switch on null throws
        // NullPointerException.
        if (id == null)
            return "未设置";
        switch (id) {
            case "09160001":
                name = "新能源";
                break;
            case "09160002":
                name = "微型车";
                break;
            case "09160003":
                name = "小型车";
                break;
            case "09160004":
                name = "紧凑型";
                break;
            case "09160005":
                name = "中型";
                break;
            case "09160006":
                name = "中大型";
                break;
            case "09160007":
                name = "大型";
                break;
            case "09160008":
                name = "小型SUV";
                break;
            case "09160009":
                name = "紧凑型SUV";
                break;
            case "09160010":
                name = "中型SUV";
                break;
            case "09160011":
                name = "中大型SUV";
                break;
            case "09160012":
                name = "大型SUV";
                break;
            case "09160013":
                name = "MPV";
                break;
            case "09160014":
                name = "跑车";
                break;
            default:
                name = "未设置";
                break;
        }
        return name;
    }

    /**
     * Reads seatCount at call time; no label is cached, so a later setSeatCount changes the
     * result.
     */
    public String getSeatCountDes() {
        return getSeatCountById(seatCount);
    }

    /**
     * Same pattern as the other lookups: exact match on the code, and "未设置" for null or unmatched
     * input. For example, "09170003" gives "5座".
     */
    public static String getSeatCountById(String id) {

        String name;
        if (id == null)
            return "未设置";
        switch (id) {
            case "09170001":
                name = "2座";
                break;
            case "09170002":
                name = "4座";
                break;
            case "09170003":
                name = "5座";
                break;
            case "09170004":
                name = "6座";
                break;
            case "09170005":
                name = "7座";
                break;
            case "09170006":
                name = "审核驳回";
                break;
            default:
                name = "未设置";
        }
        return name;
    }

    /**
     * Same delegation, using the stored oilType.
     */
    public String getOilTypeDes() {
        return getOilTypeById(oilType);
    }

    /**
     * Three codes are known: "09180002" returns "汽油", while null or any unmatched string returns
     * "未设置".
     */
    public static String getOilTypeById(String id) {

        String name;
        if (id == null)
            return "未设置";
        switch (id) {
            case "09180001":
                name = "0#";
                break;
            case "09180002":
                name = "汽油";
                break;
            case "09180003":
                name = "柴油";
                break;
            default:
                name = "未设置";
        }
        return name;
    }

    public void setVehicleSeriesId(int vehicleSeriesId) {
        this.vehicleSeriesId = vehicleSeriesId;
    }

    public int getVehicleSeriesId() {
        return vehicleSeriesId;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }

    public String getVehicleVersion() {
        return vehicleVersion;
    }

    /**
     * Changing the model id changes equality and hash, so don't change it while the bean sits in a
     * HashSet or serves as a HashMap key.
     */
    public void setVehicleModelId(int vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public int getVehicleModelId() {
        return vehicleModelId;
    }

    public void setMadeYear(String madeYear) {
        this.madeYear = madeYear;
    }

    public String getMadeYear() {
        return madeYear;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public void setVehicleLevel(String vehicleLevel) {
        this.vehicleLevel = vehicleLevel;
    }

    public String getVehicleLevel() {
        return vehicleLevel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public void setVehicleSeriesName(String vehicleSeriesName) {
        this.vehicleSeriesName = vehicleSeriesName;
    }

    public String getVehicleSeriesName() {
        return vehicleSeriesName;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setMaintenanCycle(String maintenanCycle) {
        this.maintenanCycle = maintenanCycle;
    }

    public String getMaintenanCycle() {
        return maintenanCycle;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getVol() {
        return vol;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    public String getOilType() {
        return oilType;
    }

    public void setVehicleBrandId(int vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public int getVehicleBrandId() {
        return vehicleBrandId;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    @Override
    public String toString() {
        return "CarModelBean{" +
                "vehicleSeriesId=" + vehicleSeriesId +
                ", vehicleModelId=" + vehicleModelId +
                ", madeYear='" + madeYear + '\'' +
                ", vehicleBrandName='" + vehicleBrandName + '\'' +
                ", vehicleLevel='" + vehicleLevel + '\'' +
                ", remark='" + remark + '\'' +
                ", vehicleModelName='" + vehicleModelName + '\'' +
                ", vehicleSeriesName='" + vehicleSeriesName + '\'' +
                ", seatCount='" + seatCount + '\'' +
                ", maintenanCycle='" + maintenanCycle + '\'' +
                ", vol='" + vol + '\'' +
                ", oilType='" + oilType + '\'' +
                ", vehicleBrandId=" + vehicleBrandId +
                ", gearbox='" + gearbox + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", vehicleVersion='" + vehicleVersion + '\'' +
                '}';
    }
    /**
     * Two beans are equal when their vehicleModelId values match, whatever their other fields
     * hold, and instanceof also admits subclasses. For example, beans with model id 42 but
     * different names compare equal, so a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CarModelBean)) return false;
        CarModelBean carModelBean = (CarModelBean) o;
        return carModelBean.getVehicleModelId() == this.getVehicleModelId();
    }

    /**
     * Returns the model id itself, which keeps hashCode consistent with equals: equal ids give
     * equal hashes.
     */
    @Override
    public int hashCode() {
        return vehicleModelId;
    }
}
