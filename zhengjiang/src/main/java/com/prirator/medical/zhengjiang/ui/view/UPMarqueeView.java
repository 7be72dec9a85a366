/*
 * Cycles through caller-supplied views at a fixed flip interval, with in and out animations loaded
 * from resources, and reports a tap on an item with its position. The only constructor runs init,
 * so the interval and animations are in place before setViews replaces the children and starts
 * flipping.
 */
package com.prirator.medical.zhengjiang.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.prirator.medical.zhengjiang.R;

import java.util.List;

/**
 * # 垂直滚动文字块
 */
public class UPMarqueeView extends ViewFlipper {

	private Context mContext;
	// 是否设置了动画时长
	private boolean isSetAnimDuration = false;
	// 轮播文字的间隔时间
	private int interval = 2000;
	// 动画时间
	private int animDuration = 500;

	public int getAnimDuration() {
		return animDuration;
	}

	public void setAnimDuration(int animDuration) {
		this.animDuration = animDuration;
	}

	/**
	 * item的点击事件
	 */
	public interface OnItemClickListener {
		void onItemClick(int position, View view);
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public UPMarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 初始化参数
		init(context, attrs, 0);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		mContext = context;
		// 设置间隔时间
		this.setFlipInterval(interval);
		// 设置动画
		Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
		if (isSetAnimDuration)
			animIn.setDuration(animDuration);
		setInAnimation(animIn);
		Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
		if (isSetAnimDuration)
			animOut.setDuration(animDuration);
		setOutAnimation(animOut);
	}

	/**
	 * 设置循环滚动的View数组
	 */
	public void setViews(final List<View> views) {
		// A null or empty list returns early and keeps the current children and flipping state.
		if (views == null || views.size() == 0)
			return;

		removeAllViews();

		for (int i = 0; i < views.size(); i++) {
			// k is a per-iteration copy, so each click listener reports its own index; it replaces
			// any click listener the view already had.
			int k = i;
			views.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(k, views.get(k));
					}
				}
			});
			// A view can have only one parent, and addView throws if it already has one, so its
			// old parent is emptied first.
			ViewGroup vp = (ViewGroup) views.get(i).getParent();
			if (vp != null) {
				vp.removeAllViews();
			}
			addView(views.get(i));
		}

		startFlipping();
	}
}
