/*
 * Stand-in for SuspensionIndexBar's BaseIndexPinyinBean (not served by any registry here):
 * a list item whose index letter comes from the pinyin of its target text.
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexPinyin = "";
    private String baseIndexTag = "#";

    /** The text whose first letter places the item in the index. */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String pinyin) {
        baseIndexPinyin = pinyin;
    }

    /** "A".."Z", or "#" for a text that starts with no letter. */
    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String tag) {
        baseIndexTag = tag;
    }
}
