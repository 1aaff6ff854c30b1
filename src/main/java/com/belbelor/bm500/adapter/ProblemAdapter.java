/*
 * Feeds an ExpandableListView from a list of ProblemEntity items: each entity is one group row
 * showing its title and an arrow, and expanding it shows a single child row with text from the
 * entity's data list. Group and child rows are recycled through the view tag, which holds a
 * GroupViewHolder for groups and the TextView itself for children.
 */
package com.belbelor.bm500.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbelor.bm500.R;
import com.belbelor.bm500.entity.ProblemEntity;

import java.util.List;

public class ProblemAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    List<ProblemEntity> mDatas;

    public ProblemAdapter(Context context, List<ProblemEntity> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, so only the first string in an entity's data list is
        // shown; that list must not be empty, or the get(0) in getChild and getChildView throws
        // IndexOutOfBoundsException.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they shift whenever the list changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = View.inflate(mContext, R.layout.item_problem_group, null);
            holder.tvName = convertView.findViewById(R.id.tv_title);
            holder.imageView = convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow's selected state mirrors whether the group is expanded, so a state-based
        // drawable in the layout can show it open or closed.
        holder.imageView.setSelected(isExpanded);
        ProblemEntity groupData = mDatas.get(groupPosition);
        holder.tvName.setText(groupData.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProblemEntity problemEntity = mDatas.get(groupPosition);
        TextView tvText;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_problem_child, null);
            tvText = convertView.findViewById(R.id.text);
            convertView.setTag(tvText);
        } else {
            tvText = (TextView) convertView.getTag();
        }
        tvText.setText(problemEntity.getData().get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows only display text and are not treated as selectable items.
        return false;
    }

    class GroupViewHolder {
        TextView tvName;
        ImageView imageView;
    }
}
