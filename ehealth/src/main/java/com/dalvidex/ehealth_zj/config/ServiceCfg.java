/*
 * Fixed codes used when calling services: area code and signing team code.
 */
package com.dalvidex.ehealth_zj.config;

public class ServiceCfg {

    public final static String AREA_CODE_ZJ = "3211";//区域配置Code
    public final static String SIGN_TEAM_CODE_ZJ = "3211110212";//签约团队编码

}
