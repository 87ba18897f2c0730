/*
 * Holds direct references to the three buttons of the acatar_modify_popuoview layout and to its
 * LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind finds every view by ID and builds an instance only when all three are present;
 * otherwise it throws a NullPointerException naming the first absent view.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raltedex.live.R;

public final class AvatarModifyPopupBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button btnAlbum;

  @androidx.annotation.NonNull
  public final Button btnCancel;

  @androidx.annotation.NonNull
  public final Button btnTakephoto;

  private AvatarModifyPopupBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button btnAlbum, @androidx.annotation.NonNull Button btnCancel,
      @androidx.annotation.NonNull Button btnTakephoto) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.btnTakephoto = btnTakephoto;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AvatarModifyPopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AvatarModifyPopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.acatar_modify_popuoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AvatarModifyPopupBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so breaking out of this block leaves the name of
    // the first view not found. Checks run in the listed order, so with btn_album and btn_cancel
    // both absent only btnAlbum is reported.
    missingId: {
      missingId = "btnAlbum";
      Button btnAlbum = rootView.findViewById(R.id.btn_album);
      if (btnAlbum == null) {
        break missingId;
      }

      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnTakephoto";
      Button btnTakephoto = rootView.findViewById(R.id.btn_takephoto);
      if (btnTakephoto == null) {
        break missingId;
      }

      return new AvatarModifyPopupBinding((LinearLayout) rootView, btnAlbum, btnCancel,
          btnTakephoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
