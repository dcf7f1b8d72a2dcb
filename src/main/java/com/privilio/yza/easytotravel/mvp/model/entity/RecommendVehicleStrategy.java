package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.ArrayList;

/**
 * 推荐车型策略
 */

public class RecommendVehicleStrategy {
  /**
   * 传统分期
   */
  public ArrayList<TraditionBean> traditionalList;
  /**
   * 二期
   */
  public ArrayList<TraditionBean> planSecondList;
  /**
   * 三期
   */
  public ArrayList<TraditionBean> planThirdList;
}
