/*
 * Collects the five values of a credit test application in one constructor call. With no getters
 * or setters, its fields are read only reflectively, as when the object is turned into a request
 * body.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Body of the credit test application.
 */
public class TestBean {
    private String realName;
    private String cardNumber;
    private String idCard;
    private String phone;
    private String code;

    public TestBean(String realName, String cardNumber, String idCard, String phone, String code) {
        this.realName = realName;
        this.cardNumber = cardNumber;
        this.idCard = idCard;
        this.phone = phone;
        this.code = code;
    }
}
