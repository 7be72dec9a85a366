/*
 * Provides search filtering for presenters that keep their own list. getFilterData upper-cases the
 * key and keeps each item whose text, from the subclass's getConditionStr, contains the key in one
 * of three forms. These are its full pinyin, its pinyin initials, or its raw characters. An empty
 * key returns the input list itself, and a non-empty key with a null list returns null. If
 * matching throws on an item, the message is logged and that item is left out.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import android.text.TextUtils;

import com.dalvidex.ehealth_lib.util.LogUtil;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterPresenter<T> implements RegisterContract.IFilterPresenter<T> {
    @Override
    public List<T> getFilterData(List<T> dataList, String key) {
        // The key must not be null. It is upper-cased to match the upper-cased pinyin, but the
        // raw-character test compares it with the original text, so lowercase letters there never
        // match.
        key = key.toUpperCase();
        List<T> filterList;
        if (!TextUtils.isEmpty(key)) {
            filterList = null;
            if (dataList != null) {
                filterList = new ArrayList<>();
                for (T data : dataList) {
                    String conditionStr = getConditionStr(data);
                    try {
                        if (isContainsPY(conditionStr, key)
                                || isContainsPYAbbr(conditionStr, key)
                                || isContainsChar(conditionStr, key)) {
                            filterList.add(data);
                        }
                    } catch (Exception e) {
                        LogUtil.test(e.getMessage());
                    }
                }
            }
        } else {
            filterList = dataList;
        }
        return filterList;
    }

    private boolean isContainsPYAbbr(String conditionStr, String key) throws Exception {
        boolean ret = false;
        // 获取汉字首字母
        StringBuilder pySb = new StringBuilder();
        for (int i = 0; i < conditionStr.length(); i++) {
            // Keeps the first letter of each character's pinyin. For example, syllables "ZHANG"
            // and "SAN" give "ZS". A character whose pinyin is empty makes substring throw, which
            // drops the item.
            pySb.append(Pinyin.toPinyin(conditionStr.charAt(i)).toUpperCase().substring(0, 1)) ;
        }

        String fullPY = pySb.toString();
        if (!TextUtils.isEmpty(fullPY)) {
            ret = fullPY.contains(key);
        }

        return ret;
    }

    private boolean isContainsPY(String conditionStr, String key) throws Exception{
        boolean ret = false;
        StringBuilder pySb = new StringBuilder();
        // 获取汉字全拼
        for (int i = 0; i < conditionStr.length(); i++) {
            // Syllables are joined without separators, so "ZHANG" and "SAN" give "ZHANGSAN" and a
            // key such as "NGSA" also matches.
            pySb.append(Pinyin.toPinyin(conditionStr.charAt(i)).toUpperCase());
        }
        String fullPY = pySb.toString();
        if (!TextUtils.isEmpty(fullPY)) {
            ret = fullPY.contains(key);
        }

        return ret;
    }

    private boolean isContainsChar(String conditionStr, String key) throws Exception{
        return conditionStr.contains(key);
    }

    protected abstract String getConditionStr(T data);
}
