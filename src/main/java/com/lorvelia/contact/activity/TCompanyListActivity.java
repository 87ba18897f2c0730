/*
 * Lists companies page by page with keyword search and pull-to-refresh, and opens the member
 * screen for a tapped company. Every load goes through scheduleLoad, which cancels any pending
 * post and posts loadTask on a Handler after 200 ms, so typing, refresh and paging collapse into
 * one request. The shared presenter holds the page number and keyword that loadTask sends, and
 * callers change it first and then schedule. The total returned by each response decides whether
 * scrolling to the end asks for another page.
 */
package com.lorvelia.contact.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.ContactListAdapter;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.request.CityCompanyQueryRequest;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.callback.IndexedCallback;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.List;

@Route(path = "/cnts/flag_company_list")
public class TCompanyListActivity extends BaseContactActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ContactListAdapter adapter;
    private CityCompanyQueryRequest presenter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Total count from the last successful response; it stays 0 until one arrives, so no next page
     * can be requested before then.
     */
    private int total;
    private LinearLayoutManager layoutManager;
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.cnt_act_company_list;
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = findViewById(R.id.rv_company);
        EditText input = findViewById(R.id.et_input);
        refreshLayout = findViewById(R.id.rf_ll);
        this.adapter = new ContactListAdapter();
        this.presenter = new CityCompanyQueryRequest();
        handler = new Handler();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(itemClickListener);
        input.addTextChangedListener(searchWatcher);
        // The first load is debounced too, so it starts 200 ms after initData.
        scheduleLoad();
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.setPageNum(1);
        scheduleLoad();
        // The spinner is hidden right away, not when the response arrives.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a loadTask that is still waiting so no request starts after the activity is
        // gone; a request already started is left to finish.
        handler.removeCallbacks(loadTask);
    }

    // Debounces loading: only the last request within 200 ms runs
    public void scheduleLoad() {
        handler.removeCallbacks(loadTask);
        handler.postDelayed(loadTask, 200);
    }

    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(Object data) {
            openCompanyContacts((TContactItem) data);
        }

        public void openCompanyContacts(TContactItem item) {
            // Passes the item id and display name as the "flag_id" and "flag_title" extras that
            // TCompanyContactActivity reads.
            startActivity(new Intent(TCompanyListActivity.this, TCompanyContactActivity.class)
                    .putExtra("flag_id", item.getItemId()).putExtra("flag_title", item.getShowName()));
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
        public void afterTextChanged(Editable text) {
            // Only the keyword is changed here; the page number stays as it was.
            presenter.setKeyword(text.toString());
            scheduleLoad();
        }
    };
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
            // Load the next page once the last item is reached and more remain
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                if (total > adapter.getItemCount()) {
                    presenter.nextPage();
                    scheduleLoad();
                }
            }
        }
    };
    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            RequestManagers.createManager().addIndexedRequest(presenter, new IndexedCallback<List<TCompanyInfo>>() {
                @Override
                public void onSuccess(List<TCompanyInfo> data, int totalCount) {
                    total = totalCount;
                    // The flag is true only for page 1, so the adapter can tell a first or
                    // refreshed page from a later one.
                    adapter.updateItems(data, presenter.getPageNum() == 1);
                }

                @Override
                public void onError(ResultStatus result) {
                    ToastUtils.show("获取联系人失败!");
                    // Undoes the nextPage step so the failed page is requested again. Example:
                    // page 3 fails, the number goes back to 2, and the next scroll to the end asks
                    // for 3 again; page 1 is never lowered.
                    if (presenter.getPageNum() > 1) {
                        presenter.setPageNum(presenter.getPageNum() - 1);
                    }
                }
            }).start();
        }
    };

    /**
     * Any view wired to this method closes the screen through onBackPressed.
     */
    public void onClick(View view) {
        onBackPressed();
    }
}
