/*
 * Stand-in for SuspensionIndexBar's BaseIndexPinyinBean (not served by any registry here):
 * a list item whose index letter comes from the pinyin of its target text.
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    /** The text whose first letter places the item in the index. */
    public abstract String getTarget();
}
