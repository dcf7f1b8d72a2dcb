/*
 * Holds the contact details sent in a request for up to four people: a direct relative, an
 * emergency contact, an "other" contact and a spouse. The single constructor fills the IDs, names,
 * phone numbers, relationships and yes/no flags of the first three. Every spouse field and every
 * live-address field keeps its default until a setter is called, so callers construct the object
 * first and then set those. No method validates, formats or combines values, and each getter
 * returns exactly what was last stored.
 */
package com.privilio.yza.easytotravel.mvp.model.request;

/**
 * The class declares only the fifteen-argument constructor, so Java generates no no-arg
 * constructor, and code can only create an instance by supplying all fifteen values, even when it
 * needs just a few.
 */
public class ContactInfo  {

    /**
     * 直系亲属联系人ID
     */
    private int contactId;
    /**
     * 紧急联系人ID
     */
    private int emerContactId;
    /**
     * 其他联系人ID
     */
    private int otherContactId;

    /**
     * 直系亲属联系人关系
     */
    private String contactRelationship;
    /**
     * 直系亲属联系人联系电话
     */
    private String contactMobile;
    /**
     * 直系亲属联系人姓名
     */
    private String contactName;

    /**
     * 紧急联系人关系
     */
    private String emerContactRelationship;
    /**
     * 紧急联系人联系电话
     */
    private String emerContactMobile;
    /**
     * 紧急联系人性名
     */
    private String emerContactName;

    /**
     * 紧急联系人是否知道借款：1是，0否
     */
    private int emerNeedKnow;
    /**
     * 直系亲属是否知道借款：1是，0否
     */
    private int needKnow;

    /**
     * 其他联系人关系
     */
    private String otherContactRelationship;
    /**
     * 其他联系人联系电话
     */
    private String otherContactMobile;
    /**
     * 其他联系人姓名
     */
    private String otherContactName;
    /**
     * 其他联系人是否知道借款：1是，0否
     */
    private int otherNeedKnow;

    /**
     * 配偶ID
     */
    private Long spouseContactId;
    
    

    /**
     * The spouse mobile field is declared further down; Java resolves fields by name regardless of
     * order. The constructor never sets it, so this returns null until setSpouseContactMobile is
     * called.
     */
    public String getSpouseContactMobile() {
		return spouseContactMobile;
	}

	/**
	 * This overload takes a boxed Integer, and Java picks it when the argument's static type is
	 * Integer; a plain int argument such as 1 selects the int overload further down. Passing null
	 * stores null here, and a later getSpouseNeedKnow call then throws NullPointerException when
	 * it unboxes the value to int.
	 */
	public void setSpouseNeedKnow(Integer spouseNeedKnow) {
		this.spouseNeedKnow = spouseNeedKnow;
	}

	/**
	 * The spouse ID is a Long object, unlike the int IDs of the other three contacts, so it reads
	 * null rather than 0 until set.
	 */
	public Long getSpouseContactId() {
		return spouseContactId;
	}

	/**
	 * Stores the argument as given; null is accepted and clears the ID.
	 */
	public void setSpouseContactId(Long spouseContactId) {
		this.spouseContactId = spouseContactId;
	}

	/**
     * 配偶姓名
     */
    private String spouseContactName;
    /**
     * 配偶手机号
     */
    private String spouseContactMobile;
    /**
     * 配偶现居住地省份ID
     */
    private Integer spouseContactLiveProvId;
    /**
     * 配偶现居住地城市ID
     */
    private Integer spouseContactLiveCityId;
    /**
     * 配偶现居住地区县ID
     */
    private Integer spouseContactLiveDistrictId;
    /**
     * 配偶现居住地详细地址
     */
    private String spouseContactLiveAddrDetl;
    /**
     * 配偶现居住地地址
     */
    private String spouseContactLiveAddr;
    /**
     * 配偶是否知道这笔贷款 1：是，0：否
     */
    private Integer spouseNeedKnow = 0;

    /**
     * 直系亲属联系人现住地址省份
     */
    private Integer contactLiveProvId;
    /**
     * 直系亲属联系人现住地址城市
     */
    private Integer contactLiveCityId;
    /**
     * 直系亲属联系人现住地址区县
     */
    private Integer contactLiveDistrictId;
    /**
     * 直系亲属联系人居住地详细地址
     */
    private String contactLiveAddrDetl;
    /**
     * 直系亲属联系人居住地地址
     */
    private String contactLiveAddr;

    /**
     * 紧急联系人现住地址省份
     */
    private Integer emerContactLiveProvId;
    /**
     * 紧急联系人现住地址城市
     */
    private Integer emerContactLiveCityId;
    /**
     * 紧急联系人现住地址区县
     */
    private Integer emerContactLiveDistrictId;
    /**
     * 紧急联系人居住地详细地址
     */
    private String emerContactLiveAddrDetl;
    /**
     * 紧急联系人居住地地址
     */
    private String emerContactLiveAddr;

    /**
     * 其他联系人现住地址省份
     */
    private Integer otherContactLiveProvId;
    /**
     * 其他联系人现住地址城市
     */
    private Integer otherContactLiveCityId;
    /**
     * 其他联系人现住地址区县
     */
    private Integer otherContactLiveDistrictId;
    /**
     * 其他联系人居住地详细地址
     */
    private String otherContactLiveAddrDetl;
    /**
     * 其他联系人居住地地址
     */
    private String otherContactLiveAddr;

    /**
     * Copies its fifteen arguments into the matching fields with no checks, so null strings and
     * any int flag value, not just 1 or 0, are stored as passed. The flags come as emerNeedKnow
     * then needKnow, the reverse of the relative-then-emergency order of the other groups. For
     * example, passing 1 then 0 at those two positions marks the emergency contact as knowing and
     * the direct relative as not.
     */
    public ContactInfo(int contactId, int emerContactId, int otherContactId,
                       String contactRelationship, String contactMobile, String contactName,
                       String emerContactRelationship, String emerContactMobile, String emerContactName,
                       int emerNeedKnow, int needKnow, String otherContactRelationship,
                       String otherContactMobile, String otherContactName, int otherNeedKnow) {
        // Each parameter shares its field's name, so the this. prefix is what sends the value to
        // the field; without it the parameter would be assigned to itself and the field would stay
        // at its default.
        this.contactId = contactId;
        this.emerContactId = emerContactId;
        this.otherContactId = otherContactId;
        this.contactRelationship = contactRelationship;
        this.contactMobile = contactMobile;
        this.contactName = contactName;
        this.emerContactRelationship = emerContactRelationship;
        this.emerContactMobile = emerContactMobile;
        this.emerContactName = emerContactName;
        this.emerNeedKnow = emerNeedKnow;
        this.needKnow = needKnow;
        this.otherContactRelationship = otherContactRelationship;
        this.otherContactMobile = otherContactMobile;
        this.otherContactName = otherContactName;
        this.otherNeedKnow = otherNeedKnow;
    }

    /**
     * Returns null until set, because the constructor leaves every spouse field unassigned.
     */
    public String getSpouseContactName() {
        return spouseContactName;
    }

    public void setSpouseContactName(String spouseContactName) {
        this.spouseContactName = spouseContactName;
    }

    public void setSpouseContactMobile(String spouseContactMobile) {
        this.spouseContactMobile = spouseContactMobile;
    }

    /**
     * The spouse's province, city and district IDs are Integer objects, so each reads null rather
     * than 0 until its setter runs; code that unboxes them to int must check for null first.
     */
    public Integer getSpouseContactLiveProvId() {
        return spouseContactLiveProvId;
    }

    public void setSpouseContactLiveProvId(Integer spouseContactLiveProvId) {
        this.spouseContactLiveProvId = spouseContactLiveProvId;
    }

    public Integer getSpouseContactLiveCityId() {
        return spouseContactLiveCityId;
    }

    public void setSpouseContactLiveCityId(Integer spouseContactLiveCityId) {
        this.spouseContactLiveCityId = spouseContactLiveCityId;
    }

    public Integer getSpouseContactLiveDistrictId() {
        return spouseContactLiveDistrictId;
    }

    public void setSpouseContactLiveDistrictId(Integer spouseContactLiveDistrictId) {
        this.spouseContactLiveDistrictId = spouseContactLiveDistrictId;
    }

    /**
     * The detailed address and the address are two independent strings. Nothing here derives
     * either one from the other or from the province, city and district IDs, so callers must set
     * each one they need.
     */
    public String getSpouseContactLiveAddrDetl() {
        return spouseContactLiveAddrDetl;
    }

    public void setSpouseContactLiveAddrDetl(String spouseContactLiveAddrDetl) {
        this.spouseContactLiveAddrDetl = spouseContactLiveAddrDetl;
    }

    public String getSpouseContactLiveAddr() {
        return spouseContactLiveAddr;
    }

    public void setSpouseContactLiveAddr(String spouseContactLiveAddr) {
        this.spouseContactLiveAddr = spouseContactLiveAddr;
    }

    /**
     * The direct relative's five address fields follow the spouse pattern: all start null and
     * change only through these setters.
     */
    public Integer getContactLiveProvId() {
        return contactLiveProvId;
    }

    public void setContactLiveProvId(Integer contactLiveProvId) {
        this.contactLiveProvId = contactLiveProvId;
    }

    public Integer getContactLiveCityId() {
        return contactLiveCityId;
    }

    public void setContactLiveCityId(Integer contactLiveCityId) {
        this.contactLiveCityId = contactLiveCityId;
    }

    public Integer getContactLiveDistrictId() {
        return contactLiveDistrictId;
    }

    public void setContactLiveDistrictId(Integer contactLiveDistrictId) {
        this.contactLiveDistrictId = contactLiveDistrictId;
    }

    public String getContactLiveAddrDetl() {
        return contactLiveAddrDetl;
    }

    public void setContactLiveAddrDetl(String contactLiveAddrDetl) {
        this.contactLiveAddrDetl = contactLiveAddrDetl;
    }

    public String getContactLiveAddr() {
        return contactLiveAddr;
    }

    public void setContactLiveAddr(String contactLiveAddr) {
        this.contactLiveAddr = contactLiveAddr;
    }

    /**
     * The emergency contact's address fields behave the same way: null until set, with no link
     * between the IDs and the two address strings.
     */
    public Integer getEmerContactLiveProvId() {
        return emerContactLiveProvId;
    }

    public void setEmerContactLiveProvId(Integer emerContactLiveProvId) {
        this.emerContactLiveProvId = emerContactLiveProvId;
    }

    public Integer getEmerContactLiveCityId() {
        return emerContactLiveCityId;
    }

    public void setEmerContactLiveCityId(Integer emerContactLiveCityId) {
        this.emerContactLiveCityId = emerContactLiveCityId;
    }

    public Integer getEmerContactLiveDistrictId() {
        return emerContactLiveDistrictId;
    }

    public void setEmerContactLiveDistrictId(Integer emerContactLiveDistrictId) {
        this.emerContactLiveDistrictId = emerContactLiveDistrictId;
    }

    public String getEmerContactLiveAddrDetl() {
        return emerContactLiveAddrDetl;
    }

    public void setEmerContactLiveAddrDetl(String emerContactLiveAddrDetl) {
        this.emerContactLiveAddrDetl = emerContactLiveAddrDetl;
    }

    public String getEmerContactLiveAddr() {
        return emerContactLiveAddr;
    }

    public void setEmerContactLiveAddr(String emerContactLiveAddr) {
        this.emerContactLiveAddr = emerContactLiveAddr;
    }

    /**
     * The other contact's address fields start null too; the constructor never touches any address
     * field.
     */
    public Integer getOtherContactLiveProvId() {
        return otherContactLiveProvId;
    }

    public void setOtherContactLiveProvId(Integer otherContactLiveProvId) {
        this.otherContactLiveProvId = otherContactLiveProvId;
    }

    public Integer getOtherContactLiveCityId() {
        return otherContactLiveCityId;
    }

    public void setOtherContactLiveCityId(Integer otherContactLiveCityId) {
        this.otherContactLiveCityId = otherContactLiveCityId;
    }

    public Integer getOtherContactLiveDistrictId() {
        return otherContactLiveDistrictId;
    }

    public void setOtherContactLiveDistrictId(Integer otherContactLiveDistrictId) {
        this.otherContactLiveDistrictId = otherContactLiveDistrictId;
    }

    public String getOtherContactLiveAddrDetl() {
        return otherContactLiveAddrDetl;
    }

    public void setOtherContactLiveAddrDetl(String otherContactLiveAddrDetl) {
        this.otherContactLiveAddrDetl = otherContactLiveAddrDetl;
    }

    public String getOtherContactLiveAddr() {
        return otherContactLiveAddr;
    }

    public void setOtherContactLiveAddr(String otherContactLiveAddr) {
        this.otherContactLiveAddr = otherContactLiveAddr;
    }

    /**
     * Unboxes the Integer field. A fresh instance yields 0, because this field is the only one in
     * the class with an explicit initial value.
     */
    public int getSpouseNeedKnow() {
        return spouseNeedKnow;
    }

    /**
     * The int argument is boxed on assignment, so this overload can never store null.
     */
    public void setSpouseNeedKnow(int spouseNeedKnow) {
        this.spouseNeedKnow = spouseNeedKnow;
    }

    /**
     * Relationships are free strings; no check limits them to a fixed set of values.
     */
    public String getContactRelationship() {
        return contactRelationship;
    }

    public void setContactRelationship(String contactRelationship) {
        this.contactRelationship = contactRelationship;
    }

    public String getEmerContactRelationship() {
        return emerContactRelationship;
    }

    public void setEmerContactRelationship(String emerContactRelationship) {
        this.emerContactRelationship = emerContactRelationship;
    }

    public String getOtherContactRelationship() {
        return otherContactRelationship;
    }

    public void setOtherContactRelationship(String otherContactRelationship) {
        this.otherContactRelationship = otherContactRelationship;
    }

    /**
     * The three contact IDs are primitive ints, so they cannot be null and hold whatever the
     * constructor or setter was given, 0 included.
     */
    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public int getEmerContactId() {
        return emerContactId;
    }

    public void setEmerContactId(int emerContactId) {
        this.emerContactId = emerContactId;
    }

    public int getOtherContactId() {
        return otherContactId;
    }

    public void setOtherContactId(int otherContactId) {
        this.otherContactId = otherContactId;
    }

    /**
     * Mobile numbers are kept exactly as given; no format or length check happens here.
     */
    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getEmerContactMobile() {
        return emerContactMobile;
    }

    public void setEmerContactMobile(String emerContactMobile) {
        this.emerContactMobile = emerContactMobile;
    }

    public String getEmerContactName() {
        return emerContactName;
    }

    public void setEmerContactName(String emerContactName) {
        this.emerContactName = emerContactName;
    }

    public int getEmerNeedKnow() {
        return emerNeedKnow;
    }

    /**
     * Like the constructor, this setter accepts any int, so keeping the flag to 1 or 0 is up to
     * the caller.
     */
    public void setEmerNeedKnow(int emerNeedKnow) {
        this.emerNeedKnow = emerNeedKnow;
    }

    /**
     * Per its field comment, this unprefixed flag belongs to the direct relative, the counterpart
     * of emerNeedKnow and otherNeedKnow.
     */
    public int getNeedKnow() {
        return needKnow;
    }

    public void setNeedKnow(int needKnow) {
        this.needKnow = needKnow;
    }

    public String getOtherContactMobile() {
        return otherContactMobile;
    }

    public void setOtherContactMobile(String otherContactMobile) {
        this.otherContactMobile = otherContactMobile;
    }

    public String getOtherContactName() {
        return otherContactName;
    }

    public void setOtherContactName(String otherContactName) {
        this.otherContactName = otherContactName;
    }

    public int getOtherNeedKnow() {
        return otherNeedKnow;
    }

    /**
     * Like every setter in the class, this overwrites the field and returns nothing, so calls
     * cannot be chained.
     */
    public void setOtherNeedKnow(int otherNeedKnow) {
        this.otherNeedKnow = otherNeedKnow;
    }
}
