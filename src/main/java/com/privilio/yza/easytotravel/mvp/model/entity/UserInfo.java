/*
 * Maps the signed-in customer to the tb_user_info table through ORMLite annotations, with cstmId
 * as the primary key. Two saves with the same cstmId therefore address the same row. Only name and
 * cstmPic have setters, so they are the only fields this class lets code change after the object
 * is loaded.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The signed-in customer, as returned by login and kept as the single row of its table. cstmType 2
 * is a supplier; sex 1 is male.
 */
@DatabaseTable(tableName = "tb_user_info")
public class UserInfo {
    @DatabaseField(id = true)
    private int cstmId;
    /**
     * The token is stored as a column of the row, so it stays available for as long as the row
     * exists.
     */
    @DatabaseField
    private String token;
    @DatabaseField
    private String tel;
    @DatabaseField
    private String name;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private int sex;
    @DatabaseField
    private int cstmType;
    @DatabaseField
    private String cstmPic;

    public int getCstmId() {
        return cstmId;
    }

    public String getToken() {
        return token;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing the name here alters only this object; the stored row changes only when the object
     * is written back.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getCstmType() {
        return cstmType;
    }

    public void setCstmPic(String cstmPic) {
        this.cstmPic = cstmPic;
    }
}
