/*
 * Searches owners by keyword through the repository as the user types and lets the user add a
 * found owner as a contact. The search type starts at 1 and is replaced by the filter popup, which
 * reruns the search with the current text. Selecting a result builds a UserAccount from its user
 * id and opens the category dialog. Choosing a category adds that account and asks the adapter to
 * reorder around its id. At start, owners already stored for organization 6 are passed to the
 * adapter as selected ids.
 */
package com.lorvelia.contact.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.SearchOwnerAdapter;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.dialog.CategoryDialog;
import com.lorvelia.contact.dialog.FilterPopupWindow;
import com.lorvelia.contact.entity.ContactDetail;
import com.lorvelia.contact.entity.UserAccount;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.List;

/**
 * 搜索接口到联系人的业主
 */

public class TSearchOwnerContactActivity extends BaseContactActivity implements View.OnClickListener,
        FilterPopupWindow.OnFilterSelectListener {

    private RecyclerView resultView;
    private TextView noResultView;
    private EditText searchInput;
    private TextView filterView;
    /**
     * Sent with every search; replaced by the parsed type from the filter popup.
     */
    private int searchType = 1;
    private FilterPopupWindow filterPopup;
    private SearchOwnerAdapter resultAdapter;
    private CategoryDialog addContactDialog;
    /**
     * Last owner chosen; the category callback adds this account, and a later selection replaces
     * it.
     */
    private UserAccount selectedOwner;

    @Override
    protected int getLayoutId() {
        return R.layout.cnt_act_search_owner_contact;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        resultView = findViewById(R.id.rv_contact);
        noResultView = findViewById(R.id.txt_no_result);
        filterView = findViewById(R.id.tv_filter);
        searchInput = findViewById(R.id.et_txt);

        filterPopup = new FilterPopupWindow(this, this);
        resultAdapter = new SearchOwnerAdapter();
        addContactDialog = new CategoryDialog(this, ((categoryId, name) -> addOwnerContact(categoryId, name)));

        searchInput.requestFocus();
        resultView.setLayoutManager(new LinearLayoutManager(this));
        resultView.setAdapter(resultAdapter);

        resultAdapter.setItemClickListener(this::onOwnerSelected);
        // When the popup closes, the arrow icon points down again; onClick switches it to point up
        // when the popup opens.
        filterPopup.setOnDismissListener(this::updateFilterIcon);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchOwners(s.toString());
            }
        });

        TContactHelper.getRepository().getContactsByOrganization(6).subscribe(new ResultObserver<List<TContact>>() {
            @Override
            public void handleValue(List<TContact> contacts) {
                resultAdapter.setSelectedIds(contacts);
            }
        });
    }

    private void updateFilterIcon() {
        filterView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_find, 0, R.drawable.ico_down_1, 0);
    }

    public void onOwnerSelected(ContactDetail detail) {
        // Every selected owner gets the same fixed account type constant, whatever the search
        // result held.
        selectedOwner = new UserAccount(detail.getUserId(), TConstact.TAppInfo.TO8TO.accountType());
        addContactDialog.show();
    }

    private void addOwnerContact(int categoryId, String name) {
        // Null until a result has been selected, so the add fails with a toast.
        if (selectedOwner == null) {
            ToastUtils.show("添加联系人失败！");
        } else {
            TContactHelper.getRepository().addContact(categoryId, name, selectedOwner).subscribe(new ResultObserver<Boolean>() {
                @Override
                public void handleValue(Boolean aBoolean) {
                    ToastUtils.show("添加联系人成功！");
                    // On success the adapter reorders its rows by the added account id.
                    resultAdapter.reorderSelected(selectedOwner.getAccountId());
                }

                @Override
                public void handleError(String error) {
                    ToastUtils.show(error);
                }
            });
        }
    }

    private void searchOwners(String query) {
        // An empty query sends no request and shows the input prompt instead of results.
        if (query.length() > 0) {
            // searchType is read when the request starts, so a filter change affects only later
            // searches.
            TContactHelper.getRepository().searchContacts(query, searchType, 1).subscribe(new ResultObserver<List<ContactDetail>>() {
                @Override
                public void handleValue(List<ContactDetail> result) {
                    // A result that arrives after the input changed is dropped, so it does not
                    // overwrite the prompt or a newer query's results.
                    if (query.equals(searchInput.getText().toString())) {
                        resultAdapter.setOwners(result);
                        resultView.setVisibility(View.VISIBLE);
                        noResultView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void handleError(String error) {
                    // Any error hides the list and shows the no-result message.
                    resultView.setVisibility(View.GONE);
                    noResultView.setVisibility(View.VISIBLE);
                    noResultView.setText("抱歉，没有找到相关结果");
                }
            });
        } else {
            resultView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            noResultView.setText("请输入业主昵称,业主ID，账号ID或项目\nID等关键词查找业主");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_filter) {
            filterView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_find, 0, R.drawable.ico_up_1, 0);
            filterPopup.showAsDropDown(filterView, 0, 2);

        } else if (v.getId() == R.id.tv_cancel) {
            onBackPressed();

        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup together with the activity so it does not outlive the activity's
        // window.
        filterPopup.dismiss();
    }

    @Override
    public void onFilterSelected(String content, String type) {
        filterView.setText(content);
        // The type string is converted to an int, and the current text is searched again so
        // results follow the new filter at once.
        searchType = StringUtils.toInt(type);
        searchOwners(searchInput.getText().toString());
    }
}
