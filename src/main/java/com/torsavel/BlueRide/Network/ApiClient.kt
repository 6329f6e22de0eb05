package com.torsavel.BlueRide.Network

import android.content.Context
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.torsavel.BlueRide.Utils.UserPreference
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var retrofit: Retrofit? = null
    private var appContext: Context? = null

    fun getClient(context: Context): Retrofit {
        val baseUrl = System.getProperty("blueride.api.url", "https://api.rideapp.example/api/")!!
        if (retrofit == null || retrofit!!.baseUrl().toString() != baseUrl || appContext !== context) {
            appContext = context
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(authorizedHttpClient(contentTypeJson = false) { UserPreference.getToken(context) })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .build()
        }
        return retrofit!!
    }
}
