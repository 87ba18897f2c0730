/*
 * Binds the view_live_song_search_title_center layout, whose root is an FEditTextContainer, to its
 * single search EditText. With only one child to check, bind tests it directly and throws, without
 * the labeled block the other bindings use.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.input.FEditTextContainer;

public final class LiveSongSearchTitleCenterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FEditTextContainer rootView;

  @androidx.annotation.NonNull
  public final EditText searchEditText;

  private LiveSongSearchTitleCenterBinding(@androidx.annotation.NonNull FEditTextContainer rootView,
      @androidx.annotation.NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
  }

  @androidx.annotation.NonNull
  @Override
  public FEditTextContainer getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveSongSearchTitleCenterBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveSongSearchTitleCenterBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added manually, so the inflated root is returned even
    // when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_song_search_title_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveSongSearchTitleCenterBinding bind(@androidx.annotation.NonNull View rootView) {
    EditText searchEditText = rootView.findViewById(R.id.et_search);
    if (searchEditText == null) {
      // The message is built the same way as in the multi-view bindings, giving Missing required
      // view with ID: etSearch.
      throw new NullPointerException("Missing required view with ID: ".concat("etSearch"));
    }

    // A root that is not an FEditTextContainer fails here with ClassCastException.
    return new LiveSongSearchTitleCenterBinding((FEditTextContainer) rootView, searchEditText);
  }
}
