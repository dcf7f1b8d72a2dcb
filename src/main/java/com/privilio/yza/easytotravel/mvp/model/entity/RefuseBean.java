/*
 * Holds one string, null until setRefuseInfo is called; no checks or other state.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class RefuseBean {

  private String refuseInfo;

  public String getRefuseInfo() {
    return refuseInfo;
  }

  public void setRefuseInfo(String refuseInfo) {
    this.refuseInfo = refuseInfo;
  }
}
