/*
 * Starts the app's UI: on create it sets the Compose content to HomeScreen, wrapped in AppTheme,
 * replacing anything shown before.
 */
package com.pi.rahul

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.compose.HomeScreen
import app.theme.AppTheme

/** The launcher: the home screen in the app theme. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme { HomeScreen() } }
    }
}
