/*
 * Carries one headset's identity and last-known state. The constructor sets mac, name and pid. mac
 * and pid have no setters, so they keep their constructed values, while the name, both battery
 * levels, the last-connect time and the location text and coordinates change through setters.
 * Being Serializable, an instance can travel as an Intent extra.
 */
package com.selviro.leisiteapp.bean;

import java.io.Serializable;

/**
 * A headset seen or saved by the app; stored as JSON in the saved device lists, with the place and
 * time it was last connected.
 */
public class DeviceInfoBean implements Serializable {

    private String mac;
    private String name;
    private int pid;
    /**
     * Both battery levels stay 0 until a setter stores a reading.
     */
    private int leftBattery;
    private int rightBattery;
    /**
     * Stays 0 until setLastConnectTime is called.
     */
    private long lastConnectTime;
    private String location;
    /**
     * Coordinates are kept as text, exactly as handed to the setters.
     */
    private String latitude;
    private String longitude;

    public DeviceInfoBean(String mac, String name, int pid) {
        this.mac = mac;
        this.name = name;
        this.pid = pid;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public long getLastConnectTime() {
        return lastConnectTime;
    }

    public void setLastConnectTime(long lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
