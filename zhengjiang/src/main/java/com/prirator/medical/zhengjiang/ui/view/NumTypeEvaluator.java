package com.prirator.medical.zhengjiang.ui.view;

import android.animation.TypeEvaluator;

/** Counts down from the end value to the start value as the animation runs, so a countdown ends at 0. */
public class NumTypeEvaluator implements TypeEvaluator<Integer> {
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        return Math.max(startValue, endValue - 1 - (int) (fraction * (endValue - startValue)));
    }
}
