/*
 * Base for the payment list pages hosted by MyPaymentActivity. onCreateView inflates the list and
 * load-state layout, attaches the presenter to this fragment, registers with EventBus and calls
 * loadData(); onDestroyView unregisters and detaches. Each loadData() reads fresh arguments from
 * the host and passes them to the subclass's request(). The presenter answers through the show
 * methods, which switch the LoadDataLayout between loading, empty, error and success.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ganxin.library.LoadDataLayout;
import com.prirator.medical.core.event.PaySuccessEvent;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.core.mvp.view.BaseView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.ui.activity.MyPaymentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page of MyPaymentActivity: the chosen patient's bills at the chosen hospital (the activity's
 * arguments) in a list with its load states; it loads when created and again when a fee has been paid.
 */
public abstract class PaymentPageFragment<P extends BasePresenter<V>, V> extends Fragment implements BaseView {
    /**
     * Created by the subclass constructor and kept across view recreations; it is attached and
     * detached with each view.
     */
    protected final P presenter;
    private final String emptyText;
    protected ListView listView;
    protected LoadDataLayout loadLayout;
    /**
     * Refreshed on every loadData(), so subclasses' result callbacks read the same values the
     * request used.
     */
    protected Bundle arguments;

    protected PaymentPageFragment(P presenter, String emptyText) {
        this.presenter = presenter;
        this.emptyText = emptyText;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_history_payment, container, false);
        listView = view.findViewById(R.id.lv_type);
        loadLayout = view.findViewById(R.id.load_status);
        loadLayout.setEmptyText(emptyText);
        // This unchecked cast relies on each subclass implementing V itself.
        presenter.attachView((V) this);
        EventBus.getDefault().register(this);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so pay events reach the fragment only
        // while it has a view.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Only pay events of type "1" reload the page; other types are ignored.
        if ("1".equals(event.getType())) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        arguments = ((MyPaymentActivity) getActivity()).buildArguments();
        request(arguments);
    }

    /** Asks the presenter for this page's bills. */
    protected abstract void request(Bundle arguments);

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, listView);
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
    }

    @Override
    public void showError(String message) {
        loadLayout.setErrorText(message);
        loadLayout.setStatus(LoadDataLayout.ERROR, listView);
    }
}
