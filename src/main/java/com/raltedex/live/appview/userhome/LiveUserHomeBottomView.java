/*
 * Bottom action bar for a user's home page, with follow, private chat and block buttons. onClick
 * tells the three buttons apart and passes each click to a Callback that the caller supplies
 * through setCallback. The caller sets the follow and block labels from integer flags. A click is
 * still handled when no callback was set, because getCallback then installs one that does nothing.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;

public class LiveUserHomeBottomView extends UserHomeBaseView
{
    public LiveUserHomeBottomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Runs after the super constructor; the fields below are assigned only here, so
        // setHasFollow and setHasBlack depend on this call having found tv_follow and tv_has_black
        // in the layout.
        initViews();
    }

    private View followView;
    private TextView followText;
    private View privateChatView;
    private View blackView;
    private TextView blackText;

    private void initViews()
    {
        setContentView(R.layout.view_live_user_home_bottom);

        followView = findViewById(R.id.ll_follow);
        followText = (TextView) findViewById(R.id.tv_follow);
        privateChatView = findViewById(R.id.ll_private_chat);
        blackView = findViewById(R.id.ll_set_black);
        blackText = (TextView) findViewById(R.id.tv_has_black);

        // This view listens to all three buttons, so every click reaches onClick below, which
        // compares the view by reference.
        followView.setOnClickListener(this);
        privateChatView.setOnClickListener(this);
        blackView.setOnClickListener(this);
    }

    public interface Callback
    {
        void onFollowClick(View view);

        void onPrivateChatClick(View view);

        void onBlackClick(View view);
    }

    private Callback callback;

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    /**
     * Lazily installs an empty Callback when none is set, so onClick never calls through null; a
     * later setCallback replaces it.
     */
    private Callback getCallback()
    {
        if (callback == null)
        {
            callback = new Callback()
            {
                @Override
                public void onFollowClick(View view)
                {

                }

                @Override
                public void onPrivateChatClick(View view)
                {

                }

                @Override
                public void onBlackClick(View view)
                {

                }
            };
        }
        return callback;
    }

    /**
     * Only the value 1 shows the followed label; 0, negative or any other value shows the plain
     * follow label.
     */
    public void setHasFollow(int has_follow)
    {
        if (has_follow == 1)
        {
            followText.setText("已关注");
        } else
        {
            followText.setText("关注");
        }
    }

    /**
     * Same rule as setHasFollow: 1 shows the unblock label and any other value shows the block
     * label.
     */
    public void setHasBlack(int is_black)
    {
        if (is_black == 1)
        {
            blackText.setText("解除拉黑");
        } else
        {
            blackText.setText("拉黑");
        }
    }

    @Override
    public void onClick(View v)
    {
        // The base handler runs first; a click on any view other than the three buttons goes only
        // to super.
        super.onClick(v);
        if (v == followView)
        {
            getCallback().onFollowClick(v);
        } else if (v == privateChatView)
        {
            getCallback().onPrivateChatClick(v);
        } else if (v == blackView)
        {
            getCallback().onBlackClick(v);
        }
    }
}
