// Stand-in for the Baidu location SDK (not rebuilt): one position fix, or why there is none.
package com.baidu.location;

public class BDLocation {

    // Kinds of result (getLocType).
    public static final int TypeGpsLocation = 1;
    /**
     * Baidu's real codes differ (61 GPS, 161 network); compare with these constants, not literals.
     */
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeServerError = 4;
    public static final int TypeNetWorkException = 5;
    public static final int TypeCriteriaException = 6;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float direction;
    private String addrStr;

    BDLocation(int locType, double latitude, double longitude, float direction) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.direction = direction;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Heading in degrees, clockwise from north. */
    public float getDirection() {
        return direction;
    }

    /** Street address when the option asked for one and it could be found, otherwise null. */
    public String getAddrStr() {
        return addrStr;
    }

    void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{type=" + locType + ", latitude=" + latitude + ", longitude=" + longitude
                + ", direction=" + direction + ", addr=" + addrStr + "}";
    }
}
