// Stand-in for the QQ sign-in SDK (not rebuilt): the listener of a sign-in request.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
