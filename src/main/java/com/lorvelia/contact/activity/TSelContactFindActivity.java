/*
 * Search page of the picker. Each text change asks the repository for matching groups within the
 * configured categories and shows them expanded. A non-empty query that finds nothing shows a
 * no-result hint. It shares the static ContactSelectAdapter.selectedContacts with the other picker
 * pages, so picks made here appear in their strips. Confirm sends the ACTION_SEL_CONFIRM broadcast
 * for the main page to finish the selection, and this page closes as well.
 */
package com.lorvelia.contact.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.R;
import com.lorvelia.contact.adapter.ContactSelectAdapter;
import com.lorvelia.contact.adapter.GroupedContactAdapter;
import com.lorvelia.contact.common.TContactSelConfig;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.request.BaseRequest;

import java.util.List;

/**
 * Description 联系人搜索结果页面
 */
public class TSelContactFindActivity extends BaseContactActivity {

    private GroupedContactAdapter groupAdapter;
    private ContactSelectAdapter selection;

    private TextView titleText,noResultText;
    private EditText searchInput;
    private ExpandableListView resultList;
    private RecyclerView checkList;
    private Button confirmButton;

    private TContactSelConfig config;

    /**
     * The config travels under the main page's extra key. A null activity starts nothing.
     */
    public static void start(Activity activity, TContactSelConfig config, int requestCode){
        if(activity == null){
            return;
        }
        activity.startActivityForResult(new Intent(activity, TSelContactFindActivity.class).putExtra(TSelContactActivity.FLAG_SEL_CONFIG,config),requestCode);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.cnt_act_contact_find;
    }

    @Override
    protected void initViews(Bundle savedInstanceState){
        titleText = (TextView) findViewById(R.id.tv_title);
        searchInput = (EditText) findViewById(R.id.et_input);
        resultList = (ExpandableListView) findViewById(R.id.elv_result);
        checkList = (RecyclerView) findViewById(R.id.rv_check_list);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        noResultText = (TextView) findViewById(R.id.txt_no_result);
        // Registered for the confirm broadcast, so this page closes whichever picker page triggers
        // confirmation.
        ContextCompat.registerReceiver(this, finishReceiver, new IntentFilter(TSelContactActivity.ACTION_SEL_CONFIRM),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the strip from the shared list on each resume, picking up changes made on other
        // pages.
        selection.setItems(ContactSelectAdapter.selectedContacts);
    }

    @Override
    protected void initData(){
        // Read under the same key that start uses to write it.
        config = (TContactSelConfig) getIntent().getSerializableExtra(TSelContactActivity.FLAG_SEL_CONFIG);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        groupAdapter = new GroupedContactAdapter(TContactHelper.getRepository().convertReadyList(config.getReadyList()));
        selection = new ContactSelectAdapter(config.getMaxSel());
        manager.setOrientation(RecyclerView.HORIZONTAL);

        confirmButton.setVisibility(View.VISIBLE);
        checkList.setLayoutManager(manager);
        searchInput.setHint(BaseRequest.getSearchHint());
        searchInput.addTextChangedListener(searchWatcher);
        confirmButton.setText("确认(0)");

        resultList.setAdapter(groupAdapter);
        titleText.setText("搜索联系人");
        groupAdapter.setActionListener(selection);
        checkList.setAdapter(selection);
        selection.setOnSelectListener(selectionListener);
        // Seeds the strip and its listener from the shared picks during setup, before the first
        // search runs.
        selection.updateItems(ContactSelectAdapter.selectedContacts,true);
    }

    ContactSelectAdapter.SelectionListener selectionListener = new ContactSelectAdapter.SelectionListener() {
        @Override
        public void onSelectionChanged(List<TContactItem> items) {
            groupAdapter.setSelectedItems(items);
            checkList.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
            checkList.scrollToPosition(items.size() - 1);
            // Uses the same minimum rule as the main page; for example, with a minimum of 1 and no
            // picks, confirm stays disabled.
            confirmButton.setEnabled(items.size() >= config.getMinSel());
            confirmButton.setText(String.format("确认(%s)", items.size()));
        }
    };

    /**
     * Confirm broadcasts to the picker pages and then closes this page; any other click routed
     * here only closes it.
     */
    public void onClick(View view){
        if(R.id.btn_confirm == view.getId()){
            // Setting the package keeps delivery inside this app, which matches the not-exported
            // receivers.
            sendBroadcast(new Intent(TSelContactActivity.ACTION_SEL_CONFIRM).setPackage(getPackageName()));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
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
            // Captures the text of this change, so the asynchronous reply can be compared with the
            // field's current content.
            final String query = s.toString();
            // Every keystroke starts a new search, and replies may arrive out of order, which is
            // why the reply checks the query first.
            TContactHelper.getRepository().searchContactGroups(query, config.getCategoryIds()).subscribe(new ResultObserver<List<TCategory>>() {
                @Override
                public void handleValue(List<TCategory> value) {
                    // Only the latest query's results replace the groups.
                    if (!TextUtils.equals(query, s)) {
                        return;
                    }
                    groupAdapter.setGroups(value);
                    // On an empty result the hint stays hidden for a cleared field and shows for
                    // real text; for example, "abc" with no groups shows it.
                    if(groupAdapter.getGroupCount() <= 0){
                        noResultText.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                    }else {
                        for(int i = 0; i < groupAdapter.getGroupCount(); i++){
                            resultList.expandGroup(i);
                        }
                        noResultText.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the page leaves the foreground, such as when confirm or back
        // closes it.
        hideKeyboard();
    }

    /**
     * Closes this page when any picker page broadcasts confirm.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
}
