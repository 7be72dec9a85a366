package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.TokenCallback;

/**
 * Attached by the add-member screen; it makes no request of its own.
 */
public class TokenPresenter extends BasePresenter<TokenCallback> {
}
