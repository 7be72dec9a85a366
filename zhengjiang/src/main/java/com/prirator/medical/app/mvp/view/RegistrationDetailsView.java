package com.prirator.medical.app.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/**
 * A booking's detail screen, told when its cancelling succeeded.
 */
public interface RegistrationDetailsView extends BaseView {
    void cancelSuccess(String message, int resultCode);
}
