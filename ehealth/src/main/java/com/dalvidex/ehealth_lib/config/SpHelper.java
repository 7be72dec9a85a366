package com.dalvidex.ehealth_lib.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: the area the user picked and the recommended hospitals.
 */
public class SpHelper {
    private static final String FILE = "ehealth";
    private static final String CUR_AREA_CODE = "curAreaCode";
    private static final String CUR_AREA_NAME = "curAreaName";
    private static final String RECOMMEND_HOS = "recommendHos";

    /** Until the user picks one, the area is the product's city. */
    private static final String DEFAULT_AREA_CODE = "3211";
    private static final String DEFAULT_AREA_NAME = "镇江市";

    private final SharedPreferences sp;

    public SpHelper(Context context) {
        sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getCurAreaCode() {
        return sp.getString(CUR_AREA_CODE, DEFAULT_AREA_CODE);
    }

    public String getCurAreaName() {
        return sp.getString(CUR_AREA_NAME, DEFAULT_AREA_NAME);
    }

    public void setCurArea(String code, String name) {
        sp.edit().putString(CUR_AREA_CODE, code).putString(CUR_AREA_NAME, name).apply();
    }

    /** The recommended hospitals' codes, "|"-separated, as the product parameter gives them. */
    public String getRecommendHos() {
        return sp.getString(RECOMMEND_HOS, "");
    }

    public void setRecommendHos(String codes) {
        sp.edit().putString(RECOMMEND_HOS, codes).apply();
    }
}
