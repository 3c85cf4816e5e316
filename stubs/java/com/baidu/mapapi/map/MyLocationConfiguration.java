// Stand-in for the Baidu map SDK (not rebuilt): how the phone's own position is drawn.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    final LocationMode mode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;
    final int fillColor;
    final int strokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int fillColor, int strokeColor) {
        this.mode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }
}
