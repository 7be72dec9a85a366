/*
 * Shows one PersonalInfo record as a fixed page of title/value rows under a centred title. start
 * puts the record in the launching Intent under the "data" key. bindView reads it back and fills
 * rows 0 to 28 of activity_personal_info, taking each row's two texts from the record by row
 * index.
 */
package com.dalvidex.ehealth_zj.ui.health.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.health.PersonalInfo;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

public class PersonalInfoActivity extends BaseToolBarActivity{

    /**
     * The record travels as a Serializable extra. bindView must read it with getSerializableExtra
     * under the same "data" key.
     */
    public static void start(Activity act, PersonalInfo personalInfo) {
        Intent starter = new Intent(act, PersonalInfoActivity.class);
        starter.putExtra("data", personalInfo);
        act.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "个人基本信息";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        PersonalInfo info = (PersonalInfo) getIntent().getSerializableExtra("data");
        // When the Intent carries no record, the rows keep whatever text the layout gives them.
        if(info != null){
            LinearLayout[] itemLl = new LinearLayout[29];
            for(int i = 0; i < itemLl.length; i++){
                // The row is looked up by a name built from its index, e.g. personal_info_5 for i
                // = 5. Each view found is used as a LinearLayout whose child 0 gets showTitle(i)
                // and child 1 gets showContent(i).
                Integer resourceId= getRid("id", "personal_info_"+i);
                itemLl[i] = findViewById(resourceId);
                ((TextView)(itemLl[i].getChildAt(0))).setText(info.showTitle(i));
                ((TextView)(itemLl[i].getChildAt(1))).setText(info.showContent(i));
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
