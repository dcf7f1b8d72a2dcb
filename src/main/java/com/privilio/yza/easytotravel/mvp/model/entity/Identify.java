/*
 * Holds identity-card details in one mutable object, used both for what is read back and for what
 * is submitted. The front-side fields (name, gender, race, age, number, address, city) sit beside
 * the back-side fields (issuer, validity) and the two photo keys. Every field is a String with a
 * plain getter and setter, so a caller can fill it piece by piece from separate sources.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Identity card of the customer, as read back and as submitted. front and back are the uploaded
 * photo keys; city is the second address line.
 */
public class Identify {
    private String name;
    private String gender;
    private String race;
    /**
     * Age is kept as text, like the age in IdentifyBean.CardsBean, so no number parsing happens
     * here.
     */
    private String age;
    /**
     * The field is named idcard here but idCardNumber in IdentifyBean.CardsBean. Matching names
     * does not line them up, so the value has to be copied across explicitly.
     */
    private String idcard;
    private String validDate;
    private String issuedBy;
    private String address;
    private String city;
    private String front;
    private String back;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }
}
