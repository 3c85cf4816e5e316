/*
 * Replacement for the chip maker's Bluetooth SDK (not the real SDK): the device settings: battery of
 * each side and the key settings.
 */
package com.jieli.bluetooth.bean.response;

import com.jieli.bluetooth.bean.base.CommonResponse;

import java.util.ArrayList;
import java.util.List;

public class ADVInfoResponse extends CommonResponse {

    private int leftDeviceQuantity;
    private int rightDeviceQuantity;
    private List<KeySettings> keySettingsList = new ArrayList<>();

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public void setQuantity(int left, int right) {
        leftDeviceQuantity = left;
        rightDeviceQuantity = right;
    }

    public List<KeySettings> getKeySettingsList() {
        return keySettingsList;
    }

    public void setKeySettingsList(List<KeySettings> keySettingsList) {
        this.keySettingsList = keySettingsList;
    }

    @Override
    public String toString() {
        return "ADVInfoResponse{left=" + leftDeviceQuantity + ", right=" + rightDeviceQuantity
                + ", keys=" + keySettingsList + "}";
    }

    /**
     * What a key gesture does: key 1 left / 2 right, action 1 single, 2 double, 3 triple,
     * 4 long press, and the function code.
     */
    public static class KeySettings {

        private int keyNum;
        private int action;
        private int function;

        public int getKeyNum() {
            return keyNum;
        }

        public void setKeyNum(int keyNum) {
            this.keyNum = keyNum;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public int getFunction() {
            return function;
        }

        public void setFunction(int function) {
            this.function = function;
        }

        @Override
        public String toString() {
            return "KeySettings{keyNum=" + keyNum + ", action=" + action + ", function=" + function + "}";
        }
    }
}
