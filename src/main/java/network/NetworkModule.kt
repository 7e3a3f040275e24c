/*
 * Holds one OkHttpClient, built on first use from what ServiceFactory(2) returns, cast to
 * OkHttpClient.
 */
package network

import app.player.controls.ServiceFactory
import okhttp3.OkHttpClient

object NetworkModule {
    val httpClient: OkHttpClient by lazy { ServiceFactory(2)() as OkHttpClient }
}
