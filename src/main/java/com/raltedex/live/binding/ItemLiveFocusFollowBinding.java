/*
 * Holds the views of one follow item: a LinearLayout root with two TextViews and a plain View.
 * Whether the root is inflated fresh or passed in, it goes through bind. bind looks up cb_focus,
 * tv_signature and view_stroke_line in that order and throws NullPointerException with the field
 * name of the first one missing.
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

public final class ItemLiveFocusFollowBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the widget at cb_focus must be a TextView or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cbFocus;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final View viewStrokeLine;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  private ItemLiveFocusFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView cbFocus,
      @NonNull TextView tvSignature, @NonNull View viewStrokeLine) {
    this.rootView = rootView;
    this.cbFocus = cbFocus;
    this.tvSignature = tvSignature;
    this.viewStrokeLine = viewStrokeLine;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFocusFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFocusFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the row itself is returned; the addView call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_focus_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFocusFollowBinding bind(@NonNull View rootView) {
    TextView cbFocus = rootView.findViewById(R.id.cb_focus);
    if (cbFocus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("cbFocus"));
    }
    TextView tvSignature = rootView.findViewById(R.id.tv_signature);
    if (tvSignature == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvSignature"));
    }
    // Like the text views, this line view must exist in the layout or bind throws.
    View viewStrokeLine = rootView.findViewById(R.id.view_stroke_line);
    if (viewStrokeLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewStrokeLine"));
    }
    return new ItemLiveFocusFollowBinding((LinearLayout) rootView, cbFocus, tvSignature,
        viewStrokeLine);
  }
}
