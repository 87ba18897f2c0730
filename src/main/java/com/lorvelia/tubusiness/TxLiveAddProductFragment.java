/*
 * Lets the user pick goods from the current shop and add them to the live channel. The list is
 * fetched page by page and filtered by the search text; the chosen ids go out in one add request.
 * loadData appends a page and refreshData replaces the list. Both build a fresh request tagged
 * with reloadGeneration, which refreshData bumps so answers to older requests are dropped. Typing
 * in the search box, the clear button and onResume reload page 0, and scrolling to the end loads
 * the next page. Selection lives in each row's choose flag and the adapter's count, kept in step
 * by the select-all toggle and the recycle listener.
 */
package com.lorvelia.tubusiness;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.Model.Goods;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.easefun.polyvrtmp.adapter.AddProductAdapter;
import com.easefun.polyvrtmp.net.live.addGoodsParams;
import com.easefun.polyvrtmp.net.live.listShopGoodsParams;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import java.util.ArrayList;
import java.util.List;

public class TxLiveAddProductFragment extends Fragment {

    /**
     * Null until ARouter's inject runs in onCreateView.
     */
    @Autowired(name = "/route/live/provider")
    LiveProvider provider;
    LinearLayout llSearch;
    List<Goods.RowsBean> productList= new ArrayList<>();
    RecyclerView rvProduct;
    TextView tvChosenCount;
    CardView cvConfirmAdd;
    AddProductAdapter productAdapter;
    EditText etProductSearch;
    ImageView allChoose;
    listShopGoodsParams listShopGoodsParams;
    /**
     * Index of the newest requested page, starting at 0. It is raised before each load-more
     * request and lowered again if that request fails.
     */
    Integer page = 0;
    Integer size = 20;
    String keyword = "";

    /**
     * Mirrors the select-all checkbox image.
     */
    boolean isAllChose = false;
    /**
     * Raised only by refreshData, and each callback compares it with the value it captured. E.g.
     * page 2 is in flight with generation 3 when the user types; the refresh makes it 4, so the
     * page 2 answer is ignored.
     */
    int reloadGeneration = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_product,container,false);
        // Must run before anything reads provider.
        ARouter.getInstance().inject(this);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        llSearch = view.findViewById(R.id.ll_search);
        tvChosenCount = view.findViewById(R.id.tv_chosen_count);
        rvProduct = view.findViewById(R.id.rv_product);
        etProductSearch = view.findViewById(R.id.et_product_search);
        // The adapter starts with productList, and later loads change its data through addData and
        // setNewData.
        productAdapter = new AddProductAdapter(R.layout.item_product,productList);
        cvConfirmAdd = view.findViewById(R.id.cv_confirm_add);
        allChoose = view.findViewById(R.id.iv_check);
        rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProduct.setAdapter(productAdapter);
        productAdapter.setEmptyView(R.layout.view_empty,rvProduct);
        // onResume runs after this and refreshes page 0 again, so this load's answer is dropped.
        loadData(page,keyword);

        etProductSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change, including the clear button setting "", restarts at page 0 and
                // replaces the list.
                keyword=editable.toString();
                page=0;
                refreshData(page,keyword);
            }
        });

        // The chosen-count label and select-all image are recomputed only when a row view is
        // recycled. E.g. count 20 with 20 rows shows checked; an empty list with count 0 also
        // matches and shows checked.
        rvProduct.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
                tvChosenCount.setText(productAdapter.getCount()+" 件");
                if(productAdapter.getCount()==productAdapter.getData().size()){
                    isAllChose=true;
                    allChoose.setImageResource(R.drawable.checkbox_checked);
                }else{
                    isAllChose=false;
                    allChoose.setImageResource(R.drawable.checkbox_un);
                }
            }
        });

        cvConfirmAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only loaded rows whose choose flag is set contribute their ids.
                ArrayList<Integer> goodsIdList =new ArrayList<>();
                for (int i = 0; i < productAdapter.getData().size(); i++){
                    if(productAdapter.getData().get(i).getChoose()){
                        goodsIdList.add(productAdapter.getData().get(i).getId());
                    }
                }

                // With nothing chosen, only a toast is shown and no request is sent.
                if(goodsIdList.size()>0){
                    AppWidgetClickEvent.build().setPageUid(TxLiveAddProductFragment.class)
                            .setWidgetUid("sure_add_btn")
                            .putString("page_refer_uid","PolyvMainFragment")
                            .putString("cmp_id", LiveApp.getInstance().getUserInfo().getUid())
                            .putString("cmp_type", "建材")
                            .putString("live_id", LiveApp.getInstance().getUserInfo().getChannelId())
                            .putString("live_title", LiveApp.getInstance().getUserInfo().getLiveTitle())
                            .report();

                    // Sends the ids with the user's activity code, channel and shop. Success
                    // closes the host activity, and failure leaves the selection in place.
                    new addGoodsParams(LiveApp.getInstance().getUserInfo().getActivityCode(),
                            LiveApp.getInstance().getUserInfo().getChannelId(),
                            LiveApp.getInstance().getUserInfo().getShopId(),goodsIdList
                    ).queue(getContext(), new ReqCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }

                        @Override
                        public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                            Toast.makeText(getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }else{
                    ToastUtils.show("未选择商品");
                }
            }
        });

        view.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etProductSearch.setText("");
            }
        });

        // Sets the starting image from the current flag, which is false on first creation.
        if(isAllChose){
            allChoose.setImageResource(R.drawable.checkbox_checked);
        }else{
            allChoose.setImageResource( R.drawable.checkbox_un);
        }
        allChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all covers only rows loaded so far. It sets every choose flag and sets
                // the count to the row count or to 0, then redraws all rows.
                isAllChose=!isAllChose;
                if(isAllChose){
                    allChoose.setImageResource(R.drawable.checkbox_checked);
                    for (int i = 0; i < productAdapter.getData().size(); i++){
                        productAdapter.getData().get(i).setChoose(true);
                    }
                    productAdapter.setCount(productAdapter.getData().size());
                }else{
                    allChoose.setImageResource( R.drawable.checkbox_un);
                    for (int i = 0; i < productAdapter.getData().size(); i++){
                        productAdapter.getData().get(i).setChoose(false);
                    }
                    productAdapter.setCount(0);
                }
                productAdapter.notifyDataSetChanged();
            }
        });

        rvProduct.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request so that repeated scrolls ask for
                // successive pages.
                page=page+1;
                loadData(page,keyword);
            }
        });
        return  view;
    }

    public void loadData(int page, String keyword) {
        // A new request each time: the net layer hands a request's answer to the last callback
        // given with that request, so a shared request would hand an older answer to the newest one.
        listShopGoodsParams = new listShopGoodsParams(keyword,size,page, LiveApp.getInstance().getUserInfo().getShopId(), LiveApp.getInstance().getUserInfo().getActivityCode());
        // Tags the request so a refresh started meanwhile makes its answer stale.
        final int gen = reloadGeneration;
        listShopGoodsParams.queue(getContext(), new ReqCallback<Goods>() {
            @Override
            public void onSuccess(Goods goods) {
                if(gen!=reloadGeneration){
                    return;
                }
                List<Goods.RowsBean> rows =goods.getRows();
                // A null or empty page adds nothing but can still reach the end check below.
                if(rows!=null && !rows.isEmpty()){
                    productAdapter.addData(rows);
                    productAdapter.loadMoreComplete();
                }
                // The end is reached when total is no larger than the adapter's item count, e.g.
                // total 45 after pages of 20, 20 and 5. The footer is then shown.
                if(goods.getTotal()<=productAdapter.getItemCount()){
                    //数据全部加载完毕
                    productAdapter.loadMoreEnd();
                    View footView=LayoutInflater.from(getContext()).inflate(R.layout.foot_product,rvProduct,false);
                    productAdapter.setFooterView(footView);
                }
            }

            @Override
            public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                Toast.makeText(getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                // The page number is rolled back only if no refresh has happened, this was a
                // load-more, and no later load moved the page on. E.g. page 3 fails while the
                // field is still 3, so it drops to 2 and the next scroll retries 3.
                if(gen==reloadGeneration && page>0 && page==TxLiveAddProductFragment.this.page){
                    TxLiveAddProductFragment.this.page=page-1;
                }
            }
        });
    }
    public void refreshData(int page,String keyword) {
        listShopGoodsParams = new listShopGoodsParams(keyword,size,page, LiveApp.getInstance().getUserInfo().getShopId(), LiveApp.getInstance().getUserInfo().getActivityCode());
        // The list is being replaced, so the chosen count restarts at 0.
        productAdapter.setCount(0);
        // Pre-increment makes every earlier load and refresh stale, including one that starts
        // before this.
        final int gen = ++reloadGeneration;
        listShopGoodsParams.queue(getContext(), new ReqCallback<Goods>() {
            @Override
            public void onSuccess(Goods goods) {
                if(gen!=reloadGeneration){
                    return;
                }
                List<Goods.RowsBean> rows =goods.getRows();
                productAdapter.setNewData(rows);
                productAdapter.loadMoreComplete();
                if(goods.getTotal()<=productAdapter.getItemCount()){
                    //数据全部加载完毕
                    productAdapter.loadMoreEnd();
                    View footView=LayoutInflater.from(getContext()).inflate(R.layout.foot_product,rvProduct,false);
                    productAdapter.setFooterView(footView);
                }

            }
            @Override
            public void onError(com.lorvelia.supreme.sdk.net.Error error) {
                // On failure the old list stays; there is no page to roll back because refreshes
                // use page 0.
                Toast.makeText(getContext(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Calls onLoadMore when scrolling stops with the final item fully visible after a downward
     * scroll.
     */
    public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Set from the last onScrolled delta; true when that scroll moved toward the end of the
         * list.
         */
        private boolean isSlidingUpward = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the LinearLayoutManager set in onCreateView.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当不滑动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // E.g. with 40 items, load-more fires only when position 39 is fully visible and
                // the last scroll moved down the list.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向上滑动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingUpward) {
                    //加载更多功能的代码
                    onLoadMore();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSlidingUpward = dy > 0;
        }

        public abstract void onLoadMore();
    }

    @Override
    public void onResume() {
        // On first display this follows onCreateView and bumps reloadGeneration.
        super.onResume();
        // Returning to the page reloads page 0 with the keyword in the search field.
        page=0;
        keyword=etProductSearch.getText().toString();
        refreshData(page,keyword);
    }
}
