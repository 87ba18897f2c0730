/*
 * Inflates the search result user row into a FrameLayout and exposes its name text, avatar,
 * identity icon and round follow button through getters, so the caller fills and wires them. Every
 * constructor ends in the three-argument one, which inflates the layout and looks up the views
 * once; the getters return those same instances.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.round.TMUIRoundButton;

/**
 * The fields are package-private, so code in the same package can also reach them directly without
 * the getters.
 */
public class SearchResultUserItemView extends FrameLayout {

    TextView tvUserName;
    ImageView ivAuthorIcon;
    ImageView ivAuthorIdentityIcon;
    TMUIRoundButton focusButton;

    public SearchResultUserItemView(@NonNull Context context) {
        this(context, null);
    }

    public SearchResultUserItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultUserItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_search_result_user_item, this, true);
        tvUserName = (TextView) findViewById(R.id.view_search_result_user_item_tv_name);
        ivAuthorIcon = (ImageView) findViewById(R.id.view_search_result_user_item_iv_author_icon);
        ivAuthorIdentityIcon = (ImageView) findViewById(R.id.view_search_result_user_item_iv_author_identity_icon);
        // The view with this id must be a TMUIRoundButton, or the cast throws ClassCastException.
        focusButton = (TMUIRoundButton) findViewById(R.id.view_search_result_user_item_tv_focus);
    }


    public TextView getTvUserName() {
        return tvUserName;
    }

    public ImageView getIvAuthorIcon() {
        return ivAuthorIcon;
    }

    public TMUIRoundButton getFocusButton() {
        return focusButton;
    }

    public ImageView getIvAuthorIdentityIcon() {
        return ivAuthorIdentityIcon;
    }
}
