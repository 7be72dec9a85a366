package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** The smart guide's body map: the server's body parts arrive for the local cache. */
public interface HospitalGuidanceView<T> extends BaseView {
    void saveBodyParts(T bodyParts);
}
