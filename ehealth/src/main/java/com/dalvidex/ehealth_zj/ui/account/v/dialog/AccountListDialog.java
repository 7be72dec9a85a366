/*
 * Shows the saved login accounts in a dialog list and reports what the user does with them through
 * AccountFuncCallback: picking a row, deleting one from its swipe menu, or asking for a new
 * account. newInstance stores the list and callback in fields, and bindView, after the base setup,
 * builds the RecyclerView and AccountListAdapter over that same list. Picking a row or pressing
 * the new-account button closes the dialog, while a delete keeps it open with the row removed. The
 * item handlers, both buttons and the window resizing are wired only when a callback was given.
 */
package com.dalvidex.ehealth_zj.ui.account.v.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_zj.R;

import java.util.List;

public class AccountListDialog extends BaseDialog {
    public static final String TAG = "AccountListDialog";

    /**
     * Use this instead of the constructor, because bindView reads userList and callback from the
     * fields set here. A null callback gives a list that only shows accounts.
     */
    public static AccountListDialog newInstance(List<UserLogin> userList, AccountFuncCallback callback) {
        AccountListDialog dialog = new AccountListDialog();
        dialog.callback = callback;
        dialog.userList = userList;
        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_account_list;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    protected void bindView(Bundle bundle) {
        super.bindView(bundle);
        bindSwipeView();
    }

    private void bindSwipeView() {
        // Tapping this view closes the dialog even when no callback is set.
        findViewById(R.id.dialog_user_account_ll).setOnClickListener(v -> dismiss());

        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        accountAdapter = new AccountListAdapter(R.layout.view_item_account_swipe, userList);
        recyclerView.setAdapter(accountAdapter);

        if (callback != null) {
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The user is read from the adapter at click time, so positions follow earlier
                    // deletions. With rows [a, b, c], after row 0 is deleted, tapping row 0
                    // reports b.
                    callback.onUserSelected(position, accountAdapter.getItem(position));
                    dismiss();
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.swipe_menu_delete_btn:
                            // The callback is told before the row is removed, because
                            // getItem(position) afterwards would return the row that slid into
                            // this position.
                            callback.onUserDelete(position, accountAdapter.getItem(position));
                            accountAdapter.remove(position);
                            accountAdapter.notifyItemRemoved(position);
                            break;
                        default:
                            break;
                    }
                }
            });

            cancelBtn = findViewById(R.id.dialog_user_account_cancel_btn);
            cancelBtn.setOnClickListener(v -> dismiss());

            // The new-account button asks the callback for a new account and then dismisses.
            newBtn = findViewById(R.id.dialog_user_account_new_btn);
            newBtn.setOnClickListener(v -> {
                callback.onUserNewAccount();
                dismiss();
            });

            // Sizing runs only on this callback branch, so a dialog without a callback keeps
            // whatever window size it already had.
            reAdjustView();
        }
    }

    /**
     * Pads the window's decor view by the margin dimensions and makes the window full width and
     * wrap-content high. The content is then narrower than the window by twice pX, so a pX of 24
     * px leaves it 48 px narrower.
     */
    private void reAdjustView() {
        final Window window = getDialog().getWindow();
        if (window != null) {
            final int pX = getResources().getDimensionPixelSize(R.dimen.dialog_margin_x);
            final int pY = getResources().getDimensionPixelSize(R.dimen.dialog_margin_y);
            window.getDecorView().setPadding(pX, pY, pX, pY);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private AccountFuncCallback callback;

    private RecyclerView recyclerView;

    private TextView newBtn,cancelBtn;

    private AccountListAdapter accountAdapter;

    private List<UserLogin> userList;

    public class AccountListAdapter extends BaseQuickAdapter<UserLogin, BaseViewHolder> {

        AccountListAdapter(int layoutResId, List<UserLogin> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserLogin item) {
            // Each row shows the account number. Registering the delete button is what lets its
            // clicks reach onItemChildClick in the dialog's listener.
            helper.setText(R.id.smContentView,item.getAccountNo());
            helper.addOnClickListener(R.id.swipe_menu_delete_btn);
        }
    }

    /**
     * Implemented by the dialog's caller. The dialog closes after onUserSelected and after
     * onUserNewAccount, but not after onUserDelete.
     */
    public interface AccountFuncCallback {
        void onUserSelected(int position, UserLogin user);

        void onUserDelete(int position, UserLogin user);

        void onUserNewAccount();
    }
}
