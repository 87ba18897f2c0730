/*
 * Binds the views of the act_cont layout to typed fields, so callers need no view lookups of their
 * own. Both inflate overloads create the layout and pass its root to bind. bind looks up iv_close,
 * layout_content and view_room_cont in that order and builds the binding only when all three
 * exist. Otherwise it throws, naming the first view it did not find.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_live.appview.RoomContributionView;

public final class ActContBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RoomContributionView roomCont;

    /**
     * Private, so every instance comes through bind, which has already checked that each argument
     * is non-null.
     */
    private ActContBinding(@NonNull ConstraintLayout root, @NonNull ImageView close,
            @NonNull ConstraintLayout content, @NonNull RoomContributionView roomCont) {
        this.root = root;
        this.close = close;
        this.content = content;
        this.roomCont = roomCont;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActContBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActContBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; the root is added
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_cont, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActContBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "ivClose";
            ImageView close = rootView.findViewById(R.id.iv_close);
            if (close == null) {
                break missingId;
            }

            missingId = "layoutContent";
            ConstraintLayout content = rootView.findViewById(R.id.layout_content);
            if (content == null) {
                break missingId;
            }

            missingId = "viewRoomCont";
            RoomContributionView roomCont = rootView.findViewById(R.id.view_room_cont);
            if (roomCont == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown.
            return new ActContBinding((ConstraintLayout) rootView, close, content, roomCont);
        }
        // Reached only through a break; for example, if iv_close is found but layout_content is
        // not, the message ends in "layoutContent".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
