/*
 * Restricts the field to numeric password input of at most six characters. A text watcher passes
 * the whole entry to the registered listener's inputFinished once it reaches six. Only
 * inputFinished is called from this class; onDifference and onEqual are never called here.
 */
package com.prirator.medical.zhengjiang.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * The 6-digit pay-password box: its listener hears the password once six digits are in.
 */
public class PayPsdInputView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private onPasswordListener listener;

    public interface onPasswordListener {
        void inputFinished(String inputPsd);

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at LENGTH, so afterTextChanged never sees more than six
        // characters and the check below fires on the sixth digit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires each time the text settles at six characters, so deleting and
                // retyping a digit calls inputFinished again; with no listener set, nothing
                // happens.
                if (s.length() == LENGTH && listener != null) {
                    listener.inputFinished(s.toString());
                }
            }
        });
    }

    /**
     * A new listener replaces the old one, and passing null stops the callbacks.
     */
    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }
}
