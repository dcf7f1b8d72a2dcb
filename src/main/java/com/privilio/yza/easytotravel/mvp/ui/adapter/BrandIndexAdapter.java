/*
 * Renames three CarIndexAdapter members, setDatas, setOnItemContentClickListener and select,
 * passing each argument straight through unchanged.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;

import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;

import java.util.List;

/**
 * CarFragment's brand index: CarIndexAdapter's single-choice list under the names CarFragment
 * calls.
 */
public class BrandIndexAdapter extends CarIndexAdapter {

    /**
     * Both arguments go to CarIndexAdapter as given.
     */
    public BrandIndexAdapter(Context context, int count) {
        super(context, count);
    }

    public void setData(List<CarInfo> brands) {
        setDatas(brands);
    }

    public void setOnBrandClickListener(OnItemContentClickListener<CarInfo> listener) {
        setOnItemContentClickListener(listener);
    }

    public void selectPosition(int position) {
        select(position);
    }
}
