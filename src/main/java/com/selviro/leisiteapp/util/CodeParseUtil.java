/*
 * Maps numeric server error codes to user-facing messages using two parallel arrays, where code[i]
 * is paired with message[i]. getMessage scans the codes in order, returns the first match and
 * falls back to the request_error resource string. Both arrays are filled once when the class is
 * loaded, so the resource-backed messages are resolved at that moment through the application
 * context.
 */
package com.selviro.leisiteapp.util;

import com.selviro.leisiteapp.Application;
import com.selviro.leisiteapp.R;

public class CodeParseUtil {

    /**
     * Must keep the same length and order as code: both hold 51 entries, and inserting or removing
     * one here shifts every later pairing. Entries read through getAppContext() need the
     * application context to exist before this class is first used, and their text is fixed at
     * load time, so it will not follow a later locale change.
     */
    private static final String[] message = new String[]{
            "接口地址错误",
            "token不能为空",
            "token无效，请重新登录",
            "token已经过期，请重新登录",
            "该用户已经注销",
            "页码不能为空",
            "每页条数不能为空",
            "header时间戳不能为空",
            "header sign不能为空",
            "sign签名错误",
            "日志内容不能为空",
            "日志时间不能为空",
            "添加日志失败",
            "账户不能为空",
            "密码不能为空",
            Application.getAppContext().getString(R.string.account_error),
            Application.getAppContext().getString(R.string.psw_error),
            Application.getAppContext().getString(R.string.code_error),
            "验证码类型错误",
            Application.getAppContext().getString(R.string.phone_error),
            Application.getAppContext().getString(R.string.code_send_error),
            Application.getAppContext().getString(R.string.code_error2),
            Application.getAppContext().getString(R.string.code_error3),
            Application.getAppContext().getString(R.string.register_error1),
            Application.getAppContext().getString(R.string.register_error),
            "uuid不能为空",
            "确认密码不能为空",
            "验证码不能为空",
            Application.getAppContext().getString(R.string.psw_error3),
            Application.getAppContext().getString(R.string.code_error2),
            Application.getAppContext().getString(R.string.psw_error1),
            Application.getAppContext().getString(R.string.account_error2),
            Application.getAppContext().getString(R.string.account_error3),
            Application.getAppContext().getString(R.string.register_error2),
            "新密码不能为空",
            Application.getAppContext().getString(R.string.psw_error2),
            "原始密码不能为空",
            Application.getAppContext().getString(R.string.psw_error1),
            Application.getAppContext().getString(R.string.account_error1),
            Application.getAppContext().getString(R.string.feekback_error),
            "传图片不能为空",
            "上传图片失败",
            "固件名称不能为空",
            "分类id不能为空",
            "退出失败",
            Application.getAppContext().getString(R.string.account_error4),
            "pid不能为空",
            Application.getAppContext().getString(R.string.account_error5),
            "登录方式不能为空",
            "openId不能为空",
            "登录来源平台不能为空"};

    /**
     * Some codes appear twice, 1020 at positions 10 and 40 and 2009 at 21 and 29; since getMessage
     * stops at the first match, those codes always resolve to the earlier message.
     */
    private static final int[] code = new int[]{
            1000, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010,
            1020, 1022, 1024, 2000, 2020, 2003, 2025, 2014, 2004, 2005,
            2006, 2009, 2008, 2002, 2010, 2011, 2021, 2001, 2022, 2009,
            2023, 2030, 2032, 2034, 2036, 2038, 2040, 2042, 2044, 1041,
            1020, 1021, 1012, 2050, 2080, 2082, 2052, 2013, 2012, 2015, 2016
    };

    public static String getMessage(int code) {
        // Default for any code absent from the table; for example, 9999 scans all 51 entries
        // without a match and returns this request_error string.
        String msg = Application.getAppContext().getString(R.string.request_error);
        for (int i = 0; i < CodeParseUtil.code.length; i++) {
            // Linear scan by index; for 1002 the match is at index 1, so message[1], "token不能为空",
            // is returned.
            if (code == CodeParseUtil.code[i]) {
                msg = message[i];
                break;
            }
        }
        return msg;
    }

}
