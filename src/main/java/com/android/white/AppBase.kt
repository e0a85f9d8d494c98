/*
 * Stores the application object on start so code without a Context can reach it.
 */
package com.android.white

import android.app.Application

class AppBase : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: AppBase
    }
}
