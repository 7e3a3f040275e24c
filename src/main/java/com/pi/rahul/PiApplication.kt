package com.pi.rahul

import android.app.Application

class PiApplication : Application() {
    companion object {
        const val flags = 0
    }
}
