/*
 * Declares the backend's HTTP endpoints as a Retrofit interface covering schools, users, students,
 * attendance, pick-up requests and queues, helpers, delegations, QR codes, and login and password
 * recovery. Retrofit builds the implementation and resolves each relative path against the base
 * URL of the instance that creates it. Every call returns an RxJava Single that sends nothing
 * until subscribed, and each new subscription sends the request again. The interface holds no
 * state and imposes no call order of its own, so sequencing such as creating a delegation before
 * accepting it rests with the callers.
 */
package com.torsavel.BlueRide.Network;

import com.torsavel.BlueRide.Authentication.Model.UserModel;
import com.torsavel.BlueRide.Parent.Assistant.Model.AssignStudentsRequest;
import com.torsavel.BlueRide.Parent.Assistant.Model.ConfirmStudentRequestModel;
import com.torsavel.BlueRide.Parent.Assistant.Model.QRCodesResponse;
import com.torsavel.BlueRide.Parent.Assistant.Model.ResponseAssistant;
import com.torsavel.BlueRide.Parent.Home.Model.AddStudentModel;
import com.torsavel.BlueRide.Parent.Home.Model.PickUpCreationModel;
import com.torsavel.BlueRide.Parent.Home.Model.RequestResponse;
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel;
import com.torsavel.BlueRide.Parent.Profile.Model.SettingObject;
import com.torsavel.BlueRide.Parent.Profile.Model.SettingsModel;
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel;
import com.torsavel.BlueRide.Parent.Profile.Model.UpdateUser;
import com.torsavel.BlueRide.Parent.Profile.Notification.Model.NotificationModel;
import com.torsavel.BlueRide.Parent.Students.Model.AttendanceReport;
import com.torsavel.BlueRide.Staff.Model.AlertModel;
import com.torsavel.BlueRide.Staff.Model.ClassModel;
import com.torsavel.BlueRide.Staff.Model.DelegationRequest;
import com.torsavel.BlueRide.Staff.Model.EditAttendanceObject;
import com.torsavel.BlueRide.Staff.Model.ListUserDelegationResponse;
import com.torsavel.BlueRide.Staff.Model.PagingData;
import com.torsavel.BlueRide.Staff.Model.QueueModel;
import com.torsavel.BlueRide.Staff.Model.RequestModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * All but two methods wrap the payload in Response, so error HTTP statuses still arrive through
 * onSuccess with code() and errorBody() readable, and only transport or conversion failures reach
 * onError. getClassAttendanceV2 and getTeacherClasses return a bare list, so a non-2xx status
 * surfaces there as an HttpException error. Methods typed ResponseBody hand back the raw body,
 * which the caller must parse and close.
 */
public interface ApiServices {

    @GET("schools/{id}")
    Single<Response<SchoolModel>> getSchool(@Path("id") int id);

    @GET("schools")
    Single<Response<ArrayList<SchoolModel>>> getAllSchools();

    /**
     * Unlike getAllSchools, the grouped students come back nested inside a single SchoolModel
     * rather than as a list.
     */
    @GET("schools/{school_id}/grouped_students_v2")
    Single<Response<SchoolModel>> getGroupedStudents(@Path("school_id") int school_id);

    /**
     * Both form fields are primitive ints, so request_id and gate_id are always present in the PUT
     * body. Zero is sent as "0", not omitted.
     */
    @PUT("requests/parent_arrived")
    @FormUrlEncoded
    Single<Response<ResponseBody>> parentArrived(@Field("request_id") int request_id, @Field("gate_id") int gate_id);

    /**
     * A null type is dropped from the URL, because Retrofit skips null query values.
     */
    @GET("app_version")
    Single<Response<ResponseBody>> checkLatestVersion(@Query("type") String type);

    @POST("school/{school_id}/delegation/{delegation_request_id}/accept")
    Single<Response<ResponseBody>> acceptDelegationRequest(@Path("school_id") Integer schoolId, @Path("delegation_request_id") Integer delegationRequestId);

    @POST("school/{school_id}/delegation/{delegation_request_id}/reject")
    Single<Response<ResponseBody>> rejectDelegationRequest(@Path("school_id") Integer schoolId, @Path("delegation_request_id") Integer delegationRequestId);

    /**
     * Cancel addresses the delegation resource itself with DELETE, while accept and reject POST to
     * sub-paths under the same school and request ids.
     */
    @DELETE("school/{school_id}/delegation/{delegation_request_id}")
    Single<Response<ResponseBody>> cancelDelegationRequest(@Path("school_id") Integer schoolId, @Path("delegation_request_id") Integer delegationRequestId);

    /**
     * Passing a null role_type sends the request without that parameter rather than with an empty
     * value.
     */
    @GET("school/{school_id}/delegation/alerts/grouped")
    Single<Response<ArrayList<AlertModel>>> getListUserAlerts(@Path("school_id") Integer schoolId, @Query("role_type") String role_type);

    @POST("user/alerts/{id}/read")
    Single<Response<ResponseBody>> markAlertAsRead(@Path("id") Integer id);

    @FormUrlEncoded
    @POST("school/{school_id}/delegation")
    Single<Response<DelegationRequest>> createDelegationRequest(@Path("school_id") Integer schoolId, @Field("to_user") Integer to_user, @Field("role_type") String role_type);

    @GET("school/{school_id}/delegation")
    Single<Response<ListUserDelegationResponse>> getListUserDelegations(@Path("school_id") Integer schoolId, @Query("role_type") String role_type);

    //User
    @GET("messages/{id}")
    Single<Response<NotificationModel>> getMessage(@Path("id") int id);

    @GET("user/info")
    Single<Response<UserModel>> getUnreadCount();

    @GET("users/{id}")
    Single<Response<UserModel>> getUser(@Path("id") int id);

    @GET("users/{id}/helpers")
    Single<Response<ArrayList<UserModel>>> getAllHelpers(@Path("id") int id);

    /**
     * Marks a message read with a PUT that carries no body, so only the id in the path identifies
     * what changes.
     */
    @PUT("messages/{id}")
    Single<Response<ResponseBody>> userReadMessage(@Path("id") int id);

    /**
     * The role string is percent-encoded into a single path segment. For example, a value
     * containing a space is sent as %20.
     */
    @GET("schools/{school_id}/users/role/{role_name}")
    Single<Response<ArrayList<UserModel>>> getUsersByRole(@Path("school_id") Integer schoolId, @Path("role_name") String role);

    @GET("messages")
    Single<Response<ArrayList<NotificationModel>>> getAllNotifications();

    @GET("users/{id}/students")
    Single<Response<UserModel>> getUserStudents(@Path("id") int id);

    @FormUrlEncoded
    @PUT("users/change_password")
    Single<Response<UserModel>> changePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    @GET("users/get_info")
    Single<Response<UserModel>> getUserInfo(@Query("national_id") String nationalID);

    /**
     * The caller builds every part, including its form name, filename and media type. Retrofit
     * adds the parts to the multipart body in array order.
     */
    @Multipart
    @POST("helpers/add_helper")
    Single<Response<UserModel>> addHelper(@Part MultipartBody.Part[] file);

    /**
     * Same endpoint as the JSON overload below. This one is for uploads with files, and the other
     * serializes an UpdateUser through the configured converter.
     */
    @Multipart
    @POST("users/update")
    Single<Response<UserModel>> completeProfile(@Part MultipartBody.Part[] file);

    @POST("users/update")
    Single<Response<UserModel>> completeProfile(@Body UpdateUser updateUser);

    @FormUrlEncoded
    @POST("meta_data")
    Single<Response<UserModel>> setUserMetaData(@Field("os") String os, @Field("os_version") String osVersion, @Field("device_language") String deviceLaguage, @Field("app_version") String appVersion, @Field("app_language") String appLanguage);

    /**
     * The national id travels in the path, percent-encoded, and the raw body is returned for the
     * caller to interpret. findUserByPhoneNumber works the same way for a phone number.
     */
    @GET("v2/user/find-by/national_id/{value}")
    Single<Response<ResponseBody>> findUserByNationalId(@Path("value") String nationalId);

    @GET("v2/user/find-by/phone_number/{value}")
    Single<Response<ResponseBody>> findUserByPhoneNumber(@Path("value") String phoneNumber);

    @Multipart
    @POST("v2/user/students")
    Single<Response<ResponseBody>> createStudent(@Part MultipartBody.Part[] file);

    @PUT("users/{id}/qr/regenerate")
    Single<Response<UserModel>> regenerateQr(@Path("id") int id);

    // Student
    @GET("students/{id}")
    Single<Response<StudentModel>> getStudentProfile(@Path("id") int id);

    /**
     * The flag is sent as an integer form field, so the server receives whatever int the caller
     * passes, including 0.
     */
    @FormUrlEncoded
    @PUT("qr/change_state")
    Single<Response<ResponseBody>> changeQrState(@Field("is_enabled") int is_enabled);

    /**
     * The map is serialized as a JSON object whose keys are chosen by the caller, each holding a
     * list of SettingObject entries.
     */
    @PUT("user/settings/notifications")
    Single<Response<ResponseBody>> setUserSettings(@Body HashMap<String, ArrayList<SettingObject>> body);

    @GET("user/settings/notifications")
    Single<Response<ArrayList<SettingsModel>>> getUserSettings();

    @Multipart
    @POST("schools/{school_id}/students")
    Single<Response<AddStudentModel>> addStudent(@Path("school_id") int school_id, @Part MultipartBody.Part[] file);

    @Multipart
    @POST("students/{student_id}")
    Single<Response<StudentModel>> editStudent(@Path("student_id") int student_id, @Part MultipartBody.Part[] file);

    /**
     * Posts to the same students/{id} path as editStudent but with one part instead of an array,
     * for replacing just the image.
     */
    @Multipart
    @POST("students/{student}")
    Single<Response<StudentModel>> studentImage(@Path("student") int student_id, @Part MultipartBody.Part file);

    /**
     * With a null schoolId the query is sent without school_id at all.
     */
    @GET("user/schools/routes")
    Single<Response<ArrayList<SchoolModel>>> getUserRoutes(@Query("school_id") Integer schoolId);

    @GET("students/{id}/attendance")
    Single<Response<AttendanceReport>> getAttendanceReport(@Path("id") int id, @Query("date") String date);

    //Route
    @FormUrlEncoded
    @POST("route/{route_id}/attendance")
    Single<Response<ResponseBody>> setStudentAttendance(@Path("route_id") int route_id, @Field("student_ids[]") ArrayList<Integer> student_ids, @Field("action") String action);

    //Attendance
    @GET("classes/{class}/attendance")
    Single<ArrayList<StudentModel>> getClassAttendanceV2(@Path("class") int classId);

    /**
     * setClassAttendance and setAttendanceV2 POST to the same path. They differ only in the body
     * map type, so the V2 variant can mix value types under different keys.
     */
    @POST("classes/{class}/attendance")
    Single<Response<ResponseBody>> setClassAttendance(@Path("class") int classId, @Body HashMap<String, ArrayList<EditAttendanceObject>> body);

    @POST("classes/{class}/attendance")
    Single<Response<ResponseBody>> setAttendanceV2(@Path("class") int classId, @Body HashMap<String, Object> body);

    // V2 Requests
    @POST("v2/requests")
    Single<Response<RequestResponse>> makeRequestV2(@Body PickUpCreationModel pickUpCreationModel);

    /**
     * A null schoolId drops the school_id query parameter.
     */
    @GET("v2/requests/guardian")
    Single<Response<RequestResponse>> GuardianRequest(@Query("school_id") Integer schoolId);

    /**
     * Each list element becomes its own student_ids[] form pair; for example [3, 7] sends
     * student_ids[]=3&student_ids[]=7. A null gateId omits gate_id.
     */
    @FormUrlEncoded
    @PUT("v2/requests/guardian/arrive")
    Single<Response<RequestResponse>> guardianArrived(@Field("student_ids[]") ArrayList<Integer> array, @Field("gate_id") Integer gateId);

    /**
     * An empty list adds no student_ids[] pairs, leaving the form body with no fields.
     */
    @FormUrlEncoded
    @PUT("v2/requests/guardian/receive")
    Single<Response<RequestResponse>> guardianRecieve(@Field("student_ids[]") ArrayList<Integer> array);

    //login
    @FormUrlEncoded
    @POST("login")
    Single<Response<UserModel>> login(@Field("country_code") String countryCode, @Field("phone") String mobile, @Field("password") String password, @Field("platform") String platform, @Field("device_token") String push_token);

    /**
     * Sends the partner name and the partner's user identifier in place of phone and password.
     */
    @FormUrlEncoded
    @POST("login/partners")
    Single<Response<UserModel>> loginPartners(@Field("partner") String partner, @Field("partner_user_id") String token);

    /**
     * Each null argument is left out of the form, so callers can omit national_id or
     * firebase_token when they don't have them.
     */
    @FormUrlEncoded
    @POST("users/verify_code")
    Single<Response<UserModel>> verifyCode(@Field("country_code") String countryCode, @Field("phone") String phoneNumber, @Field("code") String verificationCode, @Field("national_id") String national_id, @Field("firebase_token") String firebase_token);

    /**
     * newVerifyCodeResetPassword posts the same seven fields to the same path as this method. Null
     * arguments are dropped, so only the contact details actually supplied are sent.
     */
    @FormUrlEncoded
    @POST("users/password/verify_code")
    Single<Response<ResponseBody>> verifyCodeResetPassword(@Field("country_code") String countryCode, @Field("phone") String phoneNumber, @Field("email") String email, @Field("national_id") String national_id, @Field("channel") String channel, @Field("code") String verificationCode, @Field("firebase_token") String firebase_token);

    @FormUrlEncoded
    @POST("users/password/verify_code")
    Single<Response<ResponseBody>> newVerifyCodeResetPassword(@Field("country_code") String countryCode, @Field("phone") String phoneNumber, @Field("email") String email, @Field("national_id") String national_id, @Field("channel") String channel, @Field("code") String verificationCode, @Field("firebase_token") String firebase_token);

    /**
     * channel_type travels alongside the phone fields; a null value omits it.
     */
    @FormUrlEncoded
    @POST("users/resend_verification_code")
    Single<Response<ResponseBody>> resendVerificationCode(@Field("country_code") String countryCode, @Field("phone") String phoneNumber, @Field("channel_type") String channel_type);

    @FormUrlEncoded
    @POST("users/signup")
    Single<Response<ResponseBody>> signup(@Field("national_id") String nationalId, @Field("country_code") String countryCode, @Field("phone") String phoneNumber, @Field("password") String password);

    /**
     * newResetPassword below sends these same fields plus channel_type to the same endpoint. Any
     * field given as null, such as email when recovering by phone, is not sent.
     */
    @FormUrlEncoded
    @POST("users/password/forgot")
    Single<Response<ResponseBody>> resetPassword(@Field("country_code") String countryCode, @Field("phone") String phoneNumber, @Field("email") String email, @Field("national_id") String national_id, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("users/password/forgot")
    Single<Response<ResponseBody>> newResetPassword(@Field("country_code") String countryCode, @Field("phone") String phoneNumber, @Field("email") String email, @Field("national_id") String national_id, @Field("channel") String channel, @Field("channel_type") String channel_type);

    /**
     * Password and confirmation are sent as separate fields, so comparing them is left to the
     * server unless the caller checks first.
     */
    @FormUrlEncoded
    @POST("users/password/reset_password")
    Single<Response<ResponseBody>> newPassword(@Field("token") String token, @Field("password") String newPassword, @Field("password_confirmation") String confirmNewPassword);

    // Pick up request

    @FormUrlEncoded
    @POST("v2/user/helpers/one-time")
    Single<Response<ResponseBody>> createOneTimeQrAccess(@Field("name") String name, @Field("student_ids[]") ArrayList<Integer> array);


    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "requests/cancel", hasBody = true)
    Single<Response<ResponseBody>> cancelRequest(@Field("request_id") int request_id);

    /**
     * Same DELETE-with-body technique as cancelRequest, but it carries one student_ids[] pair per
     * student instead of a single request id.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "v2/requests/cancel", hasBody = true)
    Single<Response<ResponseBody>> cancelRequestV2(@Field("student_ids[]") ArrayList<Integer> array);

    @GET("v2/user/helpers/{helper_id}")
    Single<Response<ResponseBody>> getAssistantDetails(@Path("helper_id") Integer helperId);

    @GET("v2/user/helper-requests/{request-id}")
    Single<Response<ResponseBody>> getAssistantRequestDetails(@Path("request-id") Integer requestId);

    @DELETE("v2/user/helper-requests/{request-id}")
    Single<Response<ResponseBody>> deleteAssistantRequest(@Path("request-id") Integer requestId);

    @GET("v2/user/helper-requests/incoming")
    Single<Response<ResponseBody>> getIncomingRequests();

    @GET("v2/user/helpers")
    Single<Response<ResponseAssistant>> getListAssistant();

    @GET("v2/user/helpers/secondary-parents")
    Single<Response<ResponseAssistant>> getSecondaryParents();

    @GET("v2/user/qr-codes")
    Single<Response<QRCodesResponse>> getUserQrCodes();

    @GET("v2/user/helper-requests/outgoing")
    Single<Response<ResponseBody>> getOutgoingRequests();

    @POST("v2/user/helpers/{helper_id}/activate")
    Single<Response<ResponseBody>> activateAssistant(@Path("helper_id") Integer helperId);

    /**
     * The AssignStudentsRequest is serialized as the JSON body by the configured converter. A null
     * body makes Retrofit fail the call.
     */
    @POST("v2/user/helpers/{helper_id}/students/assign")
    Single<Response<ResponseBody>> assignStudentsToAssistant(@Path("helper_id") Integer helperId, @Body AssignStudentsRequest assignStudentsRequest);

    @DELETE("v2/user/helpers/{helper_id}")
    Single<Response<ResponseBody>> unAssignAssistant(@Path("helper_id") Integer helperId);

    /**
     * Confirms the request through a confirmBulk sub-path, with the ConfirmStudentRequestModel
     * serialized as the JSON body.
     */
    @POST("v2/user/helper-requests/{request-id}/confirmBulk")
    Single<Response<ResponseBody>> confirmAssistantRequest(@Path("request-id") Integer requestId, @Body ConfirmStudentRequestModel confirmStudentRequestModel);

    @POST("v2/user/qr-codes/{qr_code_id}/activate")
    Single<Response<ResponseBody>> activateQrCode(@Path("qr_code_id") Integer qrCodeId);

    @POST("v2/user/qr-codes/{qr_code_id}/deactivate")
    Single<Response<ResponseBody>> deactivateQrCode(@Path("qr_code_id") Integer qrCodeId);

    @POST("v2/user/helpers/{helper_id}/deactivate")
    Single<Response<ResponseBody>> deactivateAssistant(@Path("helper_id") Integer helperId);


    /**
     * A null student_id, parent_id or request_type is silently dropped from the form, not sent as
     * empty.
     */
    @FormUrlEncoded
    @POST("v2/user/helper-requests")
    Single<Response<ResponseBody>> createRequest(@Field("student_id") Integer student_id, @Field("parent_id") Integer parent_id, @Field("request_type") String request_type);


    /**
     * readQrV2Security posts the identical form to the same endpoint but parses the reply as a
     * RequestModel instead of a UserModel. The caller picks the method that matches the role_type
     * it sends.
     */
    @FormUrlEncoded
    @POST("schools/{school_id}/requests/read_qr_v2")
    Single<Response<UserModel>> readQrV2(@Path("school_id") int schoolId, @Field("code") String code, @Field("action") String action, @Field("role_type") String role_type);

    @FormUrlEncoded
    @POST("schools/{school_id}/requests/read_qr_v2")
    Single<Response<RequestModel>> readQrV2Security(@Path("school_id") int schoolId, @Field("code") String code, @Field("action") String action, @Field("role_type") String role_type);


    /**
     * role_type is a query parameter here, while the request id is in the path and must not be
     * null.
     */
    @GET("requests/{request_id}")
    Single<Response<RequestModel>> getGuardRequest(@Path("request_id") Integer requestId, @Query("role_type") String role_type);

    @GET("requests/queue_v2")
    Single<Response<QueueModel>> getQueue(@Query("role_type") String role_type);

    /**
     * Sends one student_ids[] pair per element via PUT; the other deliver endpoints below use the
     * same list encoding.
     */
    @FormUrlEncoded
    @PUT("requests/security_deliver")
    Single<Response<ResponseBody>> securityDeliver(@Field("student_ids[]") ArrayList<Integer> array);

    /**
     * Combines a path school id with form fields. user_id is a primitive and is always sent, while
     * a null code is omitted.
     */
    @FormUrlEncoded
    @POST("schools/{school}/requests/new_request_qr")
    Single<Response<ResponseBody>> staffRequestQr(@Path("school") int school_id, @Field("user_id") int user_id, @Field("student_ids[]") ArrayList<Integer> array, @Field("code") String code);

    /**
     * Parameter order differs from the URL order, which Retrofit allows because each argument is
     * bound by annotation, not position.
     */
    @FormUrlEncoded
    @POST("schools/{school}/students/verify")
    Single<Response<ResponseBody>> verifyStudent(@Field("national_id") String nationalId, @Path("school") int school_id);

    /**
     * Null query, schoolId or cursor values are dropped from the URL. For example, ("r", null, 5,
     * null) requests requests/queue/current?role_type=r&school_id=5.
     */
    @GET("requests/queue/current")
    Single<Response<PagingData>> getCurrentQueuePaginated(@Query("role_type") String roleType, @Query("query") String query, @Query("school_id") Integer schoolId, @Query("cursor") String cursor);

    /**
     * Takes the same parameters and null handling as the current-queue call, against the pending
     * path.
     */
    @GET("requests/queue/pending")
    Single<Response<PagingData>> getPendingQueuePaginated(@Query("role_type") String roleType, @Query("query") String query, @Query("school_id") Integer schoolId, @Query("cursor") String cursor);


    /**
     * An empty ids list sends no student_ids[] pairs, so the POST body has no fields.
     */
    @FormUrlEncoded
    @POST("requests/new")
    Single<Response<ResponseBody>> makeRequest(@Field("student_ids[]") ArrayList<Integer> ids);

    @FormUrlEncoded
    @PUT("requests/deliver")
    Single<Response<ResponseBody>> finishRequest(@Field("request_id") int request_id);

    @FormUrlEncoded
    @PUT("requests/supervisor_deliver")
    Single<Response<ResponseBody>> supervisorDeliverRequest(@Field("student_ids[]") ArrayList<Integer> ids);

    /**
     * The older QR read, with one code field and a raw body instead of read_qr_v2's action and
     * role_type fields.
     */
    @FormUrlEncoded
    @POST("schools/{school}/requests/read_qr")
    Single<Response<ResponseBody>> readQr(@Path("school") int schoolId, @Field("code") String qrCode);

    @FormUrlEncoded
    @PUT("requests/teacher_deliver")
    Single<Response<ResponseBody>> teacherDeliverRequest(@Field("student_ids[]") ArrayList<Integer> ids);

    @POST("helpers/{helper}/qr")
    Single<Response<ResponseBody>> getHelperQR(@Path("helper") int helper);

    @HTTP(method = "DELETE", path = "helpers/{helper}", hasBody = false)
    Single<Response<ResponseBody>> deleteHelper(@Path("helper") int helper);

    @FormUrlEncoded
    @POST("users/join_school")
    Single<Response<ResponseBody>> joinSchool(@Field("code") String code);

    /**
     * The parts array comes before the path id in the signature; Retrofit binds each by its
     * annotation, so the order is irrelevant.
     */
    @Multipart
    @POST("helpers/{helper}")
    Single<Response<ResponseBody>> updateHelper(@Part MultipartBody.Part[] file, @Path("helper") int helper);

    /**
     * The caller chooses the keys in the map, which the configured converter serializes as the
     * JSON body.
     */
    @POST("helpers/{helper}/students")
    Single<Response<ResponseBody>> assignStudentsToHelper(@Path("helper") int helper, @Body HashMap<String, Object> array);

    /**
     * Returns the bare list, so an error status arrives as an HttpException through onError rather
     * than as a Response.
     */
    @GET("teachers/{id}/classes")
    Single<ArrayList<ClassModel>> getTeacherClasses(@Path("id") int id);
}
