/*
 * Shows a dialog with a heading and one two-colour text row per entry of a string map. newInstance
 * stores the heading and row map in fields and shows the dialog at once. onCreateView then
 * inflates the layout and builds the rows from those fields through createTitleText, which styles
 * each row with createSpannableString.
 */
package com.raltedex.module_live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.raltedex.live.R;
import com.obtenor.tmui.common.utils.ToolUtil;
import com.mirovo.tmui.widget.textview.TMUIPingFangRegularTextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class TDataTipsDialogFragment extends DialogFragment {
    private int dp14;
    private int sp14;
    private String title;
    private Map<String, String> texts = new LinkedHashMap<>();

    LinearLayout mTextContainer;

    /**
     * A null datas returns the fragment without showing it. An empty datas makes next() throw
     * NoSuchElementException. Only the first entry is used, so with several entries the one chosen
     * depends on the outer map's iteration order.
     */
    public static TDataTipsDialogFragment newInstance(AppCompatActivity supportActivity, Map<String, Map<String, String>> datas) {
        TDataTipsDialogFragment fragment = new TDataTipsDialogFragment();
        if (datas == null) {
            return fragment;
        }
        String title = datas.keySet().iterator().next();
        Map<String, String> texts = datas.values().iterator().next();
        fragment.title = title;
        // This replaces the default LinkedHashMap, so row order follows the caller's map.
        fragment.texts = texts;
        fragment.show(supportActivity.getSupportFragmentManager(), "data");
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // Set before the rows are built because createTitleText reads it for each row's top
        // padding.
        dp14 = ToolUtil.dpToPx(getContext(), 14);
        View view = inflater.inflate(R.layout.dialog_data_tips, null);
        TextView titleTextView = view.findViewById(R.id.tv_title);
        titleTextView.setText(title);
        mTextContainer = view.findViewById(R.id.container);
        // One TextView is appended per entry in the map's iteration order. An empty map leaves
        // only the heading.
        for (Map.Entry<String, String> entry : texts.entrySet()) {
            createTitleText(entry.getKey(), entry.getValue());
        }

        return view;
    }

    private void createTitleText(String title, String content) {
        TMUIPingFangRegularTextView textView = new TMUIPingFangRegularTextView(getContext());
        textView.setTextSize(14);
        textView.setPadding(0, dp14, 0, 0);
        // LinkMovementMethod lets clickable spans in the row text receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(createSpannableString(title, content));
        mTextContainer.addView(textView);
    }

    public SpannableString createSpannableString(String title, String content) {
        SpannableString mTextSS = new SpannableString(title + content);
        int len2 = title.length();
        int len3 = mTextSS.length();
        // The key is coloured from 0 to the key length and the value from there to the end. For
        // example, key "Fans: " (6 chars) plus "120" gives 0–6 dark and 6–9 grey. An empty key
        // gives an empty first range.
        mTextSS.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, len2 - 1 >= 0 ? len2 : 0,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextSS.setSpan(new ForegroundColorSpan(Color.parseColor("#878B99")), len2, len3,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return mTextSS;
    }
}
