/*
 * Holds app-wide values: page URLs built on Address.WEB_HOST, parallel label and code tables, mode
 * codes, an OTA file path and mutable static state such as isCanUpgrade, WORK_MODE, LANGUAGE and
 * keySettingsList. The non-final fields can be changed by any caller and are shared by all of
 * them.
 */
package com.selviro.leisiteapp.base;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.selviro.leisiteapp.Application;

import java.util.List;

public class Constant {

    /**
     * Each page URL ends in an empty query value that the caller fills in. For example, HTML_ABOUT
     * plus LANGUAGE ends in "?lang=zh", and product_instructions takes an id.
     */
    public static String HTML_ABOUT = Address.WEB_HOST + "index.php/home/web/about?lang=";

    public static String HTML_PRIVACY = Address.WEB_HOST + "index.php/home/web/privacy?lang=";
    public static String HTML_SERVICE_AGREE = Address.WEB_HOST + "index.php/home/web/serviceAgree?lang=";
    public static String product_instructions = Address.WEB_HOST + "index.php/home/web/instructionsPage?id=";

    public static boolean isCanUpgrade;//判断当前设备是能升级

    /**
     * In each table, strings and ints are parallel: the label at index i goes with the code at
     * index i, so CLICK_DOUBLE index 2 pairs its third label with 3. Both arrays must keep the
     * same length and order, and index 0 maps to 0 in all four tables.
     */
    public static class CLICK {
        public static final String[] strings = {"无", "播放/暂停"};
        public static final int[] ints = {0, 5};
    }

    public static class CLICK_DOUBLE {
        public static final String[] strings = {"无", "播放/暂停", "上一首", "下一首"};
        public static final int[] ints = {0, 5, 3, 4};
    }


    public static class CLICK_THREE {
        public static final String[] strings = {"无", "语音助手", "游戏模式"};
        public static final int[] ints = {0, 12, 13};
    }


    public static class LONG_PRESS {
        public static final String[] strings = {"无", "音量+", "音量-"};
        public static final int[] ints = {0, 9, 10};
    }

    /**
     * Evaluated once, when Constant is first loaded, so the application context and its external
     * cache directory must be available by then.
     */
    public static final String OTA_FILE_PATH = Application.getAppContext().getExternalCacheDir().getPath() + "/leisite/ota.bin";

    public static final int STATUS_FORCE_KILLED = -1; //app 被回收了。
    public static final int STATUS_NORMAL = 1; //app 正常运行中。
    public static int WORK_MODE = 1;

    public static class NoiseMode {
        public static final int OFF = 0;
        public static final int ON = 1;
        public static final int TRANSPARENCY = 2;
    }

    public static class LoginMode {
        public static final String WECHAT = "1";
        public static final String QQ = "2";

    }

    public static String LANGUAGE = "zh";


    public static class EAR {
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
    }

    public static final String LINK_TIANMAO = "https://m.tb.cn/h.5O260d8";


    /***************************均衡器************************/
    public static final float EQ_BASE_VALUE = 10.0f;// 默认均衡器值（基准值）
    /***************************均衡器************************/

    public static final String DATA = "data";
    /**
     * A non-final static that starts as null until some code assigns it, so readers must handle
     * null.
     */
    public static List<ADVInfoResponse.KeySettings> keySettingsList;

}
