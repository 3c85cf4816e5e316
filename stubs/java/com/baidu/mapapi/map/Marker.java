// Stand-in for the Baidu map SDK (not rebuilt): a marker placed on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public final class Marker {

    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }

    @Override
    public String toString() {
        return "Marker{" + options.position + "}";
    }
}
