/*
 * An Application subclass with no behaviour of its own; the tests fetch the app context as this
 * type.
 */
package com.pi.rahul

import android.app.Application

class PiApplication : Application()
