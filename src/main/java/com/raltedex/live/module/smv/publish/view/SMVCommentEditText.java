/*
 * Extends an editable text field so that users can be mentioned inside a comment, shown in color
 * and sent with user ids in place of names. A name-to-id map, filled by addAtUser, is the shared
 * state. setText uses it to mark each symbol-plus-known-name run with an AtUserSpan and a color
 * span, getContent uses it to swap names for ids, and the deletion paths drop entries once their
 * span is gone. Typing one character at or inside a mention dissolves it, and backspace is routed
 * through onKeyDown to select or remove a whole mention. The symbol defaults to "@" and is
 * replaced by whatever non-empty symbol addAtUser last receives.
 */
package com.raltedex.live.module.smv.publish.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltedex.live.module.common.expression.ExpressionSpanHandler;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.raltedex.live.module.smv.R;
import com.sd.lib.utils.context.FResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 评论输入框
 */
public class SMVCommentEditText extends AppCompatEditText
{
    /**
     * 正在删除AtSpan
     */
    private boolean deletingSpan;

    /**
     * 发布评论时的AT符号
     */
    private String atSymbol = "@";
    /**
     * 被AT用户缓存key:用户名(被替换的值) value:用户身份id(替换成的值)
     */
    private Map<String, String> atUsers = new HashMap<>();
    /**
     * 自定义文本模式
     */
    private com.sd.lib.span.b.FTextPattern textPattern;
    /**
     * 回调
     */
    private CommentCallback callback;

    public SMVCommentEditText(Context context)
    {
        super(context);
    }

    public SMVCommentEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SMVCommentEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取@用户名替换为用户id后的文字
     */
    public CharSequence getContent() {
        Editable spanText = getText();
        // Null or empty text, and text with no symbol at all, is returned as the Editable itself
        // with its spans rather than as a plain copy.
        if (TextUtils.isEmpty(spanText)) {
            return spanText;
        }

        String content = spanText.toString();
        if (!content.contains(atSymbol)) {
            return spanText;
        }
        StringBuilder result = new StringBuilder();


        Set<String> keys = atUsers.keySet();
        int index;

        // Each pass copies everything up to and including the next symbol into the result, then
        // takes the longest known name right after it; with {Tom→42, Tommy→7}, "hi @Tommy x"
        // becomes "hi @7 x". The symbol is consumed on every pass, so the loop ends even when an
        // id contains it.
        while ((index = content.indexOf(atSymbol)) != -1) {

            result.append(content.substring(0, index + 1));
            content = content.substring(index + 1);
            String match = null;
            for (String key : keys) {
                if (content.startsWith(key) && (match == null || key.length() > match.length())) {
                    match = key;
                }
            }
            if (match != null) {
                // A name mapped to a null or empty id is dropped, leaving the bare symbol in the
                // output.
                content = (TextUtils.isEmpty(atUsers.get(match)) ? "" : atUsers.get(match)) + content.substring(match.length());
            }
        }

        // Text after the last symbol is appended as is, and the result is a plain StringBuilder
        // with no spans.
        result.append(content);
        return result;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type)
    {
        // Every text set on the field, including the rebuilt text from addAtUser and
        // onTextChanged, goes through the pattern formatter and then highlightAtUsers; if format
        // returns null the input is set as given.
        SpannableStringBuilder s = getTextPattern().format(text);
        if (s != null)
        {
            try
            {
                highlightAtUsers(s);
                text = s;
            } catch (Exception e)
            {
                e.printStackTrace();
                // A failure while highlighting discards any spans already added by rebuilding from
                // the untouched input.
                s = getTextPattern().format(text);
                text = s;
            }
        }
        super.setText(text, type);
    }

    /**
     * 高亮和赋值@用户使用
     */
    private void highlightAtUsers(SpannableStringBuilder s) {
        // 不能为空
        String content = s.toString();
        // Nothing is highlighted without text or without at least one known user.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (atUsers == null || atUsers.isEmpty()) {
            return;
        }
        for (int index = -1; (index = content.indexOf(atSymbol, index + 1)) != -1; ) {
            // A symbol as the last character has no name after it, so scanning stops there.
            if (index == content.length() - 1) {
                break;
            }
            int end = index + 1;
            String contentTmp = content.substring(end);
            int endIndex = -1;
            // The longest name that matches wins.
            for (String key : atUsers.keySet()) {
                if (contentTmp.startsWith(key) && end + key.length() > endIndex) {
                    endIndex = end + key.length();
                }
            }
            if (endIndex == -1) {
                continue;
            }

            String text = content.substring(end, endIndex);
            String id = atUsers.get(text);
            // Takes one character past the name when there is one, the trailing space added by
            // addAtUser, so the span text matches the "@name " form.
            String sub = content.substring(index, Math.min(endIndex + 1, content.length()));
            // For "@Tom hi" with key Tom: index 0, end 1, endIndex 4, so both spans cover "@Tom"
            // (0 to 4) while the span's stored text is "@Tom ", because sub reaches one character
            // further.
            s.setSpan(new AtUserSpan(sub, id), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(FResUtil.getResources().getColor(R.color.res_main_color)), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private com.sd.lib.span.b.FTextPattern getTextPattern()
    {
        // Built once and reused; its expression handler puts an ImageSpan with the resource id the
        // handler supplies over each matched range.
        if (textPattern == null)
        {
            textPattern = new com.sd.lib.span.b.FTextPattern();
            textPattern.addMatcherHandler(new ExpressionSpanHandler()
            {
                @Override
                protected void replaceWithDrawable(String text, int start, int end, int resId, SpannableStringBuilder s)
                {
                    s.setSpan(new ImageSpan(com.sd.lib.context.FContext.get(), resId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            });
        }
        return textPattern;
    }

    /**
     * 输入回调
     */
    public interface CommentCallback
    {
        void onAtTyped();
    }

    public void setCallback(CommentCallback callback)
    {
        this.callback = callback;
    }

    private CommentCallback getCallback()
    {
        // A no-op callback is created on demand so the typing path never has to check for null;
        // after setCallback(null) the next call creates a new no-op.
        if (callback == null)
        {
            callback = new CommentCallback()
            {
                @Override
                public void onAtTyped()
                {
                }
            };
        }
        return callback;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
//删除
        if (lengthBefore == 1 && lengthAfter == 0) {
            ///具体操作在 onKeyDown （keycode为67） 中执行
            return;
        }

        // Only a single inserted character is handled; pastes, replacements and whole-text updates
        // skip both the mention check and the symbol callback.
        if (lengthBefore == 0 && lengthAfter == 1) {
// 在@片段内输入字符时移除该片段

            AtUserSpan[] spans = getText().getSpans(0, getText().length(), AtUserSpan.class);
            // The first span whose range holds the insertion point is dissolved: its name leaves
            // the map, the text is reset through this class's setText, which re-highlights the
            // remaining names, and the cursor goes just past the typed character.
            for (AtUserSpan span : spans) {
                int spanStart = getText().getSpanStart(span);
                int spanEnd = getText().getSpanEnd(span);
                if ((start == spanStart)) {
//                    删除该片段并保留其中文字
                    SpannableString content = new SpannableString(text);
                    content.removeSpan(span);
//                    移除该内容名字并移除
                    atUsers.remove(span.getName());
                    setText(content);
                    setSelection(start + 1);
                    break;
                }else if ((start > spanStart && start < spanEnd)) {
                    SpannableString content = new SpannableString(text);
                    content.removeSpan(span);
//                    移除该内容名字并移除
                    atUsers.remove(span.getName());
                    setText(content);
                    setSelection(start + 1);
                    break;
                }
            }
            // An empty symbol turns the list trigger off; otherwise the callback fires only when
            // the typed character alone equals the symbol, so a symbol longer than one character
            // never triggers it.
            if (TextUtils.isEmpty(atSymbol)) {
                return;
            }
//            监测是否当前输入 @ 符号  拉起用户列表
            if (String.valueOf(text.charAt(start)).equals(atSymbol)) {
                //回调 接口
                getCallback().onAtTyped();
            }

        }

    }


    public void addAtUser(String atSymbol, String userName, String userId) {
//        插入用户前 删除原先的 “@”
        if (!TextUtils.isEmpty(atSymbol)) {
            // A symbol that was typed to open the user list, just before the cursor, is removed.
            Editable e = getText();
            // Exactly one character before the cursor is deleted.
            if (String.valueOf(e).substring(0, getSelectionStart()).endsWith(atSymbol)) {
                getText().delete(getSelectionStart() - 1, getSelectionStart());
            }
        }

        // Putting the same name again overwrites its earlier id; different names with one id stay
        // separate entries.
        atUsers.put(userName, userId);

        StringBuilder mentionText = new StringBuilder();
        if (!TextUtils.isEmpty(atSymbol)) {
            // The passed symbol becomes the field's symbol for every later highlight, getContent
            // call and span name lookup.
            this.atSymbol = atSymbol;
            mentionText.append(atSymbol).append(userName).append(" ");
        } else {
            mentionText.append(userName).append(" ");
        }

        getText().insert((getSelectionStart()), mentionText.toString());
        // The span is set on a copy of the whole text, which then replaces the field contents
        // through setText.
        SpannableString spannableString = new SpannableString(getText());

        // With no symbol, one more is subtracted, so the span starts one character before the
        // inserted name.
        int start = getSelectionEnd() - mentionText.toString().length() - (TextUtils.isEmpty(atSymbol) ? 1 : 0);
        int end = getSelectionEnd();
        SpanInfo mSpanInfo = new SpanInfo(start, end, mentionText.toString());
        setAtSpan(spannableString, mSpanInfo, userId);

        setText(spannableString);
        // setText moves the cursor, so it is put back at the end of the inserted mention.
        setSelection(end);

    }

    /**
     * 获取所有被AT的用户
     */
    public List<SMVCommentAtUserModel> getAtUserList()
    {
        List<SMVCommentAtUserModel> data = new ArrayList<>();
        if (!atUsers.isEmpty())
        {
            Set<String> keys = atUsers.keySet();
            // One model per distinct name, in HashMap iteration order, which is not insertion
            // order.
            for (String name : keys)
            {
                String id = atUsers.get(name);
                SMVCommentAtUserModel model = new SMVCommentAtUserModel(id, name);
                data.add(model);
            }
        }
        return data;
    }

    /**
     * 获取所有被AT的用户id
     */
    public List<String> getUserIds()
    {
        List<String> data = new ArrayList<>();
        if (atUsers != null && !atUsers.isEmpty())
        {
            // Ids come out in map order; two names sharing an id yield it twice, and null ids are
            // included.
            data.addAll(atUsers.values());
            return data;
        }
        return data;
    }

    /**
     * 清空已选择的被AT用户
     */
    public void clearAtUsers()
    {
        if (atUsers != null)
        {
            atUsers.clear();
        }
    }

    /**
     * Backspace goes to removeSpanAtCursor first; when that selects or deletes a mention the key
     * is consumed, otherwise the default one-character delete runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            deletingSpan = false;
        }

        if (keyCode == KeyEvent.KEYCODE_DEL)
        {
            if (deletingSpan)
            {
                deletingSpan = false;
                return super.onKeyDown(keyCode, event);
            }

            // With the cursor inside a mention, the first press only selects the whole mention; on
            // the next press the cursor sits at its start, which is not inside it, so the default
            // handling can delete the selection.
            deletingSpan = removeSpanAtCursor(getSelectionStart());
            if (deletingSpan)
            {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void setAtSpan(Spannable spannable, SpanInfo spanInfo, String id)
    {
        AtUserSpan span = new AtUserSpan(spanInfo.text, id);
        spannable.setSpan(span, spanInfo.start, spanInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(FResUtil.getResources().getColor(R.color.res_main_color)), spanInfo.start, spanInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private boolean removeSpanAtCursor(int cursor)
    {
        Editable text = getText();
        // Spans are checked in the order getSpans returns them, and the first one that matches
        // decides.
        AtUserSpan[] spans = text.getSpans(0, getText().length(), AtUserSpan.class);
        for (AtUserSpan span : spans)
        {
            int spanStart = getText().getSpanStart(span);
            int spanEnd = getText().getSpanEnd(span);
            //光标点击位置在span范围内
            if ((cursor > spanStart) && (cursor < spanEnd))
            {
                setSelection(spanStart, spanEnd);
                return true;
            }
            //文本不以该片段结尾时才整段删除
            boolean free = !getText().toString().endsWith(span.getText());
            // In "@Tom hi" with the span on 0 to 5 and cursor 5, the text does not end with "@Tom
            // ", so all five characters go at once; in "hi @Tom " the text does end with it, so
            // backspace removes one character.
            if (cursor == spanEnd && free)
            {
                Spannable spannable = new SpannableString(getText());
                spannable.removeSpan(span);
                text.delete(spanStart, spanEnd);
                // The map entry is kept while any other live span still carries the same name.
                removeAtUserIfUnused(span);
                return true;
            }
        }
        return false;
    }

    private void removeAtUserIfUnused(AtUserSpan removed)
    {
        String name = removed.getName();
        for (AtUserSpan other : getText().getSpans(0, getText().length(), AtUserSpan.class))
        {
            // Spans whose start is not before their end are empty or detached (both positions −1)
            // and do not count.
            if (other != removed && getText().getSpanStart(other) < getText().getSpanEnd(other) && name.equals(other.getName()))
            {
                return;
            }
        }
        atUsers.remove(name);
    }

    //span存有"被替换的释义"和"替换后的定义"
    private class AtUserSpan extends MetricAffectingSpan
    {
        private String text;
        private String key;

        private AtUserSpan(String text, String key)
        {
            super();
            this.text = text;
            this.key = key;
        }

        private String getName()
        {
            if (text.startsWith(atSymbol))
            {
                return text.substring(1).trim();
            }
            // Text that lacks the symbol is only trimmed.
            return getText().trim();
        }

        private String getText()
        {
            return text;
        }

        public String getKey()
        {
            return key;
        }

        @Override
        public void updateDrawState(TextPaint textPaint)
        {
            // Draws the span's text in a fixed color parsed here, separate from the color resource
            // used by the accompanying ForegroundColorSpan.
            textPaint.setColor(Color.parseColor("#0000FF"));
        }

        /**
         * Left empty, so the span changes no size or metrics and only affects drawing.
         */
        @Override
        public void updateMeasureState(TextPaint paint)
        {

        }
    }

    /**
     * Carries the range and text computed in addAtUser into setAtSpan.
     */
    private class SpanInfo
    {
        int start;
        int end;
        String text;

        SpanInfo(int start, int end, String text)
        {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }
}
