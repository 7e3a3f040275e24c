package app.player.controls

import com.pi.rahul.data.remote.SupabaseApi
import network.NetworkModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ServiceFactory(private val index: Int) : Function0<Any?> {
    /**
     * index picks the product: 0 Unit, 1 coil's default OkHttp client, 2 the app's OkHttp client, and
     * anything else a SupabaseApi on the setting supabase.url. Retrofit requires the base URL to end with '/'.
     */
    override fun invoke(): Any? = when (index) {
        0 -> Unit

        1 -> OkHttpClient()
        2 -> {
            // HTTP client builder with its two timeouts preset
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(15, TimeUnit.SECONDS)
            builder.readTimeout(15, TimeUnit.SECONDS)
            builder.build()
        }
        else -> Retrofit.Builder().baseUrl(System.getProperty("supabase.url", "https://supabase-project.example/")).client(NetworkModule.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(SupabaseApi::class.java)
    }

}
