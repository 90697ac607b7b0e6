/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend method sends one request and returns the response body as the
 * declared model type. A non-success status makes the call throw rather than return. Send-SMS,
 * login, activation and password update send no token; the other calls put the caller's jwt in the
 * Authorization header.
 */
package com.pelvazo.estatemanagement.data.remote

import com.pelvazo.estatemanagement.data.model.CreateResponse
import com.pelvazo.estatemanagement.data.model.DeletionResponse
import com.pelvazo.estatemanagement.data.model.LoginActivateResponse
import com.pelvazo.estatemanagement.data.model.LoginResponse
import com.pelvazo.estatemanagement.data.model.ReasonResponse
import com.pelvazo.estatemanagement.data.model.SMSResponse
import com.pelvazo.estatemanagement.data.model.SOSResponse
import com.pelvazo.estatemanagement.data.model.SosAlertResponse
import com.pelvazo.estatemanagement.data.model.ValidationResponse
import com.pelvazo.estatemanagement.data.model.VisitorCodeResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

        // using ApiService interface method from retrofit to get the data
        interface   ApiService {
            /**
             * Sends only the country code and contact number, with no Authorization header, so it
             * needs no token from an earlier login.
             */
            @FormUrlEncoded
            @POST("api/v3/estate-member/send-sms")
            suspend fun sendSMS(
                @Field("country_code") countryCode: String,
                @Field("contact_number") contactNumber: String,
            ): SMSResponse

            /**
             * Login and activation post the same three fields to different paths and differ only
             * in the response type they return.
             */
            @FormUrlEncoded
            @POST("api/v3/estate-member/auth")
            suspend fun loginUser(
                @Field("country_code")countryCode: String,
                @Field("contact_number")contactNumber: String,
                @Field("password")password: String,
            ): LoginResponse

            @FormUrlEncoded
            @POST("api/v3/estate-member/activate")
            suspend fun activateUser(
                @Field("country_code")countryCode: String,
                @Field("contact_number")contactNumber: String,
                @Field("password")password: String,
            ): LoginActivateResponse

            /**
             * Shares its path with createCode, and only the HTTP method (GET here, POST there)
             * separates listing from creating. The jwt string is the whole Authorization value, so
             * any scheme prefix must already be part of it.
             */
            @GET("api/v3/estate-visitor-request")
            suspend fun getRequests(
                @Header("Authorization")jwt: String,
                @Query("task")task: String,
            ): VisitorCodeResponse

            /**
             * Start date, end date and code type are plain strings, so their format is whatever
             * the caller builds, and nothing here checks it.
             */
            @FormUrlEncoded
            @POST("api/v3/estate-visitor-request")
            suspend fun createCode(
                @Header("Authorization")jwt: String,
                @Field("country_code")countryCode: String,
                @Field("contact_number")contactNumber: String,
                @Field("visitor_first_name")firstName: String,
                @Field("visitor_last_name")lastName: String,
                @Field("reason")visitorReason: String,
                @Field("start_date")startDate: String,
                @Field("end_date")endDate: String,
                @Field("code_type")codeType: String,
            ): CreateResponse

            /**
             * Posts to the base member path with the token and a single pushy_id field.
             */
            @FormUrlEncoded
            @POST("api/v3/estate-member")
            suspend fun updatePushyId(
                @Header("Authorization")jwt: String,
                @Field("pushy_id")pushyId: String,
            ): ValidationResponse

            @GET("api/v3/estate-visitor-reason")
            suspend fun getVisitorReasons(
                @Header("Authorization")jwt: String,
                @Query("contact_number")contactNumber: String,
            ): ReasonResponse

            /**
             * Coordinates go out as strings in the gps_lat and gps_long fields, so callers convert
             * numeric positions to text first.
             */
            @FormUrlEncoded
            @POST("api/v3/estate-member-sos")
            suspend fun sendSOS(
                @Header("Authorization")jwt: String,
                @Field("gps_lat")gpsLatitude: String,
                @Field("gps_long")gpsLongitude: String,
                @Field("source")source: String,
            ): SOSResponse

            /**
             * The sosAlert argument is sent under the query name task, not under its own name.
             */
            @GET("api/v3/estate-member-sos")
            suspend fun getSOSStatus(
                @Header("Authorization")jwt: String,
                @Query("sos_id")sosId: String,
                @Query("task")sosAlert: String,
            ): SosAlertResponse

            /**
             * This member change has no Authorization header, and the member is identified only by
             * country code and contact number.
             */
            @FormUrlEncoded
            @POST("api/v3/estate-member/update-password")
            suspend fun updatePassword(
                @Field("country_code")countryCode: String,
                @Field("contact_number")contactNumber: String,
                @Field("password")password: String,
            ): ValidationResponse

            /**
             * A DELETE with no body or query, so the token in the header is its only input.
             */
            @DELETE("api/v3/estate-member-delete")
            suspend fun deleteUserAccount(
                @Header("Authorization")jwt: String,
            ): DeletionResponse
        }
