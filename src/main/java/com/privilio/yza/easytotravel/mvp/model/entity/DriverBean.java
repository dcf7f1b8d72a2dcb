package com.privilio.yza.easytotravel.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Result of recognising a driving licence: main page and second page.
 */
public class DriverBean {
    private MainBean main;
    private SecondBean second;

    public MainBean getMain() {
        return main;
    }

    public SecondBean getSecond() {
        return second;
    }

    /**
     * Main page of the licence. classX is the licence class (JSON key "class").
     */
    public static class MainBean {
        private String name;
        private String licenseNumber;
        @SerializedName("class")
        private String classX;
        private String validDate;

        public String getName() {
            return name;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getClassX() {
            return classX;
        }

        public String getValidDate() {
            return validDate;
        }
    }

    /**
     * Second page of the licence.
     */
    public static class SecondBean {
        private String fileNumber;

        public String getFileNumber() {
            return fileNumber;
        }
    }
}
