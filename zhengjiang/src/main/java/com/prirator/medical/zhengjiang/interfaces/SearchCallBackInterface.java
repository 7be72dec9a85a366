/*
 * Supplies the current search text as a String when asked.
 */
package com.prirator.medical.zhengjiang.interfaces;

public interface SearchCallBackInterface {
    String getSearch();
}
