/*
 * Backs an ExpandableListView where each TCategory is a header and its data items are the
 * children. In limited mode each group shows at most three children, and the last shown child
 * carries a "more" link that opens a list activity with all of that group's data. Child rows are
 * styled first by item class (contact, company or other) and then by type code; for type 6,
 * categoryNames supplies the description when it is set.
 */
package com.lorvelia.contact.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.activity.TContactListActivity;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Adapter-owned copy; group positions index this list.
     */
    private List<TCategory> groups = new ArrayList<>();
    /**
     * When true, children are capped at three per group and the "more" link is enabled.
     */
    private boolean limited;
    /**
     * Maps a parent id to a display name for type-6 rows; null until setCategoryNames is called.
     */
    private SparseArray<String> categoryNames;

    public ContactExpandableAdapter() {
        this(false);
    }

    public ContactExpandableAdapter(boolean limited) {
        this.limited = limited;
    }

    /**
     * Copying means later edits to the caller's list have no effect until setGroups is called
     * again; null simply empties the adapter.
     */
    public void setGroups(List<TCategory> groups) {
        this.groups.clear();
        if(groups!=null){
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered here; the names are used when child rows are next bound.
     */
    public void setCategoryNames(SparseArray<String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // In limited mode, a group with 5 items reports 3 children, while a group with 2 items
        // reports 2.
        int count =  groups.get(groupPosition).getDataSize();
        if(count>3 && limited){
            count = 3;
        }
        return count;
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
        // Ids are plain positions, which is consistent with hasStableIds returning false.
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
        // The header is inflated anew on every call; convertView is not reused.
        View view = View.inflate(parent.getContext(), R.layout.cnt_list_cnt_expands_item, null);
        TCategory item = groups.get(groupPosition);
        TextView categoryView = view.findViewById(R.id.tv_category);
        // The divider is hidden above the first header only.
        view.findViewById(R.id.v_line).setVisibility(groupPosition==0?View.GONE:View.VISIBLE);
        // The arrow drawable at the end side follows the expanded state.
        categoryView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.ico_up : R.drawable.ico_down, 0);
        categoryView.setText(item.getCategoryName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TContactItem childItem = getChildItem(groupPosition, childPosition);
        final ExpandableChildViewHolder holder;
        // The holder stores itself as the view tag in its constructor, which lets recycled views
        // be reused here.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.cnt_list_category_item, null);
            holder = new ExpandableChildViewHolder(convertView);
        } else {
            holder = (ExpandableChildViewHolder) convertView.getTag();
        }
        int defaultImgRes;
        // Contacts hide the extra icon and use the head placeholder; companies show the icon with
        // the company placeholder; every other class shows the icon with the org placeholder.
        if (childItem instanceof TContact) {
            holder.iconView.setVisibility(View.GONE);
            defaultImgRes = R.drawable.icon_head_photo_default;
        } else if (childItem instanceof TCompanyInfo) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.descView.setVisibility(View.VISIBLE);
            defaultImgRes = R.drawable.icon_company;
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            defaultImgRes = R.drawable.icon_org;
        }
        // Types 2 and 6 show a description line; type 6 takes it from the category names when set
        switch (childItem.getType()) {
            case 2:
                holder.descView.setText(childItem.getTitle());
                holder.descView.setVisibility(View.VISIBLE);
                break;
            case 6:
                if(categoryNames!=null){
                    // SparseArray.get returns null for a parent id with no entry, so such a row
                    // gets no description text.
                    holder.descView.setText(categoryNames.get(childItem.getParentId()));
                }else{
                    holder.descView.setText(childItem.getTitle());
                }

                holder.descView.setVisibility(View.VISIBLE);
                break;
            // The default case runs after the class check, so it hides the description even for a
            // company row made visible above.
            default:
                holder.descView.setText(childItem.getTitle());
                holder.descView.setVisibility(View.GONE);
        }
        // The view is cleared through ImageLoader before the new load, so a recycled view starts
        // again from the placeholder for this row.
        ImageLoader.with(parent).clear(holder.photoView);
        ImageLoader.with(parent)
                .load(childItem.getImg())
                .setPlaceholderId(defaultImgRes).circleCrop().setErrorId(defaultImgRes)
                .into(holder.photoView);
        // The group position is stored so the "more" link knows which group's full data to open.
        holder.groupPosition = groupPosition;
        holder.nameView.setText(childItem.getShowName());
        // Because getChildrenCount caps limited groups at 3, only position 2 can match. The link
        // therefore sits on the third row and shows even when a group has exactly three items.
        if(childPosition>=2 && limited){
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setText("查看更多  >");
        }else{
            holder.moreView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ExpandableChildViewHolder implements View.OnClickListener {
        TextView nameView;
        TextView moreView;
        TextView descView;
        ImageView photoView;
        View iconView;
        int groupPosition;

        ExpandableChildViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            photoView = itemView.findViewById(R.id.iv_photo);
            iconView = itemView.findViewById(R.id.iv_icon);
            moreView = itemView.findViewById(R.id.tv_more);
            // Only the "more" link gets a listener here; taps on the row itself are left to the
            // list view.
            moreView.setOnClickListener(this);
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // The full data list of the group is passed, not the three rows shown.
            TContactListActivity.launch(v.getContext(),"查看更多",getGroupItem(groupPosition).getDatas());
        }
    }


}
