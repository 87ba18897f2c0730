/*
 * Gives typed access to the eight children of the view_simple_title layout, whose root is a
 * RelativeLayout: left and right images, left and right linear layouts, and four text views.
 * Callers either inflate through one of the two inflate methods or bind an existing tree. Both
 * paths end in bind, which finds each child once and either returns the filled holder or throws.
 * Fields are final and set only by the private constructor, so a holder never has a null child and
 * always points into a single tree.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewSimpleTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewSimpleTitleImgLeft;

  @NonNull
  public final ImageView viewSimpleTitleImgRight;

  @NonNull
  public final LinearLayout viewSimpleTitleLinLeft;

  @NonNull
  public final LinearLayout viewSimpleTitleLinRight;

  @NonNull
  public final TextView viewSimpleTitleTxtLeft;

  @NonNull
  public final TextView viewSimpleTitleTxtRight;

  @NonNull
  public final TextView viewSimpleTitleTxtTitle;

  @NonNull
  public final TextView viewSimpleTitleTxtTitleBottom;

  /**
   * Only bind calls this, after confirming all eight views exist. The argument order must match
   * the field assignments, because several parameters share a type and a swap would still compile.
   */
  private ViewSimpleTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewSimpleTitleImgLeft, @NonNull ImageView viewSimpleTitleImgRight,
      @NonNull LinearLayout viewSimpleTitleLinLeft, @NonNull LinearLayout viewSimpleTitleLinRight,
      @NonNull TextView viewSimpleTitleTxtLeft, @NonNull TextView viewSimpleTitleTxtRight,
      @NonNull TextView viewSimpleTitleTxtTitle,
      @NonNull TextView viewSimpleTitleTxtTitleBottom) {
    this.rootView = rootView;
    this.viewSimpleTitleImgLeft = viewSimpleTitleImgLeft;
    this.viewSimpleTitleImgRight = viewSimpleTitleImgRight;
    this.viewSimpleTitleLinLeft = viewSimpleTitleLinLeft;
    this.viewSimpleTitleLinRight = viewSimpleTitleLinRight;
    this.viewSimpleTitleTxtLeft = viewSimpleTitleTxtLeft;
    this.viewSimpleTitleTxtRight = viewSimpleTitleTxtRight;
    this.viewSimpleTitleTxtTitle = viewSimpleTitleTxtTitle;
    this.viewSimpleTitleTxtTitleBottom = viewSimpleTitleTxtTitleBottom;
  }

  /**
   * Returns the RelativeLayout itself, narrowed from the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from its XML until a container assigns
    // them when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is left to the next step
    // because an attaching inflate would return the parent, and bind would then try to cast the
    // parent to RelativeLayout.
    View root = inflater.inflate(R.layout.view_simple_title, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleTitleBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first absent view, and missingId holds that
    // view's field name; a layout lacking both view_simple_title_txt_title and the bottom title
    // therefore reports only "viewSimpleTitleTxtTitle".
    missingId: {
      missingId = "viewSimpleTitleImgLeft";
      ImageView viewSimpleTitleImgLeft =
          (ImageView) rootView.findViewById(R.id.view_simple_title_img_left);
      if (viewSimpleTitleImgLeft == null) {
        break missingId;
      }

      missingId = "viewSimpleTitleImgRight";
      ImageView viewSimpleTitleImgRight =
          (ImageView) rootView.findViewById(R.id.view_simple_title_img_right);
      if (viewSimpleTitleImgRight == null) {
        break missingId;
      }

      missingId = "viewSimpleTitleLinLeft";
      LinearLayout viewSimpleTitleLinLeft =
          (LinearLayout) rootView.findViewById(R.id.view_simple_title_lin_left);
      if (viewSimpleTitleLinLeft == null) {
        break missingId;
      }

      missingId = "viewSimpleTitleLinRight";
      LinearLayout viewSimpleTitleLinRight =
          (LinearLayout) rootView.findViewById(R.id.view_simple_title_lin_right);
      if (viewSimpleTitleLinRight == null) {
        break missingId;
      }

      missingId = "viewSimpleTitleTxtLeft";
      TextView viewSimpleTitleTxtLeft =
          (TextView) rootView.findViewById(R.id.view_simple_title_txt_left);
      if (viewSimpleTitleTxtLeft == null) {
        break missingId;
      }

      missingId = "viewSimpleTitleTxtRight";
      TextView viewSimpleTitleTxtRight =
          (TextView) rootView.findViewById(R.id.view_simple_title_txt_right);
      if (viewSimpleTitleTxtRight == null) {
        break missingId;
      }

      missingId = "viewSimpleTitleTxtTitle";
      TextView viewSimpleTitleTxtTitle =
          (TextView) rootView.findViewById(R.id.view_simple_title_txt_title);
      if (viewSimpleTitleTxtTitle == null) {
        break missingId;
      }

      missingId = "viewSimpleTitleTxtTitleBottom";
      TextView viewSimpleTitleTxtTitleBottom =
          (TextView) rootView.findViewById(R.id.view_simple_title_txt_title_bottom);
      if (viewSimpleTitleTxtTitleBottom == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // RelativeLayout, and each child cast does the same if an id matches a view of another type.
      return new ViewSimpleTitleBinding((RelativeLayout) rootView, viewSimpleTitleImgLeft,
          viewSimpleTitleImgRight, viewSimpleTitleLinLeft, viewSimpleTitleLinRight,
          viewSimpleTitleTxtLeft, viewSimpleTitleTxtRight, viewSimpleTitleTxtTitle,
          viewSimpleTitleTxtTitleBottom);
    }
    // Reached only through a break. The message appends the field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
