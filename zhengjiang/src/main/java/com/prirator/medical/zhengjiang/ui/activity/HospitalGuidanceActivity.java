/*
 * Shows a tappable body figure for symptom guidance and turns a tapped body part into a launch of
 * SymptomListActivity. initView binds the widgets, builds the presenter and DbUtils and calls
 * deleteData. loadData asks the presenter for body parts, which come back through saveBodyParts
 * and are written row by row through DbUtils. onStart loads the male front image and onResume
 * resets the radio buttons and visibility, so each return to the screen starts from that figure.
 * The radio buttons, the back text and the head view swap the figure's image by name, while a
 * touch listener on the window's decor view clears the highlighted part.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirator.medical.common.db.DbHelper;
import com.prirator.medical.common.mvp.presenter.HospitalGuidancePresenter;
import com.prirator.medical.common.mvp.view.HospitalGuidanceView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.SymptomListBean;
import com.prirator.medical.zhengjiang.interfaces.OnClickUpBack;
import com.prirator.medical.zhengjiang.ui.view.SymptomsGuideView;
import com.prirator.medical.zhengjiang.utils.DbUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.List;

/*
 * 智能导诊
 */
public class HospitalGuidanceActivity extends BaseMvpActivity<HospitalGuidancePresenter,HospitalGuidanceView> implements HospitalGuidanceView<SymptomListBean> {
    /**
     * One Bundle is reused for every launch of SymptomListActivity; both launch paths write all
     * three keys bodyName, gender and bodyNameById, so each launch overwrites what the previous
     * one left.
     */
    private Bundle bundle;
    /**
     * Body figure that draws the chosen image, reports taps through OnClickUpBack and exposes the
     * sex and isfront fields that widgetClick reads to pick the next image.
     */
    private SymptomsGuideView BodyView;
    private RadioButton btnfront, btnback, btnmen, btnwomen;
    private TextView tvBack;
    private RadioGroup rgfrontback, rgmenwomen;
    private DbUtils dbUtils;
    /**
     * Created in initView and returned by getPresenter; loadData dereferences it, so it relies on
     * initView having run first.
     */
    private HospitalGuidancePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_guidance;
    }

    @Override
    public void loadData() {
        mPresenter.loadBodyParts();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void restoreStatus() {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View mContentView) {
        bundle = new Bundle();
        BodyView = findView(R.id.body);
        btnfront = findView(R.id.btn_front);
        btnback = findView(R.id.btn_back);
        btnmen = findView(R.id.btn_men);
        btnwomen = findView(R.id.btn_women);
        tvBack = findView(R.id.tv_back);
        rgfrontback = findView(R.id.rg_front_back);
        rgmenwomen = findView(R.id.rg_men_women);
        mPresenter = new HospitalGuidancePresenter();
        dbUtils = new DbUtils(new DbHelper(BaseApplication.getApplication()));
        dbUtils.deleteData();
    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void setListeners() {
        btnfront.setOnClickListener(this);
        btnback.setOnClickListener(this);
        btnmen.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btnwomen.setOnClickListener(this);
        //身体某部位点击事件
        BodyView.setOnClickUpBack(new OnClickUpBack() {
            @Override
            public void onClickUp(String name, String id, int sex, int isfront) {
                // The bare name "头" opens no list; it swaps the figure to a head image for the
                // current sex instead.
                if ("头".equals(name)) {
                    showHeadView(sex);
                } else {
                    bundle.putString("bodyName", name);
                    bundle.putInt("gender", sex);

                    // Only "头部" and "眼部" pass their id unchanged; every other part sends the
                    // parsed id plus one, so id "5" becomes 6. A non-numeric id makes
                    // Integer.parseInt throw NumberFormatException.
                    if (name.equals("头部") || name.equals("眼部")) {
                        bundle.putInt("bodyNameById", Integer.parseInt(id));
                    } else {
                        bundle.putInt("bodyNameById", Integer.parseInt(id) + 1);
                    }
                    startActivity(SymptomListActivity.class, bundle);
                }
            }
        });
        //以下方法实现点击人体以后，清除点击事件
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (BodyView != null && BodyView.getSomepartChoosed() != -1) {
                    BodyView.setSomepartChoosed(-1);
                    BodyView.postInvalidate();
                }
                return false;
            }
        });

    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        BodyView.Destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onStart, which has just loaded the male front image, so the front and
        // men buttons are checked to match it and the head-view back text is hidden.
        btnfront.setChecked(true);
        btnmen.setChecked(true);
        rgfrontback.setVisibility(View.VISIBLE);
        rgmenwomen.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BodyView.initMyView("man_front_bg");

    }

    @Override
    public void widgetClick(View v) {
        // The branches pair sex 1 with the man images and 2 with the woman images, and isfront 1
        // with front and 2 with back. A button swaps the image only when the figure shows the
        // other side or sex, so tapping the choice already shown reloads nothing.
        switch (v.getId()) {
            case R.id.btn_front:
                if (BodyView.sex == 1 && BodyView.isfront == 2)//男人前
                    BodyView.initMyView("man_front_bg");
                else if (BodyView.sex == 2 && BodyView.isfront == 2)//女人前
                    BodyView.initMyView("woman_front_bg");
                break;
            case R.id.btn_back:
                if (BodyView.sex == 1 && BodyView.isfront == 1)//男人后
                    BodyView.initMyView("man_back_bg");
                else if (BodyView.sex == 2 && BodyView.isfront == 1)//女人后
                    BodyView.initMyView("woman_back_bg");
                break;
            case R.id.btn_men:
                if (BodyView.sex == 2 && BodyView.isfront == 2)//女人后切换到男人后
                    BodyView.initMyView("man_back_bg");
                else if (BodyView.sex == 2 && BodyView.isfront == 1)//女人前切换到男人前
                    BodyView.initMyView("man_front_bg");
                break;
            case R.id.btn_women:
                if (BodyView.sex == 1 && BodyView.isfront == 2)//男人后切换到女人后
                    BodyView.initMyView("woman_back_bg");
                else if (BodyView.sex == 1 && BodyView.isfront == 1)//男人前切换到女人前
                    BodyView.initMyView("woman_front_bg");
                break;
            // Leaving the head view brings back both radio groups and a front figure; any sex
            // other than 1, including the 3 used for the child head, falls to the woman front
            // image.
            case R.id.tv_back:
                rgfrontback.setVisibility(View.VISIBLE);
                rgmenwomen.setVisibility(View.VISIBLE);
                if (BodyView.sex == 1)//男人前的身体
                    BodyView.initMyView("man_front_bg");
                else
                    BodyView.initMyView("woman_front_bg");
                tvBack.setVisibility(View.GONE);
                break;
        }
    }

    /*
    * 显示头部视图
    * 分男人、女人、儿童
    * */
    private void showHeadView(int sex) {
        tvBack.setVisibility(View.VISIBLE);
        rgfrontback.setVisibility(View.GONE);
        rgmenwomen.setVisibility(View.GONE);
        // A sex outside 1 to 3 keeps the current image, although the radio groups are already
        // hidden and the back text shown.
        switch (sex) {
            case 1://男人
                BodyView.initMyView("man_head_bg");
                break;
            case 2://女人
                BodyView.initMyView("woman_head_bg");
                break;
            case 3://儿童
                BodyView.initMyView("children_head_bg");
                break;
        }


    }

    @Override
    public HospitalGuidancePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("智能导诊");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The "其他部位" menu entry opens the symptom list with fixed values, bodyName "血液", gender 1
        // and bodyNameById 17, written into the same shared bundle.
        toolbarHelper.setMenuTitle("1", "其他部位", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("bodyName", "血液");
                bundle.putInt("gender", 1);
                bundle.putInt("bodyNameById", 17);
                startActivity(SymptomListActivity.class, bundle);
            }
        }, R.color.black_3, 0.0f);
    }

    @Override
    public void saveBodyParts(SymptomListBean bodyPartsBean) {
        // Each record's name and flow become one insert through DbUtils, in list order; a null
        // record list makes the for-each throw NullPointerException.
        List<SymptomListBean.RecordBean> record = bodyPartsBean.getRecord();
        for (SymptomListBean.RecordBean recordBean: record){
            String bodyPartsFlow = recordBean.getBodyPartsFlow();
            String bodyPartsName = recordBean.getBodyPartsName();
            dbUtils.insertDataBodyPartsFlow(bodyPartsName,bodyPartsFlow);
        }
    }
}
