package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.raltedex.live.adapter.FocusFollowAdapter;
import com.raltedex.live.binding.ActLiveSearchBinding;
import com.raltedex.live.binding.FragLiveSearchUser;
import com.raltedex.live.binding.LiveSongSearchTitleCenterBinding;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;

/**
 * Searches users by name or id: a search box over the list of users found; a user opens his home
 * page.
 */
public class LiveSearchUserActivity extends CommonActivity
{
    private LiveSongSearchTitleCenterBinding searchBar;
    private FragLiveSearchUser userList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActLiveSearchBinding binding = ActLiveSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        searchBar = LiveSongSearchTitleCenterBinding.inflate(getLayoutInflater(), binding.contentLayout, true);
        userList = FragLiveSearchUser.inflate(getLayoutInflater(), binding.contentLayout, true);

        searchBar.searchEditText.setHint("搜索用户昵称或ID");
        searchBar.searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBar.searchEditText.setSingleLine(true);
        searchBar.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                search();
                return true;
            }
        });
        userList.viewUser.setOnItemClickListener(new FocusFollowAdapter.ItemClickListener()
        {
            @Override
            public void onItemClick(UserModel model, int position)
            {
                LiveModuleHelper.openHomePage(LiveSearchUserActivity.this, model.getUser_id());
            }
        });
    }

    /** Searches for the text of the box; an empty box searches nothing. */
    private void search()
    {
        String keyword = searchBar.searchEditText.getText().toString().trim();
        if (!keyword.isEmpty())
        {
            userList.viewUser.search(keyword);
        }
    }
}
