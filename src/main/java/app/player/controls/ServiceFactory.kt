package app.player.controls

import coil.ImageLoader
import com.pi.rahul.PiApplication
import com.pi.rahul.data.remote.SupabaseApi
import network.NetworkModule
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceFactory(private val index: Int) : Function0<Any?> {
    /**
     * index picks the product: 0 Unit, 1 ImageLoader.Builder.a(), 2 a g5 client, and anything else
     * a SupabaseApi. Retrofit requires the base URL to end with '/'.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            // static read kept from the call site; its value is not used
            PlayerScreens.noFlags
            Unit
        }

        1 -> ImageLoader.Builder.a()
        2 -> {
            // static read kept from the call site; its value is not used
            PiApplication.flags
            // HTTP client builder with its two timeouts preset
            val builder = g5.b0()
            builder.r = h5.b_2.b()
            builder.s = h5.b_2.b()
            g5.c0_2(builder)
        }
        else -> Retrofit.Builder().baseUrl("https://supabase-project.example/").client(NetworkModule.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(SupabaseApi::class.java)
    }

}
