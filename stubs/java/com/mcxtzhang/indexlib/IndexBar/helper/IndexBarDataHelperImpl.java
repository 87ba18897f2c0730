// Stand-in for the IndexBar library (com.mcxtzhang): files the items of a list under
// index letters, from the pinyin of their targets (ICU's Han-Latin transliteration), "#" for the rest.
package com.mcxtzhang.indexlib.IndexBar.helper;

import android.icu.text.Transliterator;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexBarDataHelperImpl {
    private Transliterator toLatin;

    /** Sets each item's pinyin and tag, then sorts the list by tag and pinyin ("#" last). */
    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> items) {
        if (items == null) return;
        for (BaseIndexPinyinBean item : items) {
            if (!item.isNeedToPinyin()) continue;
            String pinyin = pinyin(item.getTarget());
            item.setBaseIndexPinyin(pinyin);
            String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            item.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        Collections.sort(items, (x, y) -> {
            if (!x.isNeedToPinyin() || !y.isNeedToPinyin()) return 0;
            String tx = x.getBaseIndexTag(), ty = y.getBaseIndexTag();
            if (!tx.equals(ty)) return "#".equals(tx) ? 1 : "#".equals(ty) ? -1 : tx.compareTo(ty);
            return x.getBaseIndexPinyin().compareTo(y.getBaseIndexPinyin());
        });
    }

    private String pinyin(String text) {
        if (text == null) return "";
        if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        return toLatin.transliterate(text).toUpperCase(Locale.ROOT).trim();
    }
}
