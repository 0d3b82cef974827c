/*
 * Declares the backend endpoints as suspend Retrofit calls, each answering a WANTONHC; the paths
 * are relative to the base URL chosen in WANTONGZ.
 */
package com.etdgfd.fhghvd

import com.yuhjgf.hjnmhv.WANTONHM
import com.yuhjgf.hjnmhv.WANTONHN
import com.yuhjgf.hjnmhv.WANTONHO
import com.yuhjgf.hjnmhv.WANTONHP
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The backend's calls.
 */
@JvmSuppressWildcards
interface WANTONHA {

    /**
     * JvmSuppressWildcards on the interface keeps Map<String, Any> from reaching Retrofit as a
     * wildcard type, which Retrofit refuses. getToken sends the device id as a header beside the
     * JSON body.
     */
    @POST("app/token")
    suspend fun getToken(@Body params: Map<String, Any>, @Header("deviceId") deviceId: String): WANTONHC<WANTONHM>

    @GET("app/agreement")
    suspend fun getAgreementConfig(): WANTONHC<List<WANTONHN>>

    @POST("app/config")
    suspend fun getUpdate(@Body params: WANTONHP): WANTONHC<WANTONHO>

    @POST("app/feedback")
    suspend fun feedback(@Body params: Map<String, String>): WANTONHC<Any>
}
