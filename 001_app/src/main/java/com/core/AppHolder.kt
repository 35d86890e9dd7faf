/*
 * Holds one process-wide Context set by init; getApplication throws NullPointerException if called
 * before init has run.
 */
package com.core

import android.content.Context

object AppHolder {

    fun getApplication(): Context {
        if (AppHolder::application.isInitialized) {
            return AppHolder.application;
        }
        throw NullPointerException("请在Application中主动调用XUtil.init()方法");
    }

    private lateinit var application: Context;

    fun init(application: Context) {
        this.application = application;
    }
}
