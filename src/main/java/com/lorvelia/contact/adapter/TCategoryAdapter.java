/*
 * Expandable-list adapter whose groups are TCategory entries and whose children are their contact
 * items. In show-more mode each group shows at most three children, and the third carries a link
 * that opens TContactListActivity with the group's full list. A child's icon and placeholder
 * depend on its item class, and its description line depends on its type. Type 6 descriptions use
 * the optional orgs map, looked up by parent id.
 */
package com.lorvelia.contact.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvelia.contact.R;
import com.lorvelia.contact.activity.TContactListActivity;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TCategoryAdapter extends BaseExpandableListAdapter {
    private List<TCategory> datas = new ArrayList<>();
    /**
     * When true, groups are capped at three children and the "see more" link appears.
     */
    private boolean isShowMore;
    /**
     * Maps a parent id to an organization name. It may stay null, in which case type 6 rows fall
     * back to their title.
     */
    private SparseArray<String> orgs;

    /**
     * The default constructor shows every child with no cap.
     */
    public TCategoryAdapter() {
        this(false);
    }

    public TCategoryAdapter(boolean isShowMore) {
        this.isShowMore = isShowMore;
    }

    /**
     * Replaces all groups; a null list leaves the adapter empty.
     */
    public void refresh(List<TCategory> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the names appear only on the next bind.
     */
    public void setOrgs(SparseArray<String> orgs) {
        this.orgs = orgs;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, 5 items in show-more mode give 3 rows, 2 items give 2, and with show-more
        // off 5 items give 5.
        int size = datas.get(groupPosition).getDataSize();
        return size > 3 && isShowMore ? 3 : size;
    }

    @Override
    public TCategory getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public TContactItem getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getDataItem(childPosition);
    }

    /**
     * IDs are plain positions, which matches hasStableIds returning false.
     */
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
        // A new group row is inflated on every call. The divider is hidden above the first group,
        // and the arrow reflects the expanded state.
        View view = View.inflate(parent.getContext(), R.layout.cnt_list_cnt_expands_item, null);
        TCategory item = datas.get(groupPosition);
        TextView tvCategory = view.findViewById(R.id.tv_category);
        view.findViewById(R.id.v_line).setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        tvCategory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.ico_up : R.drawable.ico_down, 0);
        tvCategory.setText(item.getCategoryName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TContactItem item = getChild(groupPosition, childPosition);
        ListHolder holder;
        // The holder is stored as the view's tag in its constructor, which is how reused child
        // views recover it.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.cnt_list_category_item, null);
            holder = new ListHolder(convertView);
        } else {
            holder = (ListHolder) convertView.getTag();
        }
        // Items that are TContact keep the default head placeholder and hide the badge.
        // TCompanyInfo uses the company image, and all other items use the organization image.
        int imgRes = R.drawable.icon_head_photo_default;
        if (item instanceof TContact) {
            holder.ivIcon.setVisibility(View.GONE);
        } else if (item instanceof TCompanyInfo) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            // The switch below resets the description's visibility by type, so its setting is the
            // one that takes effect.
            holder.tvDesc.setVisibility(View.VISIBLE);
            imgRes = R.drawable.icon_company;
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);
            imgRes = R.drawable.icon_org;
        }

        // 类型6显示所属组织名称，类型2显示标题，其余隐藏描述
        switch (item.getType()) {
            case 6:
                if (orgs != null) {
                    // SparseArray.get returns null for an id it lacks, and TextView shows null as
                    // empty text.
                    holder.tvDesc.setText(orgs.get(item.getParentId()));
                } else {
                    holder.tvDesc.setText(item.getTitle());
                }
                holder.tvDesc.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.tvDesc.setText(item.getTitle());
                holder.tvDesc.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tvDesc.setText(item.getTitle());
                holder.tvDesc.setVisibility(View.GONE);
                break;
        }

        // Cancels any load still pending on a reused view, so an earlier row's avatar cannot land
        // here.
        TSDKImageLoader.with(parent).clear(holder.ivPhoto);
        TSDKImageLoader.with(parent).load(item.getImg()).placeholder(imgRes).asCircle()
                .error(imgRes)
                .into(holder.ivPhoto);
        // Saved on the holder so that the "see more" click knows which group it belongs to.
        holder.groupPosition = groupPosition;
        holder.tvName.setText(item.getShowName());
        // With the cap at three, index 2 is the last possible row, so the link shows only on a
        // group's third child.
        if (childPosition >= 2 && isShowMore) {
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.tvMore.setText("查看更多  >");
        } else {
            holder.tvMore.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ListHolder implements View.OnClickListener {
        int groupPosition;
        TextView tvName;
        TextView tvDesc;
        ImageView ivPhoto;
        View ivIcon;
        TextView tvMore;

        ListHolder(@NonNull View itemView) {
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvMore = itemView.findViewById(R.id.tv_more);
            tvMore.setOnClickListener(this);
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the group's full list rather than the three rows shown.
            TContactListActivity.launch(v.getContext(), "查看更多",
                    getGroup(groupPosition).getDatas());
        }
    }
}
