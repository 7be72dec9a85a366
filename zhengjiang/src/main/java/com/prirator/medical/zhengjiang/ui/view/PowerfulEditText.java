package com.prirator.medical.zhengjiang.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** The app's text field (only the EditText behaviour is used). */
public class PowerfulEditText extends AppCompatEditText {
    public PowerfulEditText(Context context) {
        super(context);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
