/*
 * Holds typed references into the view_room_count_down layout: the root LinearLayout and the
 * tv_number TextView. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the child and throws as soon as it is absent, so a returned binding never holds a null
 * field.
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

@SuppressWarnings("all")
public final class RoomCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvNumber;

  @Override
  @NonNull
  public View getRoot()  {
    return getRootLayout();
  }

  private RoomCountDownBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvNumber){
    this.rootLayout = rootLayout;

    this.tvNumber = tvNumber;
  }

  @NonNull
  public LinearLayout getRootLayout(){
    return rootLayout;
  }

  @NonNull
  public static RoomCountDownBinding inflate(@NonNull LayoutInflater inflater)  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)  {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // without adding the root. The root is added below only on request, so passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_room_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCountDownBinding bind(@NonNull View rootView)  {
    int id;

    id = R.id.tv_number;
    TextView tvNumber = rootView.findViewById(id);
    if (tvNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNumber"));
    }

    return new RoomCountDownBinding((LinearLayout) rootView, tvNumber);
  }
}
