/*
 * Binds the search screen layout: a LinearLayout root holding a content FrameLayout and three
 * underline tabs. inflate creates the tree and passes its root to bind, which looks up the frame
 * and then the live, user and video tabs in that order. A binding is built only when all four are
 * found; otherwise a NullPointerException names the first missing ID.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;

public final class SmvActSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FTabUnderline liveTab;

    @NonNull
    public final FTabUnderline userTab;

    @NonNull
    public final FTabUnderline videoTab;

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    private SmvActSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame, @NonNull FTabUnderline liveTab, @NonNull FTabUnderline userTab, @NonNull FTabUnderline videoTab) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.liveTab = liveTab;
        this.userTab = userTab;
        this.videoTab = videoTab;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SmvActSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmvActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately so the
        // returned view stays the layout root. Attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.smv_act_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmvActSearchBinding bind(@NonNull View rootView) {
        String missingId;
        // Nesting keeps later lookups from running once one fails. For example, with fl_content
        // missing, no tab is looked up and the message ends in flContent.
        missingId: {
            FrameLayout contentFrame = rootView.findViewById(R.id.fl_content);
            if (contentFrame != null) {
                FTabUnderline liveTab = rootView.findViewById(R.id.tab_live);
                if (liveTab != null) {
                    FTabUnderline userTab = rootView.findViewById(R.id.tab_user);
                    if (userTab != null) {
                        FTabUnderline videoTab = rootView.findViewById(R.id.tab_video);
                        if (videoTab != null) {
                            // Throws ClassCastException if the root is not a LinearLayout.
                            return new SmvActSearchBinding((LinearLayout) rootView, contentFrame, liveTab, userTab, videoTab);
                        }
                        missingId = "tabVideo";
                        break missingId;
                    }
                    missingId = "tabUser";
                    break missingId;
                }
                missingId = "tabLive";
                break missingId;
            }
            missingId = "flContent";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
