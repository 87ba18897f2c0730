/*
 * Looks up the ListView of the pop_list layout and holds it together with its LinearLayout root.
 * Inflating ends in bind, which throws a NullPointerException when the list is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class PopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  private PopListBinding(@NonNull LinearLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListBinding bind(@NonNull View rootView) {
    ListView list = (ListView) rootView.findViewById(R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("list"));
    }
    // The cast requires the inflated root to be a LinearLayout; otherwise it throws
    // ClassCastException.
    return new PopListBinding((LinearLayout) rootView, list);
  }
}
