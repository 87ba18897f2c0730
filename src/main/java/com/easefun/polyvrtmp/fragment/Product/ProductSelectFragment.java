/*
 * Shows the shop's goods as a paged, selectable list, lets the user search and select items, and
 * sends the chosen ids with AddGoodsRequest for the current live id. Load-more appends the next
 * page through loadProducts, while search edits and every resume go through reloadProducts, which
 * replaces the list and starts at page 0. Both paths share the fields pageIndex, keyword and
 * reloadGeneration, and the generation number lets a reload discard the answers of loads sent
 * before it. After a successful add, the fragment removes itself and asks each ProductHostFragment
 * in the same manager to refresh its products.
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
import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.model.ProductPageResult;
import com.easefun.polyvrtmp.model.ProductPageResult.Product;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.easefun.polyvrtmp.adapter.AddProductAdapter;
import com.easefun.polyvrtmp.fragment.ProductHostFragment;
import com.easefun.polyvrtmp.net.live.AddGoodsRequest;
import com.easefun.polyvrtmp.net.live.ListShopGoodsRequest;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Backing list handed to the adapter when it is built in onCreateView; later pages are added
     * through the adapter rather than through this field.
     */
    List<Product> products = new ArrayList<>();
    AddProductAdapter adapter;

    RecyclerView productList;

    EditText searchInput;

    LinearLayout searchLayout;

    TextView chosenCountView;

    /**
     * Page last asked for, starting at 0. Load-more raises it, search and resume reset it to 0,
     * and a failed load-more lowers it again.
     */
    Integer pageIndex = 0;

    Integer pageSize = 20;

    String keyword = "";

    ListShopGoodsRequest productRequest;

    CardView confirmCard;


    ImageView checkImage;

    /**
     * State of the select-all box. A click on checkImage flips it, and it is recomputed whenever a
     * row view is recycled.
     */
    boolean allChecked = false;
    /**
     * Raised by each reload. Every load callback remembers the value it was sent under and ignores
     * its answer if the value has changed. Example: a load-more leaves at generation 2, the user
     * types, and the reload makes it 3, so the page for the old keyword is not appended to the new
     * list.
     */
    int reloadGeneration = 0;

    /**
     * The adapter calls this when the list reaches its end, because this fragment is registered at
     * setOnLoadMoreListener. After page 0 it asks for page 1, appending to what is shown.
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadProducts(pageIndex, keyword);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.activity_product, container, false);

        // Fills the @Autowired liveProvider field from its route path.
        ARouter.getInstance().inject(this);

        // Back removes this picker and tells every ProductHostFragment held by the same fragment
        // manager to refresh its products.
        convertView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getFragmentManager().beginTransaction().remove(ProductSelectFragment.this).commit();
                for (Fragment fragment : getFragmentManager().getFragments())
                {
                    if (fragment instanceof ProductHostFragment)
                    {
                        ((ProductHostFragment) fragment).refreshProducts();
                    }
                }

            }
        });
        searchLayout = (LinearLayout) convertView.findViewById(R.id.ll_search);
        chosenCountView = convertView.findViewById(R.id.tv_chosen_count);
        productList = convertView.findViewById(R.id.rv_product);
        searchInput = convertView.findViewById(R.id.et_product_search);
        adapter = new AddProductAdapter(R.layout.item_product, products);

        confirmCard = convertView.findViewById(R.id.cv_confirm_add);

        checkImage = convertView.findViewById(R.id.iv_check);

        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        productList.setAdapter(adapter);
        // Registers this fragment so that scrolling to the bottom triggers onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, productList);
        adapter.setEmptyView(R.layout.view_empty, productList);
        // onResume, which runs after this, also reloads page 0, so this load's answer is dropped.
        loadProducts(pageIndex, keyword);

        // Every edit, including the clear button's setText(""), resets to page 0 and reloads with
        // the new text as keyword.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /**
                 * 编辑框内容改变之前
                 */

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /**
                 * 编辑框内容改变中
                 */
            }

            @Override
            public void afterTextChanged(Editable s) {
                /**
                 * 编辑框内容改变之后
                 */
                keyword = s.toString();
                pageIndex = 0;
                reloadProducts(pageIndex, keyword);
            }
        });

        // After a row view is recycled, redraws the chosen count and the select-all box by
        // comparing the adapter's selected count with its data size. Equal counts, including both
        // being zero, show the box as checked.
        productList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                chosenCountView.setText(adapter.getSelectedCount() + " 件");
                if (adapter.getSelectedCount() == adapter.getData().size()) {
                    allChecked = true;
                    checkImage.setImageResource(R.drawable.checkbox_checked);
                } else {
                    allChecked = false;
                    checkImage.setImageResource(R.drawable.checkbox_un);
                }
            }
        });

        confirmCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of the selected items in list order; only items loaded so far
                // can be included.
                ArrayList<Integer> ids = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isSelected()) {
                        ids.add(adapter.getData().get(i).getId());
                    }
                }
                // The request is sent only when at least one item is selected; otherwise a toast
                // tells the user nothing was chosen.
                if (ids.size() > 0) {
                    // Reports an analytics click event built from the shared live info before the
                    // add request is sent.
                    AppWidgetClickEvent.build()
                            .setPageUid(ProductSelectFragment.class)
                            .setWidgetUid("sure_add_btn")
                            .putString("page_refer_uid", "PolyvMainFragment")
                            .putString("cmp_id", WechatShare.getInstance().getLiveInfo().getUid())
                            .putString("cmp_type", "建材")
                            .putString("live_id", WechatShare.getInstance().getLiveInfo().getLiveId())
                            .putString("live_title", WechatShare.getInstance().getLiveInfo().getLiveTitle())
                            .report();
                    // Back may close the picker before the answer comes, so the answer uses the
                    // click's context and manager.
                    final FragmentManager fragmentManager = getFragmentManager();
                    // Sends the account, live and shop ids from the shared live info together with
                    // the selected product ids.
                    new AddGoodsRequest(WechatShare.getInstance().getLiveInfo().getAccountId(), WechatShare.getInstance().getLiveInfo().getLiveId(), WechatShare.getInstance().getLiveInfo().getShopId(), ids).execute(getContext(), new ObjectCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer data) {
                            // The toast uses the clicked view's context, which does not depend on
                            // this fragment still being attached.
                            Toast.makeText(v.getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                            // Removes the picker only while it is still attached; the host refresh
                            // below runs either way.
                            if (isAdded()) {
                                fragmentManager.beginTransaction().remove(ProductSelectFragment.this).commit();
                            }
                            for (Fragment fragment : fragmentManager.getFragments())
                            {
                                if (fragment instanceof ProductHostFragment)
                                {
                                    ((ProductHostFragment) fragment).refreshProducts();
                                }
                            }

                        }

                        @Override
                        public void onError(ResultStatus error) {
                            // On failure the picker stays open with its selection, so the user can
                            // confirm again.
                            Toast.makeText(v.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    ToastUtils.show("未选择商品");
                }
            }
        });

        // Clearing goes through the text watcher, which reloads page 0 with an empty keyword.
        convertView.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
            }
        });

        // allChecked is a field, so if the view is recreated the box is drawn to match the earlier
        // state.
        if (allChecked) {
            checkImage.setImageResource(R.drawable.checkbox_checked);
        } else {
            checkImage.setImageResource(R.drawable.checkbox_un);
        }

        // Marks every loaded item and sets the selected count to all of them or to zero, then
        // redraws the whole list so that each row shows the new state.
        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                allChecked = !allChecked;
                if (allChecked) {
                    checkImage.setImageResource(R.drawable.checkbox_checked);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setSelected(true);
                    }
                    adapter.setSelectedCount(adapter.getData().size());
                } else {
                    checkImage.setImageResource(R.drawable.checkbox_un);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setSelected(false);
                    }
                    adapter.setSelectedCount(0);
                }
                adapter.notifyDataSetChanged();
            }
        });

        return convertView;

    }

    /**
     * Appends one page for the given keyword. The parameter pageIndex hides the field of the same
     * name, which is why the error path names the field through ProductSelectFragment.this.
     */
    public void loadProducts(int pageIndex, String keyword) {
        // A new request each time: the net layer hands a request's answer to the last callback
        // given with that request, so a shared request would hand an older answer to the newest one.
        // The selected count is kept, since earlier pages and their selections stay in the list.
        productRequest = new ListShopGoodsRequest(keyword, pageSize, pageIndex, WechatShare.getInstance().getLiveInfo().getShopId(), WechatShare.getInstance().getLiveInfo().getAccountId());
        // The current generation is read without raising it, so appending loads never cancel one
        // another; only a reload makes them out of date.
        final int gen = reloadGeneration;
        productRequest.execute(getContext(), new ObjectCallback<ProductPageResult>() {
            @Override
            public void onSuccess(ProductPageResult data) {
                if (gen != reloadGeneration) {
                    return;
                }
                List<Product> products = data.getList();
                // Only a non-empty page is appended and completes the load-more.
                if (products != null && !products.isEmpty()) {
                    adapter.addData(products);
                    adapter.loadMoreComplete();
                }

                // Stops further load-more and adds the end footer once the adapter holds at least
                // the reported total. Example with 45 goods and 20 per page: the counts 20 and 40
                // stay below the total, and the third page reaches it.
                if (data.getTotal() <= adapter.getItemCount()) {
                    adapter.loadMoreEnd();
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.foot_product, productList, false);
                    adapter.setFooterView(view);
                }
            }

            @Override
            public void onError(ResultStatus error) {
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                // Rolls back only a load-more (page above 0) that is still current and whose page
                // no other load has moved. Example: page 3 fails while the field is 3, so it
                // returns to 2, and loadMoreFail lets the next request ask for page 3 again.
                if (gen == reloadGeneration && pageIndex > 0 && pageIndex == ProductSelectFragment.this.pageIndex) {
                    ProductSelectFragment.this.pageIndex = pageIndex - 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Replaces the adapter data with the returned list instead of appending. Answers of loads sent
     * before it are dropped.
     */
    public void reloadProducts(int pageIndex, String keyword) {
        productRequest = new ListShopGoodsRequest(keyword, pageSize, pageIndex, WechatShare.getInstance().getLiveInfo().getShopId(), WechatShare.getInstance().getLiveInfo().getAccountId());
        // The selected count is reset because the new data replaces every item, selected or not.
        adapter.setSelectedCount(0);
        // Pre-increment, so this reload's own answer matches while the answers of all earlier
        // loads and reloads are dropped.
        final int gen = ++reloadGeneration;
        productRequest.execute(getContext(), new ObjectCallback<ProductPageResult>() {
            @Override
            public void onSuccess(ProductPageResult data) {
                if (gen != reloadGeneration) {
                    return;
                }
                List<Product> products = data.getList();
                adapter.setNewData(products);
                adapter.loadMoreComplete();
                // Same end-of-list check as loadProducts, applied to the replaced list.
                if (data.getTotal() <= adapter.getItemCount()) {
                    adapter.loadMoreEnd();
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.foot_product, productList, false);
                    adapter.setFooterView(view);
                }
            }

            @Override
            public void onError(ResultStatus error) {
                // On error the old list stays on screen, but the generation has already been
                // raised, so loads still in flight are ignored as well.
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Filled by the ARouter inject call in onCreateView.
     */
    @Autowired(name = "/route/live/provider")
    LiveProvider liveProvider;

    /**
     * Each resume reloads the first page with the keyword in the search box.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        pageIndex = 0;
        // Takes the keyword from the search box, so the reloaded page matches the text the box
        // still shows.
        keyword = searchInput.getText().toString();
        reloadProducts(pageIndex, keyword);
    }


}
