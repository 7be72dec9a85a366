/*
 * Shows one TNBFile record as 25 title/value rows in activity_files_tnb and opens a BMIDialog when
 * row 12 is tapped. start passes the record to the new activity in the Intent under "data".
 * bindView reads it back, fills each row by index from the record's showTitle and showContent, and
 * registers only row 12 for clicks. onSingleClick then opens the dialog for a click routed to it.
 */
package com.dalvidex.ehealth_zj.ui.health.v.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.model.health.files.TNBFile;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_zj.ui.discovertool.dialog.BMIDialog;

public class TNBFilesActivity extends BaseToolBarActivity{

    public static void start(Activity act, TNBFile tnbFile) {
        Intent starter = new Intent(act, TNBFilesActivity.class);
        starter.putExtra("data", tnbFile);
        act.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_files_tnb;
    }

    @Override
    protected String getTitleTx() {
        setTitleInCenter();
        return "糖尿病档案";
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The cast to TNBFile matches what start writes. A missing extra gives null and leaves the
        // page unfilled.
        TNBFile file = (TNBFile) getIntent().getSerializableExtra("data");
        if(file != null){
            LinearLayout[] itemLl = new LinearLayout[25];
            for(int i = 0; i < itemLl.length; i++){
                // Rows are found by the name tnb_file_ plus the index, so i = 24, the last row,
                // gives tnb_file_24. The layout must supply tnb_file_0 through tnb_file_24, each
                // with the title view and the value view as its first two children.
                Integer resourceId= getRid("id", "tnb_file_"+i);
                itemLl[i] = findViewById(resourceId);
                ((TextView)(itemLl[i].getChildAt(0))).setText(file.showTitle(i));
                ((TextView)(itemLl[i].getChildAt(1))).setText(file.showContent(i));
            }
            // Row 12 is the BMI value: a tap explains it.
            bindClickEvent(itemLl[12]);
        }
    }



    @Override
    protected void onSingleClick(View v) {
        // v is not checked, so every click passed here opens a new BMIDialog.
        BMIDialog.newInstance().show(this);
    }

    @Override
    public void destroy() {

    }

}
