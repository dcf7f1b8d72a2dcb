/*
 * Wraps one recognition result of an identity-card photo. The outer object holds a single
 * CardsBean, and which of its fields carry values depends on the side that was read. That makes
 * getSide() the value that tells which group of getters applies: the person's fields for the
 * front, or the issuer and validity for the back.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Result of recognising an identity card photo.
 */
public class IdentifyBean {
    private CardsBean cards;

    public CardsBean getCards() {
        return cards;
    }

    /**
     * The recognised side: side is "front" or "back"; the front carries the person, the back the
     * issuer and validity.
     */
    public static class CardsBean {
        private String side;
        private String name;
        private String gender;
        private String race;
        private String age;
        /**
         * Named idCardNumber here but idcard in Identify, so copying one into the other goes field
         * by field.
         */
        private String idCardNumber;
        private String address;
        private String city;
        private String issuedBy;
        private String validDate;

        public String getSide() {
            return side;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getRace() {
            return race;
        }

        public String getAge() {
            return age;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getIssuedBy() {
            return issuedBy;
        }

        public String getValidDate() {
            return validDate;
        }
    }
}
