/*
 * Presenter base type: a network check taking a Context, plus unsubcrible, which BaseFragment
 * calls in onDestroyView.
 */
package com.selviro.leisiteapp.base;

import android.content.Context;

public interface BasePresenterI {
    boolean checkNetWork(Context context);

    void unsubcrible();
}
