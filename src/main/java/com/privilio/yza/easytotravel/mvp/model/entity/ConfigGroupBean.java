/*
 * Groups configuration attributes under one name: groupName labels the group and
 * appVehicleModelAttrVOS holds its entries. Each entry is an AppVehicleModelAttrVOSBean carrying
 * an attribute name and a text value, its own group name, a sort number, two int fields named as
 * flags, and several ids. Both levels are plain getters and setters, with no ordering, filtering
 * or checks.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

public class ConfigGroupBean {

    private String groupName;
    private List<AppVehicleModelAttrVOSBean> appVehicleModelAttrVOS;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the stored list reference, which is null if never set.
     */
    public List<AppVehicleModelAttrVOSBean> getAppVehicleModelAttrVOS() {
        return appVehicleModelAttrVOS;
    }

    public void setAppVehicleModelAttrVOS(List<AppVehicleModelAttrVOSBean> appVehicleModelAttrVOS) {
        this.appVehicleModelAttrVOS = appVehicleModelAttrVOS;
    }

    /**
     * A static nested class, so entries can be created without an outer ConfigGroupBean instance.
     */
    public static class AppVehicleModelAttrVOSBean {

        private String attrName;
        /**
         * The entry carries a group name of its own; nothing ties it to the outer groupName.
         */
        private String groupName;
        /**
         * Kept as ints; this class gives their values no meaning.
         */
        private int isMoreAttrGroup;
        private int isMoreAttrName;
        /**
         * sort is only stored; nothing here orders the entries by it.
         */
        private int sort;
        private String value;
        private int vehicleModelAttrNameId;

        private int vehicleModelDetlId;
        private int vehicleModelGroupNameId;
        private int vehicleModelAttrId;

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getIsMoreAttrGroup() {
            return isMoreAttrGroup;
        }

        public void setIsMoreAttrGroup(int isMoreAttrGroup) {
            this.isMoreAttrGroup = isMoreAttrGroup;
        }

        public int getIsMoreAttrName() {
            return isMoreAttrName;
        }

        public void setIsMoreAttrName(int isMoreAttrName) {
            this.isMoreAttrName = isMoreAttrName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getVehicleModelAttrNameId() {
            return vehicleModelAttrNameId;
        }

        public void setVehicleModelAttrNameId(int vehicleModelAttrNameId) {
            this.vehicleModelAttrNameId = vehicleModelAttrNameId;
        }

        public int getVehicleModelDetlId() {
            return vehicleModelDetlId;
        }

        public void setVehicleModelDetlId(int vehicleModelDetlId) {
            this.vehicleModelDetlId = vehicleModelDetlId;
        }

        public int getVehicleModelGroupNameId() {
            return vehicleModelGroupNameId;
        }

        public void setVehicleModelGroupNameId(int vehicleModelGroupNameId) {
            this.vehicleModelGroupNameId = vehicleModelGroupNameId;
        }

        public int getVehicleModelAttrId() {
            return vehicleModelAttrId;
        }

        public void setVehicleModelAttrId(int vehicleModelAttrId) {
            this.vehicleModelAttrId = vehicleModelAttrId;
        }
    }
}
