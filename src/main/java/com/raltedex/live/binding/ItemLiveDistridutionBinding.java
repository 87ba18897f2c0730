/*
 * Wraps one distribution item row: a LinearLayout root with two TextViews and a plain View used as
 * a line. inflate creates the row from its layout, optionally appends it to a parent, and passes
 * it to bind. bind resolves the three children, throws NullPointerException naming the first one
 * not found, and otherwise builds the binding.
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

public final class ItemLiveDistridutionBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvTicket;

  /**
   * Typed as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  private ItemLiveDistridutionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNameText,
      @NonNull TextView tvTicket, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvNameText = tvNameText;
    this.tvTicket = tvTicket;
    this.viewLine = viewLine;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDistridutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDistridutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach the row, so the returned
    // view is the row that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.item_live_distridution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDistridutionBinding bind(@NonNull View rootView) {
    TextView tvNameText = rootView.findViewById(R.id.tv_name_text);
    if (tvNameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNameText"));
    }
    TextView tvTicket = rootView.findViewById(R.id.tv_ticket);
    if (tvTicket == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTicket"));
    }
    // Found by ID like the text views, so removing it from the layout makes bind throw even though
    // it holds no content.
    View viewLine = rootView.findViewById(R.id.view_line);
    if (viewLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLine"));
    }
    return new ItemLiveDistridutionBinding((LinearLayout) rootView, tvNameText, tvTicket, viewLine);
  }
}
