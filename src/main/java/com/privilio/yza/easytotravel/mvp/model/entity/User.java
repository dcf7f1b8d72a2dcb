package com.privilio.yza.easytotravel.mvp.model.entity;

/**
 * A GitHub user of the template's user list.
 */
public class User {
    private String login;
    private String avatarUrl;

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
