/*
 * Binds the smv_item_search_user layout, whose root is a LinearLayout, to five final view fields.
 * The inflate methods inflate the layout and delegate to bind, which looks up each child by ID in
 * order and throws for the first absent one.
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

public final class SmvItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass under cb_focus passes the cast, and callers
   * reach only TextView members through this field.
   */
  @NonNull
  public final TextView cbFocus;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  /**
   * Plain View, so any view class under view_stroke_line is accepted.
   */
  @NonNull
  public final View viewStrokeLine;

  private SmvItemSearchUserBinding(@NonNull LinearLayout rootView, @NonNull TextView cbFocus,
      @NonNull TextView tvFans, @NonNull TextView tvId, @NonNull TextView tvNickName,
      @NonNull View viewStrokeLine) {
    this.rootView = rootView;
    this.cbFocus = cbFocus;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
    this.viewStrokeLine = viewStrokeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so bind receives the layout root; attachToParent true with
    // a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.smv_item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all five lookups succeed.
   */
  @NonNull
  public static SmvItemSearchUserBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of the first required view not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.cb_focus;
      TextView cbFocus = rootView.findViewById(id);
      if (cbFocus == null) {
        missingId = "cbFocus";
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        missingId = "tvFans";
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        missingId = "tvId";
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        missingId = "tvNickName";
        break missingId;
      }

      id = R.id.view_stroke_line;
      View viewStrokeLine = rootView.findViewById(id);
      if (viewStrokeLine == null) {
        missingId = "viewStrokeLine";
        break missingId;
      }

      // With cb_focus and tv_id both missing, the thrown message would name "cbFocus", the earlier
      // check.
      return new SmvItemSearchUserBinding((LinearLayout) rootView, cbFocus, tvFans, tvId,
          tvNickName, viewStrokeLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
