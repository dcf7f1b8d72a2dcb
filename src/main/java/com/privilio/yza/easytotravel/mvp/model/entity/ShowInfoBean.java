/*
 * One public int; toString gives, for example, ShowInfoBean{guarantee=3} when it is 3.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class ShowInfoBean {
  public int guarantee;

  @Override public String toString() {
    return "ShowInfoBean{" +
        "guarantee=" + guarantee +
        '}';
  }
}
