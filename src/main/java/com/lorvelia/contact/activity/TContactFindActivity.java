/*
 * Searches contacts as the user types and shows the matching groups in an expandable list, with
 * every group kept open. Each query is stored in latestQuery before the repository call. A result
 * is applied only while its query still equals that field. Tapping a child opens a nested list for
 * a company entry. Tapping a contact either opens its detail page or returns the contact to the
 * caller, depending on an intent flag.
 */
package com.lorvelia.contact.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.ContactExpandableAdapter;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.request.BaseRequest;

import java.util.List;

/**
 * 查找联系人
 */

public class TContactFindActivity extends BaseContactActivity{

    private ExpandableListView resultList;
    private ContactExpandableAdapter adapter;
    private TextView noResultView;
    /**
     * Text of the newest search; each result compares its own query against it before touching the
     * list.
     */
    private String latestQuery;

    @Override
    protected int getLayoutId() {
        return R.layout.cnt_act_contact_find;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EditText input = findViewById(R.id.et_input);
        resultList = findViewById(R.id.elv_result);
        noResultView = findViewById(R.id.txt_no_result);
        adapter = new ContactExpandableAdapter(true);
        input.setHint(BaseRequest.getSearchHint());

        resultList.setAdapter(adapter);
        resultList.setOnChildClickListener(childClickListener);
        // Returning true consumes group clicks, so a group cannot be collapsed by tapping; groups
        // are expanded in code after each result.
        resultList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search with no delay, and only the latest query's results
                // replace the groups when they arrive.
                searchContacts(s.toString());
            }
        });
        // Category names arrive on their own schedule and are handed to the adapter whenever they
        // land, independent of any search.
        TContactHelper.getRepository().getOrganizationNames(6).subscribe(new ResultObserver<SparseArray<String>>() {
            @Override
            public void handleValue(SparseArray<String> names) {
                adapter.setCategoryNames(names);
            }
        });
    }

    public void searchContacts(String query){
        latestQuery = query;
        TContactHelper.getRepository().searchContactGroups(query, new int[0]).subscribe(new ResultObserver<List<TCategory>>() {
            @Override
            public void handleValue(List<TCategory> categories) {
                // Example: typing "ab" then "abc" starts two searches; if "ab" answers last, "ab"
                // differs from latestQuery "abc" and its list is ignored.
                if (!TextUtils.equals(query, latestQuery)) {
                    return;
                }
                adapter.setGroups(categories);
                if (adapter.getGroupCount() <= 0) {
                    // With no groups, the empty-state text shows only for a non-empty query, so
                    // clearing the box leaves a blank area instead of a no-result message.
                    noResultView.setVisibility(!TextUtils.isEmpty(query) ? View.VISIBLE : View.GONE);
                } else {
                    // Every group is expanded here because the group click listener blocks
                    // expanding them by hand.
                    for (int i=0; i<adapter.getGroupCount(); i++) {
                        resultList.expandGroup(i);
                    }
                    noResultView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    ExpandableListView.OnChildClickListener childClickListener= new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            TContactItem item = adapter.getChildItem(groupPosition, childPosition);
            if (item instanceof TCompanyInfo) {
                // A company entry opens the list screen with parent type 3 and request code 1;
                // that screen loads its children from these extras.
                TContactListActivity.startForResult(TContactFindActivity.this, item.getItemId(), item.getShowName(),
                        3, item.getCategoryId(), 1);
            } else if (item instanceof TContact) {
                if (getIntent().getBooleanExtra("flag_contact_send", false)) { //发起联系
                    TContactDetailActivity.start(item.getItemId(), ((TContact) item).getAccountType());
                } else { //查找联系人
                    // Returns the chosen contact with result code 2, reusing this activity's own
                    // intent as the result data.
                    setResult(2, getIntent().putExtra("flag_contact", item));
                    finish();
                }
            }
            // Returning false leaves the click unconsumed, so default child-click handling still
            // runs.
            return false;
        }
    };
}
