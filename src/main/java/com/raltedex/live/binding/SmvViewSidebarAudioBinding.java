/*
 * Holds typed references to the four child views of the smv_view_sidebar_audio layout, whose root
 * is a RelativeLayout. The inflate overloads load the layout and pass its root to bind. bind finds
 * each child by ID in a fixed order and throws on the first one missing; otherwise it builds the
 * binding through the private constructor, so no field of a returned binding is null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.raltedex.module_small_video.appview.SMVMusicNoteView;

/**
 * Binds the views of the layout {@code smv_view_sidebar_audio}.
 */
public final class SmvViewSidebarAudioBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout rlMusicNote;

  @androidx.annotation.NonNull
  public final ImageView smvIvAudio;

  /**
   * The two music note views share one type and are told apart only by their IDs,
   * smv_iv_music_note_1 and smv_iv_music_note_2.
   */
  @androidx.annotation.NonNull
  public final SMVMusicNoteView smvIvMusicNote1;

  @androidx.annotation.NonNull
  public final SMVMusicNoteView smvIvMusicNote2;

  private SmvViewSidebarAudioBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout rlMusicNote,
      @androidx.annotation.NonNull ImageView smvIvAudio,
      @androidx.annotation.NonNull SMVMusicNoteView smvIvMusicNote1,
      @androidx.annotation.NonNull SMVMusicNoteView smvIvMusicNote2) {
    this.rootView = rootView;
    this.rlMusicNote = rlMusicNote;
    this.smvIvAudio = smvIvAudio;
    this.smvIvMusicNote1 = smvIvMusicNote1;
    this.smvIvMusicNote2 = smvIvMusicNote2;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SmvViewSidebarAudioBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SmvViewSidebarAudioBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It receives the root through addView below when
    // attachToParent is true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.smv_view_sidebar_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SmvViewSidebarAudioBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup stores its field name and breaks to the throw. When several views are
    // missing, the one earliest in this order is reported, and rlMusicNote is checked first.
    missingId: {
      id = R.id.rl_music_note;
      RelativeLayout rlMusicNote = rootView.findViewById(id);
      if (rlMusicNote == null) {
        missingId = "rlMusicNote";
        break missingId;
      }

      id = R.id.smv_iv_audio;
      ImageView smvIvAudio = rootView.findViewById(id);
      if (smvIvAudio == null) {
        missingId = "smvIvAudio";
        break missingId;
      }

      id = R.id.smv_iv_music_note_1;
      SMVMusicNoteView smvIvMusicNote1 = rootView.findViewById(id);
      if (smvIvMusicNote1 == null) {
        missingId = "smvIvMusicNote1";
        break missingId;
      }

      id = R.id.smv_iv_music_note_2;
      SMVMusicNoteView smvIvMusicNote2 = rootView.findViewById(id);
      if (smvIvMusicNote2 == null) {
        missingId = "smvIvMusicNote2";
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout for this cast to succeed.
      return new SmvViewSidebarAudioBinding((RelativeLayout) rootView, rlMusicNote, smvIvAudio,
          smvIvMusicNote1, smvIvMusicNote2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
