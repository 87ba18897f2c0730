/*
 * Shows a titled dialog that lists data items, one text row per item, with the item name in dark
 * text and its explanation in grey. showTips keeps only the first title and its item map, stores
 * them in the fragment arguments as parallel key and value lists, and shows the dialog.
 * onCreateView rebuilds the ordered map from those arguments and adds one row per entry through
 * addTipRow and buildText.
 */
package com.raltedex.module_live.beauty;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.obtenor.tmui.common.utils.DisplayUtils;
import com.mirovo.tmui.widget.textview.TMUIPingFangRegularTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataTipsDialog extends DialogFragment {

    private String title;
    /**
     * Insertion-ordered so rows follow the caller's item order; onCreateView replaces it with a
     * map rebuilt from the arguments.
     */
    private Map<String, String> tips = new LinkedHashMap<>();
    LinearLayout container;
    private int padding;//内间隔
    private int spacing;

    //传入的键值对为<标题,<数据项目,解释>>
    public static DataTipsDialog showTips(AppCompatActivity activity, Map<String, Map<String, String>> tips) {
        // Only the first outer entry is used; for a null or empty map the new dialog is returned
        // without being shown.
        DataTipsDialog tipsDialog = new DataTipsDialog();
        if (tips == null || tips.isEmpty()) {
            return tipsDialog;
        }
        tipsDialog.title = tips.keySet().iterator().next();
        tipsDialog.tips = tips.values().iterator().next();
        Bundle args = new Bundle();
        args.putString("title", tipsDialog.title);
        // Both lists come from the same LinkedHashMap, so index i of keys matches index i of
        // values.
        args.putStringArrayList("keys", new ArrayList<>(tipsDialog.tips.keySet()));
        args.putStringArrayList("values", new ArrayList<>(tipsDialog.tips.values()));
        tipsDialog.setArguments(args);
        tipsDialog.show(activity.getSupportFragmentManager(), "data");
        return tipsDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            ArrayList<String> keys = args.getStringArrayList("keys");
            ArrayList<String> values = args.getStringArrayList("values");
            tips = new LinkedHashMap<>();
            // Pairs entries by index, so it relies on both lists having the equal length that
            // showTips writes.
            for (int i = 0; i < keys.size(); i++) {
                tips.put(keys.get(i), values.get(i));
            }
        }
        // 14 dp in pixels, used as each row's top padding.
        padding = DisplayUtils.dp2px(getContext(), 14.0F);
        View v = inflater.inflate(R.layout.dialog_data_tips, null);
        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        this.container = v.findViewById(R.id.container);
        for (Map.Entry<String, String> entry : tips.entrySet()) {
            addTipRow(entry.getKey(), entry.getValue());
        }
        return v;
    }

    private void addTipRow(String key, String tip) {
        TMUIPingFangRegularTextView textView = new TMUIPingFangRegularTextView(getContext());
        textView.setTextSize(14);
        textView.setPadding(0, padding, 0, 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(buildText(key, tip));
        container.addView(textView);
    }

    public SpannableString buildText(String key, String value) {
        SpannableString text = new SpannableString(key + value);
        // For key "PV:" and value "12" the text is "PV:12": characters 0 to 3 get #111111 and 3 to
        // 5 get #878B99; an empty key gives a first span of 0 to 0.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, key.length() - 1 >= 0 ? key.length() : 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#878B99")), key.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }
}
