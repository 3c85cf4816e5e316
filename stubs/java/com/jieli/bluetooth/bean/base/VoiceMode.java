/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): a voice (noise) mode of the
 * headset and its level range and current level on each side.
 */
package com.jieli.bluetooth.bean.base;

public class VoiceMode {

    private int mode;
    private int leftMax;
    private int rightMax;
    private int leftCurVal;
    private int rightCurVal;

    public VoiceMode(int mode, int leftMax, int rightMax, int leftCurVal, int rightCurVal) {
        this.mode = mode;
        this.leftMax = leftMax;
        this.rightMax = rightMax;
        this.leftCurVal = leftCurVal;
        this.rightCurVal = rightCurVal;
    }

    public int getMode() {
        return mode;
    }

    public int getLeftMax() {
        return leftMax;
    }

    public int getLeftCurVal() {
        return leftCurVal;
    }

    public VoiceMode setLeftCurVal(int leftCurVal) {
        this.leftCurVal = leftCurVal;
        return this;
    }

    public int getRightCurVal() {
        return rightCurVal;
    }

    public VoiceMode setRightCurVal(int rightCurVal) {
        this.rightCurVal = rightCurVal;
        return this;
    }

    @Override
    public String toString() {
        return "VoiceMode{mode=" + mode + ", leftMax=" + leftMax + ", rightMax=" + rightMax
                + ", leftCurVal=" + leftCurVal + ", rightCurVal=" + rightCurVal + "}";
    }
}
