/*
 * Drill-down page of the picker. It shows the items under one company or organization, passed in
 * as an id, a title, a type and an optional category id, in a flat list with checkboxes. Tapping a
 * company or organization opens another instance of this page one level deeper, so these pages
 * stack. Every instance shares the static selected list, and every one is closed by the confirm
 * broadcast. Confirm here sends that broadcast, and the main page finishes the selection.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.ContactSelectAdapter;
import com.lorvelia.contact.adapter.SimpleContactAdapter;
import com.lorvelia.contact.common.ItemClickListener;
import com.lorvelia.contact.common.TContactSelConfig;
import com.lorvelia.contact.entity.TCompanyInfo;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TOrganization;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import java.util.List;

/**
 * Description 联系人选择相关列表页面
 */
public class TSelContactListActivity extends BaseContactActivity{

    private RecyclerView listView;
    private RecyclerView checkList;
    private Button confirmButton;
    private TextView titleText;

    private SimpleContactAdapter contactListAdapter;
    private ContactSelectAdapter selection;
    private TContactSelConfig config;

    /**
     * Overload used for organizations; it also carries the category id.
     */
    public static final void start(Activity context,int companyId ,String name,int nextType,int categoryId, TContactSelConfig config, int requestCode){
        context.startActivityForResult(new Intent(context, TSelContactListActivity.class)
                .putExtra("flag_id",companyId)
                .putExtra("flag_title",name)
                .putExtra("flag_type",nextType)
                .putExtra("flag_category_id",categoryId)
                .putExtra(TSelContactActivity.FLAG_SEL_CONFIG,config),requestCode);
    }

    /**
     * Overload without a category id; initData then reads the category with a default of 1.
     */
    public static final void start(Activity context,int companyId ,String name,int nextType,TContactSelConfig config, int requestCode){
        context.startActivityForResult(new Intent(context, TSelContactListActivity.class)
                .putExtra("flag_id",companyId)
                .putExtra("flag_title",name)
                .putExtra("flag_type",nextType)
                .putExtra(TSelContactActivity.FLAG_SEL_CONFIG,config),requestCode);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.cnt_act_contact_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the strip from the shared list, so returning from a deeper level shows picks
        // made there.
        selection.setItems(ContactSelectAdapter.selectedContacts);
    }

    @Override
    protected void initViews(Bundle savedInstanceState){
        titleText = (TextView) findViewById(R.id.tv_title);
        listView = (RecyclerView) findViewById(R.id.recyclerview);
        checkList = (RecyclerView) findViewById(R.id.rv_check_list);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        // Registered for the confirm broadcast, so every stacked instance closes on confirmation.
        ContextCompat.registerReceiver(this, finishReceiver, new IntentFilter(TSelContactActivity.ACTION_SEL_CONFIRM),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void initData(){
        config = (TContactSelConfig) getIntent().getSerializableExtra(TSelContactActivity.FLAG_SEL_CONFIG);
        // A missing config falls back to the default one.
        if(config == null){
            config = new TContactSelConfig();
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);

        contactListAdapter = new SimpleContactAdapter(TContactHelper.getRepository().convertReadyList(config.getReadyList()));
        selection = new ContactSelectAdapter(config.getMaxSel());
        manager.setOrientation(RecyclerView.HORIZONTAL);

        // A missing title is shown as empty text.
        titleText.setText(StringUtils.nullToEmpty(getIntent().getStringExtra("flag_title")));
        confirmButton.setVisibility(View.VISIBLE);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(contactListAdapter);
        contactListAdapter.setActionListener(selection);
        contactListAdapter.setItemClickListener(itemClickListener);

        checkList.setLayoutManager(manager);
        checkList.setAdapter(selection);
        selection.setOnSelectListener(selectionListener);
        confirmButton.setText("确认(0)");

        // Seeds the strip from the shared picks before the items load.
        selection.updateItems(ContactSelectAdapter.selectedContacts,true);

        // Missing extras fall back to id 0, type 1 and category 1; company taps pass type 3 and no
        // category, so their category reads as 1.
        TContactHelper.getRepository().loadContactItems(getIntent().getIntExtra("flag_id",0),
                getIntent().getIntExtra("flag_type",1),
                getIntent().getIntExtra("flag_category_id",1))
                .subscribe(new ResultObserver<List<TContactItem>>() {
                    @Override
                    public void handleValue(List<TContactItem> value) {
                        contactListAdapter.setItems(value);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

    /**
     * Confirm broadcasts so the main page finishes the selection; every click routed here closes
     * this page.
     */
    public void onClick(View view){
        if(R.id.btn_confirm == view.getId()){
            sendBroadcast(new Intent(TSelContactActivity.ACTION_SEL_CONFIRM).setPackage(getPackageName()));
        }
        finish();
    }

    ItemClickListener itemClickListener = new ItemClickListener(){

        @Override
        public void onItemClick(Object object) {
            openItem((TContactItem) object);
        }

        // Opens a deeper level of this same page with request code 1: a company uses type 3, and
        // an organization uses type 1 with its category id.
        public void openItem(TContactItem item){
            if(item instanceof TCompanyInfo){
                TSelContactListActivity.start(TSelContactListActivity.this, item.getItemId(), item.getShowName(),
                        3, config, 1);
            }else if(item instanceof TOrganization){
                TSelContactListActivity.start(TSelContactListActivity.this, item.getItemId(), item.getShowName(),
                        1, ((TOrganization) item).getCategoryId(), config, 1);
            }
        }
    };

    ContactSelectAdapter.SelectionListener selectionListener = new ContactSelectAdapter.SelectionListener(){

        @Override
        public void onSelectionChanged(List<TContactItem> items) {
            contactListAdapter.setSelectedItems(items);
            checkList.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
            checkList.scrollToPosition(items.size() - 1);
            // Same minimum rule as the other pages; for example, a minimum of 0 keeps confirm
            // enabled even with no picks.
            confirmButton.setEnabled(items.size() >= config.getMinSel());
            confirmButton.setText(String.format("确认(%s)", items.size()));
        }
    };

    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes this level when any picker page broadcasts confirm.
            finish();
        }
    };
}
