/*
 * Inflates the view_base_load_more layout directly into a caller-supplied parent and exposes its
 * content TextView and its RelativeLayout wrapper. The binding's root is that parent rather than a
 * root of its own, so there is no parent-less inflate and bind does no root cast.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewBaseLoadMoreBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView contentText;
    @NonNull
    public final RelativeLayout wrapper;

    private ViewBaseLoadMoreBinding(@NonNull View rootView,
                                    @NonNull TextView contentText,
                                    @NonNull RelativeLayout wrapper) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.wrapper = wrapper;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBaseLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // The annotation does not stop a null at runtime; this check throws, with the message
        // parent, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views into parent and its result is
        // ignored. bind then searches all of parent, including views it held before, and the first
        // match in tree order wins on a shared id.
        inflater.inflate(R.layout.view_base_load_more, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewBaseLoadMoreBinding bind(@NonNull View rootView) {
        String missingId;

        TextView contentText = rootView.findViewById(R.id.view_base_load_more_content_tv);
        if (contentText == null) {
            missingId = "viewBaseLoadMoreContentTv";
        } else {
            RelativeLayout wrapper = rootView.findViewById(R.id.view_base_load_more_wrapper);
            if (wrapper == null) {
                missingId = "viewBaseLoadMoreWrapper";
            } else {
                return new ViewBaseLoadMoreBinding(
                        rootView,
                        contentText,
                        wrapper);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
