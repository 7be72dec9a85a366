/*
 * Lists the current bookings for one patient ID card and lets a booking be paid for. The card
 * number starts from the stored "IdCardNumber" preference. The toolbar's "全部就诊人" menu opens
 * FamilyMemberDialog, and a pick or manual input there replaces idCardNumber, retitles the toolbar
 * and reloads. loadData asks NoVisitPresenter for the list, and the NoVisitView callbacks drive a
 * LoadDataLayout over the list view. Tapping a row passes that booking's fee, reservation code and
 * hospital code to ChosePayMethodActivity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.medical.common.mvp.presenter.NoVisitPresenter;
import com.prirator.medical.common.mvp.view.NoVisitView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.bean.NoVisitBean;
import com.prirator.medical.zhengjiang.ui.dialog.FamilyMemberDialog;
import com.prirator.medical.zhengjiang.ui.adapter.NoVisitAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

public class TodayCodeActivity extends BaseMvpActivity<NoVisitPresenter, NoVisitView> implements NoVisitView<NoVisitBean> {


    private ListView listView;
    /**
     * The only value that varies in loadData; initData sets it first, and a dialog pick or manual
     * input replaces it and reloads at once.
     */
    private String idCardNumber;
    private LoadDataLayout loadLayout;
    private RelativeLayout tipLayout;
    private LinearLayout closeLayout;
    private NoVisitPresenter presenter;

    @Override
    public void initView(View rootView) {
        // loadData and getPresenter share this single instance.
        presenter = new NoVisitPresenter();
        listView = findView(R.id.lv_code);
        closeLayout = findView(R.id.ll_close);
        tipLayout = findView(R.id.rl_is_show);
        loadLayout = findView(R.id.load_status);

    }

    @Override
    public void setListeners() {
        closeLayout.setOnClickListener(this);
        // 取号: a booking's reservation code is paid through ChosePayMethod.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on NoVisitAdapter returning its RecordBean for a position.
                NoVisitBean.RecordBean booking = (NoVisitBean.RecordBean) listView.getItemAtPosition(position);
                Bundle payExtras = new Bundle();
                // A fixed payType of "2" marks this path, and the fee is passed as the string the
                // booking holds.
                payExtras.putString("payType", "2");
                payExtras.putString("charges", booking.getRegisterFee());
                payExtras.putString("reservecode", booking.getReservecode());
                payExtras.putString("hosCode", booking.getHoscode());
                startActivity(ChosePayMethodActivity.class, payExtras);
            }
        });
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int tag) {
                // Shows progress over the list before retrying, then loadData requests the same
                // card number again.
                loadLayout.setStatus(LoadDataLayout.LOADING, listView);
                loadData();
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                // Closing only hides the tip banner for this screen instance; nothing records that
                // it was closed.
                tipLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_code;
    }

    @Override
    public View getCustomView() {
        return null;
    }


    @Override
    public void initData(Context context) {

        // The stored card number is the default patient; when none is stored an empty string is
        // used and still sent by loadData.
        idCardNumber = (String) PreferenceUtil.get("IdCardNumber", "");
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("今日取号");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        // Captured once so the dialog callbacks can replace the title text with the chosen
        // member's name.
        final TextView titleView = helper.getTextView();
        helper.setMenuTitle("1", "全部就诊人", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The family list is read from the "patientFlow" preference on each tap rather
                // than kept between openings.
                final String familyMember = (String) PreferenceUtil.get("patientFlow", "");
                final FamilyMemberDialog dialog = new FamilyMemberDialog(TodayCodeActivity.this, familyMember, "1");
                // Gravity is set before show so the dialog opens anchored to the bottom of the
                // screen.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.show();
                dialog.setListener(new FamilyMemberDialog.FamilyMemberListener() {
                    @Override
                    public void onMemberSelected(FamilyListBean.RecordBean recordBean) {
                        String pname = recordBean.getName();
                        idCardNumber = recordBean.getIdcardNumber();
                        //刷新view
                        titleView.setText(pname);
                        //刷新数据
                        loadData();
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAddMember() {
                        // Adding a member opens AddMemberOfFamilyActivity and closes the dialog
                        // without reloading or changing the current patient.
                        openActivity(AddMemberOfFamilyActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onManualInput(String name, String idcard) {
                        // Manual input is handled like a pick: the typed card number becomes the
                        // query key and the typed name the title.
                        idCardNumber = idcard;
                        //刷新view
                        titleView.setText(name);
                        //刷新数据
                        loadData();
                        dialog.dismiss();
                    }

                });

            }
        }, 0, 0);
    }


    @Override
    public void readArguments(Bundle args) {

    }

    @Override
    public void loadData() {
        // Only idCardNumber changes between calls; the "1" and "" arguments are the same every
        // time.
        presenter.getNoVisitList(idCardNumber, "1", "");
    }

    @Override
    public NoVisitPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, listView);
    }

    @Override
    public void showError(String msg) {
        loadLayout.setErrorText(msg);
        loadLayout.setStatus(LoadDataLayout.ERROR, listView);
    }

    @Override
    public void restoreStatus() {
        //判断是否显示
        int loadStatus = loadLayout.getStatus();
        if (loadStatus == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
        } else if (loadStatus == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, listView);
        } else if (loadStatus == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, listView);
        }
    }

    @Override
    public void showEmpty() {
        // The empty text is set only here; the empty branch of showData reuses whatever empty text
        // the layout already holds.
        loadLayout.setEmptyText("暂无预约记录");
        loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
    }


    @Override
    public void showData(NoVisitBean bean) {
        List<NoVisitBean.RecordBean> list = bean.getRecord();
        // A null or empty record list shows the empty state; otherwise a new NoVisitAdapter
        // replaces any earlier one, so a reload for another patient swaps all rows.
        if (list != null && list.size() > 0) {
            NoVisitAdapter adaper = new NoVisitAdapter(this, list);
            listView.setAdapter(adaper);
            loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        } else {
            loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
        }
    }
}
