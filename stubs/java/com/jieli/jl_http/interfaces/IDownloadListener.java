/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): progress of JL_HttpClient.downloadFile, called
 * on the main thread; progress is a fraction 0..1.
 */
package com.jieli.jl_http.interfaces;

public interface IDownloadListener {

    void onStart(String url);

    void onProgress(float progress);

    void onStop(String outputPath);

    void onError(int code, String message);
}
