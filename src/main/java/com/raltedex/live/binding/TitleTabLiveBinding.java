/*
 * Inflates or wraps the include_title_tab_live layout and keeps non-null references to a
 * RelativeLayout, a LinearLayout and a TextView inside its LinearLayout root. Both inflate
 * overloads pass the inflated root to bind, which looks the three children up in a fixed order and
 * only then builds the object, so callers never see a null field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class TitleTabLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout privateChatList;

    @NonNull
    public final LinearLayout search;

    @NonNull
    public final TextView unreadNum;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private TitleTabLiveBinding(@NonNull LinearLayout root, @NonNull RelativeLayout privateChatList,
            @NonNull LinearLayout search, @NonNull TextView unreadNum) {
        this.root = root;
        this.privateChatList = privateChatList;
        this.search = search;
        this.unreadNum = unreadNum;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static TitleTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleTabLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the layout params; attaching happens below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.include_title_tab_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleTabLiveBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            missingId = "llPrivateChatList";
            // The cast in findViewById requires the view with id ll_private_chat_list to be a
            // RelativeLayout; another type throws ClassCastException instead of being reported as
            // missing.
            RelativeLayout privateChatList = rootView.findViewById(R.id.ll_private_chat_list);
            if (privateChatList == null) {
                break missingId;
            }

            missingId = "llSearch";
            LinearLayout search = rootView.findViewById(R.id.ll_search);
            if (search == null) {
                break missingId;
            }

            // Checked last, so an error naming "tvTotalUnreadnum" means both earlier lookups
            // succeeded.
            missingId = "tvTotalUnreadnum";
            TextView unreadNum = rootView.findViewById(R.id.tv_total_unreadnum);
            if (unreadNum == null) {
                break missingId;
            }

            // All three children are non-null here; the root itself must be a LinearLayout for the
            // cast.
            return new TitleTabLiveBinding((LinearLayout) rootView, privateChatList, search, unreadNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
