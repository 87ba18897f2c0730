/*
 * Shows the shop's goods as a paged, searchable checklist and sends the checked ids to be added to
 * the live channel. refreshData replaces the rows from page 0, and loadData appends the next page.
 * The search watcher, onResume and the adapter's load-more callback all share page and keyword.
 * reloadGeneration lets only answers from the newest refresh touch the list. The adapter holds
 * each row's choose flag and the chosen count, and the header checkbox and the label follow them.
 * On back or a successful add, the fragment removes itself and has every PolyvMainFragment in the
 * same manager rebuild its product bottom sheet.
 */
package com.easefun.polyvrtmp.fragment.Product;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.Model.Goods;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.easefun.polyvrtmp.adapter.AddProductAdapter;
import com.easefun.polyvrtmp.fragment.PolyvMainFragment;
import com.easefun.polyvrtmp.net.live.addGoodsParams;
import com.easefun.polyvrtmp.net.live.listShopGoodsParams;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing RequestLoadMoreListener lets the adapter call onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class LiveAddProductFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rvProduct;
    EditText etProductSearch;
    AddProductAdapter productAdapter;
    /**
     * This list is given to the adapter once; all later reads go through productAdapter.getData().
     */
    List<Goods.RowsBean> productList = new ArrayList<>();
    CardView cvConfirmAdd;
    ImageView allChoose;
    TextView tvChosenCount;  //已选
    LinearLayout llSearch;  //整个搜索布局
    /**
     * Zero-based index of the last page asked for, with size rows per page.
     */
    Integer page = 0;
    Integer size = 20;
    String keyword = "";
    listShopGoodsParams listShopGoodsParams;
    @Autowired(name = "/route/live/provider")
    LiveProvider provider;

    /**
     * State of the header checkbox, set by its click and recomputed whenever a row view is
     * recycled.
     */
    boolean isAllChose = false;
    /**
     * Each refreshData raises this, and every callback compares it with the value it captured.
     * Typing "a" then "ab" starts refreshes 1 and 2, and if the answer for "a" comes last it is
     * dropped.
     */
    int reloadGeneration = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_product, container, false);
        // Fills the @Autowired provider field.
        ARouter.getInstance().inject(this);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes itself first, then looks up PolyvMainFragment instances through the same
                // manager.
                getFragmentManager().beginTransaction().remove(LiveAddProductFragment.this).commit();
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment instanceof PolyvMainFragment) {
                        ((PolyvMainFragment) fragment).initProductBottomSheet();
                    }
                }
            }
        });
        llSearch = view.findViewById(R.id.ll_search);
        tvChosenCount = view.findViewById(R.id.tv_chosen_count);
        rvProduct = view.findViewById(R.id.rv_product);
        etProductSearch = view.findViewById(R.id.et_product_search);
        productAdapter = new AddProductAdapter(R.layout.item_product, productList);
        cvConfirmAdd = view.findViewById(R.id.cv_confirm_add);
        allChoose = view.findViewById(R.id.iv_check);
        rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProduct.setAdapter(productAdapter);
        // Binds load-more to rvProduct so the adapter calls onLoadMoreRequested at the list end.
        productAdapter.setOnLoadMoreListener(this, rvProduct);
        productAdapter.setEmptyView(R.layout.view_empty, rvProduct);
        // onResume runs after this and queues its own page-0 refresh with the search text.
        loadData(page, keyword);
        etProductSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including the clear button's setText, starts over at page 0 with the
                // new text.
                keyword = s.toString();
                page = 0;
                refreshData(page, keyword);
            }
        });
        rvProduct.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Only row recycling recomputes the label and header here. With 3 of 3 rows chosen
                // the header is checked. An empty list with count 0 also matches, so it shows
                // checked too.
                tvChosenCount.setText(productAdapter.getCount() + " 件");
                if (productAdapter.getCount() == productAdapter.getData().size()) {
                    isAllChose = true;
                    allChoose.setImageResource(R.drawable.checkbox_checked);
                } else {
                    isAllChose = false;
                    allChoose.setImageResource(R.drawable.checkbox_un);
                }
            }
        });
        cvConfirmAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids come from the rows' choose flags, not from the adapter's count.
                ArrayList<Integer> list = new ArrayList<>();
                {
                    for (int i = 0; i < productAdapter.getData().size(); i++) {
                        if (productAdapter.getData().get(i).getChoose()) {
                            list.add(productAdapter.getData().get(i).getId());
                        }
                    }
                }
                if (list.size() > 0) {
                    // The analytics event is reported only when at least one row is chosen, before
                    // the add request is sent.
                    AppWidgetClickEvent.build()
                            .setPageUid(LiveAddProductFragment.class)
                            .setWidgetUid("sure_add_btn")
                            .putString("page_refer_uid", "PolyvMainFragment")
                            .putString("cmp_id", LiveApp.getInstance().getUserInfo().getUid())
                            .putString("cmp_type", "建材")
                            .putString("live_id", LiveApp.getInstance().getUserInfo().getChannelId())
                            .putString("live_title", LiveApp.getInstance().getUserInfo().getLiveTitle())
                            .report();
                    // Adds the chosen ids to the channel under the current activity code and shop.
                    // On success this fragment closes the same way as the back button. Back may
                    // close it before the answer comes, so the answer uses the click's context
                    // and manager.
                    final FragmentManager fragmentManager = getFragmentManager();
                    // Arguments are the activity code, channel id, shop id and the chosen ids, in
                    // that order.
                    new addGoodsParams(LiveApp.getInstance().getUserInfo().getActivityCode(), LiveApp.getInstance().getUserInfo().getChannelId(), LiveApp.getInstance().getUserInfo().getShopId(), list).queue(getContext(), new ReqCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            Toast.makeText(v.getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                            // isAdded guards against removing the fragment a second time after
                            // back already removed it. The bottom sheet is rebuilt either way.
                            if (isAdded()) {
                                fragmentManager.beginTransaction().remove(LiveAddProductFragment.this).commit();
                            }
                            for (Fragment fragment : fragmentManager.getFragments()) {
                                if (fragment instanceof PolyvMainFragment) {
                                    ((PolyvMainFragment) fragment).initProductBottomSheet();
                                }
                            }
                        }

                        @Override
                        public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                            // On failure the fragment stays open and the selection is kept, so the
                            // user can confirm again.
                            Toast.makeText(v.getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    ToastUtils.show("未选择商品");
                }
            }
        });
        view.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etProductSearch.setText("");
            }
        });
        // isAllChose is a field, so a rebuilt view shows the state the header had before.
        if (isAllChose) {
            allChoose.setImageResource(R.drawable.checkbox_checked);
        } else {
            allChoose.setImageResource(R.drawable.checkbox_un);
        }
        allChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle covers only the rows loaded so far. The count becomes the loaded size
                // or 0, and later pages keep whatever flags they arrive with.
                isAllChose = !isAllChose;
                if (isAllChose) {
                    allChoose.setImageResource(R.drawable.checkbox_checked);
                    for (int i = 0; i < productAdapter.getData().size(); i++) {
                        productAdapter.getData().get(i).setChoose(true);
                    }
                    productAdapter.setCount(productAdapter.getData().size());

                } else {
                    allChoose.setImageResource(R.drawable.checkbox_un);
                    for (int i = 0; i < productAdapter.getData().size(); i++) {
                        productAdapter.getData().get(i).setChoose(false);
                    }
                    productAdapter.setCount(0);
                }
                // Redraws every row so their checkboxes show the new flags.
                productAdapter.notifyDataSetChanged();

            }
        });
        return view;
    }

    public void loadData(int page, String keyword) {
        // A new request each time: the net layer hands a request's answer to the last callback
        // given with that request, so a shared request would hand an older answer to the newest one.
        listShopGoodsParams = new listShopGoodsParams(keyword, size, page, LiveApp.getInstance().getUserInfo().getShopId(), LiveApp.getInstance().getUserInfo().getActivityCode());
        // loadData keeps the current generation without raising it, so any refresh started later
        // makes this answer stale. On first display the load from onCreateView has generation 0
        // and onResume's refresh makes it 1, so page 0 is applied once.
        final int gen = reloadGeneration;
        listShopGoodsParams.queue(getContext(), new ReqCallback<Goods>() {
            @Override
            public void onSuccess(Goods result) {
                if (gen != reloadGeneration) {
                    return;
                }
                List<Goods.RowsBean> list = result.getRows();
                // A null or empty page adds nothing and skips loadMoreComplete.
                if (list != null && !list.isEmpty()) {
                    productAdapter.addData(list);
                    productAdapter.loadMoreComplete();
                }
                // The end check compares the server total with the adapter's item count. With 45
                // goods and 20 per page, pages 0 and 1 give 40 and page 2 gives 45, which ends
                // loading and adds the footer.
                if (result.getTotal() <= productAdapter.getItemCount()) {
                    productAdapter.loadMoreEnd();
                    View foot_product = LayoutInflater.from(getContext()).inflate(R.layout.foot_product, rvProduct, false);
                    productAdapter.setFooterView(foot_product);
                }
            }

            @Override
            public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                Toast.makeText(getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                // The page is stepped back only if the answer is current, page is past 0, and no
                // later load has moved page on. This parameter shadows the field. If a request for
                // page 2 fails, page returns to 1, so the next load-more asks for page 2 again.
                if (gen == reloadGeneration && page > 0 && page == LiveAddProductFragment.this.page) {
                    LiveAddProductFragment.this.page = page - 1;
                    productAdapter.loadMoreFail();
                }
            }
        });
    }

    public void refreshData(int page, String keyword) {
        listShopGoodsParams = new listShopGoodsParams(keyword, size, page, LiveApp.getInstance().getUserInfo().getShopId(), LiveApp.getInstance().getUserInfo().getActivityCode());
        // The chosen count is reset before the answer arrives, since the new rows bring their own
        // choose flags.
        productAdapter.setCount(0);
        // Pre-increment makes this request the only current one, so pending loads and older
        // refreshes are ignored.
        final int gen = ++reloadGeneration;
        listShopGoodsParams.queue(getContext(), new ReqCallback<Goods>() {
            @Override
            public void onSuccess(Goods result) {
                if (gen != reloadGeneration) {
                    return;
                }
                List<Goods.RowsBean> list = result.getRows();
                // setNewData replaces the rows instead of appending, unlike loadData.
                productAdapter.setNewData(list);
                productAdapter.loadMoreComplete();
                if (result.getTotal() <= productAdapter.getItemCount()) {
                    productAdapter.loadMoreEnd();
                    View foot_product = LayoutInflater.from(getContext()).inflate(R.layout.foot_product, rvProduct, false);
                    productAdapter.setFooterView(foot_product);
                }
            }

            @Override
            public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                // A failed refresh only shows a toast: the old rows stay while page is already 0.
                Toast.makeText(getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; loadData's error path lowers it again on failure.
        page++;
        loadData(page, keyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 0 with the keyword in the search field.
        page = 0;
        // The text is read from the field so a keyword typed before the pause is kept. Reading it
        // does not fire the watcher.
        keyword = etProductSearch.getText().toString();
        refreshData(page, keyword);
    }
}
