/*
 * Shows one TNBFollow record as 37 title/value rows in activity_follow_tnb_detail.
 * TNBFollowListActivity opens this screen through start, which puts the tapped record in the
 * Intent under "data". bindView reads it back and fills rows 0 to 36 by index from the record's
 * showTitle and showContent.
 */
package com.dalvidex.ehealth_zj.ui.health.v.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.health.follow.TNBFollow;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

public class TNBFollowDetailActivity extends BaseToolBarActivity{

    public static void start(Activity act, TNBFollow tnbFollow) {
        Intent starter = new Intent(act, TNBFollowDetailActivity.class);
        starter.putExtra("data", tnbFollow);
        act.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_tnb_detail;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "糖尿病随访详情";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        TNBFollow follow = (TNBFollow) getIntent().getSerializableExtra("data");
        // Without a record in the Intent, nothing is filled.
        if(follow != null){
            LinearLayout[] itemLl = new LinearLayout[37];
            for(int i = 0; i < itemLl.length; i++){
                // The row with index i is found by the name tnb_follow_ plus i, e.g. tnb_follow_36
                // for the last one. Child 0 takes the title and child 1 takes the value.
                Integer resourceId= getRid("id", "tnb_follow_"+i);
                itemLl[i] = findViewById(resourceId);
                ((TextView)(itemLl[i].getChildAt(0))).setText(follow.showTitle(i));
                ((TextView)(itemLl[i].getChildAt(1))).setText(follow.showContent(i));
            }
        }
    }



    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void destroy() {

    }

}
