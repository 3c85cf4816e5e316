// Stand-in for the QQ sign-in SDK (not rebuilt): request codes.
package com.tencent.connect.common;

public final class Constants {

    /** Request code of the sign-in screen's result. */
    public static final int REQUEST_LOGIN = 0x2B5D;
}
