package com.prirator.medical.zhengjiang.ui.view;

/**
 * One entry of a body map's asset JSON: a part's key ("a_b_part", or "a_b_part_rect" for where its
 * highlight is drawn) and the four corners lt, lb, rb, rt in the background bitmap's pixels.
 */
class SympotomsGuideRawPoint {
    int ltx, lty, lbx, lby, rbx, rby, rtx, rty;
    private String whatpart;

    String getWhatpart() {
        return whatpart;
    }
}
