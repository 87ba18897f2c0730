/*
 * Shows the member accounts of one company and lets the user add them as contacts, either one at a
 * time from list clicks or all selected ones at once. initData reads the company id and title from
 * the launching intent and asks the repository for items already stored, so the adapter can mark
 * them. It then starts the network load that fills the list. Clicks collect accounts in
 * selectedContacts, the confirm dialog (whose listener is this activity) leads to the tv_confirm
 * branch of onClick, and that branch hands the collection to submitContacts. Search text filters
 * the adapter locally without a new request.
 */
package com.lorvelia.contact.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.CompanyListAdapter;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.dialog.ConfirmDialog;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.entity.UserAccount;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.request.CompanyMemberQueryRequest;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TCompanyContactActivity extends BaseContactActivity implements View.OnClickListener {

    private CompanyListAdapter adapter;
    private List<UserAccount> selectedContacts;
    private ConfirmDialog dialog;
    /**
     * False until the first item click; that click asks for confirmation through the dialog, and
     * every later click submits without asking.
     */
    private boolean firstAdd;
    private CompanyMemberQueryRequest presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.cnt_act_company_contact;
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = findViewById(R.id.rv_company_contact);
        EditText input = findViewById(R.id.et_input);
        TextView title = findViewById(R.id.tv_title);
        selectedContacts = new ArrayList<>();
        adapter = new CompanyListAdapter();
        // A missing "flag_id" extra yields company id 0, which is still used for both the
        // stored-items lookup and the request.
        presenter = new CompanyMemberQueryRequest(getIntent().getIntExtra("flag_id", 0));
        dialog = new ConfirmDialog(this);
        dialog.setConfirmListener(this);
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        title.setText(getIntent().getStringExtra("flag_title"));
        input.addTextChangedListener(searchWatcher);
        // Loads items already stored for this company so the adapter can mark them as checked; it
        // is started before loadCompanyContacts but nothing here waits for it.
        TContactHelper.getRepository().loadContactItems(presenter.getCompanyId(), 3, 4).subscribe(new ResultObserver<List<TContactItem>>() {
            @Override
            public void handleValue(List<TContactItem> list) {
                adapter.setCheckedItems(list);
            }
        });
        loadCompanyContacts();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_all_confirm) {
            // Adds the adapter's current selection to whatever is already pending, then asks for
            // confirmation; nothing is sent until the dialog's confirm reaches the tv_confirm
            // branch.
            selectedContacts.addAll(adapter.getSelectedItems());
            dialog.setTexts("添加全部联系人", "将该装企的所有子账号添加为联系人");
            dialog.show();
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_confirm) {
            dialog.dismiss();
            submitContacts();
        }
    }

    private void loadCompanyContacts() {
        RequestManagers.createManager().addRequest(presenter, new ObjectCallback<List<UserAccount>>() {
            @Override
            public void onSuccess(List<UserAccount> data) {
                adapter.setItems(data, true);
            }

            @Override
            public void onError(ResultStatus result) {
                ToastUtils.show("获取联系人失败!");
            }
        }).start();
    }

    private void submitContacts() {
        // Copies and clears the pending list before the async call, so clicks made while it runs
        // start a new batch and the success callback marks exactly the accounts that were sent.
        final List<UserAccount> submitted = new ArrayList<>(selectedContacts);
        selectedContacts.clear();
        TContactHelper.getRepository().addCompanyContacts(submitted).subscribe(new ResultObserver<Boolean>() {
            @Override
            public void handleValue(Boolean b) {
                ToastUtils.show("添加成功！");
                adapter.updateChecked(submitted);
            }

            @Override
            public void handleError(String s) {
                ToastUtils.show(s);
            }
        });
    }

    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object data) {
            addSelected((UserAccount) data);
        }

        public void addSelected(UserAccount item) {
            // The item stays pending until submitContacts runs, so if the first dialog is left
            // without confirming, it is sent together with the next submission.
            selectedContacts.add(item);
            // Confirm only the first addition; later ones are submitted directly
            if (firstAdd) {
                submitContacts();
            } else {
                firstAdd = true;
                dialog.setTexts("添加联系人", "将该装企账号添加为联系人");
                dialog.show();
            }
        }
    };
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Filtering happens in the adapter on the accounts already loaded; no request is made.
            adapter.filterItems(s.toString());
        }
    };
}
