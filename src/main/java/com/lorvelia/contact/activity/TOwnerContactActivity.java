/*
 * Lists owner accounts page by page from a paged network query and lets the user add them as
 * contacts. Each filter change edits the shared OwnerQueryRequest and calls scheduleLoad, which
 * cancels any pending post and posts loadOwners again. Filters include a project id typed in the
 * search box, a city, and a start or end date. Scrolling to the last loaded row reuses the same
 * path for the next page. Owners to add are first copied into selectedOwners; after confirmation,
 * the chosen category triggers the repository add, and the adapter then marks those owners
 * checked.
 */
package com.lorvelia.contact.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.CompanyListAdapter;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.dialog.CategoryDialog;
import com.lorvelia.contact.dialog.CityDialog;
import com.lorvelia.contact.dialog.ConfirmDialog;
import com.lorvelia.contact.dialog.DateDialog;
import com.lorvelia.contact.entity.ContactItem;
import com.lorvelia.contact.entity.UserAccount;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.request.OwnerQueryRequest;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.IndexedCallback;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TOwnerContactActivity extends BaseContactActivity implements View.OnClickListener {
    private TextView startDateView;
    private TextView endDateView;
    private TextView cityView;
    private EditText searchInput;
    private Button confirmButton;
    private TextView noResultView;
    /**
     * Mutated in place by every filter and by paging; its page number decides whether a result
     * replaces or extends the list.
     */
    private OwnerQueryRequest query;
    private CompanyListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Handler handler;
    private ConfirmDialog confirmDialog;
    private DateDialog startDateDialog;
    private DateDialog endDateDialog;
    private CityDialog cityDialog;
    private CategoryDialog addContactDialog;
    /**
     * Owners waiting to be added; filled by addOwner or the add-all button and copied when a
     * category is chosen.
     */
    private List<UserAccount> selectedOwners;
    /**
     * Total reported by the last page; compared with the loaded item count to decide whether
     * scrolling should fetch more.
     */
    private int totalCount;
    // 首次添加先弹确认框，之后直接选择分类
    private boolean confirmShown;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        searchInput = findViewById(R.id.et_input);
        selectedOwners = new ArrayList<>();

        startDateDialog = new DateDialog(this, startDateCallback);
        endDateDialog = new DateDialog(this, endDateCallback);

        cityDialog = new CityDialog(this, cityCallback);

        // Picking a category here is what actually adds the owners held in selectedOwners.
        addContactDialog = new CategoryDialog(this, (categoryId, name) -> addContacts(categoryId, name));
        confirmDialog = new ConfirmDialog(this);

        adapter = new CompanyListAdapter();
        query = new OwnerQueryRequest();
        handler = new Handler();
        layoutManager = new LinearLayoutManager(this);

        startDateView = findViewById(R.id.tv_start);
        endDateView = findViewById(R.id.tv_end);
        cityView = findViewById(R.id.tv_city_show);
        noResultView = findViewById(R.id.txt_no_result);
        confirmButton = findViewById(R.id.btn_all_confirm);
        RecyclerView recyclerView = findViewById(R.id.rv_contact);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        confirmDialog.setConfirmListener(this);

        searchInput.addTextChangedListener(searchWatcher);
        adapter.setItemClickListener(this::addOwner);

        // Contacts already stored for organization 6 are passed to the adapter as checked items,
        // so they show as added.
        TContactHelper.getRepository().getContactsByOrganization(6).subscribe(new ResultObserver<List<TContact>>() {
            @Override
            public void handleValue(List<TContact> uids) {
                adapter.setCheckedItems(uids);
            }
        });

        // The first load goes through the same 200 ms delay as later filter changes.
        scheduleLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cnt_act_owner_contact;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending load so loadOwners does not run after the activity is destroyed.
        handler.removeCallbacks(loadRunnable);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_start == v.getId()) {
            startDateDialog.show();

        } else if (v.getId() == R.id.btn_all_confirm) {
            // With rows present, the adapter's selected items become the pending owners before the
            // confirmation; with an empty list the button does nothing.
            if (adapter.getItemCount() > 0) {
                selectedOwners.clear();
                selectedOwners.addAll(adapter.getSelectedItems());
                confirmDialog.setTexts("添加全部联系人", "将所有业主账号添加为联系人");
                confirmDialog.show();
            }
        } else if (R.id.tv_end == v.getId()) {
            endDateDialog.show();

        } else if (R.id.tv_city_show == v.getId()) {
            cityDialog.show();

        } else if (R.id.tv_confirm == v.getId()) {
            confirmDialog.dismiss();
            // Confirming only opens the category dialog; the add waits until a category is picked.
            addContactDialog.show();

        } else if (R.id.iv_back == v.getId()) {
            onBackPressed();
        }
    }

    // 延迟加载，合并短时间内的多次刷新
    private void scheduleLoad() {
        // Example: typing "12" then "123" within 200 ms leaves one pending post, so one request is
        // sent, built from the query state at the moment it runs.
        handler.removeCallbacks(loadRunnable);
        handler.postDelayed(loadRunnable, 200);
    }

    Runnable loadRunnable = () -> loadOwners();

    private void addContacts(int categoryId, String name) {
        // Copies the pending owners so a later tap that clears selectedOwners cannot change the
        // list being added or the one marked checked on success.
        List<UserAccount> owners = new ArrayList<>(selectedOwners);
        TContactHelper.getRepository().addContacts(categoryId, name, owners).subscribe(new ResultObserver<Boolean>() {
            @Override
            public void handleValue(Boolean aBoolean) {
                ToastUtils.show("添加联系人成功！");
                adapter.updateChecked(owners);
                // Disables the add-all button once every listed owner is checked.
                confirmButton.setEnabled(!adapter.isAllChecked());
            }

            @Override
            public void handleError(String error) {
                ToastUtils.show(error);
            }
        });
    }

    public void addOwner(UserAccount owner) {
        selectedOwners.clear();
        selectedOwners.add(owner);
        if (confirmShown) {
            addContactDialog.show();
        } else {
            // The flag is set before the dialog shows, so even a cancelled first confirmation
            // means later taps skip it.
            confirmShown = true;
            confirmDialog.setTexts("添加联系人", "将该业主账号添加为联系人");
            confirmDialog.show();
        }
    }

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box removes the project filter.
            if (TextUtils.isEmpty(s.toString())) {
                query.setProjectId(null);
            } else {
                try {
                    // Text that is not an int, such as letters or a number beyond int range,
                    // returns without reloading and keeps the previous project filter.
                    query.setProjectId(Integer.parseInt(s.toString()));
                } catch (Exception e) {
                    return;
                }
            }
            scheduleLoad();
        }
    };

    private void loadOwners() {
        RequestManagers.createManager()
                .addIndexedRequest(query, new IndexedCallback<List<UserAccount>>() {
                    @Override
                    public void onSuccess(List<UserAccount> result, int count) {
                        totalCount = count;
                        // Page 1 replaces the list and later pages append, judged by the page
                        // number the request held when it was sent.
                        adapter.setItems(result, query.getPageNum() == 1);
                        confirmButton.setEnabled(!adapter.isAllChecked());
                        if (CollectionUtils.isNotEmpty(result)) {
                            // The page advances only when rows came back, so an empty page leaves
                            // the next load on the same page number.
                            query.nextPage();
                        }
                        noResultView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(ResultStatus status) {
                        ToastUtils.show("获取联系人失败!");
                    }
                }).start();
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 滑到最后一项且还有未加载的数据时加载下一页
            if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 && totalCount > adapter.getItemCount()) {
                scheduleLoad();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private void onCitySelected(ContactItem item) {
        if (item != null) {
            cityView.setText(item.getLabel());
            // The selected item's position is sent as the city id.
            query.setCityId(item.getPosition());
            scheduleLoad();
        }
    }

    private void onStartDateSelected(Date date) {
        startDateView.setText(DateFormat.format("yyyyMMdd", date));
        // Dates are kept as seconds since the epoch.
        query.setAllocationStart(date.getTime() / 1000);

        // Keeps start no later than end: a start after the current end moves the end to the same
        // day, e.g. start 1700000000 with end 1690000000 sets both to 1700000000.
        if (query.getAllocationStart() > query.getAllocationDay()) {
            query.setAllocationDay(query.getAllocationStart());
            endDateView.setText(DateFormat.format("yyyyMMdd", date));
        }
        scheduleLoad();
    }

    private void onEndDateSelected(Date date) {
        endDateView.setText(DateFormat.format("yyyyMMdd", date));
        query.setAllocationDay(date.getTime() / 1000);
        // Mirror of the start rule: an end earlier than the start pulls the start back to the end
        // date.
        if (query.getAllocationStart() > query.getAllocationDay()) {
            query.setAllocationStart(query.getAllocationDay());
            startDateView.setText(DateFormat.format("yyyyMMdd", date));
        }
        scheduleLoad();
    }

    /**
     * Each dialog callback forwards to a handler that changes the query and reschedules the load.
     */
    ItemClickListener<ContactItem> cityCallback = contactItem -> onCitySelected(contactItem);
    ItemClickListener<Date> startDateCallback = date -> onStartDateSelected(date);

    ItemClickListener<Date> endDateCallback = date -> onEndDateSelected(date);
}
