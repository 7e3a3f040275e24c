/*
 * A Gson-mapped live stream record holding an id, a title, an image string and an m3u8 string.
 */
package com.pi.rahul.data.model

import com.google.gson.annotations.SerializedName

data class LiveStream(
    @SerializedName("id")
    val id: Long,

    @SerializedName("title")
    val title: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("m3u8")
    val m3u8: String
)
