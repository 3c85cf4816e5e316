package com.selviro.leisiteapp.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the view and context, and the requests in flight until unsubcrible.
 */
public class BasePresenter<V> implements BasePresenterI {

    protected V mView;
    protected Context context;
    private CompositeDisposable compositeDisposable;

    public void attachView(V view, Context context) {
        this.mView = view;
        this.context = context;
    }

    public void addSubscription(Disposable disposable) {
        // Made on the first request; clear in unsubcrible disposes the requests but keeps the
        // container usable, so later requests can still be added.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public boolean checkNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Disposes every request added so far, so no result reaches a destroyed view.
     */
    @Override
    public void unsubcrible() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
