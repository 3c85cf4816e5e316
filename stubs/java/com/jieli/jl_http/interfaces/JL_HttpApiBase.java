/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the requests the HTTP client offers.
 */
package com.jieli.jl_http.interfaces;

import com.jieli.jl_http.bean.AppInfo;
import com.jieli.jl_http.bean.DeviceInfo;
import com.jieli.jl_http.bean.LogResponse;
import com.jieli.jl_http.bean.NetRadioListInfo;
import com.jieli.jl_http.bean.NetRadioLoginInfo;
import com.jieli.jl_http.bean.NetRadioLoginResponse;
import com.jieli.jl_http.bean.NetRadioRegionInfo;
import com.jieli.jl_http.bean.NetRadioResponse;
import com.jieli.jl_http.bean.OtaMessage;
import com.jieli.jl_http.bean.ProductDesignMessage;

import java.util.List;

public abstract class JL_HttpApiBase {

    public abstract void requestOTAFile(String version, String type, String token, IActionListener<OtaMessage> listener);

    public abstract void requestOTAFileByV2(String version, String type, String token, String deviceId, IActionListener<OtaMessage> listener);

    public abstract void requestProductDesign(int page, int size, IActionListener<List<ProductDesignMessage>> listener);

    public abstract void downloadFile(String url, String outputPath, IDownloadListener listener);

    public abstract void uploadAppInfo(AppInfo info, IActionListener<LogResponse> listener);

    public abstract void uploadDeviceInfo(DeviceInfo info, IActionListener<Boolean> listener);

    public abstract void loginNetRadioServer(String userId, String terminal, IActionListener<NetRadioLoginResponse<NetRadioLoginInfo>> listener);

    /** Blocking login; null on any failure. Not for the main thread. */
    public abstract NetRadioLoginResponse<NetRadioLoginInfo> synLoginNetRadioServer(String userId, String terminal);

    public abstract void requestNetRadioRegions(IActionListener<NetRadioResponse<NetRadioRegionInfo>> listener);

    public abstract void requestNetRadioListByRegion(String region, IActionListener<NetRadioResponse<NetRadioListInfo>> listener);
}
