/*
 * Drives the headset home screen: it learns of connection changes and device reports through
 * ListenerManager, queries the connected device through the RCSPController singleton, and renders
 * battery, voice mode, ANC, game mode, light and volume state. User input flows the other way:
 * mode buttons and switches call checkMode or send custom RCSP commands, and the volume bar either
 * sets the phone's music stream or sends a custom command, depending on the selected device's pid.
 * Connection state lives in the static Address flags, and most actions are redirected to
 * showConnectPop when BLE_CONNECT or BLE_CONNECT_MORE is false. The rcspController field is
 * assigned only in stateChange and onResume, so the handlers that use it assume one of those ran
 * first, while sendVolTime couples the volume bar with volumeChange to drop echoed reports.
 */
package com.selviro.leisiteapp.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.EQSettingActivity;
import com.selviro.leisiteapp.activity.FindHeadsetActivity;
import com.selviro.leisiteapp.activity.HeadphoneControlActivity;
import com.selviro.leisiteapp.activity.ResetActivity;
import com.selviro.leisiteapp.activity.SearchDeviceActivity;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BaseFragment;
import com.selviro.leisiteapp.base.BasePresenterI;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.databinding.FragmentHeadsetBinding;
import com.selviro.leisiteapp.dialog.MsgDialogFragment;
import com.selviro.leisiteapp.util.LocationUtil;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.ListenerManager;
import com.selviro.leisiteapp.weight.PopConnectWindow;
import com.selviro.leisiteapp.weight.PopReset;

import java.util.List;

public class HeadsetFragment extends BaseFragment<BasePresenterI, FragmentHeadsetBinding> implements View.OnClickListener {

    /**
     * Permission set checked and requested before opening the device search on SDK versions above
     * R, where the Bluetooth runtime permissions BLUETOOTH_CONNECT, BLUETOOTH_SCAN and
     * BLUETOOTH_ADVERTISE exist.
     */
    private static String[] per1 = {"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Permission set used for the same search flow on SDK R and below, where Bluetooth scanning is
     * gated by location permission rather than the newer Bluetooth permissions.
     */
    private static String[] per2 = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Voice mode entry the noise-level bar writes to; set by currentVoiceMode for noise reduction
     * and by checkMode, and pushed to the device when the bar is released. While it is null the
     * noise bar sends nothing.
     */
    private VoiceMode voiceMode = null;
    /**
     * Observer that mirrors the phone's music volume into the volume bar; replaced on each
     * updateVolumeUiFromPhone call and unregistered in unRegisterSomething.
     */
    private VolumeChangeObserver volumeChangeObserver;
    /**
     * Assigned from RCSPController.getInstance() in stateChange and onResume; checkMode, the noise
     * bar, the light switch and volumeChange dereference it without a null check, so they depend
     * on one of those having run.
     */
    private RCSPController rcspController;
    private PopReset popReset;
    private PopConnectWindow popConnectWindow;
    /**
     * Last voice mode list seen, from allVoiceMode or from the device info read in checkMode;
     * currentVoiceMode searches it to find the entry whose level the noise bar shows.
     */
    private List<VoiceMode> voiceModeList;
    /**
     * Noise bar maximum: the leftMax of the last entry in list order whose leftMax is non-zero; it
     * keeps its previous value, 0 at first, when every entry reports 0.
     */
    private int voiceModeMax;

    @Override
    public FragmentHeadsetBinding getViewBinding() {
        return FragmentHeadsetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Registers stateListener so each connection change runs the device queries in
        // stateChange.
        ListenerManager.getInstance().setDeviceStateListener(stateListener);
        mViewBinding.ivDnoise.setOnClickListener(this);
        mViewBinding.ivClose.setOnClickListener(this);
        mViewBinding.ivTransparent.setOnClickListener(this);
        // The noise bar acts only when the finger lifts; see seekBarChangeListener.
        mViewBinding.noiseSeekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        mViewBinding.llEqMode.setOnClickListener(this);
        mViewBinding.llHeadphoneControl.setOnClickListener(this);
        mViewBinding.llFindHeadset.setOnClickListener(this);
        mViewBinding.llReset.setOnClickListener(this);
        // The three switches react to touches, not clicks: onTouchListener toggles them itself,
        // returns false when connected so the view still handles the event, and true when
        // disconnected to consume it.
        mViewBinding.sbPlayMode.setOnTouchListener(onTouchListener);
        mViewBinding.tvAddDevice3.setOnClickListener(this);
        mViewBinding.sbAncControl.setOnTouchListener(onTouchListener);
        mViewBinding.sbLightControl.setOnTouchListener(onTouchListener);
        //volume bar
        mViewBinding.sbVolume.setOnSeekBarChangeListener(seekBarChangeListener2);

    }

    /**
     * Syncs the volume bar with the phone's music volume and watches for changes, for the headsets
     * whose volume is the phone's; the others report their own 0-100 volume.
     */
    private void updateVolumeUiFromPhone() {
        // A missing selected device counts as pid 0, which falls into the early return below.
        int pid = Address.currentSelectDevice == null ? 0 : Address.currentSelectDevice.getPid();
        if (pid != 4 && pid != 7 && pid != 8 && pid != 3) {
            return;
        }

        AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Log.e("---", streamVolume + "\tmax=" + streamMaxVolume);
        // Max is set before progress so the new progress is not clamped by an older, smaller max;
        // for example a stream max of 15 and a volume of 9 leave the bar at 9 of 15.
        mViewBinding.sbVolume.setMax(streamMaxVolume);
        mViewBinding.sbVolume.setProgress(streamVolume);

        // Unregisters the previous observer first, because this runs on every device info, voice
        // mode and volume event and would otherwise stack registrations.
        if (volumeChangeObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(volumeChangeObserver);
        }
        volumeChangeObserver = new VolumeChangeObserver(new Handler());
        // notifyForDescendants is true, so any change under Settings.System fires the observer,
        // which then re-reads STREAM_MUSIC itself.
        getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeChangeObserver);

    }

    /**
     * Shows battery and the sections supported by the selected device.
     *
     * @param deviceInfo
     */
    private void changeDeviceInfo(ADVInfoResponse deviceInfo) {
        LogUtil.e("", deviceInfo.toString());
        // The battery text uses the left device quantity and is written even when no device is
        // selected.
        mViewBinding.tvBoxBattery.setText(deviceInfo.getLeftDeviceQuantity() + "%");
        if (Address.currentSelectDevice == null) {
            return;
        }
        // Section visibility by pid: 7 and 8 show the ANC row and hide the light row, 3 hides
        // both, and any other pid shows the light row and hides ANC.
        if (Address.currentSelectDevice.getPid() == 7 || Address.currentSelectDevice.getPid() == 8) {
            mViewBinding.llAnc.setVisibility(View.VISIBLE);
            mViewBinding.llLightMode.setVisibility(View.GONE);
        } else if (Address.currentSelectDevice.getPid() == 3) {
            mViewBinding.llAnc.setVisibility(View.GONE);
            mViewBinding.llLightMode.setVisibility(View.GONE);
        } else {
            mViewBinding.llLightMode.setVisibility(View.VISIBLE);
            mViewBinding.llAnc.setVisibility(View.GONE);
        }
        // Refreshes the connect popup with name and battery, but only when stateChange has already
        // shown it.
        if (popConnectWindow != null && popConnectWindow.isShowing()) {
            popConnectWindow.showInfo(Address.currentSelectDevice.getName(), deviceInfo.getLeftDeviceQuantity());
        }
    }

    /**
     * Reacts to connection changes. On connect it installs deviceInfoListener and asks the device
     * for its settings info and all voice modes, passing null callbacks so nothing is handled at
     * the call site; on disconnect it resets the battery text.
     */
    public ListenerManager.DeviceStateListener stateListener = new ListenerManager.DeviceStateListener() {
        @Override
        public void stateChange() {
            LogUtil.e("---stateChange ", "");
            // Checks BLE_CONNECT alone, while onResume and the touch and click handlers also
            // require BLE_CONNECT_MORE.
            if (Address.BLE_CONNECT) {
                ListenerManager.getInstance().setDeviceInfoListener(deviceInfoListener);
                rcspController = RCSPController.getInstance();
                rcspController.getDeviceSettingsInfo(rcspController.getUsingDevice(), -1, null);
                rcspController.getAllVoiceModes(rcspController.getUsingDevice(), null);


                // Pid 7 gets two custom commands in place of the current voice mode query; every
                // other pid asks for the current voice mode.
                if (Address.currentSelectDevice.getPid() == 7) {


                    CommandBase customCmd = CommandBuilder.buildCustomCmd(new byte[]{
                    });


                    rcspController.sendRcspCommand(rcspController.getUsingDevice(), customCmd, null);
                    CommandBase customCmd2 = CommandBuilder.buildCustomCmd(new byte[]{
                    });
                    rcspController.sendRcspCommand(rcspController.getUsingDevice(), customCmd2, null);
                } else {
                    rcspController.getCurrentVoiceMode(rcspController.getUsingDevice(), null);
                }

                // The connect popup appears only when the sp_popwindow preference is true, default
                // false; one instance is created and reused across connections.
                if (new SharePreferencesUtil().getBoolean(getContext(), "sp_popwindow", false)) {
                    if (popConnectWindow == null) {
                        popConnectWindow = new PopConnectWindow(getContext());
                    }
                    popConnectWindow.showPopupWindow();
                }
            } else {
                // On disconnect only the battery text changes; switches, mode buttons and volume
                // keep their last state.
                mViewBinding.tvBoxBattery.setText("--%");
            }

        }


    };

    /**
     * Maps device reports to the UI; each handler writes mViewBinding directly and several refresh
     * the phone-linked volume bar as a side effect.
     */
    public ListenerManager.DeviceInfoListener deviceInfoListener = new ListenerManager.DeviceInfoListener() {

        @Override
        public void deviceInfoChange(ADVInfoResponse deviceInfo) {
            changeDeviceInfo(deviceInfo);
            // Volume UI is refreshed after each info report so phone-volume devices pick up the
            // current music stream level.
            updateVolumeUiFromPhone();
        }

        @Override
        public void currentVoiceMode(int voiceMode) {
            LogUtil.e("---\u5f53\u524d\u964d\u566a\u6a21\u5f0f ", voiceMode + "");
            updateVolumeUiFromPhone();
            // When voiceMode equals one of the three constants exactly one mode button ends up
            // selected; any other value clears all three.
            mViewBinding.ivDnoise.setSelected(voiceMode == Constant.NoiseMode.ON);
            mViewBinding.ivClose.setSelected(voiceMode == Constant.NoiseMode.OFF);
            mViewBinding.ivTransparent.setSelected(voiceMode == Constant.NoiseMode.TRANSPARENCY);
            //only the noise reduction mode has a level to show
            if (voiceModeList == null || voiceMode != Constant.NoiseMode.ON) {
                return;
            }
            // Takes the first list entry with the reported mode, stores it as the noise bar's
            // target and shows its left current value; for example leftCurVal 3 with a bar max of
            // 5 puts the bar at 3 of 5.
            for (VoiceMode voiceMode1 : voiceModeList) {
                if (voiceMode1.getMode() == voiceMode) {
                    HeadsetFragment.this.voiceMode = voiceMode1;
                    mViewBinding.noiseSeekbar.setProgress(voiceMode1.getLeftCurVal());
                    LogUtil.e("", voiceMode1.getLeftCurVal() + " " + mViewBinding.noiseSeekbar.getMax());
                    break;
                }
            }

        }

        /**
         * ANC switch state from the device.
         *
         * @param ancMode
         */
        @Override
        public void setAncMode(int ancMode) {
            Log.i("---", "setAncMode: " + ancMode);
            // Values other than 0 and 1 leave the ANC switch as it is.
            if (ancMode == 0) {

                mViewBinding.sbAncControl.setSelected(false);
            }
            if (ancMode == 1) {

                mViewBinding.sbAncControl.setSelected(true);
            }

        }

        @Override
        public void volumeChange(int volume) {
            //ignore device reports within 0.5 s of a volume change sent from here
            if (System.currentTimeMillis() - sendVolTime > 500) {

                //ignore while the user is dragging the volume bar
                if (!mViewBinding.sbVolume.isPressed()) {
                    // rcspController is dereferenced here, so a report arriving before stateChange
                    // or onResume assigned it would fail.
                    if (!rcspController.isDeviceConnected()) {
                        return;
                    } else {
                        Log.e("---", volume + "" + "\tmax=" + "100" + " pid " + Address.currentSelectDevice.getPid());
                        // Pids 3, 4, 7 and 8 ignore the reported value and re-read the phone's
                        // music stream; other pids use the 0-100 scale directly, so a report of 40
                        // shows as 40 of 100.
                        if (Address.currentSelectDevice.getPid()==4||Address.currentSelectDevice.getPid()==7||Address.currentSelectDevice.getPid()==8||Address.currentSelectDevice.getPid()==3){
                            updateVolumeUiFromPhone();
                        }else {
                            mViewBinding.sbVolume.setMax(100);
                            mViewBinding.sbVolume.setProgress(volume);
                        }

                    }

                }
            }
        }

        @Override
        public void allVoiceMode(List<VoiceMode> list) {
            voiceModeList = list;
            Log.i("123", "allVoiceMode: " + list);
            // Scans every entry and lets a later non-zero leftMax overwrite an earlier one; maxima
            // 0, 5, 0 leave voiceModeMax at 5, and all zeros keep the previous value.
            for (int i = 0; i < list.size(); i++) {
                int leftMax = list.get(i).getLeftMax();
                if (leftMax != 0) {
                    voiceModeMax = leftMax;
                }
            }
            mViewBinding.noiseSeekbar.setMax(voiceModeMax);
        }

        @Override
        public void lightControlInfo(boolean isOn) {
            // The device's report overwrites any local toggle made in onTouchListener.
            mViewBinding.sbLightControl.setSelected(isOn);
        }

        /**
         * Game mode switch state from the device.
         *
         * @param gameMode
         */
        @Override
        public void setGameMode(int gameMode) {
            Log.i("---", "setGameMode: " + gameMode);
            // Values other than 0 and 1 leave the game mode switch as it is.
            if (gameMode == 0) {

                mViewBinding.sbPlayMode.setSelected(false);
            }
            if (gameMode == 1) {


                mViewBinding.sbPlayMode.setSelected(true);

            }

        }
    };

    /**
     * Permission prompt dialog
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();

    /**
     * Shows the shared dialog unless it is already added, since adding the same fragment twice
     * throws; each call replaces the message and click handler.
     */
    private void showPermissionDialog(String msg, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment.isAdded()) return;
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setMsg(msg);
        msgDialogFragment.setOnDialogClick(onDialogClick);
        msgDialogFragment.show(getChildFragmentManager(), "ContentValues");
    }

    /**
     * Builds the not-connected popup once and reuses it; its confirm action dismisses it and opens
     * the system Bluetooth settings.
     */
    private void showConnectPop() {
        if (popReset == null) {
            popReset = new PopReset(getContext());
            popReset.setOnPopClick(new PopReset.OnPopClick() {
                @Override
                public void onClick() {
                    popReset.dismiss();
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    startActivity(intent);
                }
            });
            popReset.setInfo(getString(R.string.tips), getString(R.string.clock_hint));
            popReset.setButton(getString(R.string.cancel), getString(R.string.go_connect));
        }
        popReset.showPopupWindow();
    }


    /**
     * Handles the game mode, ANC and light switches. With both connection flags set it flips the
     * touched switch's selected state and sends the matching request; otherwise it shows the
     * connect popup and consumes the event.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (Address.BLE_CONNECT && Address.BLE_CONNECT_MORE) {
                if (v == mViewBinding.sbAncControl) {

                    // Toggles locally first, then maps the new state to noise reduction on or off
                    // through checkMode, which also updates the three mode buttons.
                    mViewBinding.sbAncControl.setSelected(!mViewBinding.sbAncControl.isSelected());

                    if (mViewBinding.sbAncControl.isSelected()) {
                        checkMode(Constant.NoiseMode.ON);
                    } else {
                        if (!mViewBinding.sbAncControl.isSelected()) {
                            checkMode(Constant.NoiseMode.OFF);
                        }
                    }
                }
                // Game mode sends one of two custom commands chosen by the new switch state; on a
                // response it answers the device with the same command object, status set to 0.
                if (v == mViewBinding.sbPlayMode) {

                    mViewBinding.sbPlayMode.setSelected(!mViewBinding.sbPlayMode.isSelected());
                    if (mViewBinding.sbPlayMode.isSelected()) {

                        CommandBase customCmd = CommandBuilder.buildCustomCmd(new byte[]{
                        });
                        RCSPController.getInstance().sendRcspCommand(RCSPController.getInstance().getUsingDevice(), customCmd, new RcspCommandCallback() {
                            @Override
                            public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                                CustomCmd status = (CustomCmd) command;

                                status.setParam(new CustomParam(new byte[]{}));
                                status.setStatus(0);
                                RCSPController.getInstance().sendRcspResponse(device, status);
                                LogUtils.i("\u53d1\u9001\u81ea\u5b9a\u4e49BALANCE\u6307\u4ee4\u6210\u529f");
                            }

                            @Override
                            public void onErrCode(BluetoothDevice device, BaseError error) {
                                LogUtils.i("\u53d1\u9001\u81ea\u5b9a\u4e49BALANCE\u6307\u4ee4\u5931\u8d25");
                            }
                        });
                    } else {
                        CommandBase customCmd = CommandBuilder.buildCustomCmd(new byte[]{
                        });
                        RCSPController.getInstance().sendRcspCommand(RCSPController.getInstance().getUsingDevice(), customCmd, new RcspCommandCallback() {
                            @Override
                            public void onCommandResponse(BluetoothDevice device, CommandBase command) {

                                CustomCmd status = (CustomCmd) command;

                                status.setParam(new CustomParam(new byte[]{}));
                                status.setStatus(0);
                                RCSPController.getInstance().sendRcspResponse(device, status);
                                LogUtils.i("\u53d1\u9001\u81ea\u5b9a\u4e49BALANCE\u6307\u4ee4\u6210\u529f");
                            }

                            @Override
                            public void onErrCode(BluetoothDevice device, BaseError error) {
                            }
                        });
                    }

                    LogUtil.e("", mViewBinding.sbPlayMode.isSelected() + "");
                } else if (v == mViewBinding.sbLightControl) {
                    mViewBinding.sbLightControl.setSelected(!mViewBinding.sbLightControl.isSelected());
                    CommandBase customCmd = CommandBuilder.buildCustomCmd(new byte[]{
                            0x00,
                            mViewBinding.sbLightControl.isSelected() ? (byte) 0x01 : (byte) 0x00,
                    });

                    rcspController.sendRcspCommand(rcspController.getUsingDevice(), customCmd, null);
                    LogUtil.e("", mViewBinding.sbLightControl.isSelected() + " ");
                }

            } else {
                showConnectPop();
                return true;
            }
            // Returning false lets the switch view process the touch as well.
            return false;
        }
    };

    /**
     * Volume bar listener. A user move either sets the phone's music stream or sends a custom
     * volume command, and stamps sendVolTime so volumeChange drops device reports for the next 500
     * ms.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener2 = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // only the user's own changes are sent; the bar also follows the phone and the headset
            if (rcspController == null || !fromUser) {
                return;
            }
            if (!rcspController.isDeviceConnected()) {
                return;
            }
            // Stamped before sending so the device's echoed volumeChange lands inside the 500 ms
            // window.
            sendVolTime = System.currentTimeMillis();
            // For pids 3, 4, 7 and 8 the bar's max is the stream max, so progress is a stream
            // index passed straight to setStreamVolume.
            if (Address.currentSelectDevice.getPid()==4||Address.currentSelectDevice.getPid()==7||Address.currentSelectDevice.getPid()==8||Address.currentSelectDevice.getPid()==3){
                AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
                Log.e("---\u4fee\u6539\u624b\u673a\u97f3\u91cf ", progress + "");
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }else {
                // Other pids send a leading 0x01 and the progress as the second byte; on the 0-100
                // scale the byte cast stays non-negative.
                CommandBase customCmd = CommandBuilder.buildCustomCmd(new byte[]{
                        0x01,
                        (byte) progress,
                });

                rcspController.sendRcspCommand(rcspController.getUsingDevice(), customCmd, null);

            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Restamps on release so the 500 ms window counts from the end of the drag, covering
            // reports for the last value sent.
            sendVolTime = System.currentTimeMillis();
        }
    };
    /**
     * Time in milliseconds of the last user volume change; it starts at 0, so the first device
     * report is never suppressed.
     */
    private long sendVolTime;

    /**
     * Refreshes device state when the page is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The device list screen takes the state listener while it is open; take it back.
        ListenerManager.getInstance().setDeviceStateListener(stateListener);
        LogUtil.e("", Address.BLE_CONNECT + " " + Address.BLE_CONNECT_MORE);
        // Requires both flags; here the current voice mode is requested and both custom commands
        // sent for every pid, unlike stateChange, which splits on pid 7.
        if (Address.BLE_CONNECT && Address.BLE_CONNECT_MORE) {
            ListenerManager.getInstance().setDeviceInfoListener(deviceInfoListener);
            rcspController = RCSPController.getInstance();
            rcspController.getDeviceSettingsInfo(rcspController.getUsingDevice(), -1, null);
            rcspController.getAllVoiceModes(rcspController.getUsingDevice(), null);
            rcspController.getCurrentVoiceMode(rcspController.getUsingDevice(), null);
            CommandBase customCmd = CommandBuilder.buildCustomCmd(new byte[]{
            });
            CommandBase customCmd2 = CommandBuilder.buildCustomCmd(new byte[]{
            });

            rcspController.sendRcspCommand(rcspController.getUsingDevice(), customCmd, null);
            rcspController.sendRcspCommand(rcspController.getUsingDevice(), customCmd2, null);
        }


        // Blanks the battery text whenever BLE_CONNECT_MORE is false, whatever BLE_CONNECT says.
        if (!Address.BLE_CONNECT_MORE) {
            mViewBinding.tvBoxBattery.setText("");
        }
        if (Address.currentSelectDevice != null) {
            // Picks the product image by pid; pids without a case keep whatever image is already
            // set.
            switch (Address.currentSelectDevice.getPid()) {

                case 1:
                    mViewBinding.ivDevice.setImageResource(R.mipmap.device_bh10);
                    break;
                case 4:
                    mViewBinding.ivDevice.setImageResource(R.mipmap.device_rt10);
                    break;
                case 3:
                    mViewBinding.ivDevice.setImageResource(R.mipmap.device_rs20);
                    break;
                case 7:
                    mViewBinding.ivDevice.setImageResource(R.mipmap.device_bh23);
                    break;
                case 8:
                    mViewBinding.ivDevice.setImageResource(R.drawable.device_f10);
                    break;
            }
        }

    }

    /**
     * Noise-level bar: progress changes and touch start are ignored, and only the release sends a
     * level.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // With no target mode nothing is sent, and the bar simply keeps the dragged position.
            if (HeadsetFragment.this.voiceMode != null) {
                LogUtils.e("", mViewBinding.noiseSeekbar.getProgress() + "");
                // Writes the bar value to both left and right current values of the target entry
                // in place; that entry is an element of voiceModeList, so the list sees the new
                // level too.
                HeadsetFragment.this.voiceMode.setLeftCurVal(mViewBinding.noiseSeekbar.getProgress());
                HeadsetFragment.this.voiceMode.setRightCurVal(mViewBinding.noiseSeekbar.getProgress());
                rcspController.setCurrentVoiceMode(rcspController.getUsingDevice(), HeadsetFragment.this.voiceMode, null);
            }

        }
    };

    @Override
    public void onClick(View v) {
        // While disconnected, taps on anything but back, find headset and add device open the
        // connect popup instead.
        if (!Address.BLE_CONNECT || !Address.BLE_CONNECT_MORE) {
            if (v.getId() == R.id.iv_back || v.getId() == R.id.ll_find_headset || v.getId() == R.id.tv_add_device3) {
                //these work without a connection
            } else {
                showConnectPop();
                return;
            }
        }

        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_add_device3:
                LogUtil.e("", Build.VERSION.SDK_INT + "");
                // Add device path: Bluetooth off opens the system Bluetooth settings, location off
                // opens location settings, and otherwise the SDK version picks per1 or per2 and
                // the search screen opens once every permission is held, after the explanation
                // dialog if any is missing.
                if (BluetoothUtil.isBluetoothEnable()
                ) {
                    if (!LocationUtil.isLocationOpen(getContext())){
                        LocationUtil.jumpLocationSetting(getContext());

                    }else {
                        // Above SDK R the Bluetooth runtime permissions in per1 are needed for
                        // scanning and connecting.
                        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.R) {
                            if (XXPermissions.hasPermission(getContext(), per1)) {
                                startActivity(SearchDeviceActivity.class);
                            } else {
                                String[] permissions = per1;
                                showPermissionDialog(getString(R.string.scanning_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                                    @Override
                                    public void onConfirm() {
                                        XXPermissions.with(getActivity())
                                                .permission(permissions)
                                                .request(new OnPermission() {
                                                    @Override
                                                    public void hasPermission(List<String> granted, boolean all) {
                                                        // a partial grant is also reported to noPermission
                                                        if (!all) {
                                                            return;
                                                        }
                                                        // Bluetooth is checked again after the grant, since
                                                        // it can be switched off while the prompt is open.
                                                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                                            ToastUtil.showShort(getString(R.string.bluetooth_not_enabled));
                                                            return;
                                                        }
                                                        startActivity(SearchDeviceActivity.class);
                                                    }

                                                    @Override
                                                    public void noPermission(List<String> denied, boolean quick) {
                                                        // Shown for any denial, including a partial one, as
                                                        // well as for a full refusal.
                                                        ToastUtil.showShort(getString(R.string.please_enabled_bluetooth));
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                            }
                        } else {
                            // SDK R and below check per2 and use the same dialog, grant and
                            // Bluetooth checks as the branch above.
                            if (XXPermissions.hasPermission(getContext(), per2)) {
                                startActivity(SearchDeviceActivity.class);
                            } else {
                                showPermissionDialog(getString(R.string.scanning_permission_prompt), new MsgDialogFragment.OnDialogClick() {
                                    @Override
                                    public void onConfirm() {
                                        XXPermissions.with(getActivity())
                                                .permission(per2)
                                                .request(new OnPermission() {
                                                    @Override
                                                    public void hasPermission(List<String> granted, boolean all) {
                                                        // a partial grant is also reported to noPermission
                                                        if (!all) {
                                                            return;
                                                        }
                                                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                                            ToastUtil.showShort(getString(R.string.bluetooth_not_enabled));
                                                            return;
                                                        }
                                                        startActivity(SearchDeviceActivity.class);
                                                    }

                                                    @Override
                                                    public void noPermission(List<String> denied, boolean quick) {
                                                        ToastUtil.showShort(getString(R.string.please_enabled_bluetooth));
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });


                            }
                        }
                    }


                } else {
                    // With Bluetooth off the system settings open instead, and the permission flow
                    // waits until the next tap.
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
                break;
            case R.id.iv_dnoise:
                // The three mode buttons go through checkMode, which selects the button before the
                // device confirms.
                checkMode(Constant.NoiseMode.ON);
                break;
            case R.id.iv_close:
                checkMode(Constant.NoiseMode.OFF);
                break;
            case R.id.iv_transparent:
                checkMode(Constant.NoiseMode.TRANSPARENCY);
                break;
            case R.id.ll_eq_mode:
                startActivity(EQSettingActivity.class);
                break;
            case R.id.ll_headphone_control:
                startActivity(HeadphoneControlActivity.class);
                break;
            case R.id.ll_find_headset:
                startActivity(FindHeadsetActivity.class);
                break;
            case R.id.ll_reset:
                startActivity(ResetActivity.class);
                break;

        }

    }

    /**
     * Switches the device to the given voice mode (0 off, 1 noise reduction, 2 transparent).
     *
     * @param mode
     */
    private void checkMode(int mode) {

        // The buttons are updated first, even when the mode turns out to be missing from the list
        // and nothing is sent.
        mViewBinding.ivDnoise.setSelected(mode == Constant.NoiseMode.ON);
        mViewBinding.ivClose.setSelected(mode == Constant.NoiseMode.OFF);
        mViewBinding.ivTransparent.setSelected(mode == Constant.NoiseMode.TRANSPARENCY);
        // Reads the list from rcspController.getDeviceInfo() rather than relying on the last
        // allVoiceMode result, and stores it for currentVoiceMode.
        List<VoiceMode> voiceModeList = rcspController.getDeviceInfo().getVoiceModeList();
        this.voiceModeList = voiceModeList;
        // a mode the headset does not list is not sent
        this.voiceMode = null;
        if (voiceModeList != null) {
            for (VoiceMode voiceMode1 : voiceModeList) {
                LogUtil.e("", mode + " " + voiceMode1.toString());
                // The first entry with the requested mode wins.
                if (voiceMode1.getMode() == mode) {
                    this.voiceMode = voiceMode1;
                    break;
                }
            }
        }

        if (this.voiceMode == null) {
            return;
        } else {
            Log.i("", "checkMode: " + this.voiceMode);
        }
        // The outcome is only logged; the buttons are not reverted on error.
        rcspController.setCurrentVoiceMode(rcspController.getUsingDevice(), this.voiceMode, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean message) {
                LogUtil.e("", "");
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                LogUtil.e("", error.toString());
            }
        });

    }


    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // Unregisters the volume observer if updateVolumeUiFromPhone ever registered one.
        if (volumeChangeObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(volumeChangeObserver);
        }
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }


    /**
     * Mirrors the phone's music volume into the volume bar on each Settings.System change; its
     * setProgress is not fromUser, so seekBarChangeListener2 sends nothing back.
     */
    private class VolumeChangeObserver extends ContentObserver {

        public VolumeChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Uses getActivity(), so the fragment must still be attached when a change arrives.
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            //current music volume
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The bar's scale comes from the setMax in updateVolumeUiFromPhone, so the value is a
            // stream index, for example 9 of 15.
            mViewBinding.sbVolume.setProgress(currentVolume);
        }
    }


}
