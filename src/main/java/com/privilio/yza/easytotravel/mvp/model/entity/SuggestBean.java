/*
 * Holds a text plus two int ids, all supplied through the only constructor, which stores them
 * unchecked; setters can replace any of them later, and no no-argument constructor exists.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class SuggestBean{
    private String content;
    private int cstmId;
    private int typeId;

    public SuggestBean(String content, int cstmId, int typeId) {
        this.content = content;
        this.cstmId = cstmId;
        this.typeId = typeId;
    }

    public String getContent() {

        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCstmId() {
        return cstmId;
    }

    public void setCstmId(int cstmId) {
        this.cstmId = cstmId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
