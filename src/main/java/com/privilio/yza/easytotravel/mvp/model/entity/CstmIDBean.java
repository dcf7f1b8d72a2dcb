/*
 * Identity record whose name, number and two photo fields can be both read and set. tel and type
 * are read-only, so those two come back only as delivered.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Customer identity: name, id-card number and photos, phone. type is "update" when a stored
 * identity may be changed.
 */
public class CstmIDBean {
    private String name;
    private String idcardNum;
    private String idcardFrontPic;
    private String idcardBackPic;
    private String tel;
    /**
     * Compare this text with "update" using equals, not ==, because == checks object identity. A
     * null value is simply not "update".
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public String getIdcardBackPic() {
        return idcardBackPic;
    }

    public void setIdcardBackPic(String idcardBackPic) {
        this.idcardBackPic = idcardBackPic;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }
}
