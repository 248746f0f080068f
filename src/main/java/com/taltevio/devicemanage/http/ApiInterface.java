package com.taltevio.devicemanage.http;

import com.taltevio.devicemanage.bean.BaseModel;
import com.taltevio.devicemanage.bean.InspectionUserBean;
import com.taltevio.devicemanage.bean.ProjectBean;
import com.taltevio.devicemanage.bean.Token;
import com.taltevio.devicemanage.bean.UpImageBean;
import com.taltevio.devicemanage.bean.UserInfo;
import com.taltevio.devicemanage.bean.VersionBean;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.bean.construction.ConstructionStageBean;
import com.taltevio.devicemanage.bean.construction.ConstructionStatisticsBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.InspectionStatisticsBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceDetailBean;
import com.taltevio.devicemanage.bean.maintenance.MaintenanceStatisticsBean;
import com.taltevio.devicemanage.result.AddConstructionRequest;
import com.taltevio.devicemanage.result.ConstructionRecordResult;
import com.taltevio.devicemanage.result.InspectionRecordResult;
import com.taltevio.devicemanage.result.ModifyConstructionRequest;
import com.taltevio.devicemanage.result.PagerResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The server's calls, relative to the base URL (".../gateway/"). Business calls answer code 0,
 * upload and update answer code 1. Every call but login carries the saved token.
 */
public interface ApiInterface {

    /** OAuth2 password grant. */
    @FormUrlEncoded
    @POST("auth/oauth/token")
    Call<Token> login(@Field("username") String username, @Field("password") String password,
                      @Field("grant_type") String grantType);

    /** The logged-in user. */
    @GET("auth/user/info")
    Call<UserInfo> getInfo(@QueryMap Map<String, String> map);

    /** Every inspector, for the search by user. */
    @GET("auth/user/list")
    Call<BaseModel<List<InspectionUserBean>>> getAllUsers();

    /** The current app version. */
    @GET("app/version")
    Call<BaseModel<VersionBean>> getServiceVersion();

    /** Every site number. */
    @GET("device/site/numbers")
    Call<BaseModel<List<String>>> getSiteNumbers();

    /** Every project, for the search by project. */
    @GET("device/project/list")
    Call<BaseModel<List<ProjectBean>>> getProjectList();

    /** Uploads an inspection or maintenance photo. */
    @Multipart
    @POST("filesystem/api/upload")
    Call<BaseModel<UpImageBean>> upload(@Part("userId") RequestBody userId, @Part MultipartBody.Part file);

    /** Confirms uploaded file ids. */
    @POST("filesystem/api/update")
    Call<BaseModel<String>> update(@Body List<String> fileIds);

    /** A site's record to inspect, by hytDataId or site number. */
    @GET("patrol/baseData")
    Call<BaseModel<InspectionRecordDetailBean>> getInspectionBaseData(@Query("id") String id);

    /** Inspection records, by page, size and filter. */
    @GET("patrol/record/list")
    Call<BaseModel<InspectionRecordResult>> getInspectionRecords(@QueryMap Map<String, String> map);

    @GET("patrol/statistics")
    Call<BaseModel<InspectionStatisticsBean>> getInspectionStatistics();

    @GET("patrol/record")
    Call<BaseModel<InspectionRecordDetailBean>> getInspectionRecordDetail(@Query("id") String id);

    /** Sends one inspection (a new one, or a change of the record with its id). */
    @POST("patrol/record")
    Call<BaseModel<String>> inspection(@Body InspectionRecordDetailBean bean);

    /** Sends the records kept offline. */
    @POST("patrol/record/batch")
    Call<BaseModel<String>> inspectionAll(@Body List<InspectionRecordDetailBean> beans);

    /** A site's record to maintain, by hytDataId or site number. */
    @GET("maintenance/baseData")
    Call<BaseModel<InspectionRecordDetailBean>> getMaintenanceBaseData(@Query("id") String id);

    /** Maintenance records, by page, size and filter. */
    @GET("maintenance/record/list")
    Call<BaseModel<PagerResult<MaintenanceDetailBean>>> getMaintenanceRecord(@QueryMap Map<String, String> map);

    @GET("maintenance/statistics")
    Call<BaseModel<MaintenanceStatisticsBean>> getMaintenanceStatistics();

    @GET("maintenance/record")
    Call<BaseModel<MaintenanceDetailBean>> getMaintenanceDetail(@Query("id") String id);

    /** Sends the maintenance of the record's modules. */
    @POST("maintenance/record")
    Call<BaseModel<String>> maintenance(@Body InspectionRecordDetailBean bean);

    @GET("constructManage/record/statistics")
    Call<BaseModel<ConstructionStatisticsBean>> getConstructionStatistics();

    /** Construction records, by page, size and filter. */
    @GET("constructManage/record/list")
    Call<BaseModel<ConstructionRecordResult>> getConstructionRecords(@QueryMap Map<String, String> map);

    @GET("constructManage/stage/list")
    Call<BaseModel<List<ConstructionStageBean>>> getConstructionStages();

    @GET("constructManage/record")
    Call<BaseModel<ConstructionRecordBean>> getConstructRecordDetail(@Query("id") String id);

    @POST("constructManage/record")
    Call<BaseModel<String>> addConstructionRecord(@Body AddConstructionRequest request);

    @PUT("constructManage/record")
    Call<BaseModel<String>> modifyConstructionRecord(@Body ModifyConstructionRequest request);

    @DELETE("constructManage/record")
    Call<BaseModel<String>> deleteConstructionRecord(@Query("id") String id);

    /** Uploads a construction photo (answers code 0). */
    @Multipart
    @POST("constructManage/record/upload")
    Call<BaseModel<UpImageBean>> uploadConstructionPhoto(@Part MultipartBody.Part file);
}
