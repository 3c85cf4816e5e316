/*
 * Plain data holder for one alarm: an hour and a minute, a repeat mode string, a label in mark, an
 * on or off flag and a bell type number.
 */
package com.selviro.leisiteapp.bean;

public class AlarmBean {

    /**
     * No ranges are checked: hour, min and bellType are stored as given.
     */
    private int hour;
    private int min;
    private String repeatMode;
    private String mark;
    private boolean open;
    private int bellType;

    public int getBellType() {
        return bellType;
    }

    public void setBellType(int bellType) {
        this.bellType = bellType;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Writes the same mark field as setMark, so a name and a mark cannot be kept apart, and
     * getMark returns whichever was set last.
     */
    public void setName(String mark) {
        this.mark = mark;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }


}
