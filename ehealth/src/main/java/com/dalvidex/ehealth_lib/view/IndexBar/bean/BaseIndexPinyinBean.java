package com.dalvidex.ehealth_lib.view.IndexBar.bean;

import com.dalvidex.ehealth_lib.view.suspension.ISuspensionInterface;

/**
 * A list entity sorted and indexed by the pinyin of its target text: IndexBar fills the pinyin and the index tag
 * (its first letter, "#" when it is no letter), and SuspensionDecoration shows the tag above each group.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {
    private transient String baseIndexPinyin;
    private transient String baseIndexTag;

    /** The text whose pinyin orders and indexes this entity. */
    public abstract String getTarget();

    /** Whether the pinyin is still to be made from the target. */
    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
