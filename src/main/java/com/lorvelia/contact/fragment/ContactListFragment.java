/*
 * Shows the contact categories in an expandable list and keeps the list current. onViewCreated
 * wires the views, loads the groups and registers a receiver for the "cnt_load_finish" broadcast,
 * which reloads through the same loadContacts path; onDestroyView unregisters that receiver.
 * Tapping a child opens either a person's detail screen or a nested list, and tapping the search
 * bar opens the find screen. Both adapter and listView are assigned in onViewCreated, so
 * loadContacts needs that method to have run first.
 */
package com.lorvelia.contact.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvelia.contact.R;
import com.lorvelia.contact.activity.TContactDetailActivity;
import com.lorvelia.contact.activity.TContactFindActivity;
import com.lorvelia.contact.activity.TContactListActivity;
import com.lorvelia.contact.adapter.ContactExpandableAdapter;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.request.BaseRequest;

import java.util.List;

@Route(path = "/cnts/flag_cnt_list")
public class ContactListFragment extends Fragment implements View.OnClickListener,ExpandableListView.OnChildClickListener {
    private ExpandableListView listView;
    private ContactExpandableAdapter adapter;

    /**
     * Any broadcast matching the filter registered in onViewCreated triggers a full reload; the
     * intent's contents are never read.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadContacts();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cnt_frag_contact_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvSearch = view.findViewById(R.id.tv_hint);
        listView = view.findViewById(R.id.elv_data);
        // Created here, before loadContacts runs, because the result callback writes into this
        // adapter.
        adapter = new ContactExpandableAdapter();
        view.findViewById(R.id.ll_find).setOnClickListener(this);
        // The hint text comes from the shared app info, so BaseRequest.init must have set that
        // info before this view is built.
        tvSearch.setText(BaseRequest.getSearchHint());
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(this);
        loadContacts();
        // With no context the receiver is not registered, and onDestroyView skips unregistering under
        // the same check.
        if (getContext() != null) {
            getContext().registerReceiver(receiver, new IntentFilter("cnt_load_finish"));
        }
    }

    public void loadContacts() {
        // Asks the repository for groups with true and an empty id array; the observer fills the
        // adapter when the result arrives.
        TContactHelper.getRepository().getContactGroups(true, new int[0]).subscribe(new ResultObserver<List<TCategory>>() {
            @Override
            public void handleValue(List<TCategory> tCategories) {
                adapter.setGroups(tCategories);
                // Expands every group after the data is replaced, so all children are shown open;
                // getGroupCount is read after setGroups, so it counts the new groups.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    listView.expandGroup(i);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getContext() != null) {
            getContext().unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        TContactItem contactItem = adapter.getChildItem(groupPosition, childPosition);
        // Only TContact rows open the detail screen. Any other item is treated as a container and
        // opens another list, which gets 3 for a TCompanyInfo and 1 otherwise, along with the
        // item's id, name and category id.
        if (contactItem instanceof TContact) {
            //个人详情
            TContactDetailActivity.start(contactItem.getItemId(), ((TContact) contactItem).getAccountType());
        } else {
            //公司或分组
            TContactListActivity.startForResult(getActivity(), contactItem.getItemId(), contactItem.getShowName(), contactItem instanceof TCompanyInfo ? 3 : 1, contactItem.getCategoryId(), 1);
        }
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Opens the find screen with flag_contact_send set to true.
        startActivity(new Intent(getContext(), TContactFindActivity.class).putExtra("flag_contact_send", true));
    }
}
