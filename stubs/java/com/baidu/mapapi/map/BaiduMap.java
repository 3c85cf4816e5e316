// Stand-in for the Baidu map SDK (not rebuilt): the map's state, drawn by its MapView.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the map status (centre, zoom), the markers and the phone's own position; every change
 * redraws the MapView.
 */
public class BaiduMap {

    public interface OnMarkerClickListener {
        /** Returns true when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f);
    final List<Marker> markers = new ArrayList<>();
    boolean myLocationEnabled;
    MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;
    OnMarkerClickListener onMarkerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        mapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Adds markers on top of those already on the map, in list order. */
    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            // Only positioned markers are kept; Baidu draws other overlays and rejects a missing
            // position.
            if (option instanceof MarkerOptions && ((MarkerOptions) option).position != null) {
                markers.add(new Marker((MarkerOptions) option));
            }
        }
        mapView.invalidate();
    }

    /** Takes every marker off the map. */
    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    /** Moves the map to the new status; a missing target keeps the current centre. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        // Jumps at once, without the animation Baidu plays.
        mapStatus = new MapStatus(next.target != null ? next.target : mapStatus.target, next.zoom);
        mapView.invalidate();
    }
}
