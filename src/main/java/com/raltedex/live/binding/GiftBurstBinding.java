/*
 * Binds the dialog_gift_burst layout, exposing its LinearLayout root through getRoot and its
 * FRecyclerView as a public field. inflate creates the views and hands the root to bind. bind
 * looks up the single child by id and throws if it is absent, so a returned binding always carries
 * both references.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class GiftBurstBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final FRecyclerView recyclerView;

    private GiftBurstBinding(@NonNull LinearLayout rootView,  @NonNull FRecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftBurstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftBurstBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attachment, when asked for,
        // happens in the next step and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_gift_burst, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftBurstBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.rv_gift_burst;
            missingId = "rvGiftBurst";
            FRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view tree whose root is another type
            // fails with ClassCastException.
            return new GiftBurstBinding((LinearLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
