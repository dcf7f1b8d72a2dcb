/*
 * Holds a customer profile record: address and contact details, loan-related choices, account
 * flags, and title text and background settings for display. Being Serializable, it can be passed
 * whole between Android components through an Intent or Bundle. It has no logic; each accessor
 * reads or replaces one field, and several int fields carry small numeric codes whose meanings
 * appear beside them.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.io.Serializable;

public class BaseInfoResult implements Serializable {

    /**
     * A plain int, so an absent value reads 0, which the code list treats as a person.
     */
    private int type;                          //公司类型 0 个人  1 企业 2 多彩投
    /**
     * Address fields here and below are free text with no format rules in this class.
     */
    private String contractDetailedAddr;      //详细地址
    private String bizSourceTel;             //转介绍人手机号
    private String educationLevel;           //学历
    private String bizSource;                //业务渠道
    private String buyPurpose;               //购车用途
    private String compIndustry;             //公司行业
    /**
     * Here 1 and 2 are the meaningful codes, so the default 0 means the value was never set rather
     * than either answer.
     */
    private int isBqsAuth;                   //是否白骑士认证 1表示否 2表示是
    private String cstmPic;                  //头像图片地址
    private String email;                    //邮箱
    private String firstPaySource;           //首付来源
    private String houseStatus;              //住房情况
    /**
     * A String code compared by value, "Y" or "N", unlike the int flags around it; null means
     * neither.
     */
    private String isContact;                //是否可以推送 Y表示可以推送 N表示不能推送
    private String liveAddr;                 //居住地址
    private String liveAddrDetl;             //居住详细地址
    /**
     * The three location ids are ints, so a missing id reads 0; liveAddr and liveAddrDetl carry
     * the matching text separately.
     */
    private int liveCityId;                  //居住城市id
    private int liveDistrictId;              //居住区id
    private int liveProvId;                  //居住省份id
    private String liveTime;                 //居住时间
    private String livingTel;                //住宅电话
    /**
     * Marriage, housing and education answers are kept as text, so whatever codes or labels arrive
     * are stored unchanged.
     */
    private String marriageStatus;           //婚姻状态
    private String monthlyPaySource;         //每月还款来源
    private String name;                     //用户名
    private String nickName;                 //呢称
    private String proType;                  //担保方产品
    /**
     * Same scheme as isBqsAuth: 1 or 2, with 0 only when unset.
     */
    private int sex;                         //性别 1表示男 2表示女
    private String tel;                      //手机号
    private int cstmId;                      //客户Id
    /**
     * 0 and 1 are the only codes, and an absent value reads 0, the no-change case.
     */
    private int changePwd;                   //0 不需要更改密码  1 需要更改密码

    /**
     * Three codes, 0 to 2; since 0 is also the int default, an absent value cannot be told apart
     * from the code 0.
     */
    private int piccSendMsg;                       //0未认证过 1认证过发送短信 2认证未发送短信
    /**
     * Boxed Integer, so an absent count stays null; unboxing it into an int, e.g. int n =
     * getUnreadMsgNum(), throws NullPointerException.
     */
    private Integer unreadMsgNum;
    /**
     * Title, subtitle and background fields are display text, and any of them may be null when not
     * set.
     */
    private String copyWriterTitle;   //文案主标题
    private String copyWriterSubTitle; // 文案副标题
    private String  wxNo; // 对客户微信号
    /**
     * Boxed like unreadMsgNum, so null can mean no colour was given; compare with 0 or 1 only
     * after a null check.
     */
    private Integer fontColorType; //背景字体颜色 0 黑色 1 白色 可为空
    /**
     * Stored as given; nothing here checks that it is a valid URL.
     */
    private String bgImgUrl ; //背景图片Url


    /**
     * The accessors below each read or replace one field and do no range or null checks, so codes
     * outside the listed values pass through unchanged.
     */
    public int getPiccSendMsg() {
        return piccSendMsg;
    }

    public void setPiccSendMsg(int piccSendMsg) {
        this.piccSendMsg = piccSendMsg;
    }

    public int getChangePwd() {
        return changePwd;
    }

    public void setChangePwd(int changePwd) {
        this.changePwd = changePwd;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getFontColorType() {
        return fontColorType;
    }

    public void setFontColorType(Integer fontColorType) {
        this.fontColorType = fontColorType;
    }

    public String getWxNo() {
        return wxNo;
    }

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }

    public String getCopyWriterSubTitle() {
        return copyWriterSubTitle;
    }

    public void setCopyWriterSubTitle(String copyWriterSubTitle) {
        this.copyWriterSubTitle = copyWriterSubTitle;
    }

    public String getCopyWriterTitle() {
        return copyWriterTitle;
    }

    public void setCopyWriterTitle(String copyWriterTitle) {
        this.copyWriterTitle = copyWriterTitle;
    }

    public Integer getUnreadMsgNum() {
        return unreadMsgNum;
    }

    public void setUnreadMsgNum(Integer unreadMsgNum) {
        this.unreadMsgNum = unreadMsgNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContractDetailedAddr() {
        return contractDetailedAddr;
    }

    public void setContractDetailedAddr(String contractDetailedAddr) {
        this.contractDetailedAddr = contractDetailedAddr;
    }

    public int getIsBqsAuth() {
        return isBqsAuth;
    }

    public void setIsBqsAuth(int isBqsAuth) {
        this.isBqsAuth = isBqsAuth;
    }

    public String getBizSourceTel() {
        return bizSourceTel;
    }

    public void setBizSourceTel(String bizSourceTel) {
        this.bizSourceTel = bizSourceTel;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getBizSource() {
        return bizSource;
    }

    public void setBizSource(String bizSource) {
        this.bizSource = bizSource;
    }

    public String getBuyPurpose() {
        return buyPurpose;
    }

    public void setBuyPurpose(String buyPurpose) {
        this.buyPurpose = buyPurpose;
    }

    public String getCompIndustry() {
        return compIndustry;
    }

    public void setCompIndustry(String compIndustry) {
        this.compIndustry = compIndustry;
    }

    public String getCstmPic() {
        return cstmPic;
    }

    public void setCstmPic(String cstmPic) {
        this.cstmPic = cstmPic;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstPaySource() {
        return firstPaySource;
    }

    public void setFirstPaySource(String firstPaySource) {
        this.firstPaySource = firstPaySource;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getIsContact() {
        return isContact;
    }

    public void setIsContact(String isContact) {
        this.isContact = isContact;
    }

    public String getLiveAddr() {
        return liveAddr;
    }

    public void setLiveAddr(String liveAddr) {
        this.liveAddr = liveAddr;
    }

    public String getLiveAddrDetl() {
        return liveAddrDetl;
    }

    public void setLiveAddrDetl(String liveAddrDetl) {
        this.liveAddrDetl = liveAddrDetl;
    }

    public int getLiveCityId() {
        return liveCityId;
    }

    public void setLiveCityId(int liveCityId) {
        this.liveCityId = liveCityId;
    }

    public int getLiveDistrictId() {
        return liveDistrictId;
    }

    public void setLiveDistrictId(int liveDistrictId) {
        this.liveDistrictId = liveDistrictId;
    }

    public int getLiveProvId() {
        return liveProvId;
    }

    public void setLiveProvId(int liveProvId) {
        this.liveProvId = liveProvId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLivingTel() {
        return livingTel;
    }

    public void setLivingTel(String livingTel) {
        this.livingTel = livingTel;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public String getMonthlyPaySource() {
        return monthlyPaySource;
    }

    public void setMonthlyPaySource(String monthlyPaySource) {
        this.monthlyPaySource = monthlyPaySource;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    /**
     * Returns the raw code, 1 or 2, or 0 if it was never set.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Phone numbers are strings, so leading zeros and symbols are kept.
     */
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Returns 0 when no id was ever set.
     */
    public int getCstmId() {
        return cstmId;
    }

    public void setCstmId(int cstmId) {
        this.cstmId = cstmId;
    }

}
