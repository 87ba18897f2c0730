/*
 * Binds a title bar whose `RelativeLayout` root holds left and right images, left and right
 * containers, left and right texts, a title and a line below the title. `inflate` builds the tree
 * from its layout resource and passes it to `bind`. `bind` resolves all eight children in a fixed
 * order and constructs the binding only when each one is found. The public final fields give
 * callers direct access to every part of the bar.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class SimpleTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgRight;
    /**
     * The left and right containers are separate from the images and texts they sit beside, so
     * visibility or clicks can be set on a whole side.
     */
    @NonNull
    public final LinearLayout linLeft;
    @NonNull
    public final LinearLayout linRight;
    @NonNull
    public final TextView txtLeft;
    @NonNull
    public final TextView txtRight;
    @NonNull
    public final TextView txtTitle;
    /**
     * A second title line, bound and required like the main title.
     */
    @NonNull
    public final TextView txtTitleBottom;

    /**
     * Eight children plus the root are passed in; the order matches the field order and the lookup
     * order in `bind`.
     */
    private SimpleTitleBinding(@NonNull RelativeLayout root, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
                               @NonNull LinearLayout linLeft, @NonNull LinearLayout linRight, @NonNull TextView txtLeft,
                               @NonNull TextView txtRight, @NonNull TextView txtTitle,
                               @NonNull TextView txtTitleBottom) {
        this.root = root;
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
        this.linLeft = linLeft;
        this.linRight = linRight;
        this.txtLeft = txtLeft;
        this.txtRight = txtRight;
        this.txtTitle = txtTitle;
        this.txtTitleBottom = txtTitleBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns the root already held for `getRoot`, typed as `RelativeLayout`.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static SimpleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the bar is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only supplies layout params; with `attachToParent` true the parent must be
        // non-null, because `addView` is called on it.
        View root = inflater.inflate(R.layout.view_simple_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTitleBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is named in the exception.
        String missingId;
        // IDs carry the layout's name as a prefix, which keeps these lookups from matching
        // same-named views elsewhere in the tree.
        ImageView imgLeft = rootView.findViewById(R.id.view_simple_title_img_left);
        if (imgLeft != null) {
            ImageView imgRight = rootView.findViewById(R.id.view_simple_title_img_right);
            if (imgRight != null) {
                LinearLayout linLeft = rootView.findViewById(R.id.view_simple_title_lin_left);
                if (linLeft != null) {
                    LinearLayout linRight = rootView.findViewById(R.id.view_simple_title_lin_right);
                    if (linRight != null) {
                        TextView txtLeft = rootView.findViewById(R.id.view_simple_title_txt_left);
                        if (txtLeft != null) {
                            TextView txtRight = rootView.findViewById(R.id.view_simple_title_txt_right);
                            if (txtRight != null) {
                                TextView txtTitle = rootView.findViewById(R.id.view_simple_title_txt_title);
                                if (txtTitle != null) {
                                    TextView txtTitleBottom = rootView.findViewById(R.id.view_simple_title_txt_title_bottom);
                                    if (txtTitleBottom != null) {
                                        // Reached only after all eight lookups succeed; a root
                                        // that is not a `RelativeLayout` fails this cast.
                                        return new SimpleTitleBinding((RelativeLayout) rootView, imgLeft, imgRight,
                                                linLeft, linRight, txtLeft, txtRight, txtTitle, txtTitleBottom);
                                    }
                                    missingId = "viewSimpleTitleTxtTitleBottom";
                                } else {
                                    missingId = "viewSimpleTitleTxtTitle";
                                }
                            } else {
                                missingId = "viewSimpleTitleTxtRight";
                            }
                        } else {
                            missingId = "viewSimpleTitleTxtLeft";
                        }
                    } else {
                        missingId = "viewSimpleTitleLinRight";
                    }
                } else {
                    missingId = "viewSimpleTitleLinLeft";
                }
            } else {
                missingId = "viewSimpleTitleImgRight";
            }
        } else {
            missingId = "viewSimpleTitleImgLeft";
        }
        // Example: with both images, both containers and both side texts present but no title, the
        // message ends in `viewSimpleTitleTxtTitle` and the bottom title is not checked. As in the
        // other cases, the name is the camel-case form of the resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
