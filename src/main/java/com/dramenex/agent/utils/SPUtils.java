/*
 * Stores and reads single values in one private SharedPreferences file of the application context.
 * The typed setter or getter is chosen from the value's runtime class. put and get pair up by
 * type: a key stored as an Integer must be read with an Integer default, and so on. Values stored
 * through the string branch are read back with a String or null default. Reading a key with a
 * default of another type ends in the ClassCastException that SharedPreferences throws for a
 * mismatched getter.
 */
package com.dramenex.agent.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramenex.agent.MyApplication;

/**
 * SharedPreferences工具类
 */
public class SPUtils {

    private static final String FILE_NAME = "agent_sp";

    /**
     * Fetched on every call; the file name and private mode are fixed.
     */
    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Long or Float; anything else as its toString().
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value passes a null string, which SharedPreferences treats as removing the
            // key. Any other object, a Double for example, is stored as its toString() text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, while the in-memory value is visible to get at
        // once.
        editor.apply();
    }

    /**
     * Reads the value of the default's type; the default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
        }
        // Any other default, null included, is read as a String. A non-String default such as a
        // Double fails with ClassCastException at this cast.
        return (T) sp.getString(key, (String) defaultValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
