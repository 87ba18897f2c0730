package com.raltedex.live.module.common.stream;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.module.common.model.UserModel;

import java.util.List;

/**
 * Builds the view in which the user picks friends.
 */
public interface ComStreamFriendSelector extends com.sd.lib.stream.FStream
{
    ComStreamFriendSelector DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(ComStreamFriendSelector.class);

    Holder createView(Activity activity, Mode mode, Callback callback);

    enum Mode
    {
        Single,
        Multi,
    }

    interface Callback
    {
        void onSelected(List<UserModel> list);
    }

    interface Holder
    {
        List<UserModel> getSelectedFriend();

        View getView();
    }
}
