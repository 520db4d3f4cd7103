/*
 * Sets up process-wide state at startup: the static instance, one shared Volley request queue and
 * DiscoveryManager. Reading either lateinit property before onCreate throws.
 */
package com.quanera.remote.tv.smart

import android.app.Application
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.connectsdk.discovery.DiscoveryManager

class App : Application() {
    lateinit var requestQueue: RequestQueue

    override fun onCreate() {
        super.onCreate()
        instance = this
        requestQueue = Volley.newRequestQueue(this)
        DiscoveryManager.init(this)
    }

    companion object {
        lateinit var instance: App
    }
}
