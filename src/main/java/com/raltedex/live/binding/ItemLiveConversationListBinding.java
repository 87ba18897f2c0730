/*
 * Holds the views of one conversation list row: a root LinearLayout, an IMSpanTextView for content
 * and a TextView for the time. inflate builds the row from its layout and delegates to bind. bind
 * resolves both children by ID and only then constructs the binding, so a finished instance never
 * carries a missing view.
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
import com.raltedex.live.module.common.view.IMSpanTextView;

public final class ItemLiveConversationListBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMSpanTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  private ItemLiveConversationListBinding(@NonNull LinearLayout rootView, @NonNull IMSpanTextView tvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes inflate return the row rather than the parent, and
    // bind needs the row as its search root; the row is attached afterwards only on request.
    View root = inflater.inflate(R.layout.item_live_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveConversationListBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so if both IDs are missing the exception names tvContent first;
    // the final cast requires the layout root to be a LinearLayout.
    IMSpanTextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvContent"));
    }
    TextView tvTime = rootView.findViewById(R.id.tv_time);
    if (tvTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTime"));
    }
    return new ItemLiveConversationListBinding((LinearLayout) rootView, tvContent, tvTime);
  }
}
