/*
 * Gives typed access to the act_live_recommend layout's submit button and recommend-ID input.
 * inflate builds the tree and bind looks up both views by ID, returning a binding only when both
 * are present.
 */
package com.raltedex.live.binding;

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
  public final Button submitButton;

  @NonNull
  public final EditText recommendIdInput;

  private ActLiveRecommendBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull EditText recommendIdInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.recommendIdInput = recommendIdInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root for bind. The root is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.act_live_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveRecommendBinding bind(@NonNull View rootView) {
    String missingId;
    // If the button is absent, the input is never searched and the message names btnSubmit.
    missingView: {
      Button submitButton = rootView.findViewById(R.id.btn_submit);
      if (submitButton == null) {
        missingId = "btnSubmit";
        break missingView;
      }

      EditText recommendIdInput = rootView.findViewById(R.id.et_recommend_id);
      if (recommendIdInput == null) {
        missingId = "etRecommendId";
        break missingView;
      }

      // The root must be a LinearLayout for this cast.
      return new ActLiveRecommendBinding((LinearLayout) rootView, submitButton, recommendIdInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
