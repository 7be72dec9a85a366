package com.prirator.medical.core.mvp.view;

import java.util.List;

/**
 * A screen that shows the account's family members (就诊人), the account holder first.
 */
public interface ContactsView<T> extends BaseView {
    void showFamilyList(List<T> members);
}
