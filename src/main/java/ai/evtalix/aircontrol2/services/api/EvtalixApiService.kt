/*
 * Describes a REST backend to Retrofit, which builds the implementation at runtime and turns each
 * method into one HTTP request against the base URL the client is built with. It covers accounts,
 * flight sessions, airspace data, equipment, laanc requests, missions, video-streaming rooms,
 * warranty activation and media upload. The suspend methods return Response, so an HTTP error
 * status comes back as a non-successful Response, while transport and parse failures throw.
 * getAdvisories is the only method that instead returns a Call, and it sends nothing until
 * executed or enqueued. Most methods take the Authorization header per call, and most default
 * their repeated appends[] query from shared defaults objects.
 */
package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.feature.flight_session.model.ChoiceDefaults
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountDefaults
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionDefaults
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipantResponse
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixAdvisoriesResponse
import ai.evtalix.aircontrol2.services.api.equipment.model.get_aircraft.AircraftEquipmentDto
import ai.evtalix.aircontrol2.services.api.equipment.model.get_battery.BatteryEquipmentDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.create_session.CreateEvtalixFlightSessionBodyDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.create_session.CreateFlightSessionAppends
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.ExistingFlightSessionAppends
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.GetFlightSessionDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.FlightSessionEventAppends
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.CreateFlightSessionEventDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.EvtalixFlightSessionDataDefaults
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.EvtalixFlightSessionDataResponseDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.checklist.ChecklistTaskDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.risk_assessment.RiskAssessmentTaskDto
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancDefaults
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestResponse
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixSingleLaancRequestResponse
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccessRoomResponse
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccountListResponse
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccountResponse
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixListTwilioRoomResponse
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixResponseWrapper
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixTwilioRoomResponse
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionListResponse
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionResponse
import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateOptionsDto
import ai.evtalix.aircontrol2.services.api.weather.model.EvtalixWeatherResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin callers get the default argument values declared here. Because several defaulted
 * parameters come before required ones, callers must pass the later arguments by name.
 */
interface EvtalixApiService {

    @GET("account/{account_id}/profile")
    suspend fun getProfile(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String,
        @Query("appends[]") appends: List<String> = EvtalixAccountDefaults.profileAppends
    ): Response<EvtalixResponseWrapper<EvtalixProfile>>

    /**
     * Requests the same URL as getProfile but with a different appends list, and decodes the body
     * into a flight-session data shape instead of a profile.
     */
    @GET("account/{account_id}/profile")
    suspend fun getProfileFlightSessions(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String,
        @Query("appends[]") appends: List<String> = EvtalixFlightSessionDataDefaults.Appends
    ): Response<EvtalixResponseWrapper<EvtalixFlightSessionDataResponseDto>>

    /**
     * The path uses "accounts" in the plural, unlike the singular "account/" prefix used by the
     * account-scoped calls below.
     */
    @GET("accounts/{account_id}")
    suspend fun getAccount(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String,
        @Query("appends[]") appends: List<String> = EvtalixAccountDefaults.accountAppends
    ): Response<EvtalixAccountResponse>

    /**
     * Takes no account id, so the result depends only on the credentials carried in authHeader.
     */
    @GET("accounts")
    suspend fun getAccountsList(
        @Header("Authorization") authHeader: String,
        @Query("appends[]") appends: List<String> = EvtalixAccountDefaults.accountAppends
    ): Response<EvtalixAccountListResponse>


    /**
     * flightSessionId is a String, and Retrofit URL-encodes it into the path segment.
     */
    @GET("account/{account_id}/flight-sessions/{flight_session_id}")
    suspend fun getFlightSession(
        @Path("account_id") accountId: Int,
        @Path("flight_session_id") flightSessionId: String,
        @Header("Authorization") authHeader: String,
        @Query("appends[]") appends: List<String> = ExistingFlightSessionAppends.Appends
    ): Response<EvtalixResponseWrapper<GetFlightSessionDto>>


    /**
     * Callers that omit authHeader send a fixed bearer string instead of a per-user token.
     * getAuthenticatedWeather calls the same endpoint but requires the header.
     */
    @GET("airspace/weather")
    suspend fun getWeather(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Header("Authorization") authHeader: String = "Bearer API_TOKEN_PLACEHOLDER"
    ): Response<EvtalixWeatherResponse>

    /**
     * The parameters and response type match getWeather. The only difference is that the caller
     * must supply authHeader.
     */
    @GET("airspace/weather")
    suspend fun getAuthenticatedWeather(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixWeatherResponse>


    /**
     * Returns a Call rather than suspending, so the caller chooses execute() or enqueue(). A Call
     * can run only once; clone() is needed to repeat it.
     */
    @GET("airspace/advisories")
    fun getAdvisories(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Header("Authorization") authHeader: String = "Bearer API_TOKEN_PLACEHOLDER"
    ): Call<EvtalixAdvisoriesResponse>


    /**
     * page has no default but comes after a defaulted parameter, so a Kotlin call that skips
     * excludeRetired must pass page by name.
     */
    @GET("account/{account_id}/checklists")
    suspend fun getChecklists(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String,
        @Query("exclude_retired") excludeRetired: Boolean = true,
        @Query("page") page: Int,
        @Query("page_length") pageLength: Int = ChoiceDefaults.PAGE_SIZE
    ): Response<EvtalixResponseWrapper<List<ChecklistTaskDto>>>

    /**
     * Paging works as in getChecklists: page is required, page_length defaults to
     * ChoiceDefaults.PAGE_SIZE, and retired entries are excluded unless excludeRetired is false.
     */
    @GET("account/{account_id}/risk-assessments")
    suspend fun getRiskAssessments(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String,
        @Query("exclude_retired") excludeRetired: Boolean = true,
        @Query("page") page: Int,
        @Query("page_length") pageLength: Int = ChoiceDefaults.PAGE_SIZE
    ): Response<EvtalixResponseWrapper<List<RiskAssessmentTaskDto>>>


    /**
     * retired is declared before the required userId and authHeader, so those must be named when
     * retired keeps its default of false.
     */
    @GET("account/{account_id}/aircraft")
    suspend fun getAircraft(
        @Path("account_id") accountId: Int,
        @Query("retired") retired: Boolean = false,
        @Query("user_id") userId: Int,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixResponseWrapper<List<AircraftEquipmentDto>>>

    /**
     * Calls the same endpoint as getAircraft but filters by a search string instead of a user id.
     */
    @GET("account/{account_id}/aircraft")
    suspend fun searchAircraft(
        @Path("account_id") accountId: Int,
        @Query("retired") retired: Boolean = false,
        @Query("search") search: String,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixResponseWrapper<List<AircraftEquipmentDto>>>

    /**
     * Without a search term this returns every battery whose retired flag matches the query value,
     * which defaults to false.
     */
    @GET("account/{account_id}/batteries")
    suspend fun getBatteries(
        @Path("account_id") accountId: Int,
        @Query("retired") retired: Boolean = false,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixResponseWrapper<List<BatteryEquipmentDto>>>

    /**
     * Retrofit URL-encodes search as a query value. This is the same endpoint as getBatteries with
     * a filter added.
     */
    @GET("account/{account_id}/batteries")
    suspend fun searchBatteries(
        @Path("account_id") accountId: Int,
        @Query("retired") retired: Boolean = false,
        @Query("search") search: String,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixResponseWrapper<List<BatteryEquipmentDto>>>


    @POST("account/{account_id}/flight-sessions")
    suspend fun createFlightSession(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String,
        @Body body: CreateEvtalixFlightSessionBodyDto,
        @Query("appends[]") appends: List<String> = CreateFlightSessionAppends.Appends
    ): Response<ResponseBody>

    /**
     * Events are posted to an account-level path rather than under a session, so the DTO itself
     * has to identify the session it belongs to.
     */
    @POST("account/{account_id}/flight-session-events")
    suspend fun createFlightSessionEvent(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String,
        @Body body: CreateFlightSessionEventDto,
        @Query("appends[]") appends: List<String> = FlightSessionEventAppends.Appends
    ): Response<ResponseBody>


    /**
     * appends comes before the required authHeader, so callers either pass appends or name
     * authHeader.
     */
    @GET("account/{account_id}/laanc/{laanc_auth_id}")
    suspend fun getLaancRequest(
        @Path("account_id") accountId: Int,
        @Path("laanc_auth_id") laancId: Int,
        @Query("appends[]") appends: List<String> = EvtalixLaancDefaults.Appends,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixSingleLaancRequestResponse>

    @POST("account/{account_id}/laanc")
    suspend fun submitLaancRequest(
        @Path("account_id") accountId: Int,
        @Body body: RequestBody?,
        @Query("appends[]") appends: List<String> = EvtalixLaancDefaults.Appends,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixLaancRequestResponse>

    /**
     * Takes the same kind of body and returns the same response type as submitLaancRequest, but
     * posts to the check sub-path.
     */
    @POST("account/{account_id}/laanc/check")
    suspend fun checkLaancRequest(
        @Path("account_id") accountId: Int,
        @Body body: RequestBody?,
        @Query("appends[]") appends: List<String> = EvtalixLaancDefaults.Appends,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixLaancRequestResponse>

    /**
     * No body is sent; the request is identified entirely by the two path ids.
     */
    @POST("account/{account_id}/laanc/{laanc_id}/cancel")
    suspend fun cancelLaancRequest(
        @Path("account_id") accountId: Int,
        @Path("laanc_id") laancId: Int,
        @Query("appends[]") appends: List<String> = EvtalixLaancDefaults.Appends,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixLaancRequestResponse>


    /**
     * ownerId and search are left out of the URL when null, which makes them optional filters.
     * Each status becomes its own status[] pair. Paging starts at page 1 with 15 items per page
     * unless overridden.
     */
    @GET("account/{account_id}/missions")
    suspend fun getMissionList(
        @Path("account_id") accountId: Int,
        @Query("center") center: String,
        @Query("order_by") orderBy: String,
        @Query("order") order: String,
        @Query("mission_participants[]") ownerId: Int? = null,
        @Query("status[]") status: List<String>,
        @Query("search") search: String? = null,
        @Query("appends[]") appends: List<String> = EvtalixMissionDefaults.ListMissionAppends,
        @Query("page") page: Int = 1,
        @Query("page_length") pageLength: Int = 15,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixMissionListResponse>

    /**
     * center is nullable, and a null value simply omits the parameter rather than sending an empty
     * one.
     */
    @GET("account/{account_id}/missions/{mission_id}")
    suspend fun getMission(
        @Path("account_id") accountId: Int,
        @Path("mission_id") missionId: Int,
        @Query("center") center: String?,
        @Query("appends[]") appends: List<String> = EvtalixMissionDefaults.SingleMissionAppends,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixMissionResponse>

    @POST("account/{accountId}/missions")
    suspend fun createMission(
        @Path("accountId") accountId: Int,
        @Body body: EvtalixMissionBody,
        @Query("center") center: String?,
        @Query("appends[]") appends: List<String> = EvtalixMissionDefaults.SingleMissionAppends,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixResponseWrapper<EvtalixMissionDto>>

    /**
     * Uses PUT on the mission id with the full mission body. The center and appends query
     * parameters behave as in createMission.
     */
    @PUT("account/{accountId}/missions/{missionId}")
    suspend fun editMission(
        @Path("accountId") accountId: Int,
        @Path("missionId") missionId: Int,
        @Query("center") center: String?,
        @Body body: EvtalixMissionBody,
        @Query("appends[]") appends: List<String> = EvtalixMissionDefaults.SingleMissionAppends,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixResponseWrapper<EvtalixMissionDto>>

    /**
     * The state enum fills a path segment through Retrofit's string conversion, which falls back
     * to toString() unless a converter factory provides a string converter. Renaming an enum
     * constant can therefore change the URL.
     */
    @POST("account/{account_id}/missions/{mission_id}/{to_state}")
    suspend fun transitionMissionState(
        @Path("account_id") accountId: Int,
        @Path("mission_id") missionId: Int,
        @Path("to_state") toState: MissionStateOptionsDto,
        @Header("Authorization") authHeader: String
    ): Response<ResponseBody>

    /**
     * Identifies the mission by UUID string rather than numeric id. The target state is fixed in
     * the path instead of being passed as a parameter.
     */
    @POST("account/{account_id}/missions/{mission_uuid}/offline-transitions/completed")
    suspend fun transitionMissionStateByUUID(
        @Path("account_id") accountId: Int,
        @Path("mission_uuid") missionUUID: String,
        @Header("Authorization") authHeader: String
    ): Response<ResponseBody>

    /**
     * The requestBody is nullable, but a null value makes Retrofit throw before any request is
     * sent. A successful reply carries the updated profile.
     */
    @PUT("account/{account_id}/users/{user_id}")
    suspend fun updateProfile(
        @Path("account_id") accountId: Int,
        @Path("user_id") userId: Int,
        @Header("Authorization") authHeader: String,
        @Body requestBody: RequestBody?
    ): Response<EvtalixResponseWrapper<EvtalixProfile>>

    /**
     * The optional authHeader comes first, so a call that relies on its default must name
     * serialNumber.
     */
    @GET("warranty-activation/{serial_number}")
    suspend fun getWarrantyActivation(
        @Header("Authorization") authHeader: String = "Bearer API_TOKEN_PLACEHOLDER",
        @Path("serial_number") serialNumber: String
    ): Response<ResponseBody>


    /**
     * Uses the same fixed default Authorization value as getWarrantyActivation. The body is a
     * prebuilt RequestBody and must not be null.
     */
    @POST("warranty-activation")
    suspend fun setWarrantyActivation(
        @Header("Authorization") authHeader: String = "Bearer API_TOKEN_PLACEHOLDER",
        @Body requestBody: RequestBody
    ): Response<ResponseBody>

    // Twilio Video Streaming
    @GET("account/{account_id}/video-streaming")
    suspend fun listTwilioRooms(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixListTwilioRoomResponse>

    /**
     * Room create, access and complete each take a caller-built RequestBody. The response type
     * tells them apart: access-room decodes to credentials, while the other two decode to room
     * data.
     */
    @POST("account/{account_id}/video-streaming/create-room")
    suspend fun createTwilioRoom(
        @Path("account_id") accountId: Int,
        @Body requestBody: RequestBody,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixTwilioRoomResponse>

    /**
     * Despite the get prefix this is a POST, and the parameters needed for the credentials travel
     * in the request body.
     */
    @POST("account/{account_id}/video-streaming/access-room")
    suspend fun getTwilioAccessCredentials(
        @Path("account_id") accountId: Int,
        @Body requestBody: RequestBody,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixAccessRoomResponse>

    /**
     * Returns the same room response type as createTwilioRoom, so callers can read the room's
     * final state.
     */
    @POST("account/{account_id}/video-streaming/complete-room")
    suspend fun completeTwilioRoom(
        @Path("account_id") accountId: Int,
        @Body requestBody: RequestBody,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixTwilioRoomResponse>

    // Media API
    @Multipart
    @POST("account/{account_id}/flight-sessions/{flight_session_uuid}/flights")
    suspend fun importFlightLog(
        @Path("account_id") accountId: Int,
        @Path("flight_session_uuid") flightSessionId: String,
        @Header("Authorization") authHeader: String,
        @Part filePart: MultipartBody.Part,
        @Part flightIdPart: MultipartBody.Part
    ): Response<ResponseBody>

    @Multipart
    @POST("account/{account_id}/flight-sessions/{flight_session_uuid}/media")
    suspend fun importMedia(
        @Path("account_id") accountId: Int,
        @Path("flight_session_uuid") flightSessionId: String,
        @Header("Authorization") authHeader: String,
        @Part filePart: MultipartBody.Part,
        @Part flightIdPart: MultipartBody.Part,
        @Part mediaIdPart: MultipartBody.Part
    ): Response<ResponseBody>

    /**
     * Searches the account's users and asks for up to 100 of them in one request. The result is
     * decoded as mission participants.
     */
    @GET("account/{accountId}/users")
    suspend fun getUserOperator(
        @Path("accountId") accountId: Int,
        @Query("search") search: String,
        @Query("retired") retired: Boolean = false,
        @Query("page_length") page_length: Int = 100,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixMissionParticipantResponse>
}
