/*
 * Holds one vehicle's detail: three fields named as URLs, a contract number string, a favorite
 * flag, brand, series and model ids with their names, three amount fields stored as Strings, and a
 * nested StrategyCalculateResVO with four strategy lists. The outer class and the nested class are
 * plain getter/setter holders. Neither derives one field from another or checks that the ids and
 * names agree, and neither implements Serializable.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.List;

/**
 * 车辆+车型 -- 全部数据
 */

public class SupplierCarPlanDetail {

  private String agreementUrl;
  private String statementUrl;//报告H5
  private String contractNo;
  /**
   * A primitive boolean, so it reads false until set and cannot signal an unknown state; its
   * getter is isFavorite, following the JavaBeans naming for booleans.
   */
  private boolean favorite;

  /**
   * 车辆唯一标识
   */
  private int vehicleModelDetlId;
  /**
   * 品牌ID
   */
  private int brandId;
  /**
   * 品牌名称
   */
  private String brandName;
  /**
   * 车系ID
   */
  private int seriesId;
  /**
   * 车系名称
   */
  private String seriesName;
  /**
   * 车型ID
   */
  private int modelId;
  /**
   * 车型名称
   */
  private String modelName;
  /**
   * 首付金额，单位 元
   */
  private String firstPay;
  /**
   * 月付金额，单位 元
   */
  private String monthPay;
  /**
   * 车辆指导价区间，单位 元
   */
  private String guidancePrice;
  /**
   * 顶部图片地址
   */
  private String topPictureUrl;

  /**
   * 金融策略与计算
   */
  private StrategyCalculateResVO strategyCalculateResVO;

  public String getAgreementUrl() {
    return agreementUrl;
  }

  public void setAgreementUrl(String agreementUrl) {
    this.agreementUrl = agreementUrl;
  }

  public String getStatementUrl() {
    return statementUrl;
  }

  public void setStatementUrl(String statementUrl) {
    this.statementUrl = statementUrl;
  }

  public String getContractNo() {
    return contractNo;
  }

  public void setContractNo(String contractNo) {
    this.contractNo = contractNo;
  }

  public boolean isFavorite() {
    return favorite;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  public int getVehicleModelDetlId() {
    return vehicleModelDetlId;
  }

  public void setVehicleModelDetlId(int vehicleModelDetlId) {
    this.vehicleModelDetlId = vehicleModelDetlId;
  }

  public int getBrandId() {
    return brandId;
  }

  public void setBrandId(int brandId) {
    this.brandId = brandId;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public int getSeriesId() {
    return seriesId;
  }

  public void setSeriesId(int seriesId) {
    this.seriesId = seriesId;
  }

  public String getSeriesName() {
    return seriesName;
  }

  public void setSeriesName(String seriesName) {
    this.seriesName = seriesName;
  }

  public int getModelId() {
    return modelId;
  }

  public void setModelId(int modelId) {
    this.modelId = modelId;
  }

  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  /**
   * Returns the stored text unchanged; callers doing arithmetic must parse it first, and parsing a
   * null or non-numeric value throws.
   */
  public String getFirstPay() {
    return firstPay;
  }

  public void setFirstPay(String firstPay) {
    this.firstPay = firstPay;
  }

  public String getMonthPay() {
    return monthPay;
  }

  public void setMonthPay(String monthPay) {
    this.monthPay = monthPay;
  }

  /**
   * Returned as the stored text, so whatever form the value takes stays one string; splitting it
   * into parts is left to the caller.
   */
  public String getGuidancePrice() {
    return guidancePrice;
  }

  public void setGuidancePrice(String guidancePrice) {
    this.guidancePrice = guidancePrice;
  }

  public String getTopPictureUrl() {
    return topPictureUrl;
  }

  public void setTopPictureUrl(String topPictureUrl) {
    this.topPictureUrl = topPictureUrl;
  }

  /**
   * Null until setStrategyCalculateResVO runs, so getStrategyCalculateResVO().getTraditionalList()
   * throws NullPointerException before then.
   */
  public StrategyCalculateResVO getStrategyCalculateResVO() {
    return strategyCalculateResVO;
  }

  public void setStrategyCalculateResVO(StrategyCalculateResVO strategyCalculateResVO) {
    this.strategyCalculateResVO = strategyCalculateResVO;
  }

  /**
   * Nested holder for four lists, one of OneXBean and three of TraditionBean, the latter under the
   * same names as the fields of RecommendVehicleStrategy. Each list starts null and each getter
   * returns the stored list itself, so a change made through a getter is visible here.
   */
  public static class StrategyCalculateResVO {
    private List<OneXBean> strategyXList;
    private List<TraditionBean> traditionalList;
    private List<TraditionBean> planSecondList;
    private List<TraditionBean> planThirdList;

    public List<OneXBean> getStrategyXList() {
      return strategyXList;
    }

    public void setStrategyXList(List<OneXBean> strategyXList) {
      this.strategyXList = strategyXList;
    }

    public List<TraditionBean> getTraditionalList() {
      return traditionalList;
    }

    public void setTraditionalList(List<TraditionBean> traditionalList) {
      this.traditionalList = traditionalList;
    }

    public List<TraditionBean> getPlanSecondList() {
      return planSecondList;
    }

    public void setPlanSecondList(List<TraditionBean> planSecondList) {
      this.planSecondList = planSecondList;
    }

    public List<TraditionBean> getPlanThirdList() {
      return planThirdList;
    }

    public void setPlanThirdList(List<TraditionBean> planThirdList) {
      this.planThirdList = planThirdList;
    }
  }

}
