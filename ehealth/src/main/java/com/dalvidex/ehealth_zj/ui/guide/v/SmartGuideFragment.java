/*
 * Drives the smart-guide body map: SmartGuideView draws a background picked by name, and the
 * gender and direction radio groups switch between male or female, front or back images. whichbg
 * holds gender at index 0 (1 male, 2 female) and direction at index 1 (1 front, 2 back); each
 * handler reads the other index to pick the image. A head tap switches to a head view with the
 * radio groups hidden, and any other part opens SmartGuideListActivity.
 */
package com.dalvidex.ehealth_zj.ui.guide.v;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseFragment;
import com.dalvidex.ehealth_lib.view.smartguide.SmartGuideView;
import com.dalvidex.ehealth_zj.R;

public class SmartGuideFragment extends BaseFragment {

    private TextView otherBtn;
    private SmartGuideView smartGuideView;
    private RadioGroup directionRg;
    private RadioGroup genderRg;

    public static SmartGuideFragment newInstance() {
        return new SmartGuideFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_smart_guide;
    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.other_btn:
                // 头部视图下返回身体，否则进入其他部位症状列表
                String btnText = ((TextView) view).getText().toString().trim();
                // Relies on showHead setting exactly this label, so the two strings must stay in
                // sync; showBody restores the other label.
                if ("返回".equals(btnText)) {
                    showBody();
                } else {
                    // Passes a fixed part name and the gender code held in whichbg[0].
                    SmartGuideListActivity.start(getActivity(), "血液", smartGuideView.whichbg[0]);
                }
                break;
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        otherBtn = findView(R.id.other_btn);
        bindClickEvent(otherBtn);
        smartGuideView = findView(R.id.body_view);
        // Male front stays the image until a selection changes, since the radio listeners fire
        // only on a change.
        smartGuideView.initMyView("man_front_bg");
        smartGuideView.setOnClickUpBack((somepartName, gender, whichbg) -> {
            if ("头".equals(somepartName)) {
                showHead(gender);
            } else {
                SmartGuideListActivity.start(getActivity(), somepartName, gender);
            }
        });
        // Any touch clears the highlighted part (-1 is the none value) and requests a redraw;
        // returning false leaves the event unconsumed.
        mRootView.setOnTouchListener((v, event) -> {
            if (smartGuideView != null && smartGuideView.getSomepartChoosed() != -1) {
                smartGuideView.setSomepartChoosed(-1);
                smartGuideView.postInvalidate();
            }
            return false;
        });
        // gender
        genderRg = findView(R.id.gender_rg);
        genderRg.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(checkedId));

        // direction
        directionRg = findView(R.id.direction_rg);
        directionRg.setOnCheckedChangeListener((group, checkedId) -> onDirectionChanged(checkedId));
    }

    /**
     * If whichbg[1] is neither 1 nor 2 the image is kept, but the gender is still stored. E.g.
     * with whichbg[1] = 2, checking female loads woman_back_bg and sets whichbg[0] to 2.
     */
    private void onGenderChanged(int checkedId) {
        switch (checkedId) {
            case R.id.gender_male_rb:
                if (smartGuideView.whichbg[1] == 1) {
                    smartGuideView.initMyView("man_front_bg");
                } else if (smartGuideView.whichbg[1] == 2) {
                    smartGuideView.initMyView("man_back_bg");
                }
                smartGuideView.whichbg[0] = 1;
                break;
            case R.id.gender_female_rb:
                if (smartGuideView.whichbg[1] == 1) {
                    smartGuideView.initMyView("woman_front_bg");
                } else if (smartGuideView.whichbg[1] == 2) {
                    smartGuideView.initMyView("woman_back_bg");
                }
                smartGuideView.whichbg[0] = 2;
                break;
            default:
                break;
        }
    }

    private void onDirectionChanged(int checkedId) {
        switch (checkedId) {
            case R.id.direction_front_rb:
                if (smartGuideView.whichbg[0] == 1) {
                    smartGuideView.initMyView("man_front_bg");
                } else if (smartGuideView.whichbg[0] == 2) {
                    smartGuideView.initMyView("woman_front_bg");
                }
                smartGuideView.whichbg[1] = 1;
                break;
            case R.id.direction_back_rb:
                if (smartGuideView.whichbg[0] == 1) {
                    smartGuideView.initMyView("man_back_bg");
                } else if (smartGuideView.whichbg[0] == 2) {
                    smartGuideView.initMyView("woman_back_bg");
                }
                smartGuideView.whichbg[1] = 2;
                break;
            default:
                break;
        }
    }

    /**
     * No selection changed while the groups were hidden, so both handlers are called directly to
     * redraw the body; a group with nothing checked yields -1 and hits the default case.
     */
    private void showBody() {
        otherBtn.setText("其他部位症状");
        directionRg.setVisibility(View.VISIBLE);
        genderRg.setVisibility(View.VISIBLE);

        onDirectionChanged(directionRg.getCheckedRadioButtonId());
        onGenderChanged(genderRg.getCheckedRadioButtonId());
    }

    /**
     * An unknown gender code hides the controls without changing the image.
     */
    private void showHead(int gender) {
        otherBtn.setText("返回");
        directionRg.setVisibility(View.GONE);
        genderRg.setVisibility(View.GONE);

        switch (gender) {
            case 1: // 男性
                smartGuideView.initMyView("man_head_bg");
                break;
            case 2: // 女性
                smartGuideView.initMyView("woman_head_bg");
                break;
            case 3: // 儿童
                smartGuideView.initMyView("children_head_bg");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void destroy() {
        // smartGuideView is assigned in bindView, which must have run first.
        smartGuideView.Destroy();
    }
}
