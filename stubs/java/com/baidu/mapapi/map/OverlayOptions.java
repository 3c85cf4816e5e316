// Stand-in for the Baidu map SDK (not rebuilt): description of something drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
