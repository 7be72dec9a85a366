package com.prirator.medical.core.mvp.view;

/**
 * A screen that shows prompt texts (booking rules, booking notice) from the server.
 */
public interface QueryPromptView<T> extends BaseView {
    void showRules(T prompt);
}
