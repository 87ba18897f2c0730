/*
 * Holds typed references to nine views of the smv_view_video_control layout under a RelativeLayout
 * root. They are a frame container, an FSwipeMenu with content, top, right and bottom views looked
 * up by lib_swipemenu IDs, and three SMVVideoDetailsView instances found by top, center and bottom
 * IDs. The inflate overloads load the layout and pass its root to bind. bind finds the nine views
 * in a fixed order and throws on the first one missing; otherwise it builds the binding, so no
 * field of a returned binding is null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.raltedex.module_small_video.appview.SMVVideoDetailsView;
import com.sd.lib.swipemenu.FSwipeMenu;

/**
 * Binds the views of the layout {@code smv_view_video_control}.
 */
public final class SmvViewVideoControlBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout flContainer;

  /**
   * The lib_swipemenu views are found from the root like every other field, so bind needs them
   * only to be somewhere in the tree under the root.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout libSwipemenuContent;

  @androidx.annotation.NonNull
  public final RelativeLayout libSwipemenuMenuBottom;

  /**
   * Bound as a FrameLayout, while the top and bottom menu views are RelativeLayouts.
   */
  @androidx.annotation.NonNull
  public final FrameLayout libSwipemenuMenuRight;

  @androidx.annotation.NonNull
  public final RelativeLayout libSwipemenuMenuTop;

  @androidx.annotation.NonNull
  public final FSwipeMenu smvSwipeMenu;

  /**
   * The three details views share one type and differ only by ID: smv_video_detail_bottom,
   * smv_video_detail_center and smv_video_detail_top.
   */
  @androidx.annotation.NonNull
  public final SMVVideoDetailsView smvVideoDetailBottom;

  @androidx.annotation.NonNull
  public final SMVVideoDetailsView smvVideoDetailCenter;

  @androidx.annotation.NonNull
  public final SMVVideoDetailsView smvVideoDetailTop;

  private SmvViewVideoControlBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FrameLayout flContainer,
      @androidx.annotation.NonNull RelativeLayout libSwipemenuContent,
      @androidx.annotation.NonNull RelativeLayout libSwipemenuMenuBottom,
      @androidx.annotation.NonNull FrameLayout libSwipemenuMenuRight,
      @androidx.annotation.NonNull RelativeLayout libSwipemenuMenuTop,
      @androidx.annotation.NonNull FSwipeMenu smvSwipeMenu,
      @androidx.annotation.NonNull SMVVideoDetailsView smvVideoDetailBottom,
      @androidx.annotation.NonNull SMVVideoDetailsView smvVideoDetailCenter,
      @androidx.annotation.NonNull SMVVideoDetailsView smvVideoDetailTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.libSwipemenuContent = libSwipemenuContent;
    this.libSwipemenuMenuBottom = libSwipemenuMenuBottom;
    this.libSwipemenuMenuRight = libSwipemenuMenuRight;
    this.libSwipemenuMenuTop = libSwipemenuMenuTop;
    this.smvSwipeMenu = smvSwipeMenu;
    this.smvVideoDetailBottom = smvVideoDetailBottom;
    this.smvVideoDetailCenter = smvVideoDetailCenter;
    this.smvVideoDetailTop = smvVideoDetailTop;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SmvViewVideoControlBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SmvViewVideoControlBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. When attachToParent is true it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.smv_view_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SmvViewVideoControlBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // Every failed lookup stores its field name and breaks out of this labeled block, skipping the
    // return. The lookups run from flContainer to smvVideoDetailTop, and the first absent view is
    // the one reported.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        missingId = "flContainer";
        break missingId;
      }

      id = R.id.lib_swipemenu_content;
      RelativeLayout libSwipemenuContent = rootView.findViewById(id);
      if (libSwipemenuContent == null) {
        missingId = "libSwipemenuContent";
        break missingId;
      }

      id = R.id.lib_swipemenu_menu_bottom;
      RelativeLayout libSwipemenuMenuBottom = rootView.findViewById(id);
      if (libSwipemenuMenuBottom == null) {
        missingId = "libSwipemenuMenuBottom";
        break missingId;
      }

      id = R.id.lib_swipemenu_menu_right;
      FrameLayout libSwipemenuMenuRight = rootView.findViewById(id);
      if (libSwipemenuMenuRight == null) {
        missingId = "libSwipemenuMenuRight";
        break missingId;
      }

      id = R.id.lib_swipemenu_menu_top;
      RelativeLayout libSwipemenuMenuTop = rootView.findViewById(id);
      if (libSwipemenuMenuTop == null) {
        missingId = "libSwipemenuMenuTop";
        break missingId;
      }

      id = R.id.smv_swipe_menu;
      FSwipeMenu smvSwipeMenu = rootView.findViewById(id);
      if (smvSwipeMenu == null) {
        missingId = "smvSwipeMenu";
        break missingId;
      }

      id = R.id.smv_video_detail_bottom;
      SMVVideoDetailsView smvVideoDetailBottom = rootView.findViewById(id);
      if (smvVideoDetailBottom == null) {
        missingId = "smvVideoDetailBottom";
        break missingId;
      }

      id = R.id.smv_video_detail_center;
      SMVVideoDetailsView smvVideoDetailCenter = rootView.findViewById(id);
      if (smvVideoDetailCenter == null) {
        missingId = "smvVideoDetailCenter";
        break missingId;
      }

      id = R.id.smv_video_detail_top;
      SMVVideoDetailsView smvVideoDetailTop = rootView.findViewById(id);
      if (smvVideoDetailTop == null) {
        missingId = "smvVideoDetailTop";
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, which runs only once all nine views are
      // found.
      return new SmvViewVideoControlBinding((RelativeLayout) rootView, flContainer,
          libSwipemenuContent, libSwipemenuMenuBottom, libSwipemenuMenuRight, libSwipemenuMenuTop,
          smvSwipeMenu, smvVideoDetailBottom, smvVideoDetailCenter, smvVideoDetailTop);
    }
    // The message uses the field name. For example, a layout lacking smv_swipe_menu yields a
    // message ending in smvSwipeMenu, after the five earlier lookups have succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
