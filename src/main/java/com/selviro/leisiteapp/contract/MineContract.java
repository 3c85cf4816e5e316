/*
 * Declares the account page's contracts: a Presenter for logout, another user's info, app update
 * checks and product info by MAC string, and a View receiving the matching results.
 */
package com.selviro.leisiteapp.contract;

import com.selviro.leisiteapp.base.BaseViewI;
import com.selviro.leisiteapp.bean.AppVersionBean;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.bean.UpgradeInfoBean;

public interface MineContract {

    interface View extends BaseViewI {
        void postLogoutSucc();

        void postGetOtherSucc(MyUserInfoBean myUserInfoBean);

        void postCommonAppUpdateSucc(AppVersionBean appVersionBean);

        /**
         * Of these results, only product info has both a success and a failure callback; the rest
         * report success only or fall back on BaseViewI.showDataError.
         */
        void postProductInfoSucc(UpgradeInfoBean pro);

        void postProductInfoFail(String msg);
    }

    interface Presenter {
        void postLogout();

        void postGetOtherInfo(String id);

        void postCommonAppUpdate(String type);

        void postProductInfo(String mac);

    }

}
