/*
 * Turns comment text into styled text where each "@" followed by a known user id is shown as
 * "@nickname" in bold, optionally coloured, and clickable to open that user's home page. The
 * single static method walks the text from left to right. For each "@" it copies the plain text
 * before it, checks the supplied users' ids against what follows, and wraps the matched name in
 * spans. Whatever follows the last "@" is appended unstyled at the end.
 */
package com.raltedex.module_small_video.utils;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.libcore.utils.FActivityStack;

import java.util.List;

public class SMVAtUserTextUtils
{

    public static SpannableStringBuilder processAtUserText(final String text,
                                                           final List<SMVCommentAtUserModel> at_users,
                                                           @ColorInt int atUserColor)
    {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String real = text;
        if (real.contains("@") && !FCollectionUtil.isEmpty(at_users))
        {
            int nameLength = 0;
            while (true)
            {
                int start = real.indexOf("@");
                if (start == -1)
                {
                    break;
                }
                spannableStringBuilder.append(real.substring(0, start));
                // Dropping the "@" makes the remainder start with the candidate user id, so
                // startsWith can test it.
                real = real.substring(start + 1);
                nameLength = 0;
                SMVCommentAtUserModel atUser = null;
                // The first user whose id is a prefix wins. With ids "12" then "123" in that
                // order, "@123x" matches "12" and leaves "3x" as plain text.
                for (SMVCommentAtUserModel im : at_users)
                {
                    String user_id = im.getUser_id();
                    String name = im.getNick_name();

                    if (real.startsWith(user_id))
                    {
                        // replace the leading user id with the nick name (literal, not a regex)
                        real = name + real.substring(user_id.length());
                        nameLength = name.length();
                        atUser = im;
                        break;
                    }
                }
                // Example: "hi @42 ok" with user 42 named "Ann" appends "hi ", rewrites the rest
                // to "Ann ok", emits "@Ann" and leaves " ok". With no match, nameLength stays 0
                // and a bare "@" is emitted.
                String namePost = "@" + real.substring(0, nameLength);
                real = real.substring(nameLength);
                SpannableString spannableString = new SpannableString(namePost);
                // The value -1 means no colour span is added; bold and clickability are still
                // applied.
                if (atUserColor != -1)
                {
                    spannableString.setSpan(new ForegroundColorSpan(atUserColor), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                final SMVCommentAtUserModel finalAtUser = atUser;
                spannableString.setSpan(new ClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View widget)
                    {
                        // This is null when no id matched, so a bare styled "@" is clickable but
                        // does nothing.
                        if (finalAtUser != null)
                        {
                            AppRuntimeWorker.openUserHomeActivity(FActivityStack.getInstance().getLastActivity(), finalAtUser.getUser_id());
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds)
                    {
                        // Overriding without calling super drops ClickableSpan's default underline
                        // and link colour, so the ForegroundColorSpan alone sets the colour.
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
            }
        }
        spannableStringBuilder.append(real);
        return spannableStringBuilder;
    }
}
