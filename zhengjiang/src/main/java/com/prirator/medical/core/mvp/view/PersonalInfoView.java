/*
 * Receives the parsed reply of a successful head photo upload.
 */
package com.prirator.medical.core.mvp.view;

public interface PersonalInfoView<T> extends BaseView {
    void onHeadPhotoUploaded(T result);
}
