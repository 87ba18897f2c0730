/*
 * Holds typed references to the views of the act_live_recommend layout: a submit button and a text
 * field under a LinearLayout root. Callers either inflate the layout through one of the two
 * inflate overloads, which both pass into bind, or hand an already inflated root straight to bind.
 * bind looks up each child by resource ID and builds the instance only when all are found, so
 * every public field is set and non-null once construction succeeds.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ActLiveRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etRecommendId;

  private ActLiveRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etRecommendId) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRecommendId = etRecommendId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // adding the view; attaching happens separately below, so attachToParent must only be true
    // with a non-null parent.
    View root = inflater.inflate(R.layout.act_live_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveRecommendBinding bind(@NonNull View rootView) {
    // The exception names the first required view that could not be found.
    String missingId;
    missing: {
      missingId = "btnSubmit";
      // findViewById searches rootView and its descendants; a null here means the layout lacks
      // btn_submit, and the message then names btnSubmit.
      Button btnSubmit = (Button) rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missing;
      }

      missingId = "etRecommendId";
      EditText etRecommendId = (EditText) rootView.findViewById(R.id.et_recommend_id);
      if (etRecommendId == null) {
        break missing;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type fails
      // with ClassCastException even when both children exist.
      return new ActLiveRecommendBinding((LinearLayout) rootView, btnSubmit, etRecommendId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
