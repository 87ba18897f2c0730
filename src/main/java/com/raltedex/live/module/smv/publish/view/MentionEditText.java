/*
 * Edit text that turns inserted mentions into spans carrying a user id and keeps them whole while
 * the text is edited. insertMention writes the prefix, the name and a space at the cursor, then
 * rebuilds the text with a MentionSpan and a colour span over that range. Typing one character
 * inside a mention strips its MentionSpan, and typing the prefix calls the MentionCallback. For
 * key code 67, handleDeleteAt either selects the mention around the cursor or removes the mention
 * ending at it. getUserIds returns ids only for spans whose covered text still equals their
 * display text.
 */
package com.raltedex.live.module.smv.publish.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltedex.live.module.smv.R;
import com.sd.lib.utils.context.FResUtil;

import java.util.ArrayList;
import java.util.List;

public class MentionEditText extends AppCompatEditText
{
    private MentionCallback callback;
    /**
     * True after handleDeleteAt acted on key code 67 and the event was consumed.
     */
    private boolean pendingDelete;
    /**
     * Replaced by the prefix passed to insertMention when that prefix is non-empty.
     */
    private String mentionPrefix = "@";
    private StringBuilder textBuilder;

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Only single-character insertions are handled, so pastes and deletions pass through.
        if (lengthBefore == 0 && lengthAfter == 1) {
            Editable mEditable = getText();
            int len = getText().length();
            MentionSpan what[] = mEditable.getSpans(0, len, MentionSpan.class);
            for (MentionSpan mentionSpan : what) {
                int mSpanStart = getText().getSpanStart(mentionSpan);
                int mSpanEnd = getText().getSpanEnd(mentionSpan);

                // Typing inside a mention breaks it into plain text
                if (start == mSpanStart || (start > mSpanStart && start < mSpanEnd)) {
                    // The MentionSpan is removed from a copy, while the colour span stays on it;
                    // setText moves the cursor, so it is put back at start.
                    CharSequence mModifiedText = new SpannableString(text);
                    ((Spannable) mModifiedText).removeSpan(mentionSpan);
                    setText(mModifiedText);
                    setSelection(start);
                    break;
                }
            }
            if (TextUtils.isEmpty(mentionPrefix)) {
                return;
            }

            // Compares only the one inserted character, so a prefix longer than one character
            // never triggers the callback here.
            String newText = String.valueOf(text.charAt(start));
            if (newText.equals(mentionPrefix)) {

                getCallback().onTrigger();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            pendingDelete = false;
        }
        // For key code 67 the event is swallowed when handleDeleteAt changed the selection or
        // text; otherwise it gets default handling.
        if (keyCode == 67) {
            if (pendingDelete) {
                pendingDelete = false;
                return super.onKeyDown(keyCode, event);
            }
            pendingDelete = handleDeleteAt(getSelectionStart());
            if (pendingDelete) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Selects a mention when the cursor is inside it, or deletes it whole when the cursor is at its end.
     */
    private boolean handleDeleteAt(
            int index) {
        for (MentionSpan span : getText().getSpans(0, getText().length(), MentionSpan.class)) {
            int spanStart = getText().getSpanStart(span);
            int spanEnd = getText().getSpanEnd(span);
            // Cursor strictly inside the span: select the whole mention so it is shown as one
            // block.
            if (index > spanStart && index < spanEnd) {
                setSelection(spanStart, spanEnd);
                return true;
            }
            // Whole-mention removal applies only when the text does not end with this span's
            // display text; otherwise a cursor at the span end falls through to default handling.
            boolean deletingMiddle = !getText().toString().endsWith(span.getDisplayText());
            if (index == spanEnd && deletingMiddle) {
                CharSequence tempChar = new SpannableString(getText());
                ((Spannable) tempChar).removeSpan(span);
                getText().delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    private class MentionRange {
        int start;
        int end;
        String text;

        MentionRange(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    public void insertMention(String mentionPrefix, String name, String userId) {
        // Removes the one prefix character the user typed at the end so the inserted mention does
        // not repeat it.
        if (!TextUtils.isEmpty(mentionPrefix) && String.valueOf(getText()).endsWith(mentionPrefix)) {
            getText().delete(getText().length() - 1, getText().length());
        }

        textBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(mentionPrefix)) {
            this.mentionPrefix = mentionPrefix;
            textBuilder.append(mentionPrefix).append(name).append(" ");
        } else {
            textBuilder.append(name).append(" ");
        }

        getText().insert(getSelectionStart(),
                textBuilder.toString());


        // The span range is derived from the cursor after insertion: inserting "@Ann " at 3 into
        // "hi " leaves selectionEnd at 8, so start is 8 - 5 = 3.
        final Spannable spannableText = new SpannableString(getText());
        int selectionEnd = getSelectionEnd();
        int start = selectionEnd - textBuilder.toString().length();

        MentionRange mentionRange = new MentionRange(start, selectionEnd, textBuilder.toString());
        applySpan(spannableText, mentionRange, userId);

        // setText moves the cursor, so it is restored to the end of the mention.
        setText(spannableText);
        setSelection(selectionEnd);
    }

    public List<String> getUserIds() {
        MentionSpan[] currentSpan = getText().getSpans(0, getText().length(), MentionSpan.class);
        List<String> currentUserIds = new ArrayList<>();
        for (MentionSpan span : currentSpan) {
            String text = getText().toString().substring(getText().getSpanStart(span), getText().getSpanEnd(span));
            // Skips spans whose text was edited and no longer matches, so a partly changed mention
            // gives no id.
            if (text.equals(span.getDisplayText())) {
                currentUserIds.add(span.getUserId());
            }
        }
        return currentUserIds;
    }

    private void applySpan(Spannable spannableText, MentionRange mentionRange, String userId) {
        MentionSpan mentionSpan = new MentionSpan(mentionRange.text, userId);
        // Exclusive bounds keep text typed right before or after the mention out of both spans.
        spannableText.setSpan(mentionSpan, mentionRange.start, mentionRange.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(FResUtil.getResources().getColor(R.color.res_main_color)), mentionRange.start,
                mentionRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private class MentionSpan extends MetricAffectingSpan {
        private String displayText;
        private String userId;

        private MentionSpan(String displayText, String userId) {
            this.displayText = displayText;
            this.userId = userId;
        }

        private String getDisplayText() {
            return displayText;
        }

        public String getUserId() {
            return userId;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(Color.parseColor("#0000FF"));
        }

        /**
         * Leaves measurement unchanged, so mentions keep the size of the surrounding text.
         */
        @Override
        public void updateMeasureState(TextPaint textPaint) {
        }
    }

    public void setCallback(MentionCallback callback) {
        this.callback = callback;
    }

    /**
     * Falls back to a callback that does nothing, so onTextChanged can call onTrigger without a
     * null check.
     */
    private MentionCallback getCallback() {
        if (callback == null) {
            callback = new MentionCallback() {
                @Override
                public void onTrigger() {

                }
            };
        }
        return callback;
    }

    public interface MentionCallback {
        void onTrigger();
    }
}
