/*
 * Screen for forwarding messages to one or more conversations or contacts. The static start
 * methods put the message contents into the intent under EXTRA_FORWARD_MSG and start this activity
 * for a result. onCreate lists existing conversations through TSharedConversationAdapter and wires
 * that adapter to a ContactSelectAdapter strip. The selection lives in the static
 * ContactSelectAdapter.selectedContacts list and is cleared in onDestroy. Confirming, or getting
 * OK back from the contact picker, runs forwardMessages, which sends every content to every
 * selected target on an IO thread and then reports RESULT_OK and notifies the provider.
 */
package com.lorvelia.im.ui.conversation;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.contact.adapter.ContactSelectAdapter;
import com.lorvelia.contact.activity.TSelContactActivity;
import com.lorvelia.contact.common.TContactSelConfig;
import com.lorvelia.contact.entity.TContactItem;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.R;
import com.lorvelia.im.base.SendImageCallback;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.provider.TIMProvider;
import com.lorvelia.im.ui.chat.TConversationActivity;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.supreme.sdk.utils.ActivityUtils;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.supreme.sdk.utils.TopActivityHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

public class TSharedConversationListActivity extends AppCompatActivity {
    /**
     * Request code the start methods use; the calling activity gets RESULT_OK under this code
     * after a successful forward.
     */
    public static final int REQUEST_CODE = 101;
    /**
     * Set by ARouter's inject in onCreate. It may stay null, which forwardMessages checks before
     * using it.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "/route/group/show/provider")
    TIMProvider provider;
    private TSharedConversationAdapter adapter;
    private ContactSelectAdapter selectedAdapter;
    private RecyclerView checkListView;
    private TextView confirmButton;

    /**
     * Key under which the list of MessageContent travels in the intent.
     */
    public static final String EXTRA_FORWARD_MSG = "FLAG_FORWARD_MSG";

    public static void startForwardById(Activity activity, String id) {
        // The rich-content message is loaded first, so the activity starts only after the load
        // succeeds; on error nothing is started.
        ImRepositoryImpl.getInstance().getRichContent(id)
                .subscribe(new BaseObserver<RichContentMessage>() {
                    @Override
                    public void handleResult(RichContentMessage o) {
                        ArrayList<MessageContent> contents = new ArrayList<>();
                        contents.add(o);
                        Intent intent = new Intent(activity, TSharedConversationListActivity.class);
                        intent.putParcelableArrayListExtra(EXTRA_FORWARD_MSG, contents);
                        activity.startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void handleError(String msg) {
                        ToastUtils.show("");
                    }
                });
    }

    /**
     * An empty list still opens the screen, and forwardMessages later rejects it with a failure
     * toast.
     */
    public static void startForwardMessages(Activity activity, List<Message> messages) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TSharedConversationListActivity.class);
        ArrayList<MessageContent> contents = new ArrayList<>();
        for (Message msg : messages) {
            contents.add(msg.getContent());
        }
        intent.putExtra(EXTRA_FORWARD_MSG, contents);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startForwardMessage(Activity activity, Message message) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TSharedConversationListActivity.class);
        ArrayList<MessageContent> contents = new ArrayList<>();
        contents.add(message.getContent());
        intent.putExtra(EXTRA_FORWARD_MSG, contents);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_sel_conversation);
        // Fills provider through the ARouter injector for this class.
        ARouter.getInstance().inject(this);
        EditText etSearch = findViewById(R.id.et_search);
        adapter = new TSharedConversationAdapter();
        selectedAdapter = new ContactSelectAdapter(10);
        RecyclerView convRv = findViewById(R.id.rv_sel_conversation);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        checkListView = (RecyclerView) findViewById(com.lorvelia.contact.R.id.rv_check_list);
        checkListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        checkListView.setAdapter(selectedAdapter);
        convRv.setLayoutManager(new LinearLayoutManager(this));
        convRv.setAdapter(adapter);
        // Row taps toggle items in selectedAdapter. Changes reported through contactSelectListener
        // then drive the strip and the confirm button.
        adapter.setCheckListener(selectedAdapter);
        selectedAdapter.setOnSelectListener(contactSelectListener);
        findViewById(R.id.tv_contact_list).setVisibility(GroupRoleConfig.isCurrentTo8to() ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(searchWatcher);

        // The callback is raw, so the result is cast to a conversation list.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                onConversationsLoaded((List<Conversation>) o);
            }

            private void onConversationsLoaded(List<Conversation> conversations) {
                // A null or empty list leaves the adapter untouched and shows the empty label.
                if (CollectionUtils.isNotEmpty(conversations)) {
                    List<TContactItem> items = new ArrayList<>();
                    for (Conversation conversation : conversations) {
                        UIConversation uiConversation = UIConversation.obtain(TSharedConversationListActivity.this, conversation, false);
                        TContactItem item = new TSharedConversationAdapter.TContactTmp(uiConversation);
                        items.add(item);
                    }
                    adapter.setItems(items);
                    findViewById(R.id.tv_empty).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed load shows the empty label only if no rows are present yet.
                findViewById(R.id.tv_empty).setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared static selection each time the screen comes to the front, so changes
        // made while another screen was in front appear in the strip.
        selectedAdapter.setItems(ContactSelectAdapter.selectedContacts);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityUtils.hideSoftInput(this);
    }

    public void onClick(View view) {
        // Any view other than back and the contact-list link triggers forwarding.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_contact_list) {
            // The picker allows 1 to 10 selections and is told not to clear the existing
            // selection. Request code 1 is not checked when the result comes back.
            TContactSelConfig config = new TContactSelConfig().setMinSel(1).setMaxSel(10).setClear(false);
            TSelContactActivity.start(this, config, 1);
        } else {
            forwardMessages();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any RESULT_OK forwards at once, whatever the request code, so picking contacts and
        // confirming there sends without another tap here.
        if (resultCode == RESULT_OK) {
            forwardMessages();
        }
    }

    private void forwardMessages() {
        // The user cannot dismiss the dialog; each path below dismisses it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        List<MessageContent> msgs = getIntent().getParcelableArrayListExtra(EXTRA_FORWARD_MSG);
        // Covers both a missing extra and an empty list.
        if (CollectionUtils.isEmpty(msgs)) {
            dialog.dismiss();
            ToastUtils.show("分享失败，分享内容不能为空");
            return;
        }
        // updateContacts runs first with the current selection. Its emission feeds sendMessages on
        // the IO scheduler, since each send is followed by a blocking sleep, and the result
        // returns on the main thread for UI work.
        TContactHelper.getRepository().updateContacts(ContactSelectAdapter.selectedContacts)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(sent -> sendMessages(msgs, sent))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void handleValue(Boolean aBoolean) {
                        dialog.dismiss();
                        ToastUtils.show("");
                        setResult(Activity.RESULT_OK);
                        if (provider != null) {
                            provider.onForwardSuccess();
                            Activity topActivity = TopActivityHolder.getTopActivity();
                            // If the chat screen underneath has already been destroyed, the
                            // provider is also told that the conversation closed.
                            if (topActivity instanceof TConversationActivity && topActivity.isDestroyed()) {
                                provider.onConversationClosed();
                            }
                        }
                        finish();
                    }

                    @Override
                    public void handleError(String desc) {
                        dialog.dismiss();
                        ToastUtils.show(desc);
                    }
                }) ;
    }

    /**
     * Sends each content to each selected item in nested order, so 2 contents and 3 targets make 6
     * iterations and about 1.2 s of sleeps. The sent flag is not read, and the result is true once
     * the loops finish.
     */
    private static Boolean sendMessages(List<MessageContent> msgs, Boolean sent) throws Exception {
        for (MessageContent content : msgs) {
            for (TContactItem item : ContactSelectAdapter.selectedContacts) {
                // Items whose numeric id is 0 or below are logged and skipped, but they still take
                // the 200 ms pause.
                if (item.getItemId() <= 0) {
                    Log.e("TSharedConversation", "forward massge failed :" + item.getShowName());
                } else if (item.getType() == Conversation.ConversationType.GROUP.getValue()) {
                    // The group target is the number after the last underscore, as returned by
                    // getItemId.
                    Message message = Message.obtain(String.valueOf(item.getItemId()), Conversation.ConversationType.GROUP, content);
                    RongIM.getInstance().sendMessage(message, null, null, new SendImageCallback());
                } else {
                    // Private targets use the supplier user id for a TContact and the full
                    // conversation id for a TContactTmp; this branch expects one of those two
                    // types.
                    String targetId = item instanceof TContact ? ((TContact) item).getSupplierUserId() : ((TSharedConversationAdapter.TContactTmp) item).getId();
                    Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
                    RongIM.getInstance().sendMessage(message, null, null, new SendImageCallback());
                }
                // Spaces the sends 200 ms apart, blocking the calling thread, which is the IO
                // scheduler.
                Thread.sleep(200);
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Otherwise the static selection would carry into the next launch.
        ContactSelectAdapter.selectedContacts.clear();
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
            // Filters on every edit; clearing the box restores all conversations.
            adapter.filter(s.toString());
        }
    };

    ContactSelectAdapter.SelectionListener contactSelectListener = new ContactSelectAdapter.SelectionListener() {
        @Override
        public void onSelectionChanged(List<TContactItem> contactItems) {
            // The strip hides when nothing is selected and scrolls to the newest pick; confirm is
            // enabled from one selection up.
            adapter.setSelectedItems(contactItems);
            checkListView.setVisibility(contactItems.size() > 0 ? View.VISIBLE : View.GONE);
            checkListView.scrollToPosition(contactItems.size() - 1);
            confirmButton.setEnabled(contactItems.size() >= 1);
            confirmButton.setText(String.format("", contactItems.size()));
        }
    };
}
