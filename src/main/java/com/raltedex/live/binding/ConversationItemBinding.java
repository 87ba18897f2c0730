/*
 * Inflates or wraps the item_chat_conversation layout and holds non-null references to its inner
 * LinearLayout, an IMSpanTextView for content and a TextView for time. Both inflate paths pass the
 * root to bind, which resolves the three children in order and throws a NullPointerException
 * naming the first missing one instead of returning a partial binding.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.IMSpanTextView;

public final class ConversationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout item;

    @NonNull
    public final IMSpanTextView content;

    @NonNull
    public final TextView time;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private ConversationItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout item,
            @NonNull IMSpanTextView content, @NonNull TextView time) {
        this.root = root;
        this.item = item;
        this.content = content;
        this.time = time;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationItemBinding bind(@NonNull View rootView) {
        // missingId is set before every lookup, so when a lookup returns null the break leaves it
        // naming that view; with ll_item present and tv_content absent the message ends in
        // "tvContent".
        String missingId;
        missingId:
        {
            missingId = "llItem";
            LinearLayout item = rootView.findViewById(R.id.ll_item);
            if (item == null) {
                break missingId;
            }

            missingId = "tvContent";
            // findViewById casts to the declared type, so the view with id tv_content must be an
            // IMSpanTextView, not just any TextView.
            IMSpanTextView content = rootView.findViewById(R.id.tv_content);
            if (content == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView time = rootView.findViewById(R.id.tv_time);
            if (time == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException after every
            // child lookup has succeeded.
            return new ConversationItemBinding((LinearLayout) rootView, item, content, time);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
