/*
 * Pixel size of the home-page banner, width 750 by height 300.
 */
package com.dalvidex.ehealth_zj.config;

public class ResSizeCfg {
    public final static int BANNER_HOME_W = 750;//首页广告栏尺寸
    public final static int BANNER_HOME_H = 300;
}
