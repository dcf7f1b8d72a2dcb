/*
 * Shows job positions in a selection list, with one adapter serving three levels. positionLevel
 * decides whether each row shows the level-1, level-2 or level-3 name of its entry.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.WorkPosition;

import java.util.List;

public class WorkPositionAdapter extends BaseQuickAdapter<WorkPosition, BaseViewHolder> {

    /**
     * Defaults to 1. setPositionLevel only stores the value, so rows already bound keep their old
     * text until they are bound again.
     */
    private int positionLevel = 1;

    public WorkPositionAdapter( @Nullable List<WorkPosition> data) {
        super(R.layout.item_select_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPosition item) {
        String name = "";
        // A level other than 1, 2 or 3 matches no case and leaves name as the empty string, so
        // every row shows blank text.
        switch (positionLevel) {
            case 1:
                name = item.getPost_level1();
                break;
            case 2:
                name = item.getPost_level2();
                break;
            case 3:
                name = item.getPost_level3();

                break;

        }
        helper.setText(R.id.tv_name, name);
    }

    public int getPositionLevel() {
        return positionLevel;
    }

    public void setPositionLevel(int positionLevel) {
        this.positionLevel = positionLevel;
    }
}
