/*
 * Wraps the act_live_search layout so callers get its LinearLayout root and a single nested
 * LinearLayout, llContentSearch, as typed fields. Both inflate overloads inflate the layout and
 * hand the result to bind, which alone creates instances after checking that the child exists.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ActLiveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentSearch;

  private ActLiveSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentSearch) {
    this.rootView = rootView;
    this.llContentSearch = llContentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_live_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveSearchBinding bind(@NonNull View rootView) {
    // The exception names the first required view that could not be found.
    String missingId;
    missing: {
      missingId = "llContentSearch";
      // With one required child the labelled block has a single exit: a null lookup jumps to the
      // throw, with missingId already set to "llContentSearch".
      LinearLayout llContentSearch = (LinearLayout) rootView.findViewById(R.id.ll_content_search);
      if (llContentSearch == null) {
        break missing;
      }

      // getRoot returns this same cast root, so a root that is not a LinearLayout is rejected here
      // with ClassCastException.
      return new ActLiveSearchBinding((LinearLayout) rootView, llContentSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
