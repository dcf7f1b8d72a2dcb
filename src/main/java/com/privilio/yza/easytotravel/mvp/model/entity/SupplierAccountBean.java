/*
 * Holds a supplier's account profile as thirteen String fields: a name, two address pairs, a phone
 * number and seven file fields. It is a plain Serializable getter/setter holder in which nothing
 * checks formats or requires any field, so every getter can return null. Because every field is a
 * String, the whole object serializes with no extra handling.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

/**
 * 供应商基本信息
 */

public class SupplierAccountBean implements Serializable {
  private String name;//公司名称
  /**
   * Each address is kept as two separate fields, this one and its Detl partner; setting one never
   * updates the other.
   */
  private String mainAddress;//公司所在省
  private String mainAddressDetl;//公司所在地址(市区+地址)
  private String businessAddress;//经营地址省
  private String businessAddressDetl;//经营地址
  /**
   * Kept as a String, so leading zeros and a leading plus sign survive as typed and no number
   * range applies; no format check is made.
   */
  private String principalMobile;//负责人电话

  /**
   * These seven file fields are independent Strings with no check that any is present or
   * non-empty, so code that needs a complete set has to test each one.
   */
  private String businessLicenceFile;//三证合一
  private String contractFile;//合同
  private String supplierAuthenticationFile;//授权
  private String accountsPermitFile;//开户许可证

  private String idCardHeadFile;//法人／被授权人身份证正面照
  private String idCardTailFile;//法人／被授权人身份证反面照
  private String facadeFile;//公司前台照

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getMainAddress() {
    return mainAddress;
  }

  public void setMainAddress(String mainAddress) {
    this.mainAddress = mainAddress;
  }

  public String getMainAddressDetl() {
    return mainAddressDetl;
  }

  public void setMainAddressDetl(String mainAddressDetl) {
    this.mainAddressDetl = mainAddressDetl;
  }

  public String getBusinessAddress() {
    return businessAddress;
  }

  public void setBusinessAddress(String businessAddress) {
    this.businessAddress = businessAddress;
  }

  public String getBusinessAddressDetl() {
    return businessAddressDetl;
  }

  public void setBusinessAddressDetl(String businessAddressDetl) {
    this.businessAddressDetl = businessAddressDetl;
  }

  public String getPrincipalMobile() {
    return principalMobile;
  }

  public void setPrincipalMobile(String principalMobile) {
    this.principalMobile = principalMobile;
  }

  public String getBusinessLicenceFile() {
    return businessLicenceFile;
  }

  public void setBusinessLicenceFile(String businessLicenceFile) {
    this.businessLicenceFile = businessLicenceFile;
  }

  public String getContractFile() {
    return contractFile;
  }

  public void setContractFile(String contractFile) {
    this.contractFile = contractFile;
  }

  public String getSupplierAuthenticationFile() {
    return supplierAuthenticationFile;
  }

  public void setSupplierAuthenticationFile(String supplierAuthenticationFile) {
    this.supplierAuthenticationFile = supplierAuthenticationFile;
  }

  public String getAccountsPermitFile() {
    return accountsPermitFile;
  }

  public void setAccountsPermitFile(String accountsPermitFile) {
    this.accountsPermitFile = accountsPermitFile;
  }

  public String getIdCardHeadFile() {
    return idCardHeadFile;
  }

  public void setIdCardHeadFile(String idCardHeadFile) {
    this.idCardHeadFile = idCardHeadFile;
  }

  public String getIdCardTailFile() {
    return idCardTailFile;
  }

  public void setIdCardTailFile(String idCardTailFile) {
    this.idCardTailFile = idCardTailFile;
  }

  public String getFacadeFile() {
    return facadeFile;
  }

  public void setFacadeFile(String facadeFile) {
    this.facadeFile = facadeFile;
  }
}
