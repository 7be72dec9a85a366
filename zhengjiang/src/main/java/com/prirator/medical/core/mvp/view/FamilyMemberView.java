package com.prirator.medical.core.mvp.view;

/**
 * A screen that adds a family member; onSuccess follows the server's acceptance.
 */
public interface FamilyMemberView extends BaseView {
    void onSuccess();
}
