/*
 * Two callbacks every base view must provide: show an error message or show its content.
 */
package com.selviro.leisiteapp.base;

public interface BaseViewI {
    void showDataError(String msg);
    void showContentView();


}
