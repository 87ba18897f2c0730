/*
 * Main entry of the contact picker. It reads a TContactSelConfig from the intent, shows contact
 * groups in an expandable list, and shows the current picks in a horizontal strip. The confirm
 * button's count and enabled state follow the selection. Picks live in the static
 * ContactSelectAdapter.selectedContacts, which is shared with the search and list pages opened
 * from here. Confirming, either here or through the ACTION_SEL_CONFIRM broadcast sent by those
 * pages, turns the picks into JSON and either routes them to a configured path or returns them as
 * the result.
 */
package com.lorvelia.contact.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.ContactSelectAdapter;
import com.lorvelia.contact.adapter.GroupedContactAdapter;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.contact.common.TContactSelConfig;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import java.util.List;

/**
 * Description 联系人选择页面
 */
@Route(path = "/cnts/flag_cnt_sel")
public class TSelContactActivity extends BaseContactActivity implements View.OnClickListener {

    /**
     * Intent extra key under which the Serializable selection config is passed to this page and to
     * every child page it opens.
     */
    public static final String FLAG_SEL_CONFIG = "flag_sel_config";

    /**
     * Key of the JSON string of chosen contacts, placed in the result intent or in the routed
     * page's extras.
     */
    public static final String FLAG_RETURN_CNTS = "flag_return_cnts";

    /**
     * Broadcast action that child pages send on confirm. This page answers by confirming, and the
     * child pages registered for it finish themselves.
     */
    public static final String ACTION_SEL_CONFIRM = "action_sel_confirm";

    private Button confirmButton;
    private ExpandableListView expandList;
    private RecyclerView checkList;
    private TextView hintText;

    private GroupedContactAdapter contactAdapter;
    private ContactSelectAdapter selection;
    private TContactSelConfig config;

    /**
     * A null caller starts nothing. A null config is allowed because initData falls back to a
     * default config.
     */
    public static final void start(Activity context, TContactSelConfig config, int requestCode){
        if(context == null){
            return;
        }

        context.startActivityForResult(new Intent(context, TSelContactActivity.class)
                .putExtra(TSelContactActivity.FLAG_SEL_CONFIG,config), requestCode);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.cnt_act_contact_sel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the strip from the shared static list, so picks made in child pages show here
        // when the user comes back.
        selection.setItems(ContactSelectAdapter.selectedContacts);
    }

    @Override
    protected void initViews(Bundle savedInstanceState){
        // Not exported, so only broadcasts from this app reach it; child pages set the package on
        // their intents. It is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, confirmReceiver, new IntentFilter(ACTION_SEL_CONFIRM),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        hintText = (TextView) findViewById(R.id.tv_hint);
        expandList = (ExpandableListView) findViewById(R.id.elv_data);
        checkList = (RecyclerView) findViewById(R.id.rv_check_list);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData(){

        LinearLayoutManager manager = new LinearLayoutManager(this);

        config = (TContactSelConfig) getIntent().getSerializableExtra(FLAG_SEL_CONFIG);
        if(config == null){
            config = new TContactSelConfig();
        }

        // The repository converts the config's ready list, and the result is handed to the group
        // adapter when it is built.
        contactAdapter = new GroupedContactAdapter(TContactHelper.getRepository().convertReadyList(config.getReadyList()));
        // The strip adapter is built with the config's maximum selection count.
        selection = new ContactSelectAdapter(config.getMaxSel());
        manager.setOrientation(RecyclerView.HORIZONTAL);

        hintText.setText(BaseRequest.getSearchHint());
        expandList.setAdapter(contactAdapter);
        // Checkbox actions in the group list go to the selection adapter, which then reports the
        // new picks through selectionListener.
        contactAdapter.setActionListener(selection);
        contactAdapter.setItemClickListener(itemClickListener);

        checkList.setLayoutManager(manager);
        checkList.setAdapter(selection);
        selection.setOnSelectListener(selectionListener);

        // The page starts with zero picks, so confirm is enabled only when the minimum is zero or
        // less; for example, a minimum of 1 keeps it disabled until one contact is picked.
        confirmButton.setText("确认(0)");
        confirmButton.setEnabled(config.getMinSel() <= 0);
        // Loads the groups asynchronously, filtered by the config's category ids, and expands
        // every group once they arrive.
        TContactHelper.getRepository().getContactGroups(false,config.getCategoryIds()).subscribe(new ResultObserver<List<TCategory>>() {
            @Override
            public void handleValue(List<TCategory> value) {
                contactAdapter.setGroups(value);
                for(int i = 0; i < contactAdapter.getGroupCount(); i++){
                    expandList.expandGroup(i);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            onBackPressed();
        } else if(v.getId() == R.id.btn_confirm){
            confirmSelection();
        } else if(v.getId() == R.id.ll_find){
            // Opens search with request code 1; a RESULT_OK coming back finishes this page through
            // onActivityResult.
            TSelContactFindActivity.start(this,config,1);
        }
    }

    /**
     * 选中结果交给配置的路由页面，否则作为结果返回
     */
    protected void confirmSelection(){
        // Serialized before the branch, so the routed page and the returned result carry the same
        // JSON.
        String items = new Gson().toJson(selection.getSelectedItems());

        // Only a non-empty path starting with "/" is treated as a route; for example,
        // "contact/done" falls through to returning a result.
        if(!StringUtils.isEmpty(config.getPath()) && config.getPath().startsWith("/")){
            // Forwards this page's own extras together with the JSON and opens with request code
            // 1, so a RESULT_OK from the routed page closes this picker.
            ARouter.getInstance().build(config.getPath())
                    .with(getIntent().getExtras())
                    .withString(FLAG_RETURN_CNTS,items)
                    .navigation(TSelContactActivity.this,1);

        }else{
            setResult(RESULT_OK,new Intent().putExtra(FLAG_RETURN_CNTS,items));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared static list outlives this page unless the config asks for clearing, so a
        // later picker can open with the earlier picks.
        if(config.isClear()){
            ContactSelectAdapter.selectedContacts.clear();
        }
        unregisterReceiver(confirmReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any page started from here that returns RESULT_OK closes the picker, whatever the
        // request code.
        if(resultCode == RESULT_OK){
            finish();
        }
    }

    /**
     * A company opens a list of type 3, and an organization opens type 1 with its category id; any
     * other item type is ignored.
     */
    private void openItem(TContactItem item){
        if(item instanceof TCompanyInfo){
            TSelContactListActivity.start(this, item.getItemId(), item.getShowName(),
                    3, config, 1);
        }else if(item instanceof TOrganization){
            TSelContactListActivity.start(this, item.getItemId(), item.getShowName(),
                    1, ((TOrganization) item).getCategoryId(), config, 1);
        }
    }

    ItemClickListener itemClickListener = (item)->{
        openItem((TContactItem) item);
    };

    ContactSelectAdapter.SelectionListener selectionListener = new ContactSelectAdapter.SelectionListener(){

        @Override
        public void onSelectionChanged(List<TContactItem> items) {
            contactAdapter.setSelectedItems(items);
            // The strip is hidden when nothing is picked and otherwise scrolls to the newest pick.
            checkList.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
            checkList.scrollToPosition(items.size() - 1);
            // For example, with a minimum of 2 and one pick, confirm stays disabled, and the label
            // reads 确认(1).
            confirmButton.setEnabled(items.size() >= config.getMinSel());
            confirmButton.setText(String.format("确认(%s)", items.size()));
        }
    };

    BroadcastReceiver confirmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Confirm presses on child pages land here, so the routing or result logic always runs
            // on this page with its own config.
            confirmSelection();
        }
    };
}
