/*
 * Shows a prompt asking whether to cancel an appointment, built on BaseDialog, which takes its
 * tag, layout and style from the three getters. newInstance stores the caller's OnSelectListener.
 * bindView wires the left button to call the listener and then dismiss, while the right button
 * only dismisses.
 */
package com.dalvidex.ehealth_zj.ui.history.v.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.base.BaseDialog;
import com.dalvidex.ehealth_zj.R;

/**
 * 预约挂号-预约记录
 * 取消预约提示窗口
 */
public class RegCancelDialog extends BaseDialog
{
	private static final String TAG = "RegCancelDialog";
	private OnSelectListener onSelectListener;

	/**
	 * The listener lives only in this field. An instance made any other way has none, so its left
	 * button gets no handler.
	 */
	public static RegCancelDialog newInstance(OnSelectListener onSelectListener)
	{
		RegCancelDialog dialog = new RegCancelDialog();
		dialog.onSelectListener = onSelectListener;
		return dialog;
	}

	@Override
	protected String getDialogTag()
	{
		return TAG;		// dialogFragment 的 tag
	}

	@Override
	protected int getDialogLayout()
	{
		return R.layout.dialog_confirm_cancel;
	}

	@Override
	protected int getDialogStyle()
	{
		return R.style.BaseDialogStyle;
	}

	@Override
	protected void bindView(Bundle savedInstanceState)
	{
		super.bindView(savedInstanceState);

		TextView title = findViewById(R.id.dialog_title_tv);
		title.setText("您确定要取消本次预约吗？");

		// 如有需要, 可以添加事件
		findViewById(R.id.dialog_right_btn).setOnClickListener(v ->
		{
			dismiss();
		});

		if (onSelectListener != null)
		{
			findViewById(R.id.dialog_left_btn)
					.setOnClickListener(v ->
					{
						onSelectListener.OnConfirm();
						dismiss();
					});
		}
	}

	/**
	 * 选择完成之后的回调接口
	 */
	public interface OnSelectListener
	{
		void OnConfirm();
	}

}
