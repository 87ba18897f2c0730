/*
 * Runs a chat input bar that switches between text, voice-record, expression and more modes by
 * toggling which child views are visible, and forwards user actions to a SendBarCallback. Each
 * mode method sets the left icon, the centre field, the expression toggle and the right button,
 * then shows or hides the soft keyboard. Clicks on the icons pick a mode and then notify the
 * callback. The TextWatcher keeps the right button in step with the typed text. voiceModeEnabled
 * gates the voice and keyboard icons, and the constructor starts in the default bar with voice
 * mode on.
 */
package com.raltedex.live.module.chat.appview;

import android.Manifest;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.common.permission.AudioPermission;
import com.sd.lib.span.handler.EditTextSpanHandler;
import com.sd.lib.utils.KeyboardUtils;
import com.sd.lib.utils.ViewUtils;
import com.sd.libcore.view.BaseView;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class ChatSendBarView extends BaseView implements TextWatcher
{
    /**
     * Gates showVoiceIcon and showKeyboardIcon; while it is false both icons stay hidden, as
     * setVoiceModeEnable leaves them.
     */
    private boolean voiceModeEnabled;
    /**
     * Created on the first call to getEditTextSpanHandler and reused afterwards.
     */
    private EditTextSpanHandler spanHandler;
    private SendBarCallback callback;

    private ImageView keyboardIcon;
    private ImageView voiceIcon;
    /**
     * Public, so outside code can reach the input field and the record label directly; recordText
     * takes the place of contentEdit while the record bar is shown.
     */
    public EditText contentEdit;
    public TextView recordText;
    private ImageView hideExpressionIcon;
    private ImageView showExpressionIcon;
    private TextView sendText;
    private ImageView moreIcon;

    public ChatSendBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.chat_view_chat_send_bar);

        keyboardIcon = (ImageView) findViewById(R.id.iv_keyboard);
        voiceIcon = (ImageView) findViewById(R.id.iv_voice);
        contentEdit = (EditText) findViewById(R.id.et_content);
        recordText = (TextView) findViewById(R.id.tv_record);
        hideExpressionIcon = (ImageView) findViewById(R.id.iv_hide_expression);
        showExpressionIcon = (ImageView) findViewById(R.id.iv_show_expression);
        sendText = (TextView) findViewById(R.id.tv_send);
        moreIcon = (ImageView) findViewById(R.id.iv_more);

        // All six clickable children route to this view's onClick, which tells them apart by
        // identity.
        keyboardIcon.setOnClickListener(this);
        voiceIcon.setOnClickListener(this);
        hideExpressionIcon.setOnClickListener(this);
        showExpressionIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        sendText.setOnClickListener(this);

        contentEdit.addTextChangedListener(this);
        contentEdit.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Enter inserts a space instead of a line break
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    contentEdit.append(" ");
                    return true;
                }
                return false;
            }
        });
        // Every touch on the field, not only the first down, switches to text input and raises the
        // keyboard. When the callback returns true the touch is consumed and the EditText does not
        // handle it itself.
        contentEdit.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                showTextInput();
                if (callback != null)
                {
                    return callback.onEditTouch();
                }
                return false;
            }
        });

        // Starts in the default bar with voice mode on and the keyboard hidden.
        setVoiceModeEnable(true);
    }

    public void setCallback(SendBarCallback callback)
    {
        this.callback = callback;
    }

    public EditTextSpanHandler getEditTextSpanHandler()
    {
        if (spanHandler == null)
        {
            spanHandler = new EditTextSpanHandler(contentEdit);
        }
        return spanHandler;
    }

    public void setVoiceModeEnable(boolean enable)
    {
        // showDefaultBar runs first, and because showVoiceIcon does nothing while the flag is
        // false, both voice icons are then hidden explicitly. Calling this with true shows the
        // voice icon again.
        voiceModeEnabled = enable;
        showDefaultBar();
        if (!enable)
        {
            ViewUtils.setVisibility(voiceIcon, View.GONE);
            ViewUtils.setVisibility(keyboardIcon, View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        // callback is used without a null check in every branch below, so setCallback must run
        // before any icon can be clicked; only the edit touch listener allows a null callback.
        super.onClick(v);
        if (v == keyboardIcon)
        {
            showTextInput();
            callback.onKeyboardClick();
        }
        else if (v == voiceIcon)
        {
            // With the record permission already held, the record bar opens at once. Otherwise the
            // same two steps run only after AudioPermission reports the permission granted.
            if (AndPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO))
            {
                showRecordBar();
                callback.onVoiceClick();
            }
            else
            {
                new AudioPermission()
                {
                    @Override
                    protected void onPermissionsGranted(List<String> perms)
                    {
                        showRecordBar();
                        callback.onVoiceClick();
                    }
                }.checkPermissions();
            }
        }
        else if (v == showExpressionIcon)
        {
            showExpressionBar();
            callback.onShowExpressionClick();
        }
        else if (v == hideExpressionIcon)
        {
            showTextInput();
            callback.onHideExpressionClick();
        }
        else if (v == moreIcon)
        {
            showMoreBar();
            callback.onMoreClick();
        }
        else if (v == sendText)
        {
            // Sends the raw text of the field, which may be empty; the field is not cleared here.
            callback.onSend(getInputContent());
        }
    }

    public void showKeyboard()
    {
        KeyboardUtils.showKeyboard(contentEdit);
    }

    public void hideKeyboard()
    {
        KeyboardUtils.hideKeyboard(contentEdit);
    }

    public void showDefaultBar()
    {
        showVoiceIcon();
        showEditText();
        showExpressionIcon();
        refreshSendButton();
        hideKeyboard();
    }

    /**
     * The text field gives way to the record label, and the more button is shown whatever text has
     * been typed.
     */
    private void showRecordBar()
    {
        showKeyboardIcon();
        showRecordText();
        showExpressionIcon();
        showMoreIcon();
        hideKeyboard();
    }

    private void showTextInput()
    {
        showVoiceIcon();
        showEditText();
        showExpressionIcon();
        refreshSendButton();
        showKeyboard();
    }

    /**
     * Unlike the other text modes, this shows the more button even when text is present, instead
     * of calling refreshSendButton.
     */
    private void showMoreBar()
    {
        showVoiceIcon();
        showEditText();
        showExpressionIcon();
        showMoreIcon();
        hideKeyboard();
    }

    public void showExpressionBar()
    {
        showVoiceIcon();
        showEditText();
        showHideExpressionIcon();
        refreshSendButton();
        hideKeyboard();
    }

    /**
     * Swaps to the voice icon only in voice mode; otherwise both icons stay as setVoiceModeEnable
     * left them.
     */
    protected void showVoiceIcon()
    {
        if (voiceModeEnabled)
        {
            ViewUtils.setVisibility(voiceIcon, View.VISIBLE);
            ViewUtils.setVisibility(keyboardIcon, View.GONE);
        }
    }

    protected void showKeyboardIcon()
    {
        if (voiceModeEnabled)
        {
            ViewUtils.setVisibility(keyboardIcon, View.VISIBLE);
            ViewUtils.setVisibility(voiceIcon, View.GONE);
        }
    }

    private void showRecordText()
    {
        ViewUtils.setVisibility(recordText, View.VISIBLE);
        ViewUtils.setVisibility(contentEdit, View.GONE);
    }

    private void showEditText()
    {
        ViewUtils.setVisibility(contentEdit, View.VISIBLE);
        ViewUtils.setVisibility(recordText, View.GONE);
    }

    protected void showExpressionIcon()
    {
        ViewUtils.setVisibility(showExpressionIcon, View.VISIBLE);
        ViewUtils.setVisibility(hideExpressionIcon, View.GONE);
    }

    protected void showHideExpressionIcon()
    {
        ViewUtils.setVisibility(hideExpressionIcon, View.VISIBLE);
        ViewUtils.setVisibility(showExpressionIcon, View.GONE);
    }

    /**
     * The hidden button is made INVISIBLE rather than GONE, so it still takes its layout space.
     */
    protected void showMoreIcon()
    {
        ViewUtils.setVisibility(moreIcon, View.VISIBLE);
        ViewUtils.setVisibility(sendText, View.INVISIBLE);
    }

    protected void showSendIcon()
    {
        ViewUtils.setVisibility(sendText, View.VISIBLE);
        ViewUtils.setVisibility(moreIcon, View.INVISIBLE);
    }

    // Send button while there is text, "more" button otherwise
    protected void refreshSendButton()
    {
        // For example, typing "a" gives length 1 and shows send, and deleting it gives length 0
        // and brings back more. Spaces count, so the space added by Enter also shows send.
        if (getInputContent().length() > 0)
        {
            showSendIcon();
        }
        else
        {
            showMoreIcon();
        }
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
    public void afterTextChanged(Editable s)
    {
        // Runs after every edit, including the space appended by the Enter key.
        refreshSendButton();
    }

    /**
     * Not trimmed, so input made only of spaces counts as content.
     */
    public String getInputContent()
    {
        return contentEdit.getText().toString();
    }

    /**
     * The return value of onEditTouch decides whether the field's touch events are consumed. The
     * other methods are called after the bar has already switched mode.
     */
    public interface SendBarCallback
    {
        void onKeyboardClick();

        void onVoiceClick();

        void onShowExpressionClick();

        void onHideExpressionClick();

        void onMoreClick();

        void onSend(String msg);

        boolean onEditTouch();
    }
}
