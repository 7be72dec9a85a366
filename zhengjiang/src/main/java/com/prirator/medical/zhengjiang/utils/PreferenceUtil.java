/*
 * Stores values in one private SharedPreferences file named "zhengjiang", fetched from the
 * application on each call. get and put choose the typed accessor from the runtime class of the
 * default or value, and anything not Integer, Float, Boolean or Long goes through as a String.
 */
package com.prirator.medical.zhengjiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prirator.medical.zhengjiang.base.BaseApplication;

/**
 * The app's settings and the signed-in user's data, stored by the type of the value or default.
 */
public class PreferenceUtil {
    private static SharedPreferences preferences() {
        return BaseApplication.getApplication().getSharedPreferences("zhengjiang", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default must be a String or null here; a null default gives null for a missing
        // key.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are saved as their text, so a Double 2.5 reads back only as the String
            // "2.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static void clear() {
        preferences().edit().clear().apply();
    }
}
