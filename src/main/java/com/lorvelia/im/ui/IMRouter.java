package com.lorvelia.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.contact.activity.TContactDetailActivity;
import com.lorvelia.contact.activity.TSelContactActivity;
import com.lorvelia.contact.common.TContactSelConfig;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.provider.TMsgRouteProvider;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Route /im/activity: hands a tapped card's action and JSON to the host app's
 * TMsgRouteProvider, then closes; its statics open the IM screens that other screens reach.
 */
public class IMRouter extends Activity {

    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_DATA = "data";

    /** Route of the screen that adds the picked contacts to a group. */
    public static final String ROUTE_ADD_MEMBER = "/im/group/groupAddMember";

    public static final String EXTRA_GROUP_ID = "groupId";

    public static void startWithAction(Context context, int action, String data) {
        Intent intent = new Intent(context, IMRouter.class)
                .putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_DATA, data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The contact's detail by IM user id; fromChat marks that it is opened from a chat. */
    public static void openContactDetail(String supplierUserId, boolean fromChat) {
        TContactDetailActivity.start(supplierUserId);
    }

    public static void openGroupConversation(Context context, String groupId, String title, Bundle extras) {
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP, groupId, title, extras);
    }

    public static void openPrivateConversation(Context context, String userId, String title, Bundle extras) {
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, userId, title, extras);
    }

    /** Picks contacts who are not in the group yet; the picks go to the add-member route. */
    public static void startSelectMember(Activity activity, TGroup group) {
        TContactSelConfig config = new TContactSelConfig().setMinSel(1).setPath(ROUTE_ADD_MEMBER);
        for (TGroupMember member : group.getMembers()) {
            config.getReadyList().add(member.getSupplierUserId());
        }
        activity.startActivityForResult(new Intent(activity, TSelContactActivity.class)
                .putExtra(TSelContactActivity.FLAG_SEL_CONFIG, config)
                .putExtra(EXTRA_GROUP_ID, group.getGroupId()), 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TMsgRouteProvider provider = ARouter.getInstance().navigation(TMsgRouteProvider.class);
        if (provider != null) {
            provider.route(this, getIntent().getIntExtra(EXTRA_ACTION, 0), getIntent().getStringExtra(EXTRA_DATA));
        }
        finish();
    }
}
