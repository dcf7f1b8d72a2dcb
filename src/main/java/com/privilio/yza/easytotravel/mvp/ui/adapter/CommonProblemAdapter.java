/*
 * Renders common problems as a two-level RecyclerView list that expands in place. Question rows
 * (TYPE_HEAD, CommonProblemBean) and answer rows (TYPE_CONTENT, CommonProblemBean.ChildrenBean)
 * share one flat list. Tapping a question expands or collapses its answers. Each item's view type
 * decides both its layout and the cast used in convert.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CommonProblemBean;

import java.util.List;

/**
 * 常见问题列表
 */
public class CommonProblemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    // 一级
    public static final int TYPE_HEAD = 0;
    // 二级
    public static final int TYPE_CONTENT = 1;


    public CommonProblemAdapter(List<MultiItemEntity> data) {
        super(data);
        // 绑定 layout 资源和 type
        addItemType(TYPE_HEAD, R.layout.item_problem_head);
        addItemType(TYPE_CONTENT, R.layout.item_problem_content);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The casts below rely on each item's type matching its class: a head item that is not a
        // CommonProblemBean, or a content item that is not a ChildrenBean, throws
        // ClassCastException.
        switch (holder.getItemViewType()) {
            case TYPE_HEAD:
                final CommonProblemBean bean = (CommonProblemBean) item;
                holder.setText(R.id.tv_problem_head, bean.getContent())
                        .setImageResource(R.id.iv_state, bean.isExpanded() ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right);
                // The listener is set again on every bind, so it always captures the bean now
                // shown. The position is read only when tapped, because expanding or collapsing
                // rows above shifts it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (bean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_CONTENT:
                final CommonProblemBean.ChildrenBean childrenBean = (CommonProblemBean.ChildrenBean) item;
                holder.setText(R.id.tv_problem_content_content, childrenBean.getContent());
                break;
            default:
                break;
        }
    }
}
