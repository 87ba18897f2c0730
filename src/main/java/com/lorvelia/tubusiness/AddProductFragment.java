/*
 * Shows a searchable, paged list of a shop's products, where the user ticks items and sends their
 * ids to be added to the current live session. onCreateView wires the views, starts a first load,
 * and hooks the search box, the select-all icon, the confirm button and scrolling. loadPage
 * appends a further page, while reloadPage replaces the list and raises reloadGeneration so that
 * answers to older requests are dropped. pageIndex, keyword and reloadGeneration are shared by
 * these paths, and each request takes the shop id and sort order from WechatShare's share
 * listener. onResume restarts from page 0 on every resume.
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
import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.activity.LiveProvider;
import com.easefun.polyvrtmp.adapter.AddProductAdapter;
import com.easefun.polyvrtmp.model.ProductPageResult;
import com.easefun.polyvrtmp.net.live.AddGoodsRequest;
import com.easefun.polyvrtmp.net.live.ListShopGoodsRequest;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import java.util.ArrayList;
import java.util.List;

public class AddProductFragment extends Fragment {

  EditText searchEditText;
  CardView confirmButton;
  LinearLayout searchLayout;

  RecyclerView recyclerView;
  TextView selectedCountView;
  ImageView checkAllIcon;

  AddProductAdapter adapter;
  List<ProductPageResult.Product> products = new ArrayList<>();

  /**
   * Index of the last page requested: loadMore raises it before asking for the page, and the error
   * path in loadPage can lower it back.
   */
  Integer pageIndex = 0;
  Integer pageSize = 20;
  ListShopGoodsRequest productRequest;
  String keyword = "";

  boolean allSelected = false;
  /**
   * Counts reloads. Each request keeps the value current at its start, and its success handler
   * drops the answer if a reload started since. Typing "ab" starts reloads 1 and 2; if reload 1
   * answers last, its answer is ignored.
   */
  int reloadGeneration = 0;

  @Autowired(name = "/route/live/provider")
  LiveProvider liveProvider;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_product, container, false);

    // Fills the @Autowired field liveProvider from its route.
    ARouter.getInstance().inject(this);

    view.findViewById(R.id.iv_back)
        .setOnClickListener(v -> getActivity().finish());
    searchLayout = view.findViewById(R.id.ll_search);

    selectedCountView = view.findViewById(R.id.tv_chosen_count);
    recyclerView = view.findViewById(R.id.rv_product);
    searchEditText = view.findViewById(R.id.et_product_search);
    adapter = new AddProductAdapter(R.layout.item_product, products);

    confirmButton = view.findViewById(R.id.cv_confirm_add);
    checkAllIcon = view.findViewById(R.id.iv_check);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    // The empty view is shown while the adapter holds no products.
    adapter.setEmptyView(R.layout.view_empty, recyclerView);

    // First load at page 0 with an empty keyword. The reload started by onResume raises
    // reloadGeneration, so this answer is ignored if it arrives after that reload has begun.
    loadPage(pageIndex, keyword);

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each edit restarts at page 0 and replaces the whole list, so selections on earlier pages
        // are discarded along with their count.
        keyword = s.toString();
        pageIndex = 0;
        reloadPage(pageIndex, keyword);
      }
    });

    // Runs as a row view is recycled and refreshes the count label and the select-all icon from
    // the adapter's counter. With no products and a count of 0, the check 0 == 0 passes and the
    // icon shows as checked.
    recyclerView.setRecyclerListener(holder -> {
      selectedCountView.setText(adapter.getSelectedCount() + " 件");
      if (adapter.getSelectedCount() == adapter.getData().size()) {
        allSelected = true;
        checkAllIcon.setImageResource(R.drawable.checkbox_checked);
      } else {
        allSelected = false;
        checkAllIcon.setImageResource(R.drawable.checkbox_un);
      }
    });

    // Gathers the ids of the selected products across all loaded pages. If none are selected it
    // shows a toast; otherwise it reports the click event and sends the ids with the sort order,
    // live id and shop id. Success closes the activity.
    confirmButton.setOnClickListener(v -> {
      ArrayList<Integer> ids = new ArrayList<>();
      for (int i = 0; i < adapter.getData().size(); i++) {
        if (adapter.getData().get(i).isSelected()) {
          ids.add(adapter.getData().get(i).getId());
        }
      }
      if (ids.size() > 0) {
        AppWidgetClickEvent.build().setPageUid(AddProductFragment.class)
            .setWidgetUid("sure_add_btn")
            .putString("page_refer_uid", "PolyvMainFragment")
            .putString("cmp_id", WechatShare.getInstance().getShareListener().getCmpId())
            .putString("cmp_type", "建材")
            .putString("live_id",WechatShare.getInstance().getShareListener().getLiveId())
            .putString("live_title",WechatShare.getInstance().getShareListener().getLiveTitle())

            .report();
        new AddGoodsRequest(WechatShare.getInstance().getShareListener().getSortOrder(), WechatShare.getInstance().getShareListener().getLiveId(), WechatShare.getInstance().getShareListener().getShopId(), ids).executeWithCallback(getContext(), new ObjectCallback<Integer>() {
          @Override
          public void onSuccess(Integer integer) {
            Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
            getActivity().finish();
          }

          @Override
          public void onError(ResultStatus status) {
            Toast.makeText(getContext(), status.getMessage(), Toast.LENGTH_SHORT).show();
          }
        });

      } else {
        ToastUtils.show("未选择商品");

      }
    });

    // Clearing the text fires afterTextChanged, which reloads from page 0 with an empty keyword.
    view.findViewById(R.id.iv_clear).setOnClickListener(v -> {
      searchEditText.setText("");
    });

    // The icon follows the flag, which keeps its value if the view is rebuilt on the same fragment
    // instance.
    if (allSelected) {
      checkAllIcon.setImageResource(R.drawable.checkbox_checked);
    } else {
      checkAllIcon.setImageResource(R.drawable.checkbox_un);
    }

    // Flips every loaded product and sets the adapter's counter straight to the data size or to 0
    // instead of counting rows, then redraws all rows.
    checkAllIcon.setOnClickListener(v -> {
      allSelected = !allSelected;
      if (allSelected) {
        checkAllIcon.setImageResource(R.drawable.checkbox_checked);

        for (int i = 0; i < adapter.getData().size(); i++) {
          adapter.getData().get(i).setSelected(true);
        }
        adapter.setSelectedCount(adapter.getData().size());
      } else {
        checkAllIcon.setImageResource(R.drawable.checkbox_un);

        for (int i = 0; i < adapter.getData().size(); i++) {
          adapter.getData().get(i).setSelected(false);
        }
        adapter.setSelectedCount(0);

      }
      adapter.notifyDataSetChanged();
    });

    // pageIndex is raised before the request, so each call asks for the next page after the last
    // one requested.
    recyclerView.addOnScrollListener(new LoadMoreListener() {
      @Override
      public void loadMore() {
        pageIndex++;
        loadPage(pageIndex, keyword);
      }
    });

    return view;
  }

  /**
   * Appends one page to the current list. A null or empty page list adds nothing, but the
   * end-of-list check still runs.
   */
  public void loadPage(int page, String keyword) {
    // A new request each time: the net layer hands a request's answer to the last callback given
    // with that request, so a shared request would hand an older answer to the newest callback.
    productRequest = new ListShopGoodsRequest(keyword, pageSize,
        page, WechatShare.getInstance().getShareListener().getShopId(), WechatShare.getInstance().getShareListener().getSortOrder());

    // The selected counter is kept, since earlier pages and their selections stay in the list.
    final int gen = reloadGeneration;
    productRequest.executeWithCallback(getContext(), new ObjectCallback<ProductPageResult>() {
      @Override
      public void onSuccess(ProductPageResult productPageResult) {
        if (gen != reloadGeneration) {
          return;
        }
        List<ProductPageResult.Product> data = productPageResult.getList();
        if (data != null && !data.isEmpty()) {
          adapter.addData(data);
          adapter.loadMoreComplete();
        }
        // Stops further loading once the list holds the total. With a total of 45 and pages of 20,
        // the counts go 20, 40, 45, and the third page ends loading and adds the footer.
        if (productPageResult.getTotal() <= adapter.getItemCount()) {
          adapter.loadMoreEnd();
          View view = LayoutInflater.from(getContext()).inflate(R.layout.foot_product, recyclerView, false);
          adapter.setFooterView(view);
        }
      }

      @Override
      public void onError(ResultStatus resultStatus) {
        Toast.makeText(getContext(), resultStatus.getMessage(), Toast.LENGTH_SHORT).show();
        // Steps pageIndex back so the next scroll asks for the failed page again. This happens
        // only if no reload has started, the page is above 0 and it is still the newest page
        // requested. For example, if page 3 fails while pageIndex is 3, pageIndex becomes 2 and
        // the next loadMore asks for 3 again.
        if (gen == reloadGeneration && page > 0 && page == pageIndex) {
          pageIndex = page - 1;
        }

      }
    });
  }

  /**
   * Replaces the list with one page. It clears the selected counter before the request and raises
   * reloadGeneration first, so answers to earlier loads and reloads that are still pending are
   * ignored.
   */
  public void reloadPage(int page, String keyword) {
    productRequest = new ListShopGoodsRequest(keyword, pageSize,
        page, WechatShare.getInstance().getShareListener().getShopId(), WechatShare.getInstance().getShareListener().getSortOrder());
    adapter.setSelectedCount(0);
    final int gen = ++reloadGeneration;

    productRequest.executeWithCallback(getContext(), new ObjectCallback<ProductPageResult>() {
      @Override
      public void onSuccess(ProductPageResult response) {
        if (gen != reloadGeneration) {
          return;
        }
        List<ProductPageResult.Product> products = response.getList();
        // The old products and their selections are replaced by this response's list.
        adapter.setNewData(products);
        adapter.loadMoreComplete();
        if (response.getTotal() <= adapter.getItemCount()) {
          adapter.loadMoreEnd();
          View footView = LayoutInflater.from(getContext()).inflate(R.layout.foot_product, recyclerView, false);
          adapter.setFooterView(footView);
        }
      }
      @Override
      public void onError(ResultStatus status) {
        Toast.makeText(getContext(), status.getMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume restarts from page 0 with the keyword in the search box and replaces the list,
    // so this also runs right after the first load started in onCreateView.
    pageIndex = 0;
    // The search box is the source of the keyword here, so text kept in the box across a pause is
    // applied again.
    keyword = searchEditText.getText().toString();

    reloadPage(pageIndex, keyword);
  }

  // Calls loadMore() when scrolling stops on the last item after a downward scroll.
  public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {

    /**
     * Records whether the most recent onScrolled call moved down.
     */
    private boolean scrolledDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      // The cast depends on the LinearLayoutManager that onCreateView sets on the list.
      LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

      // Requires idle, the last item fully shown, and a last scroll that moved down.
      if (newState == RecyclerView.SCROLL_STATE_IDLE
          && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1
          && scrolledDown) {
        loadMore();
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      // An upward scroll or a zero dy clears the flag, so scrolling back to the end from below
      // does not load more.
      scrolledDown = dy > 0;
    }

    public abstract void loadMore();
  }


}
