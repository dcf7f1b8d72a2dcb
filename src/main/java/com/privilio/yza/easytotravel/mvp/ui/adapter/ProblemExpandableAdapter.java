/*
 * Feeds common problems to an ExpandableListView. Each CommonProblemBean is a group titled by its
 * content, and its children are the rows beneath it. Counts and lookups index straight into the
 * stored list, and group and child ids are just their positions. Group and child views are
 * inflated once and then reused through holder objects kept in each view's tag.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CommonProblemBean;

import java.util.List;

/**
 * 常见问题列表
 */
public class ProblemExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list itself, not a copy; group positions index directly into it.
     */
    private List<CommonProblemBean> problems;

    private Context context;


    public ProblemExpandableAdapter(Context context, List<CommonProblemBean> commonProblems){
        this.problems = commonProblems;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return problems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return problems.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public CommonProblemBean getGroupItem(int groupPosition) {
        return problems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public CommonProblemBean.ChildrenBean getChildItem(int groupPosition, int childPosition) {
        return problems.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds returns false, so the list view is not told that ids
        // stay tied to items when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused view already carries its GroupViewHolder in its tag, so findViewById runs only
        // for a newly inflated view. Title, arrow and divider are all set on every call, so a
        // reused view keeps nothing from another group; the divider shows only while the group is
        // expanded.
        GroupViewHolder groupViewHolder;
        // 优化性能 ，如果不为空的话就直接使用
        if (convertView == null) {
            // 下拉组视图
            convertView = LayoutInflater.from(context).inflate(R.layout.item_problem_head, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.titleView = convertView.findViewById(R.id.tv_problem_head);
            groupViewHolder.stateIcon = convertView.findViewById(R.id.iv_state);
            groupViewHolder.divider = convertView.findViewById(R.id.head_divider);

            // Storing the holder in the tag lets the else branch get it back when the list view
            // passes this view in again as convertView.
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // 组标题
        groupViewHolder.titleView.setText(problems.get(groupPosition).getContent());
        // 展开图标 isExpanded=true
        groupViewHolder.stateIcon.setImageResource(isExpanded ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right);
        // 分割线 展开的时候显示
        groupViewHolder.divider.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_problem_content, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.contentView = convertView.findViewById(R.id.tv_problem_content_content);
            childViewHolder.answerView = convertView.findViewById(R.id.iv_answer);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.contentView.setText(problems.get(groupPosition).getChildren().get(childPosition).getContent());
        // Only the first answer row shows answerView. Later rows hide it as INVISIBLE, which keeps
        // its space so the text of every row lines up.
        if (childPosition == 0){
            childViewHolder.answerView.setVisibility(View.VISIBLE);
        }else{
            childViewHolder.answerView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as not selectable to the list view.
        return false;
    }

    /**
     * Caches a group row's views between bindings.
     */
    static class GroupViewHolder {
        TextView titleView;
        ImageView stateIcon;
        View divider;
    }

    static class ChildViewHolder {
        TextView contentView;
        TextView answerView;
    }
}
