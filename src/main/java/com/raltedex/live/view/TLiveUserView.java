/*
 * Compound view that inflates one fixed layout into itself, looks up a name label, two image views
 * and a round button, and hands them out through getters so that callers fill in the content; it
 * binds no data of its own.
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

public class TLiveUserView extends FrameLayout {
    /**
     * Assigned once in the constructor and read only through the getters.
     */
    TextView tvUserName;
    ImageView ivAuthorIcon;
    ImageView ivAuthorIdentityIcon;
    TMUIRoundButton focusButton;

    /**
     * Chains through the two-argument constructor with null attributes and then to the
     * three-argument one with style 0, so all setup happens in one place.
     */
    public TLiveUserView(@NonNull Context context) {
        this(context, null);
    }

    public TLiveUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TLiveUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflated views become children of this FrameLayout, which is
        // why the lookups below must run after this call and not before.
        LayoutInflater.from(context).inflate(R.layout.view_search_result_user_item, this, true);
        tvUserName = findViewById(R.id.view_search_result_user_item_tv_name);
        ivAuthorIcon = findViewById(R.id.view_search_result_user_item_iv_author_icon);
        ivAuthorIdentityIcon = findViewById(R.id.view_search_result_user_item_iv_author_identity_icon);
        focusButton = findViewById(R.id.view_search_result_user_item_tv_focus);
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
