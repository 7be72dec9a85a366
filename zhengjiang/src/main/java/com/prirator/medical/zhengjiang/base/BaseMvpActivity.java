package com.prirator.medical.zhengjiang.base;

import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.core.mvp.view.BaseView;

/**
 * A screen with a presenter: the presenter made in initView is attached to this screen as its
 * view, loadData runs once when the screen is built, and the presenter is detached on destroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, V> extends BaseActivity implements BaseView {

    public abstract P getPresenter();

    @Override
    @SuppressWarnings("unchecked")
    void onViewReady() {
        if (getPresenter() != null) {
            getPresenter().attachView((V) this);
        }
    }

    @Override
    void onStarted() {
        loadData();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        super.onDestroy();
    }
}
