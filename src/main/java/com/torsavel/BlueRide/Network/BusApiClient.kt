/*
 * Builds the Retrofit instance for the bus API on top of an OkHttp client made by
 * authorizedHttpClient. getClient replaces that client on every call, but keeps the cached
 * Retrofit unless none exists yet or the base URL has changed, so a cached instance stays on the
 * client it was first built with. The token is read through a lambda on each request, so a token
 * stored later still reaches requests sent through a cached instance.
 */
package com.torsavel.BlueRide.Network

import android.content.Context
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.torsavel.BlueRide.Utils.UserPreference
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * In seconds; the same limit applies to connecting, reading and writing.
 */
private const val REQUEST_TIMEOUT = 60

object BusApiClient {
    private var retrofit: Retrofit? = null
    private lateinit var okHttpClient: OkHttpClient

    fun getClient(context: Context): Retrofit {
        initOkHttp(context)

        val gson = GsonBuilder()
            .setLenient()
            .create()

        // When the system property is set, it overrides the default base URL; Retrofit rejects a
        // base URL that does not end in a slash.
        val baseUrl = System.getProperty("blueride.bus.url", "https://bus.transit-app.example/api/")!!
        // Rebuilds only on first use or when the property now names another base URL; otherwise
        // the earlier instance is returned.
        if (retrofit == null || retrofit!!.baseUrl().toString() != baseUrl) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }
        return retrofit!!
    }

    private fun initOkHttp(context: Context) {
        okHttpClient = authorizedHttpClient(contentTypeJson = true) { UserPreference.getBusToken(context) }
    }
}

/** The HTTP client of both APIs: the timeouts, the logged bodies, JSON headers and, when a token is stored, the bearer authorization. */
internal fun authorizedHttpClient(contentTypeJson: Boolean, token: () -> String?): OkHttpClient {
    val httpClient = OkHttpClient().newBuilder().apply {
        connectTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
        readTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
        writeTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
    }
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.BODY
    httpClient.addInterceptor(interceptor)
    // Added after the logger, so the logged request lacks the headers set here. The token lambda
    // runs once per request, and a null or empty token sends no Authorization header.
    httpClient.addInterceptor { chain ->
        val request = chain.request()

        val requestBuilder = request.newBuilder()
            .addHeader("Accept", "application/json")
        if (contentTypeJson) requestBuilder.addHeader("Content-Type", "application/json")
        val stored = token()
        if (!TextUtils.isEmpty(stored)) {
            requestBuilder.addHeader(
                "Authorization",
                "Bearer " + stored
            )
        }

        chain.proceed(requestBuilder.build())
    }
    return httpClient.build()
}
