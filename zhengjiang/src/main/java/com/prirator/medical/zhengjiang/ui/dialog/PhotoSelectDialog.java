/*
 * A Dialog with album, camera and cancel buttons that all route through one onClick, which
 * forwards to an optional PhotoSelectListener.
 */
package com.prirator.medical.zhengjiang.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prirator.medical.zhengjiang.R;

/** Choose where a picture comes from: album, camera, or cancel. */
public class PhotoSelectDialog extends Dialog implements View.OnClickListener {
    private PhotoSelectListener listener;

    public interface PhotoSelectListener {
        void onAlbum();

        void onCamera();

        void onCancel();
    }

    public PhotoSelectDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_photo_select);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setPhotoSelectListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every button does nothing, and no button dismisses the dialog
        // itself.
        if (listener == null) {
            return;
        }
        // Dispatch is by view id. Any id other than album or camera, which here can only be
        // tv_cancel, goes to onCancel.
        if (v.getId() == R.id.tv_album) {
            listener.onAlbum();
        } else if (v.getId() == R.id.tv_camera) {
            listener.onCamera();
        } else {
            listener.onCancel();
        }
    }
}
