/*
 * Stand-in for the Bluetooth headset (not rebuilt): an in-process headset placed "near the phone".
 * It holds battery, name, product id, firmware, voice modes, game mode, light, volume, EQ and key
 * settings, answers the RCSP commands the phone sends from that state, changes it, and reports
 * changes back as its own commands (its battery too, when set). It also takes a firmware image in
 * blocks, taking the version the image names, and advertises itself with a BLE scan record that a
 * running scan receives.
 */
package standin.headset;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.GetSysInfoCmd;
import com.jieli.bluetooth.bean.command.SetSysInfoCmd;
import com.jieli.bluetooth.bean.command.UpdateSysInfoCmd;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.parameter.GetSysInfoParam;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.bean.response.CustomResponse;
import com.jieli.bluetooth.bean.response.SysInfoResponse;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;
import com.jieli.bluetooth.constant.AttrAndFunCode;
import com.jieli.bluetooth.constant.Command;
import com.jieli.bluetooth.constant.StateCode;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HeadsetStandIn {

    /**
     * The phone's end of the radio link: what the headset sends on its own.
     */
    public interface Link {
        void onDeviceCommand(CommandBase command);

        void onDeviceData(byte[] data);

        void onLinkLost();
    }

    // Custom command sub-commands: [sub, value]; an empty payload toggles game mode and asks for the
    // light and game mode, which the headset reports.
    public static final byte CUSTOM_LIGHT = 0x00;
    public static final byte CUSTOM_VOLUME = 0x01;
    public static final byte CUSTOM_GAME_MODE = 0x02;
    private static final byte[] CUSTOM_FACTORY_RESET = {(byte) 0xAA, 0x01, 0x55};

    public static final int VOICE_MODE_OFF = 0;
    public static final int VOICE_MODE_NOISE = 1;
    public static final int VOICE_MODE_TRANSPARENCY = 2;
    public static final int EQ_MODE_CUSTOM = 6;
    private static final int EQ_BANDS = 10;
    private static final int NAME_MAX_BYTES = 32;
    // Preset gains per band: normal, rock, pop, classical, jazz, country.
    private static final byte[][] EQ_PRESETS = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {4, 3, 2, 0, -1, -1, 0, 2, 3, 4},
            {-1, 0, 2, 3, 4, 3, 2, 0, -1, -1},
            {3, 2, 1, 0, 0, 0, 0, 1, 2, 3},
            {2, 1, 0, 1, -1, -1, 0, 1, 2, 3},
            {1, 2, 3, 1, 0, 0, 1, 2, 2, 1},
    };

    private static final Map<String, HeadsetStandIn> NEARBY = new LinkedHashMap<>();

    private final String mac;
    private final String factoryName;
    private final int pid;
    private String name;
    private int leftBattery = 90;
    private int rightBattery = 85;
    private String versionName = "V_0.1.0";
    private byte[] firmware = new byte[0];
    // mode, max level, current level (both sides alike)
    private int[][] voiceModes;
    private int voiceMode;
    private int gameMode;
    private int light;
    private int volume;
    private int eqMode;
    private byte[] customEq;
    // key number, action, function
    private List<int[]> keySettings;
    private Link link;
    private ByteArrayOutputStream otaImage;
    private int otaSize;

    private HeadsetStandIn(String mac, String name, int pid) {
        this.mac = mac;
        this.factoryName = name;
        this.pid = pid;
        factoryReset();
    }

    /**
     * Puts a headset near the phone (its system Bluetooth holds it connected) and returns it.
     */
    public static synchronized HeadsetStandIn place(String mac, String name, int pid) {
        HeadsetStandIn headset = new HeadsetStandIn(mac.toUpperCase(), name, pid);
        remove(mac);
        NEARBY.put(headset.mac, headset);
        return headset;
    }

    public static synchronized HeadsetStandIn find(String mac) {
        return mac == null ? null : NEARBY.get(mac.toUpperCase());
    }

    public static synchronized List<HeadsetStandIn> nearby() {
        return new ArrayList<>(NEARBY.values());
    }

    // Takes the headset away; a link to it is lost.
    public static synchronized void remove(String mac) {
        HeadsetStandIn headset = NEARBY.remove(mac.toUpperCase());
        if (headset != null && headset.link != null) {
            Link lost = headset.link;
            headset.detach();
            lost.onLinkLost();
        }
    }

    public static synchronized void clear() {
        for (HeadsetStandIn headset : nearby()) remove(headset.mac);
    }

    private void factoryReset() {
        name = factoryName;
        voiceModes = new int[][]{{VOICE_MODE_OFF, 0, 0}, {VOICE_MODE_NOISE, 10, 5}, {VOICE_MODE_TRANSPARENCY, 0, 0}};
        voiceMode = VOICE_MODE_OFF;
        gameMode = 0;
        light = 1;
        volume = 50;
        eqMode = 0;
        customEq = new byte[EQ_BANDS];
        keySettings = new ArrayList<>();
        keySettings.add(new int[]{1, 1, 5});
        keySettings.add(new int[]{1, 2, 3});
        keySettings.add(new int[]{1, 3, 12});
        keySettings.add(new int[]{1, 4, 10});
        keySettings.add(new int[]{2, 1, 5});
        keySettings.add(new int[]{2, 2, 4});
        keySettings.add(new int[]{2, 3, 12});
        keySettings.add(new int[]{2, 4, 9});
    }

    public void attach(Link link) {
        this.link = link;
    }

    public void detach() {
        link = null;
        otaImage = null;
    }

    /**
     * Answers a command from the phone: sets its status and response, and changes state.
     */
    public void handleCommand(CommandBase command) {
        int status = StateCode.STATUS_SUCCESS;
        switch (command.getId()) {
            case Command.CMD_GET_TARGET_INFO:
                command.setResponse(new TargetInfoResponse(name, pid, versionName));
                // Once the phone knows the headset, it reports light, volume and game mode.
                pushCustom(CUSTOM_LIGHT, light);
                pushCustom(CUSTOM_VOLUME, volume);
                pushCustom(CUSTOM_GAME_MODE, gameMode);
                break;
            case Command.CMD_GET_SYS_INFO:
                GetSysInfoParam get = ((GetSysInfoCmd) command).getParam();
                command.setResponse(new SysInfoResponse(get.getFunction(), readAttrs(get.getFunction(), get.getMask())));
                break;
            case Command.CMD_SET_SYS_INFO:
                UpdateSysInfoParam set = ((SetSysInfoCmd) command).getParam();
                status = writeAttrs(set.getFunction(), set.getAttrBeanList());
                if (status == StateCode.STATUS_SUCCESS) pushAttrs(set.getFunction(), set.getAttrBeanList());
                break;
            case Command.CMD_CUSTOM:
                status = custom((CustomCmd) command);
                break;
            case Command.CMD_REBOOT_DEVICE:
                reboot();
                break;
            default:
                status = StateCode.STATUS_UNKNOWN_CMD;
                break;
        }
        command.setStatus(status);
    }

    /**
     * The phone's answer to a command the headset sent; the headset needs nothing from it.
     */
    public void handleResponse(CommandBase command) {
    }

    private int custom(CustomCmd command) {
        byte[] data = command.getParam() == null ? new byte[0] : command.getParam().getData();
        if (data.length == 0) {
            gameMode = gameMode == 0 ? 1 : 0;
            command.setResponse(new CustomResponse(new byte[]{CUSTOM_GAME_MODE, (byte) gameMode}));
            pushCustom(CUSTOM_GAME_MODE, gameMode);
            pushCustom(CUSTOM_LIGHT, light);
            return StateCode.STATUS_SUCCESS;
        }
        if (Arrays.equals(data, CUSTOM_FACTORY_RESET)) {
            factoryReset();
            return StateCode.STATUS_SUCCESS;
        }
        if (data.length != 2) return StateCode.STATUS_INVALID_PARAM;
        int value = data[1] & 0xFF;
        if (data[0] == CUSTOM_LIGHT && value <= 1) {
            light = value;
        } else if (data[0] == CUSTOM_VOLUME && value <= 100) {
            volume = value;
        } else {
            return StateCode.STATUS_INVALID_PARAM;
        }
        command.setResponse(new CustomResponse(data));
        pushCustom(data[0], value);
        return StateCode.STATUS_SUCCESS;
    }

    private List<AttrBean> readAttrs(byte function, int mask) {
        List<AttrBean> attrs = new ArrayList<>();
        if (function == AttrAndFunCode.SYS_INFO_FUNCTION_ADV) {
            if (has(mask, AttrAndFunCode.ADV_ATTR_BATTERY)) {
                attrs.add(batteryAttr());
            }
            if (has(mask, AttrAndFunCode.ADV_ATTR_NAME)) {
                attrs.add(new AttrBean(AttrAndFunCode.ADV_ATTR_NAME, name.getBytes(StandardCharsets.UTF_8)));
            }
            if (has(mask, AttrAndFunCode.ADV_ATTR_KEY_SETTINGS)) {
                attrs.add(keySettingsAttr());
            }
        } else if (function == AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC) {
            if (has(mask, AttrAndFunCode.SYS_INFO_ATTR_VOICE_MODE_LIST)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int[] mode : voiceModes) out.write(voiceModeBytes(mode), 0, 5);
                attrs.add(new AttrBean(AttrAndFunCode.SYS_INFO_ATTR_VOICE_MODE_LIST, out.toByteArray()));
            }
            if (has(mask, AttrAndFunCode.SYS_INFO_ATTR_CURRENT_VOICE_MODE)) {
                attrs.add(currentVoiceModeAttr());
            }
            if (has(mask, AttrAndFunCode.SYS_INFO_ATTR_EQ)) {
                attrs.add(eqAttr());
            }
            if (has(mask, AttrAndFunCode.SYS_INFO_ATTR_EQ_PRESET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(EQ_PRESETS.length);
                out.write(EQ_BANDS);
                for (int i = 0; i < EQ_PRESETS.length; i++) {
                    out.write(i);
                    out.write(EQ_PRESETS[i], 0, EQ_BANDS);
                }
                attrs.add(new AttrBean(AttrAndFunCode.SYS_INFO_ATTR_EQ_PRESET, out.toByteArray()));
            }
        }
        return attrs;
    }

    // All attributes are checked before any is applied.
    private int writeAttrs(byte function, List<AttrBean> attrs) {
        if (attrs == null || attrs.isEmpty()) return StateCode.STATUS_INVALID_PARAM;
        for (AttrBean attr : attrs) {
            if (!valid(function, attr)) return StateCode.STATUS_INVALID_PARAM;
        }
        for (AttrBean attr : attrs) {
            byte[] data = attr.getAttrData();
            if (function == AttrAndFunCode.SYS_INFO_FUNCTION_ADV && attr.getType() == AttrAndFunCode.ADV_ATTR_NAME) {
                name = new String(data, StandardCharsets.UTF_8);
            } else if (function == AttrAndFunCode.SYS_INFO_FUNCTION_ADV) {
                keySettings = new ArrayList<>();
                for (int i = 0; i < data.length; i += 3) {
                    keySettings.add(new int[]{data[i], data[i + 1], data[i + 2] & 0xFF});
                }
            } else if (attr.getType() == AttrAndFunCode.SYS_INFO_ATTR_CURRENT_VOICE_MODE) {
                int[] mode = voiceModes[data[0]];
                mode[2] = data[1] & 0xFF;
                voiceMode = data[0];
            } else {
                eqMode = data[0];
                if (eqMode == EQ_MODE_CUSTOM) customEq = Arrays.copyOfRange(data, 1, data.length);
            }
        }
        return StateCode.STATUS_SUCCESS;
    }

    private boolean valid(byte function, AttrBean attr) {
        byte[] data = attr.getAttrData();
        if (function == AttrAndFunCode.SYS_INFO_FUNCTION_ADV) {
            switch (attr.getType()) {
                case AttrAndFunCode.ADV_ATTR_NAME:
                    return data.length > 0 && data.length <= NAME_MAX_BYTES;
                case AttrAndFunCode.ADV_ATTR_KEY_SETTINGS:
                    for (int i = 0; i + 2 < data.length; i += 3) {
                        if (data[i] < 1 || data[i] > 2 || data[i + 1] < 1 || data[i + 1] > 4) return false;
                    }
                    return data.length % 3 == 0;
                default:
                    return false;
            }
        }
        if (function != AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC) return false;
        switch (attr.getType()) {
            case AttrAndFunCode.SYS_INFO_ATTR_CURRENT_VOICE_MODE:
                return data.length == 3 && data[0] >= 0 && data[0] < voiceModes.length
                        && (data[1] & 0xFF) <= voiceModes[data[0]][1];
            case AttrAndFunCode.SYS_INFO_ATTR_EQ:
                return data.length == EQ_BANDS + 1 && data[0] >= 0 && data[0] <= EQ_MODE_CUSTOM;
            default:
                return false;
        }
    }

    // Reports the state behind the attributes just written; a preset reports its own gains.
    private void pushAttrs(byte function, List<AttrBean> written) {
        List<AttrBean> attrs = new ArrayList<>();
        for (AttrBean attr : written) {
            boolean common = function == AttrAndFunCode.SYS_INFO_FUNCTION_PUBLIC;
            if (common && attr.getType() == AttrAndFunCode.SYS_INFO_ATTR_CURRENT_VOICE_MODE) {
                attrs.add(currentVoiceModeAttr());
            } else if (common && attr.getType() == AttrAndFunCode.SYS_INFO_ATTR_EQ) {
                attrs.add(eqAttr());
            } else if (!common && attr.getType() == AttrAndFunCode.ADV_ATTR_KEY_SETTINGS) {
                attrs.add(keySettingsAttr());
            }
        }
        if (!attrs.isEmpty() && link != null) {
            link.onDeviceCommand(new UpdateSysInfoCmd(new UpdateSysInfoParam(function, attrs)));
        }
    }

    /**
     * The earbuds' battery changes; the headset reports it as it does any change of its settings.
     */
    public void setBattery(int left, int right) {
        leftBattery = left;
        rightBattery = right;
        if (link != null) {
            link.onDeviceCommand(new UpdateSysInfoCmd(new UpdateSysInfoParam(AttrAndFunCode.SYS_INFO_FUNCTION_ADV, Collections.singletonList(batteryAttr()))));
        }
    }

    /**
     * Its BLE advertisement: first the manufacturer field (marker 0x22 0xC9, the product id at 7
     * and the address XOR 0xAD at 9-14 of the record), then its name.
     */
    public byte[] advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x0E, (byte) 0xFF, 0x22, (byte) 0xC9, 0, 0, 0, (byte) pid, 0}, 0, 9);
        for (String part : mac.split(":")) out.write(Integer.parseInt(part, 16) ^ 0xAD);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    private void pushCustom(byte sub, int value) {
        if (link != null) link.onDeviceCommand(new CustomCmd(new CustomParam(new byte[]{sub, (byte) value})));
    }

    private AttrBean batteryAttr() {
        return new AttrBean(AttrAndFunCode.ADV_ATTR_BATTERY, new byte[]{(byte) leftBattery, (byte) rightBattery});
    }

    private AttrBean keySettingsAttr() {
        byte[] data = new byte[keySettings.size() * 3];
        for (int i = 0; i < keySettings.size(); i++) {
            for (int j = 0; j < 3; j++) data[i * 3 + j] = (byte) keySettings.get(i)[j];
        }
        return new AttrBean(AttrAndFunCode.ADV_ATTR_KEY_SETTINGS, data);
    }

    private AttrBean currentVoiceModeAttr() {
        return new AttrBean(AttrAndFunCode.SYS_INFO_ATTR_CURRENT_VOICE_MODE, voiceModeBytes(voiceModes[voiceMode]));
    }

    private AttrBean eqAttr() {
        byte[] data = new byte[EQ_BANDS + 1];
        data[0] = (byte) eqMode;
        System.arraycopy(eqValues(), 0, data, 1, EQ_BANDS);
        return new AttrBean(AttrAndFunCode.SYS_INFO_ATTR_EQ, data);
    }

    private static byte[] voiceModeBytes(int[] mode) {
        return new byte[]{(byte) mode[0], (byte) mode[1], (byte) mode[1], (byte) mode[2], (byte) mode[2]};
    }

    private static boolean has(int mask, byte type) {
        return (mask & (1 << type)) != 0;
    }

    private void reboot() {
        Link lost = link;
        detach();
        if (lost != null) lost.onLinkLost();
    }

    /**
     * Firmware update data from the phone: start (with the image size), blocks, end, cancel.
     * Each packet is answered with [op, status]. At the end the headset keeps the image, takes
     * its new version and restarts (the link is lost).
     */
    public void handleData(byte[] packet) {
        if (packet == null || packet.length == 0 || link == null) return;
        byte op = packet[0];
        int status = 0;
        switch (op) {
            case BluetoothOTAManager.OP_START:
                otaSize = packet.length >= 5 ? ((packet[1] & 0xFF) << 24 | (packet[2] & 0xFF) << 16 | (packet[3] & 0xFF) << 8 | (packet[4] & 0xFF)) : 0;
                otaImage = otaSize > 0 ? new ByteArrayOutputStream() : null;
                status = otaImage == null ? 1 : 0;
                break;
            case BluetoothOTAManager.OP_DATA:
                if (otaImage == null || otaImage.size() + packet.length - 1 > otaSize) {
                    status = 1;
                } else {
                    otaImage.write(packet, 1, packet.length - 1);
                }
                break;
            case BluetoothOTAManager.OP_END:
                if (otaImage == null || otaImage.size() != otaSize) {
                    status = 1;
                    break;
                }
                firmware = otaImage.toByteArray();
                versionName = newVersion(firmware);
                otaImage = null;
                break;
            case BluetoothOTAManager.OP_CANCEL:
                otaImage = null;
                break;
            default:
                status = 1;
                break;
        }
        link.onDeviceData(new byte[]{op, (byte) status});
        if (op == BluetoothOTAManager.OP_END && status == 0) reboot();
    }

    // An image starts with its version ("V_0.1.3"); one that names none leaves the version as it is.
    private String newVersion(byte[] image) {
        String head = new String(image, 0, Math.min(image.length, 32), StandardCharsets.ISO_8859_1);
        Matcher header = Pattern.compile("^V_\\d+(\\.\\d+)*").matcher(head);
        return header.find() ? header.group() : versionName;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }

    public byte[] getFirmware() {
        return firmware;
    }

    public int getVoiceMode() {
        return voiceMode;
    }

    public int getVolume() {
        return volume;
    }

    public int getGameMode() {
        return gameMode;
    }

    public int getEqMode() {
        return eqMode;
    }

    // Gains in use: the preset's, or the custom ones.
    public byte[] eqValues() {
        return eqMode == EQ_MODE_CUSTOM ? customEq.clone() : EQ_PRESETS[eqMode].clone();
    }

    // Function of a key gesture, or -1 when none is set.
    public int keyFunction(int keyNum, int action) {
        for (int[] key : keySettings) {
            if (key[0] == keyNum && key[1] == action) return key[2];
        }
        return -1;
    }

    public boolean isConnected() {
        return link != null;
    }
}
