/*
 * Declares the bus API endpoints for Retrofit. Each one returns a Single of the raw Response, so
 * callers check the status code and parse the body themselves, and an HTTP error status does not
 * fail the Single.
 */
package com.torsavel.BlueRide.Network

import com.torsavel.BlueRide.Parent.NewBus.Model.AbsentRequestModel
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BusService {

    @GET("integration/getPassengerTripsByPhone")
    fun getPassengers(
        @Query("phone_no") phone: String
    ): Single<Response<ResponseBody>>

    @POST("integration/addPassengerAction")
    fun makeAbsentInTrips(@Body passengers: AbsentRequestModel): Single<Response<ResponseBody>>

    /**
     * Sent as a form-encoded body. Both fields have Kotlin default values, so callers may omit
     * them.
     */
    @FormUrlEncoded
    @POST("integration/getToken")
    fun getApiToken(
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
        @Field("client_secret") clientSecret: String = "YOUR_CLIENT_SECRET"
    ): Single<Response<ResponseBody>>
}
