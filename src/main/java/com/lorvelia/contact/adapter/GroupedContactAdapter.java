/*
 * Backs an ExpandableListView of categories whose children are selectable contact rows. Each child
 * uses a ContactItemViewHolder, which is bound with the item, the current selection and the
 * complete item list. Clicks on the checkbox or the row go through handleClick to the action
 * listener and the item click listener. Groups and selection are copied in through setters, while
 * allItems is filled once in the constructor.
 */
package com.lorvelia.contact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.holder.ContactItemViewHolder;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.table.TCategory;

import java.util.ArrayList;
import java.util.List;

public class GroupedContactAdapter extends BaseExpandableListAdapter {

    private ItemClickListener itemClickListener;
    /**
     * Receives checkbox actions through handleClick.
     */
    private ContactSelectAdapter actionListener;
    private List<TCategory> groups = new ArrayList<>();
    /**
     * The current selection, passed to every child bind.
     */
    private List<TContactItem> selectedItems = new ArrayList<>();
    /**
     * Filled only in the constructor in this class and passed unchanged to each bind.
     */
    private List<TContactItem> allItems = new ArrayList<>();

    /**
     * A null argument throws NullPointerException from addAll.
     */
    public GroupedContactAdapter(List<? extends TContactItem> allItems) {
        this.allItems.addAll(allItems);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setActionListener(ContactSelectAdapter actionListener) {
        this.actionListener = actionListener;
    }

    public void setGroups(List<TCategory> groups) {
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    /**
     * Null clears the selection without a refresh, so rows keep their old state until something
     * else redraws them; a non-null list replaces the selection and refreshes.
     */
    public void setSelectedItems(List<TContactItem> selectedItems) {

        this.selectedItems.clear();
        if (selectedItems != null) {
            this.selectedItems.addAll(selectedItems);
            notifyDataSetChanged();
        }


    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is no cap here, so every data item of the group becomes a child.
        return groups.get(groupPosition).getDataSize();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public TCategory getGroupItem(int position) {
        return groups.get(position);

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition,childPosition);
    }

    public TContactItem getChildItem(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).getDataItem(childPosition);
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header is inflated anew on every call; convertView is ignored.
        View layout = View.inflate(parent.getContext(), R.layout.cnt_list_cnt_expands_item, null);
        TCategory item = groups.get(groupPosition);
        TextView categoryView = layout.findViewById(R.id.tv_category);
        // The divider is hidden above the first header only.
        layout.findViewById(R.id.v_line).setVisibility(groupPosition==0?View.GONE:View.VISIBLE);
        categoryView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.ico_up : R.drawable.ico_down, 0);
        categoryView.setText(item.getCategoryName());
        return layout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TContactItem childItem = getChildItem(groupPosition, childPosition);
        GroupedContactViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.cnt_list_cnt_item, null);
            holder = new GroupedContactViewHolder(convertView);
            // The holder is stored as the tag so that recycled views can retrieve it below.
            convertView.setTag(holder);
        } else {
            holder = (GroupedContactViewHolder) convertView.getTag();
        }
        // The adapter's own lists are passed, so later setter changes reach the rows at their next
        // bind.
        holder.bind(childItem,selectedItems,allItems);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupedContactViewHolder extends ContactItemViewHolder implements View.OnClickListener {

        public GroupedContactViewHolder(View itemView) {
            super(itemView);
            // The checkbox and the row share one listener; handleClick tells them apart by view
            // id.
            checkBox.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleClick(v.getId(),actionListener,itemClickListener);
        }


    }
}
