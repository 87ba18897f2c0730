/*
 * Builds a friend picker by creating a FollowFriendView set to the requested selection mode and
 * callback. The view is handed back wrapped in a Holder that exposes both the view and its current
 * selection.
 */
package com.raltedex.a.stream;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.module_main.appview.FollowFriendView;

import java.util.List;

/**
 * 好友选择器工厂实现
 */
public class FriendSelectorFactory implements ComStreamFriendSelector
{
    @Override
    public ComStreamFriendSelector.Holder createView(Activity activity, ComStreamFriendSelector.Mode mode,
            ComStreamFriendSelector.Callback callback)
    {
        final FollowFriendView view = new FollowFriendView(activity, null);

        view.setSelectMode(mode);
        view.setCallback(callback);

        // The Holder keeps the view itself, so getSelectedFriend reads the selection at the moment
        // it is called rather than a snapshot taken at creation.
        return new ComStreamFriendSelector.Holder()
        {
            @Override
            public List<UserModel> getSelectedFriend()
            {
                return view.getSelectedFriend();
            }

            @Override
            public View getView()
            {
                return view;
            }
        };
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
