/*
 * Binds view_room_gift_play: a LinearLayout root containing two LiveGiftPlayView children, found
 * by view_gift_play0 and view_gift_play1. inflate creates the tree, and bind resolves both
 * children and throws on the first one absent, so callers always receive two non-null views.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveGiftPlayView;

@SuppressWarnings("all")
public final class RoomGiftPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Indexed from 0 to match the id suffixes; the missing-view message uses viewGiftPlay0 and
   * viewGiftPlay1 rather than the field names.
   */
  @NonNull
  public final LiveGiftPlayView giftPlayView0;

  @NonNull
  public final LiveGiftPlayView giftPlayView1;

  @Override
  @NonNull
  public View getRoot()  {
    return getRootLayout();
  }

  private RoomGiftPlayBinding(@NonNull LinearLayout rootLayout,
      @NonNull LiveGiftPlayView giftPlayView0, @NonNull LiveGiftPlayView giftPlayView1){
    this.rootLayout = rootLayout;

    this.giftPlayView0 = giftPlayView0;
    this.giftPlayView1 = giftPlayView1;
  }

  @NonNull
  public LinearLayout getRootLayout(){
    return rootLayout;
  }

  @NonNull
  public static RoomGiftPlayBinding inflate(@NonNull LayoutInflater inflater)  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)  {
    // The parent only shapes LayoutParams here; the root joins it only through the addView below,
    // and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_room_gift_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftPlayBinding bind(@NonNull View rootView)  {
    int id;

    id = R.id.view_gift_play0;
    LiveGiftPlayView giftPlayView0 = rootView.findViewById(id);
    if (giftPlayView0 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewGiftPlay0"));
    }

    id = R.id.view_gift_play1;
    LiveGiftPlayView giftPlayView1 = rootView.findViewById(id);
    if (giftPlayView1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewGiftPlay1"));
    }

    // The LinearLayout cast requires the XML root to be that class; a different root throws
    // ClassCastException.
    return new RoomGiftPlayBinding((LinearLayout) rootView, giftPlayView0, giftPlayView1);
  }
}
