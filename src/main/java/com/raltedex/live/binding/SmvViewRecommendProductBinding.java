/*
 * Holds typed references to the views of the smv_view_recommend_product layout, whose root is a
 * CardView. inflate creates the tree and passes its root to bind. bind resolves ten child views,
 * checking each in declaration order: an inner card, three image views, two circle image views and
 * four text views. The binding is constructed only once all ten exist, after which callers reach
 * each view through a public final field and the root through getRoot.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class SmvViewRecommendProductBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final CardView rootView;

    /**
     * This field is a CardView, not an ImageView, so image methods are not available on it. The
     * ImageView at iv_product is the product field.
     */
    @androidx.annotation.NonNull
    public final CardView productImage;

    @androidx.annotation.NonNull
    public final ImageView close;

    @androidx.annotation.NonNull
    public final ImageView goTo;

    @androidx.annotation.NonNull
    public final ImageView product;

    /**
     * The two circle images are separate fields rather than a collection, so the layout must
     * contain both iv_saw_people_1 and iv_saw_people_2, or bind throws.
     */
    @androidx.annotation.NonNull
    public final CircleImageView sawPeople1;

    @androidx.annotation.NonNull
    public final CircleImageView sawPeople2;

    @androidx.annotation.NonNull
    public final TextView productDetail;

    @androidx.annotation.NonNull
    public final TextView productTitle;

    @androidx.annotation.NonNull
    public final TextView sawCount;

    @androidx.annotation.NonNull
    public final TextView title;

    private SmvViewRecommendProductBinding(@androidx.annotation.NonNull CardView rootView, @androidx.annotation.NonNull CardView productImage, @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull ImageView goTo, @androidx.annotation.NonNull ImageView product, @androidx.annotation.NonNull CircleImageView sawPeople1, @androidx.annotation.NonNull CircleImageView sawPeople2, @androidx.annotation.NonNull TextView productDetail, @androidx.annotation.NonNull TextView productTitle, @androidx.annotation.NonNull TextView sawCount, @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.close = close;
        this.goTo = goTo;
        this.product = product;
        this.sawPeople1 = sawPeople1;
        this.sawPeople2 = sawPeople2;
        this.productDetail = productDetail;
        this.productTitle = productTitle;
        this.sawCount = sawCount;
        this.title = title;
    }

    @Override
    @androidx.annotation.NonNull
    public CardView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SmvViewRecommendProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller gets a detached CardView
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SmvViewRecommendProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, which therefore returns the CardView
        // root. addView then appends it to the parent when asked, and a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.smv_view_recommend_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * IDs such as iv_close and tv_product_title also appear in SmvViewCommentBinding. findViewById
     * searches only the given root and its descendants, so the same ID in a separately inflated
     * layout does not interfere.
     */
    @androidx.annotation.NonNull
    public static SmvViewRecommendProductBinding bind(@androidx.annotation.NonNull View rootView) {

        // id: cv_product_image
        CardView productImage = (CardView) rootView.findViewById(R.id.cv_product_image);
        if (productImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("cvProductImage"));
        }

        // id: iv_close
        ImageView close = (ImageView) rootView.findViewById(R.id.iv_close);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivClose"));
        }

        // id: iv_goto
        ImageView goTo = (ImageView) rootView.findViewById(R.id.iv_goto);
        // The failure message names ivGoto, derived from the ID iv_goto, while the field is called
        // goTo. Search by ID, not field name, when tracing this error.
        if (goTo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivGoto"));
        }

        // id: iv_product
        ImageView product = (ImageView) rootView.findViewById(R.id.iv_product);
        if (product == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivProduct"));
        }

        // id: iv_saw_people_1
        CircleImageView sawPeople1 = (CircleImageView) rootView.findViewById(R.id.iv_saw_people_1);
        if (sawPeople1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivSawPeople1"));
        }

        // id: iv_saw_people_2
        CircleImageView sawPeople2 = (CircleImageView) rootView.findViewById(R.id.iv_saw_people_2);
        if (sawPeople2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivSawPeople2"));
        }

        // id: tv_product_detail
        TextView productDetail = (TextView) rootView.findViewById(R.id.tv_product_detail);
        if (productDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvProductDetail"));
        }

        // id: tv_product_title
        TextView productTitle = (TextView) rootView.findViewById(R.id.tv_product_title);
        if (productTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvProductTitle"));
        }

        // id: tv_saw_count
        TextView sawCount = (TextView) rootView.findViewById(R.id.tv_saw_count);
        if (sawCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvSawCount"));
        }

        // id: tv_title
        TextView title = (TextView) rootView.findViewById(R.id.tv_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
        }

        // The root cast runs after all ten lookups, so a root that is not a CardView throws
        // ClassCastException only once every child has been found.
        return new SmvViewRecommendProductBinding((CardView) rootView, productImage, close, goTo, product, sawPeople1, sawPeople2, productDetail, productTitle, sawCount, title);
    }
}
