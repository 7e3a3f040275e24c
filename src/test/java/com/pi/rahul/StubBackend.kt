/*
 * Starts the Python stub server as a child process, reads its port from the server's first output
 * line, and can point the app's Supabase settings at it through system properties. Pausing and
 * resuming send STOP and CONT signals to that process.
 */
package com.pi.rahul

import java.io.Closeable
import java.io.File

/** Runs the stub backend (stubs/server.py) on a free port and points the app's settings at it. */
class StubBackend(data: File? = null) : Closeable {
    private val process = ProcessBuilder("python3", "stubs/server.py")
        .apply {
            environment()["STUB_PORT"] = "0"
            data?.let { environment()["STUB_DATA"] = it.path }
        }
        .redirectError(ProcessBuilder.Redirect.DISCARD)
        .start()
    /**
     * Blocks until the server prints its first line, which must be the port number; a null or
     * non-numeric line throws here.
     */
    val port = process.inputStream.bufferedReader().readLine().toInt()
    val url = "http://127.0.0.1:$port/"

    fun pointApp(apiKey: String = KEY): StubBackend = apply {
        System.setProperty("supabase.url", url)
        System.setProperty("supabase.apiKey", apiKey)
    }

    /** Holds the server's answers back until [resume], as a slow backend would. */
    fun pause() = signal("STOP")

    fun resume() = signal("CONT")

    private fun signal(name: String) {
        ProcessBuilder("kill", "-$name", process.pid().toString()).start().waitFor()
    }

    override fun close() {
        // A stopped process doesn't act on the termination signal until continued, so destroy and
        // waitFor could hang after pause without this.
        resume()
        process.destroy()
        process.waitFor()
    }

    companion object {
        const val KEY = "stub-anon-key"
    }
}
