package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * Result of recognising a bank card photo.
 */
public class BankBean {
    private BankCardsBean bankCards;

    public BankCardsBean getBankCards() {
        return bankCards;
    }

    /**
     * The recognised card: bank name, card number and bank code.
     */
    public static class BankCardsBean {
        private String bank;
        private String number;
        private String bankCode;

        public String getBank() {
            return bank;
        }

        public String getNumber() {
            return number;
        }

        public String getBankCode() {
            return bankCode;
        }
    }
}
