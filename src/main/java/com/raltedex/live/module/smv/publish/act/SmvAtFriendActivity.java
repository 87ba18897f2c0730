package com.raltedex.live.module.smv.publish.act;

import android.content.Intent;
import android.os.Bundle;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;

import java.util.List;

/**
 * @好友：单选一个好友，以 extra_key_friend 返回
 */
public class SmvAtFriendActivity extends CommonActivity
{
    public static final String EXTRA_KEY_FRIEND = "extra_key_friend";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final ComStreamFriendSelector.Holder holder = ComStreamFriendSelector.DEFAULT.createView(this, ComStreamFriendSelector.Mode.Single,
                new ComStreamFriendSelector.Callback()
                {
                    @Override
                    public void onSelected(List<UserModel> list)
                    {
                        if (list == null || list.isEmpty())
                        {
                            return;
                        }
                        Intent data = new Intent();
                        data.putExtra(EXTRA_KEY_FRIEND, list.get(0));
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
        setContentView(holder.getView());
    }
}
