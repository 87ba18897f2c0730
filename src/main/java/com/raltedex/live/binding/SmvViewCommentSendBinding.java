/*
 * Gives typed access to the views of the smv_view_comment_send layout: an operation row, the
 * comment input, two image views, and an expression view. inflate creates the layout and hands its
 * root to bind. bind finds the five children by ID and throws NullPointerException on the first
 * one missing. Only then does it construct the binding around the RelativeLayout root, so every
 * public field is non-null once a binding exists.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.raltedex.live.module.chat.appview.ChatExpressionView;
import com.raltedex.live.module.smv.publish.view.SMVCommentEditText;

public final class SmvViewCommentSendBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout operation;

    /**
     * Declared as the SMVCommentEditText type, so the cast in bind throws ClassCastException if
     * the layout puts any other view class at smv_et_comment_input.
     */
    @androidx.annotation.NonNull
    public final SMVCommentEditText commentInput;

    @androidx.annotation.NonNull
    public final ImageView commentAt;

    @androidx.annotation.NonNull
    public final ImageView commentEmoji;

    /**
     * Cast to ChatExpressionView from the chat module, so this binding fails unless the layout
     * declares that exact type, or a subclass, at view_emoji.
     */
    @androidx.annotation.NonNull
    public final ChatExpressionView emojiView;

    private SmvViewCommentSendBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout operation, @androidx.annotation.NonNull SMVCommentEditText commentInput, @androidx.annotation.NonNull ImageView commentAt, @androidx.annotation.NonNull ImageView commentEmoji, @androidx.annotation.NonNull ChatExpressionView emojiView) {
        this.rootView = rootView;
        this.operation = operation;
        this.commentInput = commentInput;
        this.commentAt = commentAt;
        this.commentEmoji = commentEmoji;
        this.emojiView = emojiView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SmvViewCommentSendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment. The root is returned detached and keeps
        // no container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SmvViewCommentSendBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, so it returns the layout root
        // itself. The addView below then performs the attachment. A true flag requires a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.smv_view_comment_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SmvViewCommentSendBinding bind(@androidx.annotation.NonNull View rootView) {

        // id: ll_operation
        LinearLayout operation = (LinearLayout) rootView.findViewById(R.id.ll_operation);
        if (operation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("llOperation"));
        }

        // id: smv_et_comment_input
        SMVCommentEditText commentInput = (SMVCommentEditText) rootView.findViewById(R.id.smv_et_comment_input);
        // Only the presence and type of the view are checked here; its text and state are left
        // exactly as inflated.
        if (commentInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvEtCommentInput"));
        }

        // id: smv_iv_comment_at
        ImageView commentAt = (ImageView) rootView.findViewById(R.id.smv_iv_comment_at);
        if (commentAt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvIvCommentAt"));
        }

        // id: smv_iv_comment_emoji
        ImageView commentEmoji = (ImageView) rootView.findViewById(R.id.smv_iv_comment_emoji);
        if (commentEmoji == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvIvCommentEmoji"));
        }

        // id: view_emoji
        ChatExpressionView emojiView = (ChatExpressionView) rootView.findViewById(R.id.view_emoji);
        if (emojiView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("viewEmoji"));
        }

        // rootView is cast last, so a root that is not a RelativeLayout throws ClassCastException
        // only after all five children have been found.
        return new SmvViewCommentSendBinding((RelativeLayout) rootView, operation, commentInput, commentAt, commentEmoji, emojiView);
    }
}
