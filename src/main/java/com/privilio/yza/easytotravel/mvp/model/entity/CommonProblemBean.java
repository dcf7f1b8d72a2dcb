package com.privilio.yza.easytotravel.mvp.model.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A question of the FAQ with its answers as children. expanded is local state of the list.
 */
public class CommonProblemBean implements MultiItemEntity, IExpandable<CommonProblemBean.ChildrenBean> {
    private String content;
    private List<ChildrenBean> children;
    private boolean expanded;

    public String getContent() {
        return content;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Head row of CommonProblemAdapter (TYPE_HEAD).
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * The answers are the rows the adapter inserts below the question when it expands.
     */
    @Override
    public List<ChildrenBean> getSubItems() {
        return children;
    }

    /**
     * One answer of a question, shown as a content row (TYPE_CONTENT).
     */
    public static class ChildrenBean implements MultiItemEntity {
        private String content;

        public String getContent() {
            return content;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
