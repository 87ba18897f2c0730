package com.lorvelia.im.ui.over;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.activity.TSelContactActivity;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Route /im/group/groupAddMember: invites the contacts picked in the contact picker into the
 * group ("groupId"), then tells the picker that it is done.
 */
public class TGroupAddMemberActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SessionUser> users = pickedUsers(getIntent().getStringExtra(TSelContactActivity.FLAG_RETURN_CNTS));
        showLoading();
        submit(users).subscribe(new BaseObserver<Object>() {
            @Override
            public void handleResult(Object result) {
                dismissLoading();
                onSubmitted(result);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void handleError(String message) {
                super.handleError(message);
                dismissLoading();
                finish();
            }
        });
    }

    protected Flowable<?> submit(List<SessionUser> users) {
        return TGroupRepositoryImpl.getInstance().addGroupMembers(getIntent().getStringExtra(IMRouter.EXTRA_GROUP_ID), users);
    }

    protected void onSubmitted(Object result) {
        ToastUtils.show("邀请成功");
        TGroupRepositoryImpl.getInstance().refreshGroupMembers(getIntent().getStringExtra(IMRouter.EXTRA_GROUP_ID)).subscribe(BaseObserver.create());
    }

    /** The picked contacts (the picker's JSON) as the accounts the group server takes. */
    private static List<SessionUser> pickedUsers(String json) {
        List<TContact> contacts = new Gson().fromJson(json, new TypeToken<List<TContact>>() {
        }.getType());
        List<SessionUser> users = new ArrayList<>();
        if (contacts != null) {
            for (TContact contact : contacts) {
                users.add(new SessionUser(contact.getId(), contact.getAccountType()));
            }
        }
        return users;
    }
}
