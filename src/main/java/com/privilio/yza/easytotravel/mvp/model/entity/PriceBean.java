/*
 * Holds a price band as a type code, two int bounds and a display text, all set together by the
 * only constructor and changeable afterwards through setters.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

public class PriceBean implements Serializable{
  private int type;
    /**
     * 价格范围1
     */
  private int beginPrice;
    /**
     * 价格范围2
     */
  private int endPrice;

  private String priceText;

  /**
   * Stores the arguments as given, and nothing orders or checks the two bounds; because this
   * constructor is declared, no no-argument constructor exists.
   */
  public PriceBean(int type, int beginPrice, int endPrice , String priceText) {
    this.type = type;
    this.beginPrice = beginPrice;
    this.endPrice = endPrice;
    this.priceText = priceText;
  }

  public int getType() {
    return type;
  }

  public int getBeginPrice() {
    return beginPrice;
  }

  public void setBeginPrice(int beginPrice) {
    this.beginPrice = beginPrice;
  }

  public int getEndPrice() {
    return endPrice;
  }

  public void setEndPrice(int endPrice) {
    this.endPrice = endPrice;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getPriceText() {
    return priceText;
  }

  public void setPriceText(String priceText) {
    this.priceText = priceText;
  }
}
