/*
 * Bottom comment bar for short videos, with an input that holds plain text, emoji keys and
 * @-mentioned users, plus buttons that open a friend picker and an emoji panel. Sending reads the
 * text and the input's mention list and hands them, with the current reply target, to the
 * SendCallback, then clears the input and the reply state. startReply sets which comment is being
 * answered and changes the hint, and resetReplyState goes back to a top-level comment. The friend
 * picker result comes back through an ActivityResultObserver that is registered only between
 * attach and detach of this view.
 */
package com.raltedex.module_small_video.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.chat.appview.ChatExpressionView;
import com.raltedex.live.module.common.event.ChatExpressionModel;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.smv.publish.act.SmvAtFriendActivity;
import com.raltedex.live.module.smv.publish.view.SMVCommentEditText;
import com.raltedex.module_small_video.model.SMVideoCommentModel;
import com.sd.lib.context.AppContextHolder;
import com.sd.lib.eventact.observer.ActivityResultObserver;
import com.sd.lib.utils.ListUtils;
import com.sd.lib.utils.ViewUtils;
import com.sd.libcore.view.BaseAppView;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;

public class SMVCommentSendView extends BaseAppView implements
        TextWatcher,
        View.OnFocusChangeListener,
        TextView.OnEditorActionListener,
        ChatExpressionView.ExpressionCallback,
        SMVCommentEditText.CommentCallback
{
    /**
     * 请求code : @好友
     */
    public static final int REQUEST_AT_FRIEND = 1000 + 967;

    /**
     * Receiver of finished comments. It may stay null, because getSendCallback puts a no-op in its
     * place.
     */
    private SendCallback sendCallback;

    //评论相关
    /**
     * 被回复的评论
     */
    private SMVideoCommentModel replyComment;
    /**
     * 父评论
     */
    private SMVideoCommentModel parentComment;

    private SMVCommentEditText commentInput;
    private ImageView atIcon;
    private ImageView emojiIcon;
    private ChatExpressionView expressionView;

    public SMVCommentSendView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public void setSendCallback(SendCallback sendCallback)
    {
        this.sendCallback = sendCallback;
    }

    /**
     * Installs an empty callback on first use so sendComment can call onSend without a null check.
     * A later setSendCallback replaces it.
     */
    public SendCallback getSendCallback()
    {
        if (sendCallback == null)
        {
            sendCallback = new SendCallback()
            {
                @Override
                public void onSend(SMVideoCommentModel reply_comment, SMVideoCommentModel parent_comment, String text, List<SMVCommentAtUserModel> at_uses)
                {

                }
            };
        }
        return sendCallback;
    }

    private void initViews()
    {
        setContentView(R.layout.smv_view_comment_send);
        findViews();
        bindListeners();
    }

    private void findViews()
    {
        commentInput = (SMVCommentEditText) findViewById(R.id.smv_et_comment_input);

        atIcon = (ImageView) findViewById(R.id.smv_iv_comment_at);

        emojiIcon = (ImageView) findViewById(R.id.smv_iv_comment_emoji);
        expressionView = (ChatExpressionView) findViewById(R.id.view_emoji);

    }

    /**
     * The view handles clicks itself for the @ icon, the emoji icon and the input, and onClick
     * tells them apart by view id. Expression picks, delete presses and typed @ come back through
     * the panel and input callbacks implemented below.
     */
    private void bindListeners()
    {
        atIcon.setOnClickListener(this);
        emojiIcon.setOnClickListener(this);
        expressionView.setCallback(this);

        commentInput.setOnClickListener(this);
        commentInput.addTextChangedListener(this);
        commentInput.setOnFocusChangeListener(this);
        commentInput.setOnEditorActionListener(this);
        commentInput.setCallback(this);
        
    }

    /**
     * 返回输入框的文字
     */
    public String getText()
    {
        // The text passed to onSend comes from the input's getContent, not from its raw Editable.
        return commentInput.getContent().toString();
    }

    /**
     * 清空输入框
     */
    public void clearInput()
    {
        commentInput.setText(null);
        commentInput.clearAtUsers();
    }

    public void startReply(SMVideoCommentModel reply_comment, SMVideoCommentModel parent_comment)
    {
        // A disabled input (see setCanReplay) ignores reply requests and keeps its current target.
        if (!commentInput.isEnabled())
        {
            return;
        }
        replyComment = reply_comment;
        parentComment = parent_comment;

        StringBuilder sb = new StringBuilder();
        sb.append("回复：");
        // reply_comment must be non-null, because its nick name is read for the hint.
        // parent_comment is stored as given.
        sb.append(reply_comment.getNick_name());

        commentInput.setHint(sb);
        // Gaining focus triggers onFocusChange, which asks for the soft keyboard.
        commentInput.requestFocus();
    }

    public void resetReplyState()
    {
        // Clears the reply target so the next send is a top-level comment, then picks the hint by
        // whether replying is enabled.
        replyComment = null;
        parentComment = null;
        if (commentInput.isEnabled())
        {
            commentInput.setHint(R.string.smv_comment_send_edit_hint);
        } else
        {
            commentInput.setHint(R.string.smv_comment_send_not_enabled);
        }

        clearInput();
    }

    /**
     * 能否回复
     */
    public void setCanReplay(boolean can_replay)
    {
        // Only toggles the input and leaves the hint as it is. Call resetReplyState afterwards to
        // show the matching hint.
        commentInput.setEnabled(can_replay);
    }

    /**
     * 发送评论
     */
    private void sendComment()
    {
        String text = getText();
        // Rejects empty and whitespace-only text with a toast and no callback. For example, "   "
        // trims to empty. The reply target is kept so the user can retry.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()))
        {
            InteractionToast.showMessage(getResources().getString(R.string.smv_comment_input_empty));
            return;
        }
        List<SMVCommentAtUserModel> list_at_uses = commentInput.getAtUserList();

        // The text is sent untrimmed, together with the input's mention list and both reply
        // models. All three are null-free only when a reply was started.
        getSendCallback().onSend(replyComment, parentComment, text, list_at_uses);
        clearInput();
        // resetReplyState clears the input again and restores the default hint.
        resetReplyState();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.smv_iv_comment_at)
        {
            openAtFriend();
        } else if (id == R.id.smv_et_comment_input)
        {
            // Tapping the input closes the emoji panel, which also brings the keyboard back.
            hideEmojiPanel();
        } else if (id == R.id.smv_iv_comment_emoji)
        {
            toggleEmojiPanel();
        }
    }

    private void openAtFriend()
    {
        // The result returns to activityResultListener through the host activity, not to this view
        // directly.
        getActivity().startActivityForResult(
                new Intent(getActivity(), SmvAtFriendActivity.class),
                REQUEST_AT_FRIEND
        );
    }

    /**
     * 切换emoji表情面板
     */
    private void toggleEmojiPanel()
    {
        // The panel's visibility is the only state behind the toggle. The emoji icon shows a
        // keyboard image while the panel is open.
        if (expressionView.getVisibility() == VISIBLE)
        {
            hideEmojiPanel();
        } else
        {
            showEmojiPanel();
        }
    }

    /**
     * 显示emoji表情面板
     */
    private void showEmojiPanel()
    {
        ViewUtils.setVisible(expressionView, true);
        emojiIcon.setImageResource(R.drawable.chat_ic_send_bar_keyboard);
        // Keyboard and panel are shown one at a time: opening the panel hides the keyboard, and
        // hiding the panel shows it.
        hideKeyboard();
    }

    /**
     * 隐藏emoji表情面板
     */
    private void hideEmojiPanel()
    {
        ViewUtils.setVisible(expressionView, false);
        showKeyboard();
        emojiIcon.setImageResource(R.drawable.smv_ic_emoji);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            // Makes the input focusable again only if it lost that, then requests the keyboard
            // with SHOW_FORCED.
            if (!commentInput.isFocusable())
            {
                commentInput.setFocusable(true);
                commentInput.setFocusableInTouchMode(true);
                commentInput.requestFocus();
                commentInput.setCursorVisible(true);
            }

            imm.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Unlike showKeyboard, gaining focus uses flag 0 and the application context. Losing focus
        // hides the keyboard by the input's window token.
        if (hasFocus)
        {
            InputMethodManager imm = (InputMethodManager) AppContextHolder.get()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                imm.showSoftInput(commentInput, 0);
            }
        } else
        {
            InputMethodManager imm = (InputMethodManager) AppContextHolder.get()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // 点击软键盘发送按钮
        if (actionId == EditorInfo.IME_ACTION_SEND)
        {
            // Only IME_ACTION_SEND sends. Returning true consumes it, and other actions fall
            // through to default handling.
            sendComment();
            return true;
        }
        return false;
    }

    @Override
    public void onDeleteClick()
    {
        // Deletes backward from the cursor and treats a bracketed emoji key as one unit. If the
        // char before the cursor is ']', everything from the nearest earlier '[' up to the cursor
        // is removed. Example: "hi[smile]" with the cursor at 9 loses indexes 2..8, leaving "hi"
        // with the cursor at 2. In "hi" with the cursor at 2, only 'i' goes and the cursor moves
        // to 1.
        Editable ed = commentInput.getText();
        StringBuilder sb = new StringBuilder();
        sb.append(ed);
        int start = commentInput.getSelectionStart();
        // A cursor at 0, or beyond the text, deletes nothing.
        if (start > 0 && start <= sb.length())
        {
            int current_char_position = start - 1;
            String current_char = String.valueOf(sb.charAt(current_char_position));
            if (!current_char.equals("]"))
            {
                sb.deleteCharAt(current_char_position);
                start = current_char_position;
            } else
            {
                int left = sb.toString()
                        .substring(0, current_char_position)
                        .lastIndexOf("[");
                // 没有匹配的"["时只删除"]"
                if (left < 0)
                {
                    left = current_char_position;
                }
                // The end index is exclusive, and start is one past the ']', so the ']' itself is
                // removed too.
                sb.delete(left, start);
                start = left;
            }

            // Rewriting the whole text with setText resets the cursor, so setSelection puts it
            // back at the deletion point.
            commentInput.setText(sb);
            commentInput.setSelection(start);
        }
    }

    @Override
    public void onExpressionClick(ChatExpressionModel em)
    {
        // Inserts the emoji key at the cursor and moves the cursor past it. Example: "ab" with the
        // cursor at 1 and a 4-char key becomes a 6-char text with the cursor at 5.
        StringBuilder sb = new StringBuilder();
        sb.append(commentInput.getText());
        int start = commentInput.getSelectionStart();
        sb.insert(start, em.getKey());
        commentInput.setText(sb);
        commentInput.setSelection(start + em.getKey().length());
    }

    /**
     * Results are matched on the request code alone.
     */
    private final ActivityResultObserver activityResultListener = new ActivityResultObserver()
    {
        @Override
        public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data)
        {
            if (requestCode == REQUEST_AT_FRIEND)
            {
                handleAtFriendResult(data);
            }
        }
    };

    private void handleAtFriendResult(Intent data)
    {
        if (data == null)
        {
            return;
        }

        // The picker returns the chosen user as a Serializable under "extra_key_friend". A missing
        // intent or extra ends here without a message.
        UserModel model = (UserModel) data.getSerializableExtra("extra_key_friend");
        if (model == null)
        {
            return;
        }

        // Mentioning a user id that is already in the input shows a toast instead of adding a
        // second @.
        if (containsUserId(commentInput.getUserIds(), model.getUser_id()))
        {
            InteractionToast.showMessage(getResources()
                    .getString(R.string.smv_publish_tips11));
            return;
        }

        try
        {
            // Closing the emoji panel also shows the keyboard, so typing can go on after the
            // mention.
            hideEmojiPanel();
            commentInput.addAtUser("@", model.getNick_name(), model.getUser_id());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private boolean containsUserId(List<String> list, String user_id)
    {
        // An empty list or an empty id counts as not contained, so a user without an id is never
        // treated as a duplicate.
        if (ListUtils.isEmpty(list) || TextUtils.isEmpty(user_id))
        {
            return false;
        }

        for (String id : list)
        {
            if (user_id.equals(id))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onAtTyped()
    {
        // Typing @ in the input opens the same friend picker as the @ icon.
        openAtFriend();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registration follows window attachment: each attach registers once and each detach
        // unregisters.
        activityResultListener.register(getActivity());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        activityResultListener.unregister();
    }

    /**
     * reply_comment and parent_comment are both null for a top-level comment. at_uses is the
     * input's mention list at send time.
     */
    public interface SendCallback
    {
        void onSend(SMVideoCommentModel reply_comment, SMVideoCommentModel parent_comment, String text, List<SMVCommentAtUserModel> at_uses);
    }
}
