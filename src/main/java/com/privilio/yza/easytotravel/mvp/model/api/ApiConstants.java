/*
 * Holds shared string constants: an API version, a platform label, an app type and several base
 * URLs for different servers. Being interface fields, they are implicitly public, static and
 * final. Some names hold the same value, and the port-suffixed hosts are built by concatenation.
 */
package com.privilio.yza.easytotravel.mvp.model.api;

public interface ApiConstants {

    String apiVersion = "3";

    String platform = "Android";

    String debugHost = "http://192.168.2.122";
    String appType = "0";

    String testHost = "http://test.vendor.example/";
    String prospaceHost = "https://portal.vendor.example/";
    String erpHost = "https://admin.vendor.example";

    String devHost = "http://192.168.2.122";
    String kuaiHost = "http://mirror.vendor.example";
    String devHostAlt = "http://192.168.1.238";
    String erpHostAlt = "https://admin.vendor.example";
    String devPort82Host = "http://192.168.2.122" + ":82";
    String devPort82HostAlt = "http://192.168.1.238" + ":82";
    String devPort82HostBackup = "http://192.168.1.238" + ":82";

}
