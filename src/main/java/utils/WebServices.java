/*
 * Declares the endpoints of the server at the configured base URL, plus a few on an outside
 * payment host, as a Retrofit service interface: Retrofit turns each annotated method into a
 * request whose HTTP method, path, headers and body come from the annotations and the arguments.
 * Every method returns an unstarted Call<ResponseBody>, so the caller runs it with execute or
 * enqueue and parses the raw response body itself; no model types are bound here. Most calls carry
 * the session token in the X-AUTHENTICATION-TOKEN header, passed in on each call, while login,
 * signup, password reset, the timezone lookup and the external payment calls are sent without it.
 * Paths that begin with a slash resolve against the host root of the base URL, slash-less ones
 * against the base URL's own path, and full URLs replace the base URL entirely.
 */
package utils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation as a proxy, so the methods here have no bodies. Each
 * returned Call can run only once, and a retry needs clone(). The caller owns the ResponseBody it
 * reads and has to close it, or the underlying connection stays held.
 */
public interface WebServices {

    /**
     * Annotation values must be compile-time constants, and the paths below spell out the same
     * prefix as literals, so changing this constant alone moves none of the endpoints declared
     * here.
     */
    public static final String URL_PATH = "/api/v1/";

    @Headers("Content-Type: application/json")
    @POST("/api/v1/login")
    Call<ResponseBody> getSignInAPI(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/signup")
    Call<ResponseBody> getSignUpAPI(@Body String body);

    /**
     * The token is passed on each call rather than set once, so callers must supply the current
     * one. Retrofit leaves a header out when its value is null, and the server then receives the
     * request without a token.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/update_role")
    Call<ResponseBody> getFacebookUserInfoUpdateAPI(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    /**
     * The leading slash makes this resolve against the host root, and its path sits outside the
     * /api/v1 prefix used by the other server calls.
     */
    @Headers("Content-Type: application/json")
    @POST("/home/get_timezone")
    Call<ResponseBody> getCountryTimezoneAPI(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/reset_password")
    Call<ResponseBody> getForgotPasswordAPI(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/resend_confirmation_email")
    Call<ResponseBody> getResendEmailAPI(@Body String body);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/logout")
    Call<ResponseBody> getLogoutAPI(@Header("X-AUTHENTICATION-TOKEN") String header);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/change_password")
    Call<ResponseBody> getChnagePasswordAPI(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users")
    Call<ResponseBody> getTutorDetailsApiCall(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    /**
     * Only the student id varies; the invitations segment and the literal 0 after it are fixed in
     * the path. Retrofit URL-encodes path values, and a null one raises IllegalArgumentException
     * when the request is built, so no request is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/students/{id}/invitations/0/status")
    Call<ResponseBody> getTutorInvitationStatusDetailsApiCall(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/abuse")
    Call<ResponseBody> getTutorReportAPICall(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/users/update_device_token")
    Call<ResponseBody> getPAIforUpdateDeviceToken(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/users/{id}")
    Call<ResponseBody> getUserDetailsUPdateAPICall(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/students/{id}/invitations")
    Call<ResponseBody> getAPIForSendInvitationTuTuror(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/tutors/{id}/certificates")
    Call<ResponseBody> getAPIForAddCertification(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    /**
     * Update and delete variants take the record id as a second path value after the tutor id;
     * both are required to address the record.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v1/tutors/{id}/certificates/{certificateid}")
    Call<ResponseBody> getAPIForUpdateCertification(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("certificateid") String certificateid, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/tutors/{id}/availability")
    Call<ResponseBody> getAPIForAddSchedule(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/tutors/{id}/availability/{scheduleid}")
    Call<ResponseBody> getAPIForUpdateSChedule(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("scheduleid") String scheduleid, @Body String body);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "/api/v1/tutors/{id}/availability/{scheduleid}", hasBody = true)
    Call<ResponseBody> getAPIForDeleteSchedule(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("scheduleid") String scheduleid, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/tutors/{id}/ijazahs")
    Call<ResponseBody> getAPIForAddIjazah(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/tutors/{id}/ijazahs/{ijazahId}")
    Call<ResponseBody> getAPIForUpdateIjazah(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("ijazahId") String ijazahId, @Body String body);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "/api/v1/tutors/{id}/ijazahs/{ijazahId}", hasBody = true)
    Call<ResponseBody> getAPIForDeleteIjazah(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("ijazahId") String ijazahId, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/tutors/{id}/employment_history")
    Call<ResponseBody> getAPIForAddEmpHistory(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/tutors/{id}/employment_history/{emphistoryid}")
    Call<ResponseBody> getAPIForUpdateEmpHistory(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("emphistoryid") String emphistoryid, @Body String body);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "/api/v1/tutors/{id}/employment_history/{emphistoryid}", hasBody = true)
    Call<ResponseBody> getAPIForDeleteEmpHistory(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("emphistoryid") String emphistoryid, @Body String body);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "/api/v1/tutors/{id}/certificates/{certificateid}", hasBody = true)
    Call<ResponseBody> getAPIForDeleteCertification(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("certificateid") String certificateid, @Body String body);

    /**
     * Accept, reject and cancel declare no body, so as PUTs they go out with an empty one. The id
     * fills a tutors path for accept and reject but a students path for cancel.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v1/tutors/{id}/invitations/{invitationid}/accept")
    Call<ResponseBody> getAPIForAcceptInvitation(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("invitationid") String invitationid);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/tutors/{id}/invitations/{invitationid}/reject")
    Call<ResponseBody> getAPIForRejectInvitation(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("invitationid") String invitationid);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/students/{id}/invitations/{invitationid}/cancel")
    Call<ResponseBody> getAPIForCancelInvitation(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("invitationid") String invitationid);

    /**
     * The tutor's close declares no body, while the student's close below sends one; they are
     * separate endpoints under different role paths.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v1/tutors/{id}/sessions/{sessionid}/close_session")
    Call<ResponseBody> getAPIToTutorToCloseJob(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessionid") String sessionid);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/students/{id}/sessions/{sessionid}/cancel_next_session")
    Call<ResponseBody> getAPIForCancelNextSession(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessionid") String sessionid);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/students/{id}/sessions/{sessionid}/close_session")
    Call<ResponseBody> getAPIToStudentToCloseJob(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessionid") String sessionid, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/tutors/{id}/feedbacks/create_without_ending_session")
    Call<ResponseBody> getAPIForAddFeedback(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/tutors/{id}/feedbacks/{feedback_id}/update")
    Call<ResponseBody> getAPIForUpdateFeedback(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("feedback_id") String feedback_id, @Body String body);

    /**
     * The conversation segment is the literal 0 here, unlike the read_messages call below, which
     * takes the conversation id as a path value.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/conversations/0/messages")
    Call<ResponseBody> getAPIForSendMessage(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/conversations/{conv_id}/messages/0/read_messages")
    Call<ResponseBody> getAPIForUpdateUnreadMEssage(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("conv_id") String conv_id);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/contacts")
    Call<ResponseBody> getAPIForContactUS(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/tutors/speed_test")
    Call<ResponseBody> getAPIForPostAfterTestData(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/call_history")
    Call<ResponseBody> getAPIForUserBillingHours(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/students/{id}/orders")
    Call<ResponseBody> getAPIForGenerateOrderID(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    /**
     * Orders are addressed by orderID under the same student path used to create them, so the
     * caller needs both ids to send an update.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v1/students/{userId}/orders/{orderID}")
    Call<ResponseBody> updateOrder(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("userId") String userId, @Path("orderID") String orderID, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/tutors/update_paypro_payment")
    Call<ResponseBody> updatePayProBasicPlan(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    /**
     * A full URL in the annotation replaces the base URL, so this request goes to the external
     * payment host rather than the app's server. No authentication header parameter is declared;
     * the fixed User-Agent and Accept headers are sent with each call, and the seller id fills the
     * path.
     */
    @Headers({"Content-Type: application/json", "User-Agent: 2Checkout/Java/0.2.3", "Accept: application/json"})
    @POST("https://2checkout.com/checkout/api/1/{id}/rs/authService")
    Call<ResponseBody> getAPIFor2CheckOutPaymentCall(@Path("id") String sellerId, @Body String body);

    /**
     * The argument is appended as the lineitem_id query parameter; Retrofit drops a null query
     * value, so the request would then carry no parameter at all.
     */
    @Headers({"Content-Type: application/json", "User-Agent: 2Checkout/Java/0.2.3", "Accept: application/json"})
    @POST("https://2checkout.com/api/sales/stop_lineitem_recurring")
    Call<ResponseBody> getAPIFor2CheckOutStopRecurringSubscription(@Query("lineitem_id") String lineitemID);

    /**
     * Only Accept is declared; a GET has no body, so no Content-Type is set here.
     */
    @Headers("Accept: application/json")
    @GET("https://2checkout.com/api/sales/detail_sale")
    Call<ResponseBody> getAPIFor2ChecouSaleDetails(@Query("sale_id") String saleId);

    /**
     * The version query is written into the annotation path, so every call sends the same value;
     * no parameter feeds it, and changing it means editing this literal.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v1/users/basic_info?version=39")
    Call<ResponseBody> getUserBasicInfo(@Header("X-AUTHENTICATION-TOKEN") String header);

    @Headers("Content-Type: application/json")
    @GET("/api/v1/students/active_tutors_list")
    Call<ResponseBody> getHiredTutorsAPI(@Header("X-AUTHENTICATION-TOKEN") String header);

    @Headers("Content-Type: application/json")
    @GET("/api/v1/tutors/recommended_students_list")
    Call<ResponseBody> getRecommendedStudents(@Header("X-AUTHENTICATION-TOKEN") String header);

    @Headers("Content-Type: application/json")
    @GET("/api/v1/tutors/pending_invitations")
    Call<ResponseBody> getStudentInvitationList(@Header("X-AUTHENTICATION-TOKEN") String header);

    @Headers("Content-Type: application/json")
    @GET("/api/v1/tutors/active_students_list")
    Call<ResponseBody> getCurrentStudentsAPI(@Header("X-AUTHENTICATION-TOKEN") String header);

    @Headers("Content-Type: application/json")
    @GET("/api/v1/students/sent_pending_invitations")
    Call<ResponseBody> getTutorPendingInvitationsAPI(@Header("X-AUTHENTICATION-TOKEN") String header);

    @Headers("Content-Type: application/json")
    @GET("/api/v1/students/recommended_tutors_list")
    Call<ResponseBody> getRecommendenTutors(@Header("X-AUTHENTICATION-TOKEN") String header);

    @Headers("Content-Type: application/json")
    @GET("/api/v1/tutors/test_status")
    Call<ResponseBody> getTestStatus(@Header("X-AUTHENTICATION-TOKEN") String header);

    @GET("/api/v1/tutors/{id}/availability")
    Call<ResponseBody> getUserAvailableSchedules(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id);

    @GET("/api/v1/tutors/{id}/ijazahs")
    Call<ResponseBody> getUserIjazah(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id);

    @GET("/api/v1/tutors/{id}/certificates")
    Call<ResponseBody> getUserCertifications(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id);

    @GET("/api/v1/students/{id}/sessions/{sessonId}/documents/uploaded_files_list")
    Call<ResponseBody> getAPIForGetAllUploadedFilesStudent(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessonId") String sessonId);

    @GET("/api/v1/tutors/{id}/sessions/{sessonId}/documents/uploaded_files_list")
    Call<ResponseBody> getAPIForGetAllUploadedFilestutor(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessonId") String sessonId);

    @DELETE("/api/v1/tutors/{id}/sessions/{sessonId}/documents/{documentId}")
    Call<ResponseBody> getAPIForDeleteClassroomDocument(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessonId") String sessonId, @Path("documentId") String documentId);

    @GET("/api/v1/users/{id}/sessions/{sessonId}")
    Call<ResponseBody> getAPIForGetSessonDetails(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessonId") String sessonId);

    @GET("/api/v1/users/{id}/conversations")
    Call<ResponseBody> getAPIforUserConversation(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id);

    @PUT("/api/v1/users/update_user_status")
    Call<ResponseBody> getAPIForUpdateUserStatusToOnline(@Header("X-AUTHENTICATION-TOKEN") String header);

    @PUT("/api/v1/tutors/evaluation_test_pass")
    Call<ResponseBody> getAPiCallForUpdateTestStatusSuccess(@Header("X-AUTHENTICATION-TOKEN") String header);

    @PUT("/api/v1/tutors/evaluation_test_fail")
    Call<ResponseBody> getAPiCallForUpdateTestStatusFailed(@Header("X-AUTHENTICATION-TOKEN") String header);

    @GET("/api/v1/students/{id}/video_archives/archive_videos")
    Call<ResponseBody> getAPIforStudentArchives(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/students/{id}/subscriptions/search_by_sale_id")
    Call<ResponseBody> getAPIforSaleIDStatus(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/conversations/0/messages/get_messages")
    Call<ResponseBody> getAPIforUserConversationMessages(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @GET
    Call<ResponseBody> getSearchRecords(@Header("X-AUTHENTICATION-TOKEN") String header, @Url String url);

    @Headers("Content-Type: application/json")
    @PUT("/api/v1/users/{id}/conversations/mark_as_read")
    Call<ResponseBody> getAPItoReadAllConversations(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id);

    /**
     * The plan_id argument is encoded into the query string and dropped when null.
     */
    @GET("/api/v1/tutors/stop_recurring")
    Call<ResponseBody> stopRecurring(@Header("X-AUTHENTICATION-TOKEN") String header, @Query("plan_id") String planId);

    @GET("/api/v1/tutors/get_match_students")
    Call<ResponseBody> getMatchStudents(@Header("X-AUTHENTICATION-TOKEN") String header, @Query("date") String date);

    /**
     * Without a leading slash, this path resolves against the base URL's own path instead of the
     * host root, so it lands under whatever path the configured base URL ends with; no
     * authentication header is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("ppro/auth")
    Call<ResponseBody> getPayproauth(@Body String body);

    /**
     * The token goes in a header named token, not X-AUTHENTICATION-TOKEN, so the value passed here
     * arrives under a different header name than the other endpoints use.
     */
    @Headers("Content-Type: application/json")
    @POST("ppro/co")
    Call<ResponseBody> getPayproorder(@Header("token") String header, @Body String body);

    @GET("/api/v1/tutors/draft_message")
    Call<ResponseBody> getDraftMsg(@Header("X-AUTHENTICATION-TOKEN")  String header);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/tutors/save_draft_message")
    Call<ResponseBody> saveDraftMsg(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);
    // speed test data

    @GET("/api/v1/tutors/get_speed_test")
    Call<ResponseBody> getSpeedTestData(@Header("X-AUTHENTICATION-TOKEN")  String header);

    /**
     * Like the two calls above, this path has no leading slash and so resolves under the base
     * URL's path, unlike the slash-prefixed /api/v1 endpoints.
     */
    @GET("evaluation-test-status")
    Call<ResponseBody> getUserEvaluationTestStatus(@Header("X-AUTHENTICATION-TOKEN") String header);

    @GET("/api/v1/tutors/{id}/employment_history")
    Call<ResponseBody> getUserEmployementHistory(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id);

    @Multipart
    @PUT("/api/v1/users/{id}")
    Call<ResponseBody> getUserPersonalInfoAPI(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String ID, @Part("name") RequestBody name, @Part("phone") RequestBody phoneNo, @Part("birth_date") RequestBody birthDate, @Part("language_ids") RequestBody languageIds, @Part("skill_ids") RequestBody skillIds, @Part("messages_enabled") RequestBody messagesEnabled, @Part MultipartBody.Part file);

    /**
     * The name field and the file travel as two parts of one multipart body; the target session is
     * identified by both path ids.
     */
    @Multipart
    @POST("/api/v1/tutors/{id}/sessions/{sessonId}/documents")
    Call<ResponseBody> getAPIForUploadFile(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessonId") String sessonId, @Part("name") RequestBody name, @Part MultipartBody.Part file);

    /**
     * These classroom call-state posts share one shape, the user id in the path and a body string,
     * so anything about the call itself has to go in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/cancel_call")
    Call<ResponseBody> getAPIForCancelCall(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/decline_call")
    Call<ResponseBody> getAPIForDeclinedCall(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/accept_call")
    Call<ResponseBody> getAPIForAcceptCall(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/end_call")
    Call<ResponseBody> getAPIForClassroomEndSession(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/no_answer")
    Call<ResponseBody> getAPIForNoAnswerCall(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/dial_call")
    Call<ResponseBody> getAPIForInitiateCall(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    /**
     * The quran classroom actions use the same shape, one endpoint per action under the user id.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/quran/student_quran_control")
    Call<ResponseBody> getAPIForEnableAndDisableStudentControll(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/quran/highlight")
    Call<ResponseBody> getAPIForQWuranWordSelected(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/quran/quran_visibility")
    Call<ResponseBody> getAPIForShowAndHideStudentQuran(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/quran/next_prev_page")
    Call<ResponseBody> getAPIForQuranPageChanged(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/quran/font_settings")
    Call<ResponseBody> getAPIForQuranFontSettings(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    /**
     * The qaida endpoints take no user id in the path, so only the token header and the body reach
     * the server.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/qaida/get_qaida_data")
    Call<ResponseBody> getAPIForQaidaPageDetails(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/qaida/highlight_qaida_letter")
    Call<ResponseBody> getAPIForSelectQaidaLatter(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/qaida/select_page")
    Call<ResponseBody> getAPIForChangeQaidaPage(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    @Multipart
    @POST("/api/v1/tutors/upload_audio_recitation")
    Call<ResponseBody> getFileUploadTutorAudio(@Header("X-AUTHENTICATION-TOKEN") String header,@Part MultipartBody.Part Body);

    @Multipart
    @POST("/api/v1/tutors/upload_video_recitation")
    Call<ResponseBody> getFileUploadTutorVideo(@Header("X-AUTHENTICATION-TOKEN") String header,@Part MultipartBody.Part Body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/assign_homework")
    Call<ResponseBody> getAPIForSendHomeWork(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/classroom_tab")
    Call<ResponseBody> getAPIForTabChanged(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id,@Body String body);

    /**
     * Whiteboard calls add the session id as a second path value; get_canvas is a POST, so what it
     * asks for travels in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/{sessonId}/whiteboard/get_canvas")
    Call<ResponseBody> getAPIForClassroomGetWhiteboardImage(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessonId") String sessonId, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/{sessonId}/whiteboard/set_canvas")
    Call<ResponseBody> getAPIForSEndWhiteboardCanvas(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessonId") String sessonId, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/classroom/{sessonId}/whiteboard/canvas_text_editor")
    Call<ResponseBody> getAPIForSEndWhiteboardSendText(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Path("sessonId") String sessonId, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/students/tutor_availabilities")
    Call<ResponseBody> getAPIForOtherTutorSchedule(@Header("X-AUTHENTICATION-TOKEN") String header, @Body String body);

    /**
     * The single and bulk payment updates differ only in path; which call log entries change is
     * decided by the body, not the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/call_logs/single_update_call_payment")
    Call<ResponseBody> getAPIForUpdateBillingStatus(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);

    @Headers("Content-Type: application/json")
    @POST("/api/v1/users/{id}/call_logs/bulk_update_call_payment")
    Call<ResponseBody> getAPIForUpdateBillingStatusInBulk(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);


    /**
     * The video-archive endpoints for parental watch, stop and start are all POSTs under the
     * student id, each with a body string, and stop and start are separate endpoints.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/students/{id}/video_archives/parental_watch_videos")
    Call<ResponseBody> getAPIForPArentalWatch(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);


    @Headers("Content-Type: application/json")
    @POST("/api/v1/students/{id}/video_archives/stop")
    Call<ResponseBody> getAPIForStopVideoArchiving(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);


    @Headers("Content-Type: application/json")
    @POST("/api/v1/students/{id}/video_archives/start")
    Call<ResponseBody> getAPIForStartVideoArchiving(@Header("X-AUTHENTICATION-TOKEN") String header, @Path("id") String id, @Body String body);
}
