package com.selviro.leisiteapp.base;

import com.selviro.leisiteapp.bean.DeviceInfoBean;

/**
 * Server settings and app-wide state shared between screens.
 */
public class Address {

    /**
     * API base URL; a setting (system property leisite.host) that points at this machine by default.
     */
    public static String HOST = System.getProperty("leisite.host", "http://127.0.0.1:18080/");

    /**
     * Host of the web pages (about, privacy, agreement, manual); a setting (web.host) that points at this machine by default.
     */
    public static String WEB_HOST = System.getProperty("web.host", "http://127.0.0.1:18080/");

    /**
     * Base of WeChat's sign-in API; a setting (wechat.host) that points at this machine by default.
     */
    public static String WECHAT_HOST = System.getProperty("wechat.host", "http://127.0.0.1:18080/");

    /**
     * Key of the HMAC-SHA1 password digest and of the request sign (TimeStampSignUtil).
     */
    public static final String KEY = "leisite-app-key";

    /**
     * GATT service looked up once services are discovered.
     */
    public static final String OTA_SERVICE_UUID = "fde067af-9582-442b-8982-dde5fe57ebac";

    // Login state, set after login or read back from the saved user_info.
    public static String TOKEN = "";
    /**
     * Plain static fields: a new process starts them at "" again, and nothing in this class saves
     * them.
     */
    public static String UID = "";

    // Address cleared when the device disconnects during an upgrade.
    public static String MAC = "";

    // Product id of the device being connected.
    public static int PID = 0;

    // Product type chosen in the filter screen; 0 means no filter.
    public static int PRODUCT_TYPE = 0;

    // True while a headset is connected.
    public static boolean BLE_CONNECT = false;

    // True when the device chosen in the device list is the one connected; the list sets it on a tap,
    // and the device the home screen connects by itself at start is the chosen one.
    public static boolean BLE_CONNECT_MORE = true;

    // True while a firmware upgrade runs.
    public static boolean IS_OTA = false;

    // Device chosen in the device list (or connected by the home screen), null until then.
    public static DeviceInfoBean currentSelectDevice;
}
