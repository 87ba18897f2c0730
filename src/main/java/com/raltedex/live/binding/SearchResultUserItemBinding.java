/*
 * Wraps the search-result user item layout: `inflate` turns the layout resource into a view tree,
 * and `bind` looks up five child views by ID and stores them in final public fields beside the
 * root `ConstraintLayout`. Both `inflate` overloads end in `bind`, so an instance exists only when
 * every child was found. `getRoot` and `getRootLayout` return the same root object, typed for the
 * `ViewBinding` interface and as `ConstraintLayout` respectively.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.round.TMUIRoundButton;

public final class SearchResultUserItemBinding implements ViewBinding {
    /**
     * Kept private and reached only through the two root getters; it cannot be null, because
     * `bind` throws before the constructor runs if any lookup fails.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RelativeLayout authorWrapper;
    @NonNull
    public final ImageView ivAuthorIcon;
    @NonNull
    public final ImageView ivAuthorIdentityIcon;
    @NonNull
    public final TMUIRoundButton tvFocus;
    @NonNull
    public final TextView tvName;

    private SearchResultUserItemBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout authorWrapper,
                                        @NonNull ImageView ivAuthorIcon, @NonNull ImageView ivAuthorIdentityIcon,
                                        @NonNull TMUIRoundButton tvFocus, @NonNull TextView tvName) {
        this.root = root;
        this.authorWrapper = authorWrapper;
        this.ivAuthorIcon = ivAuthorIcon;
        this.ivAuthorIdentityIcon = ivAuthorIdentityIcon;
        this.tvFocus = tvFocus;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Same object as `getRoot`, but typed as `ConstraintLayout`, so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static SearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing the parent with `false` lets `LayoutInflater` build layout params from it
        // without attaching, so the root is added at most once, by `addView` below;
        // `attachToParent` true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_search_result_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultUserItemBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is named in the exception.
        String missingId;
        RelativeLayout authorWrapper = rootView.findViewById(R.id.view_search_result_user_item_author_wrapper);
        if (authorWrapper != null) {
            ImageView ivAuthorIcon = rootView.findViewById(R.id.view_search_result_user_item_iv_author_icon);
            if (ivAuthorIcon != null) {
                ImageView ivAuthorIdentityIcon = rootView.findViewById(R.id.view_search_result_user_item_iv_author_identity_icon);
                if (ivAuthorIdentityIcon != null) {
                    TMUIRoundButton tvFocus = rootView.findViewById(R.id.view_search_result_user_item_tv_focus);
                    if (tvFocus != null) {
                        TextView tvName = rootView.findViewById(R.id.view_search_result_user_item_tv_name);
                        if (tvName != null) {
                            // The cast requires the layout's top element to be a
                            // `ConstraintLayout`; another root type throws `ClassCastException`
                            // here.
                            return new SearchResultUserItemBinding((ConstraintLayout) rootView,
                                    authorWrapper, ivAuthorIcon, ivAuthorIdentityIcon, tvFocus, tvName);
                        }
                        missingId = "viewSearchResultUserItemTvName";
                    } else {
                        missingId = "viewSearchResultUserItemTvFocus";
                    }
                } else {
                    missingId = "viewSearchResultUserItemIvAuthorIdentityIcon";
                }
            } else {
                missingId = "viewSearchResultUserItemIvAuthorIcon";
            }
        } else {
            missingId = "viewSearchResultUserItemAuthorWrapper";
        }
        // Example: a root holding the wrapper and author icon but no identity icon sets
        // `missingId` to `viewSearchResultUserItemIvAuthorIdentityIcon`. The focus button and name
        // are then never looked up. The message carries the ID in camel case, not the field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
