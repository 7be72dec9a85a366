/*
 * Routes all serializing and parsing through one shared Gson instance. fromJsonList builds a
 * runtime List<type> token, so the elements are parsed as the given class and not as generic
 * objects.
 */
package com.prirator.medical.zhengjiang.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's one Gson: request bodies to JSON, reply bodies to beans.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
