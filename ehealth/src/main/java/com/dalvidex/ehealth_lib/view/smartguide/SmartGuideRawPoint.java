package com.dalvidex.ehealth_lib.view.smartguide;

/**
 * One entry of a body map asset (assets/body/&lt;background name&gt;): a part key and its four corners in
 * bitmap pixels, left-top, left-bottom, right-bottom, right-top.
 */
public class SmartGuideRawPoint {
    public String whatpart;
    public int ltx, lty, lbx, lby, rbx, rby, rtx, rty;

    public String getWhatpart() {
        return whatpart;
    }
}
