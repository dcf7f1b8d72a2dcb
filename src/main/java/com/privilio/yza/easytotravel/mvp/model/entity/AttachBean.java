/*
 * Holds up to six attachment values read from a JSON object whose keys are the digits 1 to 6.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class AttachBean {

    /**
     * Gson reads key "1" into this field; it is the only one typed String.
     */
    @SerializedName(value = "1")
    private String attachment1;
    /**
     * Typed Object, so Gson fills it with whatever the key holds: text as String, numbers as
     * Double, objects as maps, arrays as lists, and null when the key is absent.
     */
    @SerializedName(value = "2")
    private Object attachment2;
    @SerializedName(value = "3")
    private Object attachment3;
    @SerializedName(value = "4")
    private Object attachment4;
    @SerializedName(value = "5")
    private Object attachment5;
    @SerializedName(value = "6")
    private Object attachment6;

    /**
     * The accessors return the raw field, so callers must cast the Object ones.
     */
    public String get_$1() {
        return attachment1;
    }

    public void set_$1(String attachment1) {
        this.attachment1 = attachment1;
    }

    public Object get_$2() {
        return attachment2;
    }

    public void set_$2(Object attachment2) {
        this.attachment2 = attachment2;
    }

    public Object get_$3() {
        return attachment3;
    }

    public void set_$3(Object attachment3) {
        this.attachment3 = attachment3;
    }

    public Object get_$4() {
        return attachment4;
    }

    public void set_$4(Object attachment4) {
        this.attachment4 = attachment4;
    }

    public Object get_$5() {
        return attachment5;
    }

    public void set_$5(Object attachment5) {
        this.attachment5 = attachment5;
    }

    public Object get_$6() {
        return attachment6;
    }

    public void set_$6(Object attachment6) {
        this.attachment6 = attachment6;
    }
}
