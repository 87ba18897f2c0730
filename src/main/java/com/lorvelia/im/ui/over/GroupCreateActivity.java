package com.lorvelia.im.ui.over;

import com.lorvelia.im.repository.entity.group.SessionGroup;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource.TSharedPreType;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.IMRouter;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Route /im/group/groupCreate: makes a group of the signed-in user and the contacts picked in the
 * contact picker ("type", the group's type), opens its chat, then tells the picker that it is done.
 */
public class GroupCreateActivity extends TGroupAddMemberActivity {

    @Override
    protected Flowable<?> submit(List<SessionUser> users) {
        users.add(0, new SessionUser(ImRepositoryImpl.getInstance().getCache(TSharedPreType.ACCOUNT_ID)));
        SessionGroup group = new SessionGroup();
        group.members = users;
        group.count = users.size();
        return TGroupRepositoryImpl.getInstance().createGroup(group, getIntent().getIntExtra("type", 0));
    }

    @Override
    protected void onSubmitted(Object groupId) {
        IMRouter.openGroupConversation(this, (String) groupId, "", null);
    }
}
