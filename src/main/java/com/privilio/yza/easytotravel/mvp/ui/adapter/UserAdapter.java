/*
 * Adapts a list of User objects to rows built from the recycle_list layout, each bound by a
 * UserItemHolder; every view type gets the same layout and holder, so viewType is ignored.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.view.View;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.privilio.yza.easytotravel.mvp.ui.holder.UserItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class UserAdapter extends DefaultAdapter<User> {

    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> getHolder(View view, int viewType) {
        return new UserItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }
}
