/*
 * Wraps the acatar_modify_popuoview layout, a LinearLayout root with three buttons, so callers
 * reach btnAlbum, btnCancel and btnTakephoto as typed fields. Both inflate overloads end in bind,
 * which looks each button up once by id and throws if any is absent, so a constructed instance
 * holds only non-null views.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class AcatarModifyPopuoviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlbum;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnTakephoto;

  private AcatarModifyPopuoviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlbum,
      @NonNull Button btnCancel, @NonNull Button btnTakephoto) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.btnTakephoto = btnTakephoto;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcatarModifyPopuoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcatarModifyPopuoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params are resolved against it. Inflating without attaching
    // returns the layout's own root rather than the parent, which is the view bind needs, so the
    // view is added by hand afterwards. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.acatar_modify_popuoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcatarModifyPopuoviewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // A failed lookup breaks to the throw below, with name holding the field being tried; a
    // missing btn_cancel, for example, gives "Missing required view with ID: btnCancel".
    missingId: {
      name = "btnAlbum";
      Button btnAlbum = rootView.findViewById(R.id.btn_album);
      if (btnAlbum == null) {
        break missingId;
      }

      name = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      name = "btnTakephoto";
      Button btnTakephoto = rootView.findViewById(R.id.btn_takephoto);
      if (btnTakephoto == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new AcatarModifyPopuoviewBinding((LinearLayout) rootView, btnAlbum, btnCancel,
          btnTakephoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
