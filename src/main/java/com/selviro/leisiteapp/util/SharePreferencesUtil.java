package com.selviro.leisiteapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviro.leisiteapp.bean.AlarmBean;
import com.selviro.leisiteapp.bean.CustomModeBean;
import com.selviro.leisiteapp.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * App preferences. Lists are kept as JSON: saved devices under "device_list", alarms under
 * "alarm_list" and custom EQ modes under "custom_eq" (the screens also read and write these keys
 * directly).
 */
public class SharePreferencesUtil {

    private static final String NAME = "app_config";
    private static final String DEVICE_LIST = "device_list";
    private static final String ALARM_LIST = "alarm_list";
    private static final String CUSTOM_EQ = "custom_eq";

    private static SharePreferencesUtil instance;
    private final Gson gson = new Gson();

    /**
     * Lazy singleton. Only the Gson instance is held; each call opens the preferences with the
     * context it is given.
     */
    public static synchronized SharePreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SharePreferencesUtil();
        }
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but a read straight after already sees the new
        // value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * "" when the key is not set.
     */
    public String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    /**
     * The JSON list saved under the key, or null when none is saved.
     */
    private <T> List<T> getList(Context context, String key, TypeToken<ArrayList<T>> type) {
        String json = getString(context, key);
        // A missing or empty key gives null, not an empty list. A saved JSON "null" also gives
        // null.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, type.getType());
    }

    private List<DeviceInfoBean> getDeviceList(Context context) {
        List<DeviceInfoBean> list = getList(context, DEVICE_LIST, new TypeToken<ArrayList<DeviceInfoBean>>() {
        });
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Saves the device: it replaces the saved one with the same MAC in place, or is added at the
     * end.
     */
    public void addDevice(Context context, DeviceInfoBean device) {
        // Read-modify-write of the whole list, so every call rewrites all saved devices.
        List<DeviceInfoBean> list = getDeviceList(context);
        boolean replaced = false;
        for (int i = 0; i < list.size(); i++) {
            // Every saved device needs a non-null MAC. The first match wins.
            if (list.get(i).getMac().equals(device.getMac())) {
                list.set(i, device);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            list.add(device);
        }
        putString(context, DEVICE_LIST, gson.toJson(list));
    }

    /**
     * The saved device with this MAC, or null.
     */
    public DeviceInfoBean getDevice(Context context, String mac) {
        for (DeviceInfoBean device : getDeviceList(context)) {
            // A null mac never matches, so it gives null.
            if (device.getMac().equals(mac)) {
                return device;
            }
        }
        return null;
    }

    /**
     * As getDevice, but never null: a device with this MAC, no name, pid 0 and no location when
     * none is saved.
     */
    public DeviceInfoBean getDeviceOrDefault(Context context, String mac) {
        DeviceInfoBean device = getDevice(context, mac);
        return device != null ? device : new DeviceInfoBean(mac, "", 0);
    }

    /**
     * Appends the alarm to the saved list.
     */
    public void addAlarm(Context context, AlarmBean alarm) {
        List<AlarmBean> list = getList(context, ALARM_LIST, new TypeToken<ArrayList<AlarmBean>>() {
        });
        if (list == null) {
            list = new ArrayList<>();
        }
        // No duplicate check: the same alarm added twice is saved twice.
        list.add(alarm);
        putString(context, ALARM_LIST, gson.toJson(list));
    }

    /**
     * The saved custom EQ modes, or null when none are saved.
     */
    public List<CustomModeBean> getCustomEq(Context context) {
        return getList(context, CUSTOM_EQ, new TypeToken<ArrayList<CustomModeBean>>() {
        });
    }

    public void setCustomEq(Context context, List<CustomModeBean> list) {
        // A null list is saved as "null", which getCustomEq reads back as null.
        putString(context, CUSTOM_EQ, gson.toJson(list));
    }
}
