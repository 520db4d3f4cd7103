package com.quanera.remote.tv.smart

import android.app.Application
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class App : Application() {
    lateinit var requestQueue: RequestQueue

    override fun onCreate() {
        super.onCreate()
        instance = this
        requestQueue = Volley.newRequestQueue(this)
    }

    companion object {
        lateinit var instance: App
    }
}
