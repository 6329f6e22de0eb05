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

object ApiClient {
    private var retrofit: Retrofit? = null
    private const val REQUEST_TIMEOUT = 60
    private lateinit var okHttpClient: OkHttpClient
    private var appContext: Context? = null

    fun getClient(context: Context): Retrofit {
        val baseUrl = System.getProperty("blueride.api.url", "https://api.rideapp.example/api/")!!
        if (retrofit == null || retrofit!!.baseUrl().toString() != baseUrl || appContext !== context) {
            appContext = context
            initOkHttp(context)
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .build()
        }
        return retrofit!!
    }

    private fun initOkHttp(context: Context) {
        val httpClient = OkHttpClient().newBuilder().apply {
            connectTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            readTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
        }
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        httpClient.addInterceptor(interceptor)
        // JSON answers and, when a token is stored, the bearer authorization
        httpClient.addInterceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
                .addHeader("Accept", "application/json")
            if (!TextUtils.isEmpty(UserPreference.getToken(context))) {
                requestBuilder.addHeader("Authorization", "Bearer " + UserPreference.getToken(context))
            }
            chain.proceed(requestBuilder.build())
        }
        okHttpClient = httpClient.build()
    }
}
