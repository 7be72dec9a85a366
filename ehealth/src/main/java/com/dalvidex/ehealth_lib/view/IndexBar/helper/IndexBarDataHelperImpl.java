/*
 * Prepares a list of pinyin-indexed entities in four steps that are chained in order. convert
 * fills the pinyin, fillInexTag derives each tag from it, sortSourceDatas orders the list, and
 * getSortedIndexDatas gathers the distinct tags. Each step returns this and does nothing on a null
 * list. The comparator reads both the tag and the pinyin, so sorting needs the first two steps to
 * have run.
 */
package com.dalvidex.ehealth_lib.view.IndexBar.helper;

import com.dalvidex.ehealth_lib.view.IndexBar.bean.BaseIndexPinyinBean;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fills each entity's pinyin (upper case, no tones) and index tag, sorts by tag ("#" last) then pinyin, and
 * collects the tags in their order.
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {
    private static final Comparator<BaseIndexPinyinBean> ORDER = (l, r) -> {
        boolean lOther = "#".equals(l.getBaseIndexTag()), rOther = "#".equals(r.getBaseIndexTag());
        // Entities tagged "#" sort after all lettered ones; otherwise order follows the pinyin
        // text, e.g. "BEIJING" before "ZHANG", and "#" items keep pinyin order among themselves.
        return lOther != rOther ? (lOther ? 1 : -1) : l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
    };

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            // Entities returning false keep whatever pinyin they already hold.
            if (bean.isNeedToPinyin()) {
                // A null target yields empty pinyin, which fillInexTag later tags "#".
                String target = bean.getTarget() == null ? "" : bean.getTarget();
                StringBuilder pySb = new StringBuilder();
                for (int i = 0; i < target.length(); i++) {
                    // Each character is converted on its own and the results are joined with no
                    // separator, so "张三" becomes "ZHANGSAN".
                    pySb.append(Pinyin.toPinyin(target.charAt(i)).toUpperCase());
                }
                bean.setBaseIndexPinyin(pySb.toString());
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String py = bean.getBaseIndexPinyin();
            String tag = py == null || py.isEmpty() ? "#" : py.substring(0, 1);
            // Only a single letter A-Z is kept as a tag; a digit or symbol as the first character,
            // e.g. "1ABC", becomes "#".
            bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : "#");
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        Collections.sort(datas, ORDER);
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> datas, List<String> indexTags) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            // The list's order is kept, so after sorting the tags come out in sorted order with
            // "#" last, each tag once.
            if (!indexTags.contains(bean.getBaseIndexTag())) {
                indexTags.add(bean.getBaseIndexTag());
            }
        }
        return this;
    }
}
