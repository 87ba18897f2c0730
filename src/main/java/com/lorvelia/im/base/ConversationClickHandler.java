/*
 * Handles portrait taps in IM conversations: a group portrait opens the member detail page, a
 * private portrait opens a page chosen from the contact's account type or the plain contact
 * detail, and the other callbacks decline. Returning true tells the IM kit the tap was handled, so
 * its default behavior is skipped.
 */
package com.lorvelia.im.base;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.repository.ResultObserver;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.im.ui.contact.TGroupContactDetailActivity;
import com.lorvelia.im.utils.GroupRoleConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationClickHandler implements RongIM.ConversationClickListener {
	@Override
	public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
		if (conversationType == Conversation.ConversationType.GROUP) {
			TGroup group = TGroupRepositoryImpl.getInstance().getGroup(targetId);
			// Nothing opens when the group is not found locally, or when isCurrentTo8to is true
			// and the group status is 3 or 7; the tap still counts as handled.
			if (group != null && (!GroupRoleConfig.isCurrentTo8to() || (group.getStatus() != 3 && group.getStatus() != 7))) {
				TGroupContactDetailActivity.start(context, user.getUserId(), null, targetId, group.getStatus());
			}
			return true;
		} else if (conversationType == Conversation.ConversationType.PRIVATE) {
			if(TConstact.TAppInfo.TO8TO == TSDKIMKit.appInfo){
				// The contact loads asynchronously, so the method returns true below before any
				// page opens.
				TContactHelper.getRepository().loadContactByAccount(user.getUserId(), 1).subscribe(new ResultObserver<TContact>() {

					@Override
					public void handleValue(TContact contact) {
						int boundId = contact.getBoundId();
						switch (TConstact.TAppInfo.getAccoutType(contact.getAccountType())){
							case TO8TO:
								// With a bound id of 0 or less this case opens nothing, unlike OA,
								// which falls back to the contact detail.
								if(boundId > 0){
									ARouter.getInstance().build("/ucenter/homePage")
											.withInt("target_uid",boundId)
											.navigation();
								}
								break;
							case OA:
								if(boundId > 0){
									ARouter.getInstance().build("/ucenter/homePage")
											.withInt("target_uid",boundId)
											.navigation();
								}else {
									IMRouter.openContactDetail(user.getUserId(),true);
								}
								break;
							case BUSINESS:
								// Opens the company page by company id without checking the bound
								// id.
								ARouter.getInstance().build("/company/detail/act")
										.withInt("companyId",contact.getCompanyId())
										.navigation();
								break;
							default:
								IMRouter.openContactDetail(user.getUserId(),true);
								break;
						}
					}
				});
			}else {
				IMRouter.openContactDetail(user.getUserId(),true);
			}
			return true;
		}
		// Any other conversation type is left to the default handling.
		return false;
	}

	@Override
	public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
		return false;
	}

	@Override
	public boolean onMessageClick(Context context, View view, Message message) {
		return false;
	}

	@Override
	public boolean onMessageLinkClick(Context context, String s, Message message) {
		return false;
	}

	@Override
	public boolean onMessageLongClick(Context context, View view, Message message) {
		return false;
	}
}
