/*
 * Shows a countdown for a code request. startAnim runs a linear value animation from 0 to count +
 * 1 over count seconds, and every frame writes the value with "s" into this view and into a second
 * text view. While the value is non-zero, this view is disabled and the second view cannot be
 * clicked; at 0, both show 重新获取 and accept clicks again. setCount must be called before startAnim,
 * because count sets both the range and the duration.
 */
package com.prirator.medical.zhengjiang.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;

/**
 * 获取验证码的时候自定义 textView
 *
 */
public class VerificationCodeTextView extends TextView {
    private static final String TAG = "VerificationTextView";
    private int count;//做倒计时
    private ValueAnimator animator;
    public VerificationCodeTextView(Context context) {
        super(context);
    }

    public VerificationCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     *点击获取验证码的时候开始执行
     */
    public void startAnim(final TextView countText) {
        animator = ValueAnimator.ofObject(new NumTypeEvaluator(), 0, getCount()+1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int cur = (Integer) animation.getAnimatedValue();
                setText(cur +"s");
                countText.setText(cur+"s后重新获取");
                countText.setTextColor(getResources().getColor(R.color.black_6));
                countText.setClickable(false);
                if (cur == 0){
                    setText("重新获取");
                    countText.setText("重新获取");
                    countText.setTextColor(getResources().getColor(R.color.black_6));
                    setEnabled(true);
                    countText.setClickable(true);
                }else {
                    setEnabled(false);
                }
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(getCount() * 1000);
        animator.start();
    }

    /**
     *点击获取验证码的时候 关闭动画
     */
    public void stopAnim() {
        // Only the update listener changes the views, so cancelling leaves them as the last frame
        // set them. The field is cleared, so a second stop does nothing.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
