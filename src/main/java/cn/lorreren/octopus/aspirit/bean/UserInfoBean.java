package cn.lorreren.octopus.aspirit.bean;

import java.io.Serializable;

/**
 * The user of a run: the account name used on the channel.
 */
public class UserInfoBean implements Serializable {
    public String account_name;
}
