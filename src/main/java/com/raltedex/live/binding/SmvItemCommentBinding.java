/*
 * Collects the thirteen child views of the smv_item_comment_view layout, whose root is a
 * RelativeLayout, into final fields of one binding object. Both inflate methods inflate that
 * layout and hand the root to bind, which can also be called on a root inflated elsewhere. bind
 * finds each child by ID in declaration order and stops at the first that is absent, throwing with
 * its name. A binding is therefore only ever built with every field non-null.
 */
package com.raltedex.live.binding;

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
import com.raltedex.live.module.smv.publish.view.SMVCommentEditText;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.CircleImageView;

public final class SmvItemCommentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final LinearLayout llChildComment;

  @NonNull
  public final RelativeLayout rlCommentBody;

  @NonNull
  public final RelativeLayout rlLike;

  /**
   * FRecyclerView type is enforced by the cast findViewById performs on assignment, so the layout
   * must declare that class or a subclass under smv_rv_child_comment.
   */
  @NonNull
  public final FRecyclerView rvChildComment;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Declared as SMVCommentEditText, so the view under smv_tv_content must be that class or a
   * subclass; a plain TextView there would fail the cast during bind.
   */
  @NonNull
  public final SMVCommentEditText tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private SmvItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAuthor,
      @NonNull ImageView ivLike, @NonNull ImageView ivSex, @NonNull CircleImageView ivUserIcon,
      @NonNull LinearLayout llChildComment, @NonNull RelativeLayout rlCommentBody,
      @NonNull RelativeLayout rlLike, @NonNull FRecyclerView rvChildComment,
      @NonNull TextView tvAuthor, @NonNull SMVCommentEditText tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvLoadMore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivLike = ivLike;
    this.ivSex = ivSex;
    this.ivUserIcon = ivUserIcon;
    this.llChildComment = llChildComment;
    this.rlCommentBody = rlCommentBody;
    this.rlLike = rlLike;
    this.rvChildComment = rvChildComment;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLoadMore = tvLoadMore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container LayoutParams until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while false defers attaching, so bind always gets the layout's
    // own root; attaching with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.smv_item_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root and all its descendants, so nesting depth of a child does not matter,
   * only that its ID exists once the first match is taken.
   */
  @NonNull
  public static SmvItemCommentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of the first required view not found.
    int id;
    String missingId;
    missingId: {
      // Order fixes which name is reported: with smv_iv_like and smv_tv_time both missing, the
      // message names "smvIvLike".
      id = R.id.smv_iv_author;
      ImageView ivAuthor = rootView.findViewById(id);
      if (ivAuthor == null) {
        missingId = "smvIvAuthor";
        break missingId;
      }

      id = R.id.smv_iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        missingId = "smvIvLike";
        break missingId;
      }

      id = R.id.smv_iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        missingId = "smvIvSex";
        break missingId;
      }

      id = R.id.smv_iv_user_icon;
      // CircleImageView comes from a library; the layout must place that class, or a subclass,
      // under smv_iv_user_icon or bind throws ClassCastException.
      CircleImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        missingId = "smvIvUserIcon";
        break missingId;
      }

      id = R.id.smv_ll_child_comment;
      LinearLayout llChildComment = rootView.findViewById(id);
      if (llChildComment == null) {
        missingId = "smvLlChildComment";
        break missingId;
      }

      id = R.id.smv_rl_comment_body;
      RelativeLayout rlCommentBody = rootView.findViewById(id);
      if (rlCommentBody == null) {
        missingId = "smvRlCommentBody";
        break missingId;
      }

      id = R.id.smv_rl_like;
      RelativeLayout rlLike = rootView.findViewById(id);
      if (rlLike == null) {
        missingId = "smvRlLike";
        break missingId;
      }

      id = R.id.smv_rv_child_comment;
      FRecyclerView rvChildComment = rootView.findViewById(id);
      if (rvChildComment == null) {
        missingId = "smvRvChildComment";
        break missingId;
      }

      id = R.id.smv_tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        missingId = "smvTvAuthor";
        break missingId;
      }

      id = R.id.smv_tv_content;
      SMVCommentEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingId = "smvTvContent";
        break missingId;
      }

      id = R.id.smv_tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        missingId = "smvTvLike";
        break missingId;
      }

      id = R.id.smv_tv_load_more;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        missingId = "smvTvLoadMore";
        break missingId;
      }

      id = R.id.smv_tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "smvTvTime";
        break missingId;
      }

      // The root cast happens last, so a wrong root type is detected only after all thirteen
      // children were found.
      return new SmvItemCommentBinding((RelativeLayout) rootView, ivAuthor, ivLike, ivSex,
          ivUserIcon, llChildComment, rlCommentBody, rlLike, rvChildComment, tvAuthor, tvContent,
          tvLike, tvLoadMore, tvTime);
    }
    // E.g. with smv_tv_load_more first missing, the message reads "Missing required view with ID:
    // smvTvLoadMore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
