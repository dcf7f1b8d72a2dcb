package com.privilio.yza.easytotravel.mvp.model.entity;

import me.yokeyword.indexablerv.IndexableEntity;

import java.io.Serializable;
import java.util.Locale;

/**
 * One bank of the bank list a card can be bound with; an item of the bank picker, whose list
 * travels in the picker's arguments, hence Serializable. Its identity is the bank code.
 */
public class AllBankBean implements DialogChooseItem, IndexableEntity, Serializable {
    private String bankCode;
    private String bankName;
    private String pinyin;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String getFieldIndexBy() {
        return bankName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.bankName = indexField;
    }

    /**
     * The list gives the name's pinyin; it is kept in lower case, as the search compares it
     * with the lower-cased query.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin == null ? null : pinyin.toLowerCase(Locale.ROOT);
    }

    @Override
    public String getIdentityId() {
        return bankCode;
    }

    @Override
    public String getItemName() {
        return bankName;
    }

    /**
     * Banks carry no picture: the URL is null and the resource id is 0.
     */
    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public int getImageResId() {
        return 0;
    }
}
