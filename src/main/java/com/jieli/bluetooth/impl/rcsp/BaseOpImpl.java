/*
 * Sends RCSP commands to a Bluetooth device through a shared manager, and turns device-pushed and
 * requested system attributes into listener events. Each public operation builds a command with
 * CommandBuilder and hands it to sendRcspCommand, which wraps the caller's callback so a reply
 * with status 3 is resent before the caller sees it. The constructor registers mBluetoothCallback
 * with the manager, so device commands and responses flow into handleRcspCommand and
 * handleRcspResponse, both of which feed mRcspDataHandler. destroy undoes that registration and
 * releases the listener manager.
 */
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.AttrBean;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.GetSysInfoCmd;
import com.jieli.bluetooth.bean.command.UpdateSysInfoCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.parameter.UpdateSysInfoParam;
import com.jieli.bluetooth.bean.response.SysInfoResponse;
import com.jieli.bluetooth.constant.Command;
import com.jieli.bluetooth.constant.StateCode;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.BluetoothCallbackImpl;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothManager;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothOperation;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.IBaseOp;
import com.jieli.bluetooth.interfaces.rcsp.callback.BooleanRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.CommonResponseParser;
import com.jieli.bluetooth.interfaces.rcsp.callback.CustomRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspEventListener;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.bluetooth.tool.RcspDataHandler;
import com.jieli.bluetooth.tool.RcspEventListenerManager;
import com.jieli.bluetooth.utils.CHexConver;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.jieli.bluetooth.utils.JL_Log;

import java.util.List;

class BaseOpImpl implements IBaseOp {

    protected final IBluetoothManager mBluetoothManager;
    protected final DeviceStatusManager mStatusManager;
    protected final DeviceAddrManager mAddrManager;
    protected final RcspEventListenerManager mRcspEventListenerManager;
    /**
     * Bound to the main looper; it is used only to delay retries, so resends run on the main
     * thread.
     */
    protected final Handler mUIHandler;
    /**
     * Shares mRcspEventListenerManager, so attributes it parses reach the listeners added through
     * registerOnRcspEventListener.
     */
    protected final RcspDataHandler mRcspDataHandler;

    public BaseOpImpl(IBluetoothManager bluetoothManager) {
        // Checked before any field is set or listener registered, so a null manager leaves nothing
        // half-built.
        if (bluetoothManager == null) throw new NullPointerException("IBluetoothManager can not be empty!");
        mBluetoothManager = bluetoothManager;
        mStatusManager = DeviceStatusManager.getInstance();
        mAddrManager = DeviceAddrManager.getInstance();
        mRcspEventListenerManager = new RcspEventListenerManager();
        mUIHandler = new Handler(Looper.getMainLooper());
        // getBluetoothManager casts to JL_BluetoothManager, so a manager of any other type fails
        // here with a ClassCastException.
        mRcspDataHandler = new RcspDataHandler(getBluetoothManager(), mRcspEventListenerManager);

        // mBluetoothCallback is a field initializer, which Java runs before this body, so it is
        // already non-null when registered.
        bluetoothManager.addEventListener(mBluetoothCallback);
    }


    @Override
    public void registerOnRcspEventListener(OnRcspEventListener l) {
        mRcspEventListenerManager.registerRcspEventListener(l);
    }

    @Override
    public void unregisterOnRcspEventListener(OnRcspEventListener l) {
        mRcspEventListenerManager.unregisterRcspEventListener(l);
    }

    @Override
    public void getDevSysInfo(BluetoothDevice device, int function, int infoMask, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildGetSysInfoCmd(CHexConver.intToByte(function), infoMask),
                new BooleanRcspActionCallback(callback));
    }

    @Override
    public void setDevSysInfo(BluetoothDevice device, int function, List<AttrBean> attrs, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildSetSysInfoCmd(CHexConver.intToByte(function), attrs),
                new BooleanRcspActionCallback(callback));
    }

    @Override
    public void requestDeviceInfo(BluetoothDevice device, int infoMask, OnRcspActionCallback<DeviceInfo> callback) {
        // The result is not decoded from the reply; once the command succeeds, the parser returns
        // whatever DeviceInfo the status manager holds for that device.
        sendRcspCommand(device, CommandBuilder.buildGetDeviceInfoCmd(infoMask), new CustomRcspActionCallback(callback, new CommonResponseParser<DeviceInfo>() {
            @Override
            public DeviceInfo obtainResult(BluetoothDevice device, CommandBase command) {
                return mStatusManager.getDeviceInfo(device);
            }
        }));
    }

    @Override
    public void getCurrentDevModeInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        // The callback only reports the outcome; the returned attributes reach listeners through
        // handleRcspResponse when the reply succeeds.
        getDevSysInfo(device, -1, 64, callback);
    }

    @Override
    public void getDevStorageInfo(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        getDevSysInfo(device, -1, 4, callback);
    }

    @Override
    public void switchDeviceMode(BluetoothDevice device, int mode, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildSwitchModeCmd(CHexConver.intToByte(mode)),
                new BooleanRcspActionCallback(callback));
    }

    @Override
    public void rebootDevice(BluetoothDevice device, OnRcspActionCallback<Boolean> callback) {
        sendRcspCommand(device, CommandBuilder.buildRebootCmd(), new BooleanRcspActionCallback(callback));
    }

    @Override
    public void destroy() {
        // Removing the manager listener first stops new events from reaching a listener manager
        // that is being released.
        mBluetoothManager.removeEventListener(mBluetoothCallback);
        mRcspEventListenerManager.release();
    }

    /**
     * 获取蓝牙通信管理对象
     *
     * @return {@link JL_BluetoothManager}
     */
    public JL_BluetoothManager getBluetoothManager() {
        return ((JL_BluetoothManager) mBluetoothManager);
    }

    /**
     * 获取蓝牙操作对象
     *
     * @return {@link IBluetoothOperation}
     */
    public IBluetoothOperation getBtOperation() {
        return getBluetoothManager().getBluetoothOperation();
    }

    /**
     * 获取设备状态管理者
     *
     * @return {@link DeviceStatusManager}
     */
    public DeviceStatusManager getStatusManager() {
        return mStatusManager;
    }

    /**
     * 获取设备地址管理者
     *
     * @return {@link DeviceAddrManager}
     */
    public DeviceAddrManager getAddrManager() {
        return mAddrManager;
    }

    /**
     * 发送RCSP命令
     *
     * @param device   蓝牙设备
     * @param cmd      rcsp命令
     * @param callback 发送回调
     */
    public void sendRcspCommand(BluetoothDevice device, CommandBase cmd, RcspCommandCallback callback) {
        // Uses the timeout from the manager's current Bluetooth option, read at call time.
        sendRcspCommand(device, cmd, mBluetoothManager.getBluetoothOption().getTimeoutMs(), callback);
    }

    /**
     * 发送RCSP命令
     *
     * @param device   蓝牙设备
     * @param cmd      rcsp命令
     * @param timeout  超时时间
     * @param callback 发送回调
     */
    public void sendRcspCommand(BluetoothDevice device, CommandBase cmd, int timeout, RcspCommandCallback callback) {
        // A new wrapper is made per call, so each command keeps its own reTry count.
        mBluetoothManager.sendCommandAsync(device, cmd, timeout, new RcspCommandCallback() {
            int reTry = 0;

            @Override
            public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                // Trace: the first status-3 reply makes reTry 1 and the second makes it 2, and
                // both trigger a resend; the third makes it 3, which fails the test and is passed
                // on, so at most three sends happen in all.
                if (3 == command.getStatus() && ++reTry < 3) { // 状态为3时重新发送，最多尝试3次
                    final RcspCommandCallback mCallback = this;
                    // Resends the command object returned with the reply, with the same timeout
                    // and this same wrapper, so the count carries over between attempts.
                    mUIHandler.postDelayed(() -> mBluetoothManager.sendCommandAsync(device, command, timeout, mCallback), 500); // 延时500毫秒重发
                    return;
                }
                // Reset so a later reply through this wrapper starts counting from zero.
                reTry = 0;
                if (callback != null) {
                    callback.onCommandResponse(device, command);
                }
            }

            @Override
            public void onErrCode(BluetoothDevice device, BaseError error) {
                // Errors such as timeouts are never retried; they go straight to the caller.
                reTry = 0;
                if (callback != null) {
                    callback.onErrCode(device, error);
                }
            }
        });
    }

    /**
     * 发送RCSP回复
     *
     * @param device 蓝牙设备
     * @param cmd    rcsp命令
     */
    public void sendRcspResponse(BluetoothDevice device, CommandBase cmd) {
        // Used to answer a command the device started, not one sent by this side.
        mBluetoothManager.sendCommandResponse(device, cmd);
    }

    /**
     * Routes only device-started commands and replies to sent commands; every other manager event
     * keeps BluetoothCallbackImpl's default handling.
     */
    private final BluetoothCallbackImpl mBluetoothCallback = new BluetoothCallbackImpl() {
        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
            JL_Log.d("base_op", "cmd >> " + command);
            handleRcspCommand(device, command);
        }

        @Override
        public void onDeviceResponse(BluetoothDevice device, CommandBase command) {
            handleRcspResponse(device, command);
        }
    };

    private void handleRcspCommand(BluetoothDevice device, CommandBase command) {
        // Null or unknown command ids are dropped silently.
        if (command == null || !Command.isValidCmd(command.getId())) {
            return;
        }
        // Only the auto-update system-info command is handled; other valid commands are ignored
        // here.
        if (command.getId() == Command.CMD_SYS_INFO_AUTO_UPDATE) {
            // The cast relies on this id always arriving as an UpdateSysInfoCmd.
            UpdateSysInfoParam param = ((UpdateSysInfoCmd) command).getParam();
            if (param == null) return;

            mRcspDataHandler.parseAttrMessage(device, param.getFunction(), param.getAttrBeanList());
        }
    }

    private void handleRcspResponse(BluetoothDevice device, CommandBase command) {
        if (command == null || !Command.isValidCmd(command.getId())) {
            return;
        }
        // Failed get-sys-info replies are skipped, so listeners only see attributes from
        // successful reads, whichever method sent the request.
        if (command.getId() == Command.CMD_GET_SYS_INFO && command.getStatus() == StateCode.STATUS_SUCCESS) {
            // The cast relies on this id always arriving as a GetSysInfoCmd.
            SysInfoResponse response = ((GetSysInfoCmd) command).getResponse();
            if (response == null) return;

            mRcspDataHandler.parseAttrMessage(device, response.getFunction(), response.getAttrs());
        }
    }
}
