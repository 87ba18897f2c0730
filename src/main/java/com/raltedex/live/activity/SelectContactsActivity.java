/*
 * Contact picker that puts a FollowFriendView in place of the fl_content placeholder and works in
 * one of two modes chosen by the KEY_SHARE_GOODS extra. Without the flag, picking a friend opens a
 * private chat with that user. With it, the list allows several checked friends, and a send button
 * in the title returns them to the caller as an activity result under KEY_SELECTED_FRIEND.
 * readIntent must run before initTitle and initFriendSelector because both branch on shareGoods.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.module_main.appview.FollowFriendView;
import com.raltedex.module_main.appview.SelectHeadBodyView;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录页面
 */
public class SelectContactsActivity extends CommonActivity {

    public static final String KEY_SELECTED_FRIEND = "key_selected_friend";
    public static final String KEY_SHARE_GOODS = "key_sahre_goods";//是否是选择好友分享商品的页面

    private FollowFriendView friendSelector;
    private FTitle title;
    private boolean shareGoods;

    /**
     * Launches without KEY_SHARE_GOODS, so shareGoods reads false and the page opens in
     * private-chat mode.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectContactsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_contacts);
        readIntent();
        initTitle();
        initFriendSelector();
    }

    @Override
    protected View onCreateTitleView() {
        title = new FTitle(this);
        return title;
    }

    private void initFriendSelector() {
        friendSelector = new FollowFriendView(getActivity(), null);
        friendSelector.setTextSearchHint(getString(R.string.select_contacts1));
        friendSelector.refreshData();
        // In chat mode, the callback uses only the first selected user and sends its id under the
        // same key string that SVUserHomeActivity uses to open PrivateChatActivity.
        if (!shareGoods) {
            // 发起私信选择人页面
            friendSelector.setCallback(new ComStreamFriendSelector.Callback() {
                @Override
                public void onSelected(List<UserModel> userModels) {
                    Intent intent = new Intent(SelectContactsActivity.this, PrivateChatActivity.class);
                    intent.putExtra("extra_user_id", userModels.get(0).getUser_id());
                    startActivity(intent);
                }
            });

        } else {
            // 推直播商品好友选择页面
            friendSelector.setItemType(SelectHeadBodyView.ITEM_TYPE.CHECK);
            friendSelector.setSelectMode(ComStreamFriendSelector.Mode.Multi);
        }
        FViewUtil.replaceView(findViewById(R.id.fl_content), friendSelector);
    }

    private void readIntent() {
        shareGoods = getIntent().getBooleanExtra(KEY_SHARE_GOODS, false);
    }

    private void initTitle() {
        title.getItemMiddle().a().a(getString(R.string.select_contacts)).a(TypedValue.COMPLEX_UNIT_SP, 20).a(Typeface.DEFAULT_BOLD);
        title.getItemLeft().a().a(getString(R.string.cancel)).a(TypedValue.COMPLEX_UNIT_SP, 13).a(Typeface.DEFAULT_BOLD);
        title.getItemLeft().c().a(0);

        // The send button is set up only in share mode; in chat mode the right title item is left
        // untouched.
        if (shareGoods) {
            title.getItemRight().a().a("发送");
            title.getItemRight().a().a(getResources().getColor(R.color.res_main_color));
            title.getItemRight().a().a(TypedValue.COMPLEX_UNIT_SP, 14);
            title.getItemRight().a().a().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<UserModel> friendList = friendSelector.getSelectedFriendList();
                    // With nothing checked, the page shows a toast and stays open. Otherwise the
                    // whole list goes into the result as a Serializable and the page finishes with
                    // RESULT_OK.
                    if (FCollectionUtil.isEmpty(friendList)) {
                        InteractionToast.showMessage("没有选中的好友");
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra(KEY_SELECTED_FRIEND, (Serializable) friendList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }
}
