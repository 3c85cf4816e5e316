/*
 * Backs the profile area: logout, fetching another user's info, product info by serial number and
 * the app update check. Each method signs its request with a fresh timestamp and signature,
 * subscribes to the MineModel Observable and registers the subscription through addSubscription.
 * Error code 0 routes the response data to a success callback. Each method reports non-zero codes
 * differently: a toast, the raw code, the server message or a mapped message. Thrown errors all
 * reach showDataError.
 */
package com.selviro.leisiteapp.presenter;

import android.content.Context;

import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.BasePresenter;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.base.PublicBean;
import com.selviro.leisiteapp.bean.AppVersionBean;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.bean.UpgradeInfoBean;
import com.selviro.leisiteapp.contract.MineContract;
import com.selviro.leisiteapp.model.MineModel;
import com.selviro.leisiteapp.util.CodeParseUtil;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.TimeStampSignUtil;
import com.selviro.leisiteapp.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    private final MineModel mineModel = new MineModel();

    private Context mContext;

    public MinePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void postLogout() {
        // On a non-zero code only a toast is shown; the view is not called, so it learns of logout
        // only through postLogoutSucc.
        addSubscription(mineModel.postLogout(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postLogoutSucc();
                        }else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postGetOtherInfo(String userId) {
        addSubscription(mineModel.postGetOtherInfo(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), Address.TOKEN, userId)
                .subscribe(new Consumer<PublicBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(PublicBean<MyUserInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postGetOtherSucc(bean.getData());
                        } else {
                            // The view gets the bare code as text, e.g. code 5 becomes "5"; the
                            // readable message from CodeParseUtil goes only to the log.
                            mView.showDataError(bean.getErrorCode() + "");
                            LogUtil.e("---获取信息失败 ", CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

    @Override
    public void postProductInfo(String sn) {
        // Sends the token and the language from Constant along with the serial number.
        addSubscription(mineModel.postProductInfo(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE, sn)
                .subscribe(new Consumer<PublicBean<UpgradeInfoBean>>() {
                    @Override
                    public void accept(PublicBean<UpgradeInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postProductInfoSucc(bean.getData());
                        }else {
                            // Failure passes the server's own message here, not a mapped code.
                            mView.postProductInfoFail(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }
    @Override
    public void postCommonAppUpdate(String productCode) {
        // This request carries no token, only the language and the product code.
        addSubscription(mineModel.postCommonAppUpdate(TimeStampSignUtil.getTimeStemp(),
                TimeStampSignUtil.getSign(), Constant.LANGUAGE, productCode)
                .subscribe(new Consumer<PublicBean<AppVersionBean>>() {
                    @Override
                    public void accept(PublicBean<AppVersionBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postCommonAppUpdateSucc(bean.getData());
                        }else {
                            // A non-zero code reaches the same showDataError callback as thrown
                            // errors, so the view cannot tell the two apart.
                            mView.showDataError(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showDataError(e.getMessage());
                    }
                }));
    }

}
