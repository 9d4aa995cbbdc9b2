/*
 * Declares the Retrofit HTTP interface for the app's backend and builds the clients that carry it.
 * Each abstract method maps one endpoint. The annotation gives the verb and path, the parameters
 * become query, path, form, multipart or body parts, and the return type picks the calling style.
 * A suspend result throws on HTTP errors, a suspend Response exposes the status, and a Call sends
 * nothing until the caller executes or enqueues it. The companion's create() assembles an OkHttp
 * client with an authenticator and a fixed chain of header, optional compression,
 * content-security, logging, Brotli and network-status interceptors, then hands it to Retrofit
 * with the ApiFactory converter. Two lazily built shared clients differ in timeout and token flag,
 * and encodeHeadInfo escapes text so it can be used as a header value.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.base.BasePagingResponseBean2
import com.melnevel.globalapp.bean.ActivityLapBean
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.devicemodule.bean.CustomWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.EditWorkResponse
import com.melnevel.globalapp.devicemodule.bean.MapDataResponse
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkout
import com.melnevel.globalapp.devicemodule.bean.RecommendWorkoutResponse
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutDetail
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.UrlResponse
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtAddressResponse
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtSearchResponse
import com.melnevel.globalapp.devicemodule.watch.bean.ForeDayCastList
import com.melnevel.globalapp.devicemodule.watch.bean.ForeHourCastList
import com.melnevel.globalapp.devicemodule.watch.bean.ForeRealTime
import com.melnevel.globalapp.devicemodule.watch.bean.ForecastDailyBean
import com.melnevel.globalapp.devicemodule.watch.bean.ForecastHourBean
import com.melnevel.globalapp.devicemodule.watch.bean.ForecastRealTimeBean
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.equipment.EquipmentListBean
import com.melnevel.globalapp.features.yearreport.YearReportModel
import com.melnevel.globalapp.loginandregister.activity.WechatBean
import com.melnevel.globalapp.main.bean.MyActivityBean
import com.melnevel.globalapp.segment.AddNewFunctionOperationBody
import com.melnevel.globalapp.segment.EditSegmentBean
import com.melnevel.globalapp.segment.SegmentActivitiesResponse
import com.melnevel.globalapp.segment.SegmentActivityRecord
import com.melnevel.globalapp.segment.SegmentBean
import com.melnevel.globalapp.segment.SegmentCreateResponseBean
import com.melnevel.globalapp.segment.SegmentDetailResponse
import com.melnevel.globalapp.segment.SegmentRankResponse
import com.melnevel.globalapp.segment.SegmentShareBriefBean
import com.melnevel.globalapp.util.data_collection.SportEventBean

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit generates the implementation inside create(); nothing here runs until a method is
 * called. A path starting with "/" keeps only the scheme, host and port of BASE_URL. A full https
 * URL in the annotation bypasses BASE_URL entirely but still goes through the same OkHttp client,
 * interceptors and authenticator. Suspend methods that return a bean throw HttpException on a
 * non-2xx status and IOException on network failure. Methods returning Response<T> report the
 * status instead of throwing, and methods returning Call<T> send nothing until execute() or
 * enqueue().
 */
interface NewApiService {

    /**
     *  获取7天内逐日预测天气
     */
    @POST("/service/sportg/base/weather/forecastDaily")
    suspend fun forecastDaily(@Body request: ForecastDailyBean): ResultData<ForeDayCastList>

    /**
     *  获取7天内逐时预测天气
     */
    @POST("/service/sportg/base/weather/forecastHourly")
    suspend fun forecastHourly(@Body request: ForecastHourBean): ResultData<ForeHourCastList>

    /**
     *  获取实时天气
     */
    @POST("/service/sportg/base/weather/forecastRealTime")
    suspend fun realTime(@Body request: ForecastRealTimeBean): ResultData<ForeRealTime>

    /**
     * The body is typed Any, so the converter serializes whatever object the caller hands in. The
     * compiler checks nothing about its fields, and a mismatched shape shows up only as an error
     * status or an unexpected reply.
     */
    @POST("/service/mobile/api/Weather/WeatherForecast")
    suspend fun getWeatherForecastSuspend(@Body data: Any): WeatherForecastResponse

    /**
     * Same Any-body contract as getWeatherForecastSuspend. The hourly bean is returned directly
     * rather than inside ResultData, so a non-2xx status reaches the caller as a thrown
     * HttpException, not as a field of the result.
     */
    @POST("/service/mobile/api/Weather/WeatherHourly")
    suspend fun getWeatherHourlySuspend(@Body data: Any): WeatherHourlyResponse

    /**
     * Third of the Any-body weather calls. Because the return type is a plain bean, coroutine
     * callers must catch HttpException and IOException themselves, or the failure propagates up
     * through the calling coroutine.
     */
    @POST("/service/mobile/api/Weather/WeatherNow")
    suspend fun getWeatherNowSuspend(@Body data: Any): WeatherNowResponse


    /**
     * 查询分享信息
     */
    @GET("/service/mobile/api/System/ShareUrlScheme")
    suspend fun getShareUrlScheme(
        @Query("Type") type: Int,
        @Query("Id") id: String? = null,
        @Query("ExtraInfo") extraInfo: String? = null,
    ): CreateGroupTrackResponse

    /**
     * 通用分享链接
     */
    @GET("/service/sportg/base/share/link/{bizType}/{bizId}")
    suspend fun getCommonShareLink(
        @Path("bizType") bizType: Int,
        @Path("bizId") bizId: String
    ): ResultData<CommonShareLinkBean>


    /**
     * 活动分享链接
     */
    @GET("/service/mobile/api/ActivitySingle/ShareActivity")
    suspend fun getActivityShareUrl(
        @Query("rideId") rideId: Int,
        @Query("ossUrl") ossUrl: String? = null
    ): ResultData<String>

    /**
     * 路径分享链接
     */
    @GET("/service/mobile/api/Routes/ShareRoutes")
    suspend fun getRouteShareUrl(
        @Query("routeId") routeId: Int,
        @Query("ossUrl") ossUrl: String? = null
    ): CreateGroupTrackResponse

    /**
     * 路径分享信息
     */
    @GET("/service/mobile/api/Routes/GetRoutesBriefData")
    suspend fun getRouteShareInfo(
        @Query("routeId") routeId: Int
    ): ResultData<RoutesBriefDataResponse>


    /**
     * 检查路线是否存在
     */
    @GET("/service/mobile/api/Routes/CheckExistRoutes")
    suspend fun checkExistRoutes(
        @Query("routeId") routeId: Int,
        @Query("type") type: Int,
    ): Response<NewCommonResponse>


    /**
     * get app最新版本信息
     */
    @GET("/service/mobile/api/System/AppVersionUpgrade")
    suspend fun getAppNewVersionInfo(
        @Query("appId") appId: Int = 2,
        @Query("verCode") verCode: Int = 28051300,
    ): ResultData<AppNewVersionInfo>

    /**
     * get app新的系統描述資訊地址
     * @param moduleType 功能模块
     */
    @GET("/service/mobile/api/System/GetSystemAppDescriptionsInfo")
    suspend fun getNewSystemDescriptionsUrl(@Query("moduleType") moduleType: Int): ResultData<String>

    /**
     * get app是否提示升级
     */
    @GET("/service/mobile/api/System/DownAppVerInfo")
    suspend fun downAppVerInfo(@Query("Id") id: Int, @Query("Type") type: Int): NewCommonResponse

    /**
     * 获取app开机广告图
     */
    @GET("/service/mobile/api/System/GetStartAd")
    suspend fun getStartAd(): ResultData<StartAd>

    /**
     * 高德地图是否可用
     */
    @GET("/service/mobile/api/System/GaoDeIsCanUse")
    suspend fun isGaoDeMapAvailable(): ResultData<Boolean>

    /**
     * 上传客户端异常日志
     */
    @POST("/service/mobile/api/System/AddMobileExceptionLog")
    suspend fun uploadMobileExceptionLogSuspend(@Body data: Any): NewCommonResponse

    /**
     * get 系统问题帮助文档地址
     */
    @GET("/service/mobile/api/System/GetSystemHelpDocumentListUrl")
    suspend fun getSystemHelpDocumentListUrl(
        @Query("DeviceName") deviceName: String,
        @Query("Platform") platform: String = "Android",
    ): Response<NewDefaultConfigResponse>

    /**
     * get 系统功能描述地址
     * @param moduleType 功能模块
     */
    @GET("/service/mobile/api/System/GetSystemDescriptionsUrl")
    suspend fun getSystemDescriptionsUrl(@Query("moduleType") moduleType: Int): UrlResponse


    /**
     * get 获取OSS上传凭证
     */
    @GET("/service/mobile/api/AliyunService/GetOssTokenForApp")
    suspend fun getOssTokenInfo(): Response<OssTokenResponse>


    /*****************************************************************
     * 用户模块用户管理*/

    /**
     * 获取用户信息
     */
    @GET("/service/mobile/api/user/userinfo")
    suspend fun getUserInformation(): Response<GetUserInformationResponseBean>

    /**
     * 编辑用户资料
     */
    @POST("/service/mobile/api/User/UpdateUserInfo")
    suspend fun editUserInformation(@Body userInfoBean: UserInformation): Response<NewCommonResponse>

    /**
     * 修改头像
     */
    @POST("/service/mobile/api/v2/Member/EditAvatars")
    suspend fun editAvatar(@Body data: EditAvatarRequestBean): EditAvatarsResponse

    /**
     * 获取系统头像列表
     */
    @GET("/service/mobile/api/Member/GetMemberSystemAvatars")
    suspend fun getSystemAvatars(): SystemAvatarsResponse

    /**
     * 获取所有地区
     */
    @GET("/service/mobile/api/Member/GetAllArea")
    suspend fun getAllArea(): Response<GetAllAreaResponse>

    /**
     * 每日登录
     */
    @GET("/service/mobile/api/Member/LoginDaily")
    suspend fun loginDaily(
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null
    ): ResultData<Boolean>

    /**
     * 获取实名认证信息
     */
    @GET("/service/mobile/api/User/GetIdentityInfo")
    suspend fun getRealNameAuthInfo(): ResultData<RealNameAuthEntity>

    /**
     * 是否弹出好评弹窗
     */
    @GET("/service/mobile/api/User/IsPraiseDialogs")
    suspend fun getIsPraiseInfo(@Query("Scene") scene: Int? = null): NewCommonResponse

    /**
     * 获取活动文件修复方式
     */
    @GET("/service/mobile/api/User/GetFitRepairType")
    suspend fun getUserSettingFixFileMode(): ResultData<Int>

    /**
     * 更新活动文件修复方式
     */
    @GET("/service/mobile/api/User/UpdateFitRepairType")
    suspend fun updateUserSettingFixFileMode(@Query("repairType") repairType: Int): ResultData<Boolean>

    /**
     * get 获取用户会员信息
     */
    @GET("/service/mobile/api/v2/User/UserIntervalInfo")
    suspend fun getMemberIntervalInfo(): Response<UserDetailResponseBean1>

    /**
     *     post 删除用户账号
     */
    @FormUrlEncoded
    @POST("/service/auth/account/Cancel")
    suspend fun closeAccount(
        @Field("password") password: String? = null
    ): Response<NewCommonResponse>

    /**
     *     post 根据type 类型退出app三方登录
     *
     */
    @POST("/service/mobile/api/More/DelAppAuth")
    suspend fun cancelAuthorization(
        @Query("type") type: Int
    ): ResultData<Boolean>


    /**
     * get 获取系统设置
     */
    @GET("/service/mobile/api/Member/GetMemberSetting")
    suspend fun getSystemSetting(): SysSettingVer2Response

    /**
     * post系统设置 */
    @POST("/service/mobile/api/Member/UpdateMemberSetting")
    suspend fun editSystemSetting(
        @Body data: Any
    ): NewCommonResponse


    /**
     * post设置消息通知
     */
    @POST("/service/mobile/api/Member/MemberMessageSettings")
    suspend fun editMessageNotification(
        @Body data: Any
    ): ResultData<Boolean>

    /**
     * get 获取个人设置
     */
    @GET("/service/mobile/api/Personality/GetPersonalitySetting")
    fun getPersonalitySetting(
    ): Call<GetPersonalitySettingResponse>

    /**
     * post 编辑个人设置　
     */
    @POST("/service/mobile/api/Personality/EditPersonalitySetting")
    fun editPersonalitySetting(
        @Body data: Any
    ): Call<NewCommonResponse>


    /**
     * get 获取用户配置信息*/
    @GET("/service/mobile/api/Personality/GetUserConfig")
    suspend fun getUserConfig(): ResultData<ShowMyHealthDataBean>

    /**
     * 检查账号是否可注销
     */
    @GET("/service/sportg/base/basic/checkForAccountCancel")
    suspend fun checkForAccountCancel(): ResultData<String>

    /**
     * No query, path or body values are sent, so this request differs from other GETs only by its
     * path. Anything user-specific can come only from headers that the client's interceptors
     * attach.
     */
    @GET("/service/mobile/api/UserGrowth/IsUpgradeDialogs")
    suspend fun isUpgradeDialogs(
    ): ResultData<UpLevelBean>

    /**
     * Same empty-argument GET pattern as isUpgradeDialogs. The points detail arrives wrapped in
     * ResultData, and splitting the empty parentheses over two lines changes nothing about the
     * generated request.
     */
    @GET("/service/mobile/api/UserGrowth/GetGrowthPointsDetails")
    suspend fun getGrowthPointsDetails(
    ): ResultData<GrowthPointsDetails>

    /**
     * 获取用户等级信息
     */
    @GET("/service/mobile/api/UserGrowth/GetMemberInfoLevel")
    suspend fun requestUserLevelInfo(): ResultData<UserLevelInfoResponse>


    /**
     *  获取成就列表
     */
    @GET("/service/mobile/api/Badge/GetLatest")
    suspend fun getBadgeList(): ResultData<List<BadgeBean>>

    /**
     * 获取所有成就
     */
    @GET("/service/mobile/api/Badge/GetBadgeList")
    suspend fun getAllBadgeList(): ResultData<List<BadgeBean>>

    /**
     * 获取成就详情
     *
     * @param id
     * @return
     */
    @GET("/service/mobile/api/Badge/GetBadgeDetails")
    suspend fun getBadgeDetails(@Query("id") id: String): ResultData<BadgeDetails>

    /**
     *  获取用户任务
     */
    @GET("/service/mobile/api/UserGrowth/GetUserTask")
    suspend fun getUserTask(): ResultData<UserTaskResponse>

    /**
     *  领取任务成长值
     */
    @GET("/service/mobile/api/UserGrowth/ReceiveGrowthPoints")
    suspend fun receiveGrowthValue(@Query("id") id: String): ResultData<Int>

    /**
     *  领取任务积分
     */
    @POST("/service/sportg/user-hub/pointsRecords/receivePoint/{taskId}")
    suspend fun receivePoint(@Path("taskId") taskId: Long): ResultData<String>

    /**
     *  佩戴勋章
     */
    @PUT("/service/sportg/user-hub/user-medals/wear/{medalId}/{type}")
    suspend fun updateMedal(@Path("medalId") medalId: Long, @Path("type") type: Int): ResultData<Any>

    /**
     * Kotlin reads the annotation, the lone suspend and the fun on the following line as one
     * declaration, so this is an ordinary suspend endpoint despite the line breaks.
     */
    @GET("/service/mobile/api/UserGrowth/GetDailyTasks")
    suspend
    /**
     * The element type NoviceTaskResponse is taken by Retrofit's converter from this generic
     * signature, so changing the declared type here changes how the reply body is parsed.
     */
    fun getDailyTasks():ResultData<List<NoviceTaskResponse>>

    /**
     * Mirrors getDailyTasks with a different path and the same element type, so both lists can be
     * handled by code that accepts NoviceTaskResponse items.
     */
    @GET("/service/mobile/api/UserGrowth/GetNoviceTask")
    suspend
    /**
     * Declared suspend by the modifier on the previous line, so calling it from code outside a
     * coroutine does not compile.
     */
    fun getNoviceTask():ResultData<List<NoviceTaskResponse>>

    /**
     * 新手引导达成技能，获取技能成长点
     */
    @GET("/service/mobile/api/UserGrowth/GainGrowthPointsInBatches")
    suspend
    /**
     * The type parameter is a non-null Int, so the query string always carries it; for example,
     * type 2 requests GainGrowthPointsInBatches?type=2. The Int inside ResultData is the server's
     * value and is not computed on the client.
     */
    fun gainGrowthPointsInBatches(@Query("type") type:Int):ResultData<Int>


    /************************************************************
     * 获取历史路径
     *
     * get 历史路径列表
     *
     * @param pageIndex
     * @return
     */
    @GET("/service/mobile/api/Routes/GetRoutesCollectList")
    suspend fun getRoutesCollectList(

        @Query("Key") key: String? = null,
        // 说明： * 距离滑块，表示最小值 * 示例：800/1000、string
        @Query("MinDistance") minDistance: Int? = null,
        // 说明： * 距离滑块，表示最大值 * 示例：800/1000、string
        @Query("MaxDistance") maxDistance: Int? = null,
        // 说明： * 爬升滑块，表示最小值 * 示例：800/1000、string
        @Query("MinAscent") minAscent: Int? = null,
        // 说明： * 爬升滑块，表示最大值 * 示例：800/1000、string
        @Query("MaxAscent") maxAscent: Int? = null,
        // 说明： * 运动类型，0 为全部最大为4 * 示例：0、int
        @Query("ExerciseType") exerciseType: Int? = null,
        // 说明： * 路书类型，0 为全部 1 为路书 2 为其他 * 示例：0、int
        @Query("RoadBookType") roadBookType: Int? = null,
        // 说明： * 排序类型，0 为收藏时间，1 为路书距离，2 为路书爬升 * 示例：0、int
        @Query("SortType") sortType: Int? = null,
        //* 页码 * 默认值：1
        @Query("PageIndex") pageIndex: Int,
        //* 每页数量限制 * 默认值：10
        @Query("PageSize") pageSize: Int = 10
    ): RoutePlanListResponse

    /**
     * 推荐路线列表（按用户位置）
     */
    @GET("/service/mobile/api/Routes/GetRoutesFollowed")
    suspend fun getRouteFollowed(
        @Query("Latitude") latitude: Double?,
        @Query("Longitude") longitude: Double?,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): RoutePlanListResponse

    /**
     * 推荐路线列表（未获取到用户位置时，不带经纬度）
     */
    @GET("/service/mobile/api/Routes/GetRoutesFollowed")
    suspend fun getIsFollowedWithoutLatLng(
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): RoutePlanListResponse

    /**
     * 发现路线列表
     */
    @GET("/service/mobile/api/Routes/GetRoutesFindList")
    suspend fun getRoutesFindList(
        @Query("IsAll") isAll: Boolean,
        @Query("Key") key: String? = null,
        @Query("MinDistance") minDistance: Int? = null,
        @Query("MaxDistance") maxDistance: Int? = null,
        @Query("MinAscent") minAscent: Int? = null,
        @Query("MaxAscent") maxAscent: Int? = null,
        @Query("ExerciseType") exerciseType: Int? = null,
        @Query("RoadBookType") roadBookType: Int? = null,
        @Query("IsFriendPriority") isFriendPriority: Boolean? = null,
        @Query("IsCollectPriority") isCollectPriority: Boolean? = null,
        @Query("SortType") sortType: Int? = null,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): RoutePlanListResponse

    /**
     * 搜索路线列表
     */
    @GET("/service/mobile/api/Routes/GetRoutesSearchList")
    suspend fun getRoutesSearchList(
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("Key") key: String? = null,
        @Query("Type") type: Int? = 1,
        @Query("IsRecommendSearch") isRecommendSearch: Boolean? = true,
        @Query("MinDistance") minDistance: Int? = null,
        @Query("MaxDistance") maxDistance: Int? = null,
        @Query("MinAscent") minAscent: Int? = null,
        @Query("MaxAscent") maxAscent: Int? = null,
        @Query("ExerciseType") exerciseType: Int? = null,
        @Query("RoadBookType") roadBookType: Int? = null,
        @Query("SortType") sortType: Int? = null,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): RoutePlanListResponse

    /**
     * 路线热门搜索关键字
     */
    @GET("/service/mobile/api/Routes/GetRoutesSearchKey")
    suspend fun getRoutesHotSearchKey(
        @Query("Latitude") latitude: Double,
        @Query("Longitude") longitude: Double
    ): ResultData<List<String>>

    /**
     * 路线详情
     */
    @GET("/service/mobile/api/v2/Routes/DetailsRoutes")
    suspend fun requestRouteDetailsV2(@Query("routeId") routeID: Int): ResultData<RouteDetailsV2>

    /**
     * Version-one route creation posts CreateRouteRequestBean. createRouteV2 posts
     * CreateRouteRequestBeanV2 to the /v2/ path instead. Both decode into CreateRoutePlanResponse,
     * so callers can share result handling while choosing the request model.
     */
    @POST("/service/mobile/api/Routes/CreateRoutes")
    suspend fun createRoutes(@Body bean: CreateRouteRequestBean): CreateRoutePlanResponse

    /**
     * Same response type as createRoutes but a different request bean and path. Moving a caller
     * between the two means building the other bean, since the converter serializes whatever
     * fields the chosen class has.
     */
    @POST("/service/mobile/api/v2/Routes/CreateRoutes")
    suspend fun createRouteV2(@Body bean: CreateRouteRequestBeanV2): CreateRoutePlanResponse

    /**
     * Editing reuses the V2 creation bean, so the object that created a route can be posted here
     * after changes. The reply is the generic NewCommonResponse rather than a route-plan response.
     */
    @POST("/service/mobile/api/v2/Routes/EditRoutes")
    suspend fun editRouteV2(@Body bean: CreateRouteRequestBeanV2): NewCommonResponse

    /**
     * Edit on the older route path with an untyped body, returned as a Call. execute() blocks its
     * thread, which on Android must not be the main thread. Each Call instance can run only once,
     * so a retry needs clone().
     */
    @POST("/service/mobile/api/Routes/EditRoutes")
    fun requestEditRoute(@Body data: Any): Call<NewCommonResponse>

    /**
     * Posts only the auxiliary-point bean rather than a whole route. The result is a plain
     * NewCommonResponse, so HTTP failures arrive as exceptions, not as a status to inspect.
     */
    @POST("/service/mobile/api/Routes/EditRoutesAuxiliaryPoint")
    suspend fun editRoutesAuxiliaryPoint(@Body auxiliaryPoint: EditAuxiliaryPointBean): NewCommonResponse

    /**
     * Renaming goes through its own endpoint with a small bean instead of the full edit call, and
     * the result is just a Boolean wrapped in ResultData.
     */
    @POST("/service/mobile/api/Routes/RenameRoutes")
    suspend fun renameRoute(@Body renameRouteBean: RenameRouteBean): ResultData<Boolean>

    /**
     * Wrapped in Response so the caller can read the HTTP code. A non-2xx status does not throw
     * here; body() is null and errorBody() holds the server's reply instead.
     */
    @POST("/service/mobile/api/Routes/DeleteRoutes")
    suspend fun deleteRoutes(@Body deleteRouteRequestBean: DeleteRouteRequestBean): Response<NewCommonResponse>

    /**
     * Collects a route by posting SaveRouteRequestBean and reading a Boolean from ResultData.
     * collectShareRoutes takes the same bean with a different path and a Response wrapper, so the
     * two need different error handling.
     */
    @POST("/service/mobile/api/Routes/CollectRoutes")
    suspend fun collectRoute(@Body saveRouteRequestBean: SaveRouteRequestBean): ResultData<Boolean>

    /**
     * Same request bean as collectRoute. Here the status code stays visible through Response, and
     * body() must be null-checked before NewCommonResponse is read.
     */
    @POST("/service/mobile/api/Routes/CollectShareRoutes")
    suspend fun collectShareRoutes(@Body saveRouteRequestBean: SaveRouteRequestBean): Response<NewCommonResponse>

    /**
     * Posts a typed action bean for a road book and returns only a Boolean in ResultData. Which
     * action is applied is carried by the bean's fields, not by separate endpoints.
     */
    @POST("/service/mobile/api/Routes/RoadBookMemberActionOperation")
    suspend fun roadBookMemberActionOperation(@Body data: RoadBookMemberActionOperationRequestBean): ResultData<Boolean>


    /**
     * 拷贝路线
     */
    @POST("/service/mobile/api/Routes/CopyRoutes")
    suspend fun copyRoutes(@Body bean: CopyRoutes): Response<CreateRoutePlanResponse>


    /**
     * 导出路线文件
     */
    @GET("/service/mobile/api/Routes/ExportRoutes")
    fun exportRoutesFile(
        @Query("RouteId") rideId: Int,
        @Query("FileType") fileType: Int
    ): Call<ResponseBody>

    /**
     *  根据OSS文件生成路线*/
    @POST("/service/mobile/api/Routes/UploadOssGenerateRoutes")
    suspend fun uploadOssGenerateRoutes(@Body data: Any): Response<NewCommonResponse>

    /**
     *  上传GPX文件生成路线*/
    @Multipart
    @POST("/service/mobile/api/Routes/GpxFileGenerateRoutes")
    suspend fun uploadGpx(
        @Part("MemberId") memberId: RequestBody,
        @Part("Title") title: RequestBody,
        @Part("Remark") remark: RequestBody,
        @Part fileParts: List<MultipartBody.Part>
    ): NewCommonResponse


    /**
     * The annotation holds a full URL, so Retrofit ignores BASE_URL for this call. The request
     * still passes through every interceptor and the authenticator set up in create(). The body is
     * a list of DoubleArray values serialized by the converter, and the answer is a list of Double
     * inside ResultData.
     */
    @POST("https://api.vendor.example/api/gps/elevations")
    suspend fun requestElevation(@Body locations: List<DoubleArray>): ResultData<List<Double>>

    /**
     * 上传调试日志
     */
    @POST("/service/mobile/api/DebugLog/InsertDebugLog")
    fun insertDebugLog(@Body data: Any): Call<ResultData<Boolean>>

    /**
     * 上传调试日志
     */
    @POST("/service/mobile/api/DebugLog/InsertDebugLog")
    suspend fun insertDebugLogSuspend(@Body data: Any): ResultData<Boolean>


    /**
     * get 获取自定义的常见问题
     */
    @GET("/service/mobile/api/Support/GetHotHelp")
    suspend fun getCommonProblemList(): ResultData<List<CommonProblemListBean>>

    /**
     * post 标记问题的有效性
     */
    @POST("/service/mobile/api/Support/MarkFaqEffect")
    suspend fun markFaqEffect(@Body requestBody: MarkFaqEffectRequestBean): ResultData<Boolean>

    /**
     * get 关键字搜索常见问题
     *
     * @param categoryId 使用可以为空的话，会全部搜索
     * @param keyword
     * @return
     */
    @GET("/service/mobile/api/Support/GetFaqList")
    suspend fun getCommonProblemSearchList(
        @Query("categoryId") categoryId: String? = null,
        @Query("keyword") keyword: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 10
    ): ResultData<CommonListBean<HelpListBean>>


    /*****************************************************************
     * 活动相关*/

    /**
     * get 查询活动月列表
     */
    @GET("/service/mobile/api/Activity/GetActivityMonthList")
    fun getActivityMonthList(
        @Query("Anchor") anchor: String,
        @Query("UserId") userId: Int,
        @Query("page") page: Int = 0
    ): Call<BasePagingResponseBean2<MyActivityInfo>>

    /**
     * 查询月活动列表
     */
    @POST("/service/sportg/sporth/activity/queryMonthActivityListV2")
    suspend fun getActiveListData(@Body data: GetActiveListDataRequestBean): ResultData<List<MyActivityBean>>

    /**
     * 编辑活动
     */
    @POST("/service/sportg/sporth/activity/edit")
    suspend fun editActivity(@Body data: EditActivityRequestBean): ResultData<Boolean>

    /**
     * 查询活动圈数
     */
    @GET("/service/sportg/sporth/activity/queryActivityLap")
    suspend fun getRideActivityLapsSuspend(@Query("activityId") rideId: String): Response<ResultData<List<ActivityLapBean>>>

    /**
     * 查询最近活动
     */
    @GET("/service/sportg/sporth/activity/queryRecentActivity")
    suspend fun getRecentActivitySuspend(): RecentActivityResponse

    /**
     * 查询累计里程
     */
    @GET("/service/sportg/sporth/activity/queryUserStatDistance")
    suspend fun getTotalDistance(): ResultData<AccumulatedMileageBean>

    /**
     * 获取异常活动列表
     */
    @GET("/service/mobile/api/Activity/GetErrorActivityList")
    suspend fun getRepairActivityList(
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): ResultData<List<RepairActivityBean>>

    /**
     * 通过OSS上传异常活动
     */
    @POST("/service/mobile/api/Activity/UploadErrorActivityByOss")
    suspend fun uploadErrorActivityByOss(@Body data: UploadErrorActivityByOssRequestBean): ResultData<Boolean>

    /**
     * No identifying value is sent in the query, path or body. Only headers added by the client's
     * interceptors reach the server with this request, and the reply is just a Boolean in
     * ResultData.
     */
    @GET("/service/mobile/api/ActivitySingle/DebugDeleteRideActivity")
    suspend fun debugDeleteRideActivity(): ResultData<Boolean>


    /**
     * get 个人最佳
     */
    @GET("/service/mobile/api/Activity/GetBestRecord")
    fun getPersonalBest(
    ): Call<ResultData<List<PersonalBestBean>>>

    /**
     * Date and MemberId are sent exactly as the caller formats them, with no check on the client.
     * A Call is returned, so the caller chooses between a blocking execute() and enqueue().
     */
    @GET("/service/mobile/api/Calendar/GetMonthlyActivity")
    fun getMonthlyActivity(
        @Query("Date") date: String,
        @Query("MemberId") memberId: String
    ): Call<DayActivityResponseBean>

    /**
     * Same calling style as getMonthlyActivity, but keyed by a single Day string. Both pass
     * MemberId as a String, while other endpoints here take an Int user id.
     */
    @GET("/service/mobile/api/Calendar/GetActivityByDay")
    fun getActivityByDay(
        @Query("Day") day: String,
        @Query("MemberId") memberId: String
    ): Call<SingleDayActivityResponseBean>

    /**
     *  查询活动本月数据详情
     */
    @GET("/service/mobile/api/Activity/GetActivitySummaryAndMonth")
    suspend fun getActivitySummaryAndMonth(@Query("UserId") userId: Int? = null): ActivitySummaryAndMonthInfoResponse


    /**
     * 下载文件  这是只是供文件下载，设置完整的URl相关，所以不拼BASEURL*/
    @GET
    @Streaming
    fun downloadIGS520Firmware(@Url fileUrl: String): Call<ResponseBody>

    @GET
    @Streaming
    suspend fun downloadFileByUrlSuspend(@Url fileUrl: String): Response<ResponseBody>


    /**
     * Posts a typed image request bean to the v3 track path. Like the other Call-based track
     * methods, it runs only when executed or enqueued.
     */
    @POST("/service/mobile/api/v3/Track/AddImage")
    fun addImage(@Body data: AddTrackImageRequestBean): Call<AddLiveTracImageResponse>


    /**
     * post 添加追踪summary数据（实时数据完成后调用）
     */
    @POST("/service/mobile/api/v2/Track/AddTrackData")
    fun addTrackRecordAndSummaryData(
        @Body data: Any
    ): Call<AddLiveTrackDataResponse>

    /**
     * post  修改追踪状态
     */
    @POST("/service/mobile/api/v2/Track/UpdateTrackStatus")
    suspend fun updateTrackStatus(
        @Body data: Any
    ): UpdateLiveTrackResponse

    /**
     * post  生成分享图片链接
     */
    @POST("/service/mobile/api/v2/Track/GetShareUrl")
    suspend fun getShareUrl(
        @Body data: Any
    ): ShareUrlResponse

    /**
     * post  添加关注
     */
    @POST("/service/mobile/api/Buddy/AddFollowing")
    suspend fun addFollowing(
        @Body data: Any
    ): AddFollowResponse

    /**
     * post 取消关注
     */
    @POST("/service/mobile/api/Buddy/DelFollowing")
    suspend fun delFollowing(
        @Body data: Any
    ): NewCommonResponse

    /**
     * get 关注粉丝列表
     */
    @GET("/service/mobile/api/Buddy/Follower")
    suspend fun getFollowerList(
        @Query("Key") key: String? = null,
        @Query("PageIndex") page: Int,
        @Query("MemberId") memberId: String,
        @Query("PageSize") pageSize: Int = 10,
    ): FollowingListResponse

    /**
     * get 关注我的列表
     */
    @GET("/service/mobile/api/Buddy/Following")
    suspend fun getFollowList(
        @Query("Key") key: String? = null,
        @Query("PageIndex") page: Int,
        @Query("MemberId") memberId: String,
        @Query("PageSize") pageSize: Int = 10,
    ): FollowingListResponse

    /**
     * 同步好友备注
     */
    @POST("/service/mobile/api/Buddy/SyncFriendNotes")
    suspend fun getFriendNoteList(@Body requestBody: GetFriendNoteListRequestBean): ResultData<FriendNoteBeanResponse>

    /**
     * 关注 取关 -1：该用户没有关注对方 0：偷偷看你 1：已向你发起请求   2：已相返回，成功  3：双向关注，等待返回
     */
    @GET("/service/mobile/api/Buddy/GetNewFollower")
    fun getNewFollower(@Query("memberId") memberId: String, @Query("isClear") isClear: Boolean): Call<NewFollowerBean>

    /**
     * One POST path serves both setting and reading the follower state, chosen only by the fields
     * inside the Any body. The reply is parsed as NewFollowerResponse either way.
     */
    @POST("/service/mobile/api/Buddy/FollowerStatus")
    fun setOrGetNewFollower(@Body data: Any): Call<NewFollowerResponse>

    /**
     * 搜索用户
     */
    @GET("/service/sportg/search/userSearch/list")
    suspend fun getSearchUsers(
        @Query("keyWord") key: String,
        @Query("pageNo") page: Int,
        @Query("PageSize") pageSize: Int = 10,
    ): SearchUsersResponse

    /**
     * 用户状态
     */
    @GET("/service/mobile/api/Buddy/IsAttention")
    fun isAttention(
        @Query("UserId") userId: Int,
        @Query("MemberId") memberId: String
    ): Call<FollowStatusResponse>

    /**
     * 获取推荐用户
     */
    @GET("/service/mobile/api/Buddy/RecommendUsers")
    suspend fun getRecommendUsers(
        @Query("IsIndividuationRecommend") isIndividuationRecommend: Boolean
    ): RecommendUsersResponse

    /**
     * 获取可能感兴趣的用户
     */
    @GET("/service/mobile/api/Buddy/InterestUsers")
    suspend fun getInterestUsers(
        @Query("IsIndividuationRecommend") isIndividuationRecommend: Boolean
    ): RecommendUsersResponse

    /**
     * 搜索用户
     */
    @GET("/service/mobile/api/Buddy/GetSearchUsers")
    suspend fun getSearchUsersOld(
        @Query("Key") key: String,
        @Query("PageIndex") page: Int,
        @Query("PageSize") pageSize: Int = 10,
    ): SearchUsersResponse


    /**
     * post 获取当月目标
     */
    @POST("/service/mobile/api/Activity/MonthlyActivityTargetProgress")
    fun getMonthlyCyclingTarget(@Body data: Any): Call<MonthlyCyclingTargetResponse>

    /**
     * post 获取当月目标
     */
    @POST("/service/mobile/api/Activity/MonthlyActivityTargetProgress")
    suspend fun getMonthlyCyclingTargetSuspend(@Body data: Any): MonthlyCyclingTargetResponse

    /**
     * get 当月排名
     */
    @GET("/service/mobile/api/MonthMemberRanking/GetMonthMemberRanking")
    fun getMonthRanking(
        @Query("Year") year: Int,
        @Query("Month") month: Int,
        @Query("Type") type: Int
    ): Call<MonthRideRankingStatisticsResponse>

    /**
     * 编辑当月目标
     */
    @POST("/service/mobile/api/Calendar/EditAims")
    fun editAims(@Body data: Any): Call<MonthlyCyclingTargetResponse>


    /**
     * 编辑当月目标
     */
    @POST("/service/mobile/api/Calendar/EditAims")
    suspend fun editAimsSuspend(@Body data: Any): MonthlyCyclingTargetResponse

    /**
     *  删除活动
     */
    @POST("/service/mobile/api/ActivitySingle/DelActivity")
    suspend fun delActivity(@Body data: Any): ResultData<Boolean>


    /**
     * get 获取私有个记录
     *
     * @return
     *
     */
    @GET("/service/sportg/sporth/memberRecordPlus/getMemberRecordList")
    suspend fun requestPersonalRecords(
        @Query("Year") year: String,  //2025
        @Query("IsAll") isAll: Boolean,
        @Query("DistanceUnit") distanceUnit: Int,//0
        @Query("bigSportType") bigSportType: Int? = null//1
    ): PersonalRecordsResponse

    /**
     * Time, Type and DistanceUnit are always sent, and bigSportType only when it is non-null,
     * because Retrofit drops null query values. For example, bigSportType = null yields just Time,
     * Type and DistanceUnit in the URL.
     */
    @GET("/service/sportg/sporth/memberRecordPlus/getMemberDataStatistics")
    suspend fun requestMemberDataStatistics(
        @Query("Time") time: String,
        @Query("Type") type: Int,
        @Query("DistanceUnit") distanceUnit: Int,
        @Query("bigSportType") bigSportType: Int? = null
    ): MemberDataStatisticsResponse

    /**
     * 另存为我的路线
     */
    @POST("/service/mobile/api/v2/ActivitySingle/SaveMyRoutes")
    suspend fun saveAsMyRoutes(@Body data: Any): ResultData<RouteInformation>


    /**
     * Wrapped in Response, so a failed status is read from code() rather than caught.
     * IntCommonResponse is the parsed body only on success.
     */
    @GET("/service/mobile/api/Activity/GetLastSyncStatus")
    suspend fun getLastStravaSyncState(): Response<IntCommonResponse>

    /**
     * A POST whose body is a typed check bean and whose answer is a list of UploadedFileInfo. A
     * non-2xx status throws HttpException, because the return type is not a Response.
     */
    @POST("/service/mobile/api/Activity/GetActivitySyncList")
    suspend fun getActivitySyncList(
        @Body data: CheckUploadedFileInfoRequestBean
    ): ResultData<List<UploadedFileInfo>>

    /**
     *  查询活动详情
     */
    @GET("/service/sportg/sporth/activity/queryActivityDetail")
    suspend fun getActivitySummarySuspendV2(@Query("activityId") rideId: Int): Response<GetRideActivitySummaryResponseBean>


    /**
     * 通过OSS上传活动
     */
    @POST("/service/mobile/api/Activity/UploadActivityByOssV2")
    suspend fun uploadActivityByOssV2(
        @Body data: UploadActivityByOssV2RequestBean
    ): Response<UploadActivityResponse>

    /**
     * 上传训练图表图片
     */
    @POST("/service/mobile/api/v2/WorkOut/UploadChartImage")
    suspend fun uploadChartImage(
        @Body data: UploadChartImageRequestBean
    ): Response<NewCommonResponse>


    /**
     * 注册修改昵称
     */
    @POST("/service/mobile/api/User/RegisterUserInfo")
    suspend fun saveUserInfoAfterRegistration(
        @Body data: SaveUserInfoAfterRegistrationRequestBean,
    ): ResultData<Boolean>


    /**
     * post 通过OSS上传活动文件
     */
    @POST("/service/mobile/api/Activity/UploadActivityByOss")
    suspend fun uploadActivityByOss(@Body data: UploadActivityByOssRequestBean): Response<UploadActivityResponse>


    /**
     * get 查询活动装备列表
     */
    @GET("/service/mobile/api/Equipment/GetActivityEquipmentList")
    suspend fun getActivityEquipmentList(): Response<ActivityEquipmentListResponse>

    /***
     * 保存活动时绑定装备
     */
    @POST("/service/mobile/api/Equipment/RideActivityRelationMemberEquipment")
    suspend fun activityBindToEquipment(@Body data: ActivityAssociateEquipmentRequestBean): Response<NewCommonResponse>


    /**
     * 同步上报后台日志
     */
    @POST("/service/mobile/api/System/AddTraceLog")
    suspend fun addTraceLog(
        @Body data: CollectOssUploadActivityInfoRequestBean
    ): Response<NewCommonResponse>

    /**
     * get 导出分析活动文件
     *
     * @param rideId
     * @return
     */
    @GET("/service/mobile/api/ActivitySingle/GenerateActivityFile")
    fun generateActivityFile(
        @Query("RideId") rideId: Int,
        @Query("FileType") fileType: Int
    ): Call<ResponseBody>

    /**
     * get 查询运动类型列表
     */
    @GET("/service/sportg/sporth/activity/queryMemberSportTypeList")
    suspend fun getSportTypeList(
        @Query("bigSportType") bigSportType: Int? = null
    ): ResultData<List<SportTypeBean>>

    /**
     *  get 查询运动大类列表
     */
    @GET("/service/sportg/sporth/activity/queryMemberBigSportTypeList")
    suspend fun getSportTypeList2(): ResultData<List<SportTypeBean>>


    /**
     * get 获取用户绑定的传感器列表
     */
    @GET("/service/mobile/api/DeviceConnect/GetSensorBindingList")
    suspend fun getListOfUserSensors(): ResultData<List<UserSensorsBean>>

    /**
     * 获取用户IP区域和时区*/
    @GET("/service/sportg/base/basic/getIpArea")
    suspend fun getIpArea(): Response<GetIpAreaResponse>


    /**
     * post 编辑绑定传感器
     *
     */
    @POST("/service/mobile/api/DeviceConnect/AddOrUpdateSensorBinding")
    suspend fun synchronizeSensorToServer(@Body data: List<SynchronizeSensorToServerRequestBean>): ResultData<Boolean>

    /**
     * post 删除绑定传感器
     *
     */
    @POST("/service/mobile/api/DeviceConnect/DelSensorBinding")
    suspend fun deleteServerSensor(@Body data: DeleteServerSensorRequestBean): ResultData<Boolean>

    /**
     * 获取传感器别名列表
     */
    @POST("/service/mobile/api/DeviceConnect/GetSensorAliasList")
    suspend fun getSensorNickNameList(@Body requestBody: List<GetSensorNickNameListRequestBean>): ResultData<List<GetSensorNickNameListBean>>


    /**
     * 编辑设备信息
     * data  DeviceId;设备Id/设备mac地址*
     * Alias;自定义昵称（限制在50字符内
     */
    @POST("/service/mobile/api/Device/AddDeviceAlias")
    suspend fun editDeviceNickName(@Body data: EditDeviceNickNameRequestBean): ResultData<Boolean>

    /**
     * 添加或更新设备连接记录
     */
    @POST("/service/mobile/api/Device/AddOrUpdateDeviceConnect")
    suspend fun addOrUpdateDeviceConnect(@Body data: AddOrUpdateDeviceConnectRequestBean): ResultData<Boolean>

    /**
     * 删除设备连接记录
     */
    @HTTP(method = "DELETE", path = "/service/mobile/api/Device/DelDeviceConnect", hasBody = true)
    suspend fun delDeviceConnect(@Body data: DelDeviceConnectRequestBean): ResultData<Boolean>

    /**
     * Posts an Any body and parses the reply as ErrorBean. The Call stays unsent until it is
     * executed or enqueued.
     */
    @POST("/service/mobile/api/Device/addPageConfig")
    fun addPageConfig(@Body data: Any): Call<ErrorBean>

    /**
     * 获取热销设备
     */
    @GET("/service/mobile/api/Device/GetHotDeviceList")
    suspend fun getBestSellDevices(): ResultData<List<BestSellBean>>

    /**
     * 根据SN获取设备图片
     */
    @GET("/service/mobile/api/DeviceConnect/GetDeviceImageBySN")
    suspend fun getDeviceImageBySn(
        @Query("DeviceName") deviceName: String,
        @Query("SnCode") snCode: String
    ): ResultData<String>


    /**
     * get 获取说明书语言列表
     */
    @GET("/service/mobile/api/Support/GetManualInfoList")
    suspend fun getManualInfoList(@Query("id") id: Int): ResultData<List<ManualLanguage>>

    /**
     * get 获取说明书列表
     */
    @GET("/service/mobile/api/Support/GetManualList")
    suspend fun getManualList(): ResultData<List<ProductManual>>

    /**
     * get 根据设备名称获取说明书
     */
    @GET("/service/mobile/api/Support/QueryManualInfoListV2")
    suspend fun getDeviceManualList(@Query("deviceName") deviceName: String): ResultData<DeviceManualBean>

    /**
     * get 获取设备页面布局列表
     */

    @GET("/service/mobile/api/DevicePageLayout/GetDevicePageLayoutList")
    suspend fun getDevicePageLayoutList(
        @Query("ClassifyType") classifyType: Int,
        @Query("RelatedDevice") relatedDevice: String
    ): Response<DevicePageLayoutListResponse>

    /**
     * get 获取可添加设备分类列表
     */
    @GET("/service/mobile/api/DeviceConfig/GetAddDeviceListV2")
    suspend fun getDeviceCategoryListV2(): ResultData<List<DeviceCategoryBean>>

    /**
     * get 获取设备功能演示图片
     *
     * @param deviceName
     * @return
     */
    @GET("/service/mobile/api/Device/GetDeviceFunctionDemoPicture")
    suspend fun getDeviceFunctionDemoPicture(@Query("deviceName") deviceName: String): ResultData<String>

    /**
     * All three query values are non-null Strings, so each always appears in the URL. The Response
     * wrapper means the caller checks isSuccessful before trusting body().
     */
    @GET("/service/mobile/api/device/GetDeviceDetailsInfo")
    suspend fun getDeviceDetailsInfoSuspend(
        @Query("ManufactureData") manufactureData: String,
        @Query("DevName") devName: String,
        @Query("DevAppVer") devAppVer: String
    ): Response<DeviceDetailsInfoResponse>

    /**
     * manufactureData defaults to null, and null query values are left out, so a call with only
     * name sends just Name=... in the URL. name has no default and must always be given.
     */
    @GET("/service/mobile/api/Device/GetDeviceInfo")
    suspend fun getDeviceInfoSuspend(
        @Query("ManufactureData") manufactureData: String? = null,
        @Query("Name") name: String
    ): DeviceInfoResponse

    /**
     * Only Name is required, and every nullable argument left null is dropped from the query. For
     * example, name "A" and mcuVersion 5 with the rest null produce ?Name=A&McuVersion=5, since
     * query parameters are written in declaration order.
     */
    @GET("/service/mobile/api/Device/GetFirmwareUpdate")
    suspend fun getFirmwareUpdateInfo(
        @Query("ManufactureData") manufactureData: String? = null,
        @Query("Name") name: String,
        @Query("McuVersion") mcuVersion: Int? = null,
        @Query("AppVersion") appVersion: Int? = null,
        @Query("BootVersion") bootVersion: Int? = null,
        @Query("deviceId") deviceId: String? = null
    ): ResultData<List<GetFirmwareUpdateInfoResponse>>

    /**
     * A single required deviceName query. The backup entries arrive as a list inside ResultData,
     * and an HTTP error throws.
     */
    @GET("/service/mobile/api/DeviceConnect/GetDeviceCloudBackupList")
    suspend fun getDeviceCloudBackupList(
        @Query("deviceName") deviceName: String
    ): ResultData<List<CloudBackupItemInfo>>

    @GET("/service/mobile/api/DeviceConfig/GetImageBinFileByOssId")
    suspend fun getImageBinFileByOssId(
        @Query("ossId") ossId: String,
        @Query("fileName") fileName: String,
        @Query("width") width: Int? = null,
        @Query("height") height: Int? = null
    ): ResponseBody

    /**
     * 表盘市场列表
     */
    @GET("/service/mobile/api/DeviceConfig/WatchDialTopList")
    suspend fun getDialMarketList(
        @Query("deviceName") deviceName: String,
        @Query("limitSize") limitSize: Int = 3
    ): ResultData<List<DialItemBean>>

    /**
     * The theme lookups that follow all key on deviceName. This one returns plain strings in
     * ResultData.
     */
    @GET("/service/mobile/api/DeviceConfig/GetThemeColorList")
    suspend fun getThemeColorList(@Query("deviceName") deviceName: String): ResultData<List<String>>

    /**
     * Needs both deviceName and manufactureId. Both are non-null Strings, so both always appear in
     * the query.
     */
    @GET("/service/mobile/api/DeviceConfig/GetThemeHomeBackgroundPicture")
    suspend fun getThemeHomeBackgroundPicture(
        @Query("deviceName") deviceName: String,
        @Query("manufactureId") manufactureId: String
    ): ResultData<List<ThemeBgIconInfo>>

    /**
     * Same single-parameter shape as getThemeColorList, differing only in path; the list elements
     * are Strings here too.
     */
    @GET("/service/mobile/api/DeviceConfig/GetThemeMenuList")
    suspend fun getThemeMenuList(@Query("deviceName") deviceName: String): ResultData<List<String>>

    /**
     * Same two keys as getThemeHomeBackgroundPicture, but it yields a single ThemeStartIconInfo
     * rather than a list.
     */
    @GET("/service/mobile/api/DeviceConfig/GetThemeStartupImage")
    suspend fun getThemeStartupImage(
        @Query("deviceName") deviceName: String,
        @Query("manufactureId") manufactureId: String
    ): ResultData<ThemeStartIconInfo>

    /**
     * Another theme query keyed only by deviceName, returning strings in ResultData.
     */
    @GET("/service/mobile/api/DeviceConfig/GetThemeStylesList")
    suspend fun getThemeStylesList(@Query("deviceName") deviceName: String): ResultData<List<String>>

    /**
     * Posts an InitDeviceThemeImage bean and gets a Boolean in ResultData.
     * updateDeviceStartupImage returns the unparsed body instead.
     */
    @POST("/service/mobile/api/DeviceConfig/InitializeDeviceThemeImage")
    suspend fun initializeDeviceStartupImage(@Body request: InitDeviceThemeImage): ResultData<Boolean>

    @POST("/service/mobile/api/DeviceConfig/UpdateDeviceThemeImage")
    suspend fun updateDeviceStartupImage(@Body request: DeviceStartupImageBean): ResponseBody

    /**
     * Call variant of the repair-tool endpoint with an untyped body. getRepairToolResponseSuspend
     * hits the same path with a typed bean, so both must stay in step if the request shape
     * changes.
     */
    @POST("/service/mobile/api/Device/UpdateRepairTool")
    fun getRepairToolResponse(@Body data: Any): Call<UpdateRepairToolResponse>

    /**
     * Suspend twin of getRepairToolResponse using GetUpdateRepairToolRequestBean. An HTTP error
     * throws here instead of reaching a Callback.
     */
    @POST("/service/mobile/api/Device/UpdateRepairTool")
    suspend fun getRepairToolResponseSuspend(@Body data: GetUpdateRepairToolRequestBean): UpdateRepairToolResponse


    /**
     * get 根据固件获取最低App版本
     */
    @GET("/service/mobile/api/Device/GetMinAppVerByFirmware")
    suspend fun getMinAppVerByFirmwareSuspend(
        @Query("Type") type: Int,
        @Query("Lang") lang: Int,
        @Query("Name") name: String,
        @Query("VerCode") verCode: Int
    ): Response<MinAppVerByFirmwareResponse>

    /**
     * get 获取设备语言包
     */
    @GET("/service/mobile/api/Device/GetDeviceCorpus")
    suspend fun getDeviceCorpus(
        @Query("deviceName") deviceName: String
    ): Response<LanguagePackResponse>


    @GET("/service/sportg/base/agps/getAgpsOffLineTime")
    suspend fun getOfflineAgpsUrl(
    ): Response<ResponseBody>


    /**
     * get 获取设备默认配置
     * @param type
     * @return
     */
    @GET("/service/mobile/api/Config/GetDefaultConfig")
    fun getDefaultConfig(@Query("type") type: Int): Call<NewDefaultConfigResponse>

    /**
     * get 获取设备默认配置
     * @param type
     * @return
     */
    @GET("/service/mobile/api/Config/GetDefaultConfig")
    suspend fun getDefaultConfigSuspend(@Query("type") type: Int): NewDefaultConfigResponse


    /**
     * get 获取默认地址
     *
     * @param type
     * @return
     */
    @GET("/service/mobile/api/Config/GetDefaultUrl")
    suspend fun getDefaultUrlSuspend(@Query("type") type: Int): NewDefaultConfigResponse

    /**
     * 获取全局配置
     */
    @POST("/service/mobile/api/Config/GetGlobalConfig")
    suspend fun getGlobalConfig(@Body request: GetGlobalConfigRequestBean): ResultData<String>

    /**
     * 获取全局配置列表
     */
    @POST("/service/mobile/api/Config/GetGlobalConfigList")
    suspend fun getGlobalConfigList(@Body request: GetGlobalConfigListRequestBean): ResultData<List<GetGlobalConfigList>>

    /**
     * 获取禁用的埋点事件列表
     */
    @GET("/service/mobile/api/Config/DisableEventList")
    suspend fun getDisableEventList(): ResultData<List<String>>


    /**
     * get 获取所有设备品牌列表
     *
     * @return
     */
    @GET("/service/mobile/api/Equipment/GetEquipmentBrandList")
    suspend fun getEquipmentBrandList(): ResultData<List<EquipmentBrandBean>>

    /**
     * get 获取所有设备尺寸列表
     * @return
     */
    @GET("/service/mobile/api/Equipment/GetEquipmentSizeList")
    suspend fun getEquipmentSizeList(): ResultData<List<EquipmentSizeBean>>

    /**
     * get 获取设备型号列表
     * @return
     */
    @GET("/service/mobile/api/Equipment/GetEquipmentModelList")
    suspend fun getEquipmentModelList(@Query("brandId") brandId: Int): ResultData<List<EquipmentModelBean>>

    /**
     * get 获取设备类型列表
     * @return
     */
    @GET("/service/mobile/api/Equipment/GetEquipmentTypeList")
    suspend fun getEquipmentTypeList(): ResultData<List<EquipmentTypeBean>>

    /**
     * get 获取装备图片
     *
     * @return
     */
    @GET("/service/mobile/api/Equipment/GetEquipmentImg")
    suspend fun getEquipmentImage(
        @Query("brandId") brandId: Int?,
        @Query("modelId") modelId: Int?
    ): ResultData<String>

    /**
     * post 编辑新装备
     * @return
     */
    @POST("/service/mobile/api/v2/Equipment/EditMemberEquipment")
    suspend fun addOrEditMyEquipment(@Body equipmentBean: AddOrEditEquipmentRequestBean): ResultData<Boolean>

    /**
     * get 获取个人装备列表
     * @return
     */
    @GET("/service/mobile/api/Equipment/GetMemberEquipmentList")
    suspend fun getMemberEquipmentList(
        @Query("MemberId") memberId: String = "000+sQ==",
        @Query("PageIndex") page: Int = 1,
        @Query("PageSize") pageSize: Int = 100,
        @Query("EquipmentType") equipmentType: Int = 0,
        @Query("IsRetired") isRetired: Int = 0
    ): EquipmentListBean


    /**
     * get 反馈类型
     *
     * @param type 反馈类型分类
     * @return
     */
    @GET("/service/mobile/api/Feedback/GetFeedbackType")
    fun getFeedbackType(@Query("Type") type: Int): Call<FeedbackTypeResponseBean>

    /**
     * post 提交反馈
     * @param data
     * @return
     */
    @POST("/service/mobile/api/v2/Feedback/AddFeedback")
    fun addFeedback(@Body data: AddFeedbackRequestBean): Call<NewCommonResponse>


    /**
     * get 获取系统地图列表
     *
     * @param
     * @return
     */
    @GET("/service/mobile/api/Device/GetMapList")
    fun getMapList(): Call<GetMapListResponseBean>

    /**
     * get 获取子地图列表
     *
     * @param
     * @return
     */
    @GET("/service/mobile/api/Device/GetMapSubList")
    fun getMapSubList(@Query("code") code: String): Call<GetMapListResponseBean>

    /**
     * get 获取地图下载信息
     *
     * @param
     * @return
     */
    @GET("/service/mobile/api/Device/DowloadMap")
    fun requestMapInfoList(@Query("codes") codes: String): Call<GetMapListResponseBean>


    /**
     * get 离线地图详细内容
     */
    @GET("/service/mobile/api/MapInfo/GetMapInfoList")
    suspend fun getMapInfoList(
        @Query("DeviceModel") deviceModel: String = "iGS630",
        @Query("Continent") continent: String
    ): MapDataResponse


    /**
     * Sends a typed third-party login bean to the auth service path and decodes the login result
     * inside ResultData.
     */
    @POST("/service/auth/External/Authenticate")
    suspend fun thirdPartyLogin(@Body data: ThirdPartyLoginRequestBean): ResultData<ThirdPartyLoginResponseBean>

    @FormUrlEncoded
    @POST("/service/auth/connect/token")
    fun getOAuthToken(@FieldMap data: Map<String, String>): Call<GetOAuthTokenResponse>


    /**
     * get 获取app多个绑定账号列表
     *
     * @param
     * @return
     */
    @GET("/service/mobile/api/User/MultipleList")
    suspend fun getAccountList(): Response<AccountListResponse>

    /**
     * get 获取账号绑定信息
     */
    @GET("/service/auth/Account/BindInfo")
    suspend fun getAccountBindInfo(): Response<GetAccountBindInfoResponse>

    /**
     * The body is Any, so which account and channel receive the code depends wholly on the
     * caller's object. The Response wrapper exposes the status.
     */
    @POST("/service/auth/account/SendVerificationCode")
    suspend fun sendVerificationCode(@Body data: Any): Response<NewCommonResponse>

    /**
     * type, username and code travel in the query string of a GET, and each is required. A non-2xx
     * status stays in the Response instead of throwing.
     */
    @GET("/service/auth/account/CheckVerificationCode")
    suspend fun checkCode(
        @Query("type") type: Int,
        @Query("username") username: String,
        @Query("code") code: String
    ): Response<NewCommonResponse>

    /**
     * Registration posts an Any body and parses RegisterResponseBean from a successful Response.
     * body() is null when the status is not 2xx.
     */
    @POST("/service/auth/account/register")
    suspend fun register(@Body data: Any): Response<RegisterResponseBean>


    /**
     * @return app需要绑定账需要先获取三方登录后，到后台同步得到账户信息
     */
    @GET("/service/auth/External/SyncList")
    suspend fun getThirdPartyAppList(
    ): ResultData<List<ThirdPartyAppBean>>

    /**
     * @param data  data
     * @return app需要绑定账需要先获取三方登录后，到后台同步得到账户信息
     */
    @POST("/service/auth/External/BindAccount")
    suspend fun bindAccount(
        @Body data: BindAccountRequestBean,
    ): ResultData<BindAccountResponseBean>


    /**
     * QQ登录
     */
    @GET("/service/auth/External/SignQQ")
    suspend fun signQQ(
        @Query("unionid") unionId: String,
        @Query("openid") openId: String,
        @Query("token") token: String,
    ): Response<SignQQResponse>

    /**
     * 绑定三方账号
     *
     * @param unionId  通用Id
     * @return
     */
    @GET("/service/auth/External/BindWeChat")
    suspend fun bindWeChat(
        @Query("unionid") unionId: String,
        @Query("state") state: String,
    ): Response<ResultData<SignWeChatResponse>>

    /**
     * 绑定三方账号
     *
     * @param unionId  通用Id
     * @return
     */
    @GET("/service/auth/External/BindQQ")
    suspend fun bindQQ(
        @Query("unionid") unionId: String,
        @Query("openid") openId: String,
        @Query("token") token: String,
        @Query("state") state: String,
    ): Response<ResultData<SignWeChatResponse>>


    /**
     * 单纯签微信
     *
     * @param unionId  通用Id
     * @return
     */
    @GET("/service/auth/External/SignWeChat")
    suspend fun signWeChat(
        @Query("unionid") unionId: String,
    ): Response<ResultData<SignWeChatResponse>>


    /**
     * get 微信获取通用id
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getUnionId(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grant_type: String,
    ): WechatBean

    /**
     * 合并账号
     */
    @POST("/service/mobile/api/User/Merge")
    suspend fun mergeAccount(@Body data: Any): Response<NewCommonResponse>

    /**
     * 解绑
     */
    @POST("/service/auth/Account/UnBind")
    suspend fun unbind(@Body data: Any): Response<NewCommonResponse>


    /**
     * 绑定账号
     */
    @POST("/service/auth/account/bind")
    suspend fun bind(@Body data: Any): Response<NewCommonResponse>


    /**
     * 更换邮箱
     */
    @POST("/service/auth/Account/ChangeEmail")
    suspend fun changeEmail(@Body data: Any): Response<NewCommonResponse>

    /**
     * 更换手机
     */
    @POST("/service/auth/Account/ChangePhone")
    suspend fun changePhone(@Body data: Any): Response<NewCommonResponse>

    /**
     * 重置密碼
     */
    @POST("/service/auth/account/ForgotPassword")
    suspend fun resetPassword(@Body data: Any): Response<NewCommonResponse>


    /**
     *  更改密码
     * @param oldPassword 旧密码
     * @param newPassword 新密碼
     * @return
     */
    @FormUrlEncoded
    @POST("/service/auth/account/ChangePassword")
    suspend fun changePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String

    ): Response<NewCommonResponse>

    /**
     *  设置密码
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("/service/auth/account/SetPassword")
    suspend fun setPassword(
        @Field("password") password: String,
    ): Response<NewCommonResponse>

    /**
     * 获取设备WiFi
     */
    @GET("/service/mobile/api/Common/GetSummaryInfoForIot")
    suspend fun getDeviceWiFiConfig(
        @Query("UniqueDeviceInfoStr") deviceCpuUuid: String,
    ): ResultData<DeviceWiFiConfigBean>

    /**
     * 天地图逆地理编码
     */
    @GET("https://api.tianditu.gov.cn/geocoder?type=geocode&tk=YOUR_TIANDITU_KEY")
    suspend fun getTdtAddress(
        @Query("postStr") postStr: String
    ): TdtAddressResponse

    /**
     * 天地图地点搜索
     */
    @GET("https://api.tianditu.gov.cn/v2/search?type=query&tk=YOUR_TIANDITU_KEY")
    suspend fun searchTdt(
        @Query("postStr") postStr: String
    ): TdtSearchResponse


    /**
     *  获取年报*/
    @GET("/service/mobile/api/MemberRecord/GetAnnualReport2024")
    suspend fun getAnnualReport2024(): ResultData<YearReportModel?>


    /** 收集基本数据 */
    @POST("/service/mobile/api/Member/UpdateCollectBasicInfo")
    suspend fun updateCollectBasicInfo(@Body request: UpdateCollectBasicInfoRequestBean): ResultData<Boolean>

    /*****************************************************************************************************************************
     * 组轨接口***
     */

    @POST("/service/mobile/api/TeamTrace/CreateTeamTrace")
    suspend fun createGroupTrack(@Body request: CreateGroupTrackBean): CreateGroupTrackResponse

    /**
     * Posts a QuitGroupTrackBean and returns NewCommonResponse directly, so a non-2xx status
     * throws.
     */
    @POST("/service/mobile/api/TeamTrace/QuitTeamTrace")
    suspend fun quitGroupTrack(@Body request: QuitGroupTrackBean): NewCommonResponse


    /**
     * groupID is sent as TeamTraceId. The member locations come back in GroupTrackResponse rather
     * than in ResultData.
     */
    @GET("/service/mobile/api/TeamTrace/GetTeamTraceMemberLocation")
    suspend fun fetchGroupTrack(@Query("TeamTraceId") groupID: String): GroupTrackResponse

    /**
     * Returns CreateGroupTrackResponse, the same bean as createGroupTrack and getShareUrlScheme,
     * so share-link handling can reuse that model.
     */
    @GET("/service/mobile/api/TeamTrace/ShareTeamTrace")
    suspend fun getGroupTrackShareUrl(@Query("TeamTraceId") groupID: String): CreateGroupTrackResponse


    /**
     * Posts a JoinGroupTrackBean to the add-point path and returns NewCommonResponse directly, so
     * failures throw.
     */
    @POST("/service/mobile/api/TeamTrace/AddTeamTracePoint")
    suspend fun updateGroupTrack(@Body request: JoinGroupTrackBean): NewCommonResponse

    /**
     * 下载路线
     */
    @GET("/service/mobile/api/Routes/DownloadRoutes")
    fun requestDownloadLine(
        @Query("RouteId") routeId: Int,
        @Query("SupportDifferenceAlgorithm") supportDifferenceAlgorithm: Int
    ): Call<ResponseBody>


    /**
     * Same path as requestDownloadLine with an extra query value that defaults to 0. A non-null
     * default is always sent, so requestDownloadLineSuspend(12, 1) requests
     * RouteId=12&SupportDifferenceAlgorithm=1&supportAuxiliaryPoint=0. The body is raw and fully
     * buffered.
     */
    @GET("/service/mobile/api/Routes/DownloadRoutes")
    suspend fun requestDownloadLineSuspend(
        @Query("RouteId") routeId: Int,
        @Query("SupportDifferenceAlgorithm") supportDifferenceAlgorithm: Int,
        @Query("supportAuxiliaryPoint") supportAuxiliaryPoint: Int = 0
    ): ResponseBody


    /**
     * routeId is sent as RouteId. The Response wrapper lets the caller see failure codes without
     * an exception.
     */
    @GET("/service/mobile/api/Routes/RoutesReversal")
    suspend fun routesReversal(
        @Query("RouteId") routeId: Int,
    ): Response<RoutesReversalResponse>

    @DELETE("/service/mobile/api/DevicePageLayout/DelDevicePageLayoutInfo")
    suspend fun delDevicePageLayoutInfo(
        @Query("id") id: String,
    ): Response<NewCommonResponse>

    /********************************************************************************************************************I
     * 第三方公用 开始
     */

    /**
     * 获取第三方路线列表
     */
    @GET("/service/mobile/api/ThirdPartyRoutes/GetRoutes")
    suspend fun getThirdPartyRoutesList(
        @Query("type") type: String,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 5
    ): Response<ThirdPartyRouteListResponse>


    /**
     * post 获取第三方平台授权结果
     */
    @POST("/service/mobile/api/AuthInfo/TrainingpeaksAuth")
    fun getTrainingPeaksAuthResult(@Body data: Any): Call<TrainingPeaksAuthResponseBean>


    /**
     * 上传筛选后的路径及同步第三方的基础数据
     */
    @POST("/service/mobile/api/ThirdPartyRoutes/SyncRoutes")
    suspend fun syncRoute(@Body data: SyncRouteRequestBean): Response<NewCommonResponse>


    /************************************************************************************************************************
     * 第三方公用 结束
     */


    /********************************************************************************************************************I
     * 训练课程模块 开始
     */


    /**
     * 获取网页设备配置的可用推荐设备列表
     */
    @GET("/service/mobile/api/Device/GetDeviceRecommend")
    suspend fun getRecommendDevice(
        @Query("deviceName") deviceName: String,
    ): ResultData<List<RecommendDevice>>


    /**
     * get 训练分类（包含自定义）
     * @param parentId 二级分类id
     * @return
     */
    @GET("/service/mobile/api/WorkOut/GetWorkOutClass")
    fun getWorkoutClass(@Query("ParentId") parentId: String? = null): Call<RecommendWorkoutResponse>


    /**
     * get 获取训练课程详情
     * @param id
     */
    @GET("/service/mobile/api/WorkOut/GetWorkOutDetail")
    suspend fun getCustomWorkoutInfoSuspend(@Query("Id") id: Long): ResultData<CustomWorkoutInfo>

    /**
     * get 获取训练课程详情
     * @param id
     */
    @GET("/service/sportg/train/workOut/trainPlanDetail/{id}")
    suspend fun getFlutterCustomWorkoutInfoSuspend(@Path("id") id: String): ResultData<CustomWorkoutInfo>


    /**
     * 删除自定义课程列表
     */
    @POST("/service/mobile/api/WorkOut/CustomWorkoutDel")
    fun delCustomWorkout(@Query("id") id: Long): Call<NewCommonResponse>


    /**
     * get 训练分类（包含自定义）
     * @param parentId 二级分类id
     * @return
     */
    @GET("/service/mobile/api/WorkOut/GetWorkOutClass")
    suspend fun getWorkoutClassSuspend(@Query("ParentId") parentId: String? = null): ResultData<List<RecommendWorkout>>

    /**
     * get 自定义训练分页列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("/service/mobile/api/WorkOut/CustomWorkout")
    suspend fun getCustomWorkoutList(
        @Query("PageIndex") pageIndex: Int = 1,
        @Query("PageSize") pageSize: Int = 10
    ): CustomWorkoutResponse

    /**
     * get 预置课程分页列表
     * @param classId 二级分类Id
     * @param pageIndex 页码
     * @param pageSize  每页个数
     */
    @GET("/service/mobile/api/WorkOut/GetWorkOutPageList")
    suspend fun getSpecialCourseWorkoutList(
        @Query("ClassId") classId: String? = null,
        @Query("PageIndex") pageIndex: Int = 1,
        @Query("PageSize") pageSize: Int = 10
    ): CustomWorkoutResponse

    /**
     * get 设备预置课程分页列表
     */
    @GET("/service/mobile/api/WorkOut/GetDevicePresetWorkOutPageList")
    suspend fun getPresetCoursesList(
        @Query("DeviceName") deviceName: String,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int
    ): ResultData<CourseResponse>

    /**
     * 添加或编辑自定义课程
     */
    @POST("/service/mobile/api/WorkOut/EditCustomWorkOut")
    fun addOrEditCustomWorkout(
        @Body data: Any
    ): Call<EditWorkResponse>

    /**
     * Call form of the recent-training lookup. getRecentTrainingSuspend requests the same path, so
     * both parse the same RecentTrainingResponse.
     */
    @GET("/service/mobile/api/Training/GetRecentTraining")
    fun getRecentTraining(): Call<RecentTrainingResponse>

    /**
     * Suspend counterpart on the same path. Failures throw instead of reaching onFailure or an
     * unsuccessful Response.
     */
    @GET("/service/mobile/api/Training/GetRecentTraining")
    suspend fun getRecentTrainingSuspend(): RecentTrainingResponse

    /**
     * post 记录用户操作
     * @param data  data
     * @return
     */
    @POST("/service/mobile/api/User/AddMemberOperation")
    suspend fun recordUserOperation(@Body data: Any): NewCommonResponse

    @GET("/service/mobile/api/WorkOut/DownloadWorkOut")
    fun downloadWorkout(
        @Query("Type") type: Int,
        @Query("Data") data: Long?
    ): Call<ResponseBody>


    /**
     * Suspend twin of downloadWorkout with the same query rules. The ResponseBody is returned
     * directly, so an HTTP error throws before any bytes are seen.
     */
    @GET("/service/mobile/api/WorkOut/DownloadWorkOut")
    suspend fun downloadWorkoutSuspend(
        @Query("Type") type: Int,
        @Query("Data") data: Long?
    ): ResponseBody

    /********************************************************************************************************************I
     * 训练课程模块 结束
     */

    /**
     * get 获取分段功能不支持的提示
     */
    @GET("/service/mobile/api/Segment/FeatureNotSupported")
    suspend fun getNotSupportStageTips(@Query("deviceName") deviceName: String): ResultData<String>


    /**
     * A yearly share lookup with no parameters, returning ShareYearData inside ResultData.
     */
    @GET("/service/mobile/api/MemberRecord/The2023ShareInfo")
    suspend fun getThe2023ShareInfo(): ResultData<ShareYearData>

    /**
     * @return 获取个人年度回顾
     */
    @GET("/service/mobile/api/MemberRecord/GetYearMemberDataRetrospectiveUrl")
    suspend fun getYearMemberDataRetrospectiveUrl(): ResultData<YearData>


    /**
     * Same shape as getThe2023ShareInfo, returning PosterInfo instead.
     */
    @GET("/service/mobile/api/MemberRecord/GetThe2023PosterInfo")
    suspend fun getThe2023PosterInfo(): ResultData<PosterInfo>


    /********************************************************************************************************************
     * 比赛活动模块 开始
     */

    /**
     * get 获取活动详情
     * @param id 活动id
     * @return
     */
    @GET("/service/mobile/api/CompetitionsActivity/GetCompetitionsActivityInfo")
    suspend fun getCompetitionsActivityInfo(
        @Query("id") id: String,
    ): ResultData<CompetitionsActivityInfoResponse>

    /**
     * get 活动排名
     * @param competitionsActivityId 活动id
     * @param competitionsActivityGroupId 活动组id
     * @return
     */
    @GET("/service/mobile/api/CompetitionsActivity/GetCompetitionsRankingTopHundred")
    suspend fun getCompetitionsRanking(
        @Query("competitionsActivityId") competitionsActivityId: String,
        @Query("competitionsActivityGroupId") competitionsActivityGroupId: String,
    ): ResultData<CompetitionsRankingResponse>

    /**
     * get 获取挑战者活动列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("/service/mobile/api/CompetitionsActivity/GetMyCompetitionsActivityPageList")
    suspend fun getMyActivities(
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): ResultData<List<MyActivitiesResponse>>

    /**
     * post 参加挑战
     */
    @POST("/service/mobile/api/CompetitionsActivity/AddCompetitionsActivityMember")
    suspend fun joinTheChallenge(@Body request: JoinTheChallengeRequestBean): ResultData<Boolean>


    /********************************************************************************************************************I
     * 比赛活动模块 结束
     */


    /********************************************************************************************************************
     * 俱乐部相关接口 开始
     */

    /**
     * get 我在俱乐部中的排名
     */
    @GET("/service/mobile/api/Club/MyClubMonthlyRanking")
    suspend fun getMyRankingInTheClub(
        @Query("id") id: String,
        @Query("year") year: Int,
        @Query("month") month: Int,
    ): ResultData<ClubRankingInfo>


    /**
     * get 俱乐部排名
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("/service/mobile/api/Club/ClubMonthlyRanking")
    suspend fun getClubRankings(
        @Query("id") id: String,
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<ClubRankingsBean>

    /**
     * All three query values are required and sent as given. Paging values pass through unchanged,
     * so whether the first page is 0 or 1 depends on what the caller supplies.
     */
    @GET("/service/mobile/api/Club/GetClubMember")
    suspend fun getClubMemberList(
        @Query("id") id: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<ClubMemberInfoListResponse>

    /**
     * id and clubId are Strings that Retrofit URL-encodes by default. A value that already
     * contains %2B is encoded again to %252B, so callers pass raw text.
     */
    @GET("/service/mobile/api/Club/ClubActivityMemberList")
    suspend fun clubActivityMemberList(
        @Query("id") id: String,//例如： + sQ ==%2B
        @Query("clubId") clubId: String,//例如： + sQ ==%2B
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<ClubActivityMemberListResponse>


    /**
     * post 删除俱乐部活动成员
     */
    @POST("/service/mobile/api/Club/ClubActivityMemberDelete")
    suspend fun clubActivityMemberDelete(
        @Body data: ClubActivityMemberDeleteRequestBean
    ): ResultData<Boolean>


    /**
     * get 获取俱乐部系统头像列表
     * @return
     */
    @GET("/service/sportg/club/rideTeams/rideTeamSystemAvatars")
    suspend fun getClubBadgeList(): ResultData<List<ClubBadgeBean>>


    /**
     * 查询俱乐部加入申请
     */
    @POST("/service/mobile/api/Club/GetClubJoiningApplication")
    suspend fun getClubJoiningApplication(
        @Body data: JoiningApplicationRequestBean
    ): ResultData<JoiningApplicationResponse>

    /**
     * get 获取俱乐部骑行号列表
     * @return
     */
    @GET("/service/sportg/club/rideNumbers/list")
    suspend fun getClubIdList(): ResultData<List<String>>

    /**
     * get 获取俱乐部活动列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("/service/mobile/api/Club/GetClubActivity")
    suspend fun getClubActivityList(
        @Query("id") id: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<CluActivityListResponse>

    /**
     * get 俱乐部活动详情
     * @param id
     * @return
     */
    @GET("/service/mobile/api/Club/DetailsClubActivity")
    suspend fun getDetailClubActivity(
        @Query("id") id: String
    ): Response<DetailClubResponse>

    /**
     * 删除俱乐部活动
     */
    @POST("/service/mobile/api/Club/ClubActivityDelete")
    suspend fun clubActivityDelete(
        @Body data: ClubActivityDeleteRequestBean
    ): ResultData<Boolean>

    /**
     * 编辑俱乐部活动
     */
    @POST("/service/mobile/api/Club/EditClubActivity")
    suspend fun editClubActivity(
        @Body data: EditClubActivityRequestBean
    ): ResultData<Boolean>

    /**
     * 管理员处理申请待处理项
     * @param data id Status 0:删除申请 1:同意
     * @return
     */
    @POST("/service/mobile/api/Club/ClubActivityApply")
    suspend fun clubActivityApply(
        @Body data: ClubActivityApplyRequestBean
    ): ResultData<Boolean>


    /**
     * 俱乐部成员管理
     */
    @POST("/service/mobile/api/Club/ClubMemberManage")
    suspend fun clubMemberManage(
        @Body data: ClubMemberManageRequestBean
    ): ResultData<Boolean>


    /**
     * 审核加入俱乐部申请
     */
    @POST("/service/mobile/api/Club/JoinClubReview")
    suspend fun joinClubReview(
        @Body data: JoinClubReviewRequestBean
    ): ResultData<Boolean>


    /**
     * 如果已经申请直接删除，
     * 如果已经是会员，则直接退出俱乐部
     * @param
     * @return
     */
    @POST("/service/mobile/api/Club/QuitClub")
    suspend fun quitClub(
        @Body data: QuitClubRequestBean
    ): ResultData<Boolean>

    /**
     * 申请加入俱乐部
     * @param
     * @return
     */
    @POST("/service/mobile/api/Club/JoinClub")
    suspend fun joinClub(
        @Body data: JoinClubRequestBean
    ): ResultData<Boolean>

    /**
     * 成员申请加入俱乐部
     */
    @POST("/service/sportg/club/rideTeams/memberApplyJoin")
    suspend fun applyJoinClub(
        @Body data: ApplyJoinClubRequestBean
    ): ResultData<ApplyJoinClubResponse>

    /**
     * 俱乐部活动审核
     */
    @POST("/service/sportg/club/rideAudits/activityAudit")
    suspend fun activityAudit(
        @Body data: ClubAudiRequestBean
    ): ResultData<Boolean>


    /**
     * 验证该二维码是否是俱乐部活动邀请二维码
     */
    @POST("/service/mobile/api/Club/IsClubNewActivity")
    suspend fun isClubNewActivity(
        @Body data: IsClubNewActivityRequestBean
    ): ResultData<Boolean>

    /**
     * 分段创建检测
     * @param
     * @return
     */
    @POST("/service/mobile/api/Segment/SegmentCreateCheck")
    suspend fun checkCreateSegment(): ResultData<Any>


    /**
     * 记录查看俱乐部新活动
     */
    @POST("/service/mobile/api/Club/AddLookClubNewActivity")
    suspend fun addLookClubNewActivity(

        @Body data: AddLookClubNewActivityRequestBean
    ): ResultData<Boolean>

    /**
     * 修改俱乐部备注名
     */
    @POST("/service/mobile/api/Club/UpdateUserAliasClub")
    suspend fun modifyNoteName(
        @Body data: ModifyNoteNameRequestBean
    ): ResultData<Boolean>

    /**
     * 上传设备配置到云端
     */
    @Multipart
    @POST("/service/mobile/api/DeviceConnect/AddDeviceConfigToCloud")
    suspend fun addDeviceConfigToCloud(
        @Part deviceName: MultipartBody.Part,
        @Part deviceSn: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): ResultData<Boolean>

    /**
     * 上报埋点触发
     */
    @POST("/service/mobile/api/Collection/AddEvent")
    suspend fun addEvent(
        @Body data: AddEventRequestBean
    ): ResultData<Boolean>

    /**
     * 上报埋点事件记录
     */
    @POST("/service/mobile/api/Collection/AddEventRecord")
    suspend fun uploadEvent(@Body requestBody: UploadEventRequestBean): ResultData<Boolean>

    /**
     * banner 操作统计
     */
    @POST("/service/mobile/api/Collection/BannerAppOperation")
    suspend fun bannerAppOperation(@Body bannerBean: BannerBean): ResultData<Boolean>

    /**
     * 运动事件统计
     */
    @POST("/service/mobile/api/Collection/ActivityDetails")
    suspend fun logSportEvent(@Body data: SportEventBean): Response<NewCommonResponse>

    /**
     * 上传活动失败文件
     */
    @POST("/service/mobile/api/Collection/UploadActivityFailFile")
    suspend fun uploadTheErrorFile(@Body data: UploadTheErrorFileRequestBean): ResultData<Boolean>


    /********************************************************************************************************************
     * 俱乐部相关接口 结束
     */


    /********************************************************************************************************************
     * 重复活动相关接口 开始
     */

    /**
     * get 获取重复活动列表
     * @param rideId
     * @return
     */
    @GET("/service/mobile/api/ActivitySingle/GetActivityRepetitionList")
    suspend fun requestActivityRepetitionList(
        @Query("rideId") rideId: String,
        @Query("startTime") startTime: String,
        @Query("totalTime") totalTime: Int
    ): ResultData<List<ActivityRepetitionListBean>>


    /**
     * 设置活动为正常活动
     */
    @POST("/service/mobile/api/ActivitySingle/UpdateActivityRepetition")
    suspend fun requestSetActivityToNormal(@Body data: Any): ResultData<Boolean>


    /********************************************************************************************************************
     * 重复活动相关接口 结束
     */

    @GET("/service/mobile/api/ActivitySingle/GetWatermarkImageList")
    suspend fun getWatermarkImageList(): Response<WatermarkedPicsResponse>

   /************************************************************************************
    * 分段相关接口 开始 *****************/

    /**
     * 删除分段
     */
    @POST("/service/mobile/api/Segment/SegmentDelete")
    suspend fun deleteSegment(@Body data: DeleteSegmentRequestBean): Response<NewCommonResponse>

    /**
     * 获取分段详情
     */
    @GET("/service/mobile/api/Segment/SegmentDetails")
    suspend fun getSegmentDetail(
        @Query("Id") idString: String,
        @Query("MemberId") memberId: Int?,
        @Query("RideId") rideId: Int? = null,
        @Query("SegmentMemberId") segmentMemberId: String? = null,
    ): Response<SegmentDetailResponse>

    /**
     * 获取分段排行前N名
     */
    @GET("/service/mobile/api/Segment/GetSegmentRankingListTopN")
    suspend fun getSegmentRankNew(
        @Query("Id") idString: String,
        @Query("Gender") gender: Int? = null
    ): ResultData<SegmentRankResponse>

    /**
     * 获取用户分段成绩分页信息*/
    @GET("/service/mobile/api/Segment/GetSegmentMemberAllScore")
    suspend fun getSegmentActivities(
        @Query("Id") idString: String,
        @Query("PageIndex") pageIndex: Int = 0,
        @Query("PageSize") pageSize: Int = 20
    ): ResultData<SegmentActivitiesResponse>

    /**
     * 编辑分段
     */
    @POST("/service/mobile/api/Segment/SegmentEdit")
    suspend fun segmentEdit(
        @Body editSegmentBean: EditSegmentBean
    ): ResultData<SegmentCreateResponseBean>


    /**
     *  查询用户轨迹活动所经过轨迹
     */
    @GET("/service/mobile/api/Segment/GetActivitySegmentDialogs")
    suspend fun getActivitySegmentDialogs(
        @Query("RideId") rideId: Int,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): ActivitySegmentDialogListResponse

    /**
     * 点击参加
     */
    @POST("/service/mobile/api/Segment/SegmentMemberActionOperation")
    suspend fun segmentMemberActionOperation(
        @Body data: SegmentMemberActionOperationRequestBean
    ): ResultData<Boolean>

    /**
     * 尝试匹配
     */
    @POST("/service/mobile/api/Segment/MatchSegmentExactly")
    suspend fun requestMatchSegment(@Body requestBody: MatchSegmentRequestBean): ResultData<Boolean>

    /**
     * 查询所有的分段，不分页，所有的分段
     */
    @GET("/service/mobile/api/Segment/SegmentFindExactly")
    suspend fun segmentExactlySearch(@Query("Id") segmentId: String): ResultData<List<SegmentInfo>>

    /**
     * 获取特定用户排位记录中比赛时间最短的三个记录 一次最多获取三个
     */
    @GET("/service/mobile/api/Segment/GetSegmentMyBestNScore")
    suspend fun getSegmentRecordsBestList(@Query("segmentId") segmentId: String): ResultData<List<SegmentActivityRecord>?>

    /**
     * The Boolean inside ResultData is nullable, so callers must handle a missing value separately
     * from false.
     */
    @GET("/service/mobile/api/Segment/CalculateActivityAddSegment")
    suspend fun rematchSegment(@Query("rideId") rideId: Int): ResultData<Boolean?>

    /**
     *  查询分享信息
     */
    @GET("/service/mobile/api/Segment/GetSegmentShareBriefData")
    suspend fun getSegmentShareBriefData(
        @Query("Id") id: String,
        @Query("rideId") rideId: Int?
    ): ResultData<SegmentShareBriefBean?>


    /**
     * get 分段分享信息
     */
    @GET("/service/mobile/api/Segment/GetSegmentBriefData")
    suspend fun getSegmentShareInfo(
        @Query("id") id: String
    ): ResultData<RoutesBriefDataResponse>

    /**
     *  分段分享链接
     */
    @GET("/service/mobile/api/Segment/ShareSegment")
    suspend fun getSegmentShareUrl(
        @Query("id") id: String,
        @Query("ossUrl") ossUrl: String? = null
    ): ResultData<String>

    /**
     * segment新增
     *
     * @param segmentBean
     * @return
     */
    @POST("/service/mobile/api/Segment/SegmentAdd")
    suspend fun createSegment(@Body segmentBean: SegmentBean): ResultData<SegmentCreateResponseBean>


    /**
     * Posts a typed single-stage request. The returned data is nullable, so a successful reply may
     * carry no stage list.
     */
    @POST("/service/mobile/api/Segment/SegmentFileGenerateSingle")
    suspend fun generateSingleStage(@Body requestBody: GenerateSingleStageRequestBean): ResultData<GenerateStageListBean?>

    /**
     * 获取当前活动是否有提示 弹窗
     */
    @GET("/service/mobile/api/Segment/IsShowSegmentFirstMatchingPop")
    suspend fun isShowSegmentFirstMatchingPop(): ResultData<ShowSegmentFirstMatchingPopBean?>

    /**
     * RideId, MemberId and PageIndex are required Ints. PageSize defaults to 10 and is always
     * sent, because the default is not null.
     */
    @GET("/service/mobile/api/Segment/GetMemberRideAllSegment")
    suspend fun getMemberRideAllSegment(
        @Query("RideId") rideId: Int,
        @Query("MemberId") memberId: Int,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): SegmentListResponse

    /**
     * The coordinates are optional. With both left null, the URL holds only PageIndex and
     * PageSize; with only one set, just that one is added.
     */
    @GET("/service/mobile/api/Segment/SegmentRecommendList")
    suspend fun getSegmentRecommendList(
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int = 10
    ): SegmentListResponse

    /**
     * Only FindType and PageIndex are required, and each filter left null is omitted. For example,
     * findType 1, pageIndex 1 and minDistance 800 send
     * FindType=1&MinDistance=800&PageIndex=1&PageSize=10.
     */
    @GET("/service/mobile/api/Segment/SegmentFindList")
    suspend fun getSegmentFindList(
        @Query("FindType") findType: Int,
        //* 搜索内容 * 示例：水田装饰、string
        @Query("Key") key: String? = null,
        // 说明： * 距离滑块，表示最小值 * 示例：800/1000、string
        @Query("MinDistance") minDistance: Int? = null,
        // 说明： * 距离滑块，表示最大值 * 示例：800/1000、string
        @Query("MaxDistance") maxDistance: Int? = null,
        // 说明： * 爬升滑块，表示最小值 * 示例：800/1000、string
        @Query("MinAscent") minAscent: Int? = null,
        // 说明： * 爬升滑块，表示最大值 * 示例：800/1000、string
        @Query("MaxAscent") maxAscent: Int? = null,
        @Query("SegmentsType") segmentsType: Int? = null,
        @Query("RoadSurfaceStatus") roadSurfaceStatus: Int? = null,
        @Query("SortType") sortType: Int? = null,
        //* 页码 * 默认值：1
        @Query("PageIndex") pageIndex: Int,
        //* 每页数量限制 * 默认值：10
        @Query("PageSize") pageSize: Int = 10
    ): SegmentListResponse


    /**
     * Posts an update bean and receives an optional list of GenerateStageListBean, the same type
     * that generateSingleStage returns as a single value.
     */
    @POST("/service/mobile/api/Segment/SegmentFileUpdate")
    suspend fun updateStageList(@Body requestBody: UpdateStageListRequestBean): ResultData<List<GenerateStageListBean>?>


    /**
     * Posts a sync-completed bean. The nullable Boolean reply separates a missing result from
     * false.
     */
    @POST("/service/mobile/api/Segment/SegmentFileDownLoad")
    suspend fun stageSyncCompleted(@Body requestBody: StageSyncCompletedRequestBean): ResultData<Boolean?>

    /**
     * Returns SegmentContributeResponse directly rather than inside ResultData, on the v2 segment
     * path.
     */
    @GET("/service/mobile/api/v2/Segment/SegmentContribute")
    suspend fun segmentContribute(
        @Query("segmentId") segmentId: String
    ): SegmentContributeResponse

    /********************************************************************************************************************
     * 分段相关接口 结束**********************/

    /****************************************** tp 开始 **********************/

    @GET("https://api.trainingpeaks.com/v2/workouts/wod/{date}?numberOfDays=7")
    fun getTrainingPeaksWorkoutList(
        @Header("Authorization") accessToken: String,
        @Path("date") data: String
    ): Call<List<TPWorkoutInfo>>


    /**
     * A full URL with its own query string. Retrofit keeps format=json and fills {id},
     * URL-encoding the value so that a slash inside id becomes %2F. The Authorization header is
     * passed per call, and create() redacts that header in the HTTP log.
     */
    @GET("https://api.trainingpeaks.com/v2/workouts/wod/file/{id}?format=json")
    suspend fun getTrainingPeaksWorkoutDetail(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String
    ): Response<TPWorkoutDetail>

    @GET("https://api.trainingpeaks.com/v2/workouts/wod/file/{id}?format=fit")
    fun getTrainingPeaksWorkoutFitFile(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String
    ): Call<ResponseBody>

    /**
     * Suspend twin of getTrainingPeaksWorkoutFitFile on the identical URL. The raw body comes back
     * directly, and an HTTP error throws.
     */
    @GET("https://api.trainingpeaks.com/v2/workouts/wod/file/{id}?format=fit")
    suspend fun getTrainingPeaksWorkoutFitFileSuspend(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String
    ): ResponseBody

    /****************************************** tp 结束 ********************************/

    /**
     * 查询节日列表
     */
    @GET("/service/sportg/base/festival/queryList")
    suspend fun getFestival():ResultData<FestivalData>

    /**
     * 导航语音列表
     */
    @GET("/service/sportg/base/voice/queryNaviList")
    suspend fun getNavigationVoiceList(): ResultData<NavigationVoiceResponse>

    /**
     * 新功能操作记录
     */
    @POST("/service/mobile/api/NewFunction/AddNewFunctionOperation")
    suspend fun addNewFunctionOperation(@Body request: AddNewFunctionOperationBody): ResultData<Boolean>

    /**
     * 弹窗操作记录
     */
    @POST("/service/mobile/api/NewFunction/AddNewFunctionOperation")
    suspend fun popupOperationRecord(@Body requestBody: PopupOperationRecordRequestBean): ResultData<Boolean>

    /**
     * 是否显示新功能弹窗
     */
    @GET("/service/mobile/api/NewFunction/IsShowNewFunctionPop")
    suspend fun isNewFeatureReleases(
        @Query("functionType") functionType: Int,
        @Query("operationType") operationType: Int
    ): ResultData<IsNewFeatureReleasesBean>

    /**
     * 是否显示新功能引导弹窗
     */
    @GET("/service/mobile/api/NewFunction/IsShowNewFunctionGuidePop")
    suspend fun isShowNewFunctionGuidePop(
        @Query("FunctionType") functionType: Int?,
        @Query("OperationType") operationType: Int?
    ): ResultData<Boolean>

    @kotlin.Deprecated("废弃")
    @POST("/service/mobile/api/User/UpdateUserIntervalInfo")
    suspend fun updateMemberIntervalInfo(@Body data: Any): Response<NewCommonResponse>

    /**
     * 更新个人区间信息
     */
    @POST("/service/mobile/api/User/UpdatePersonalIntervalInfo")
    suspend fun updatePersonalSettingsIntervalInfo(@Body data: UpdatePersonalSettingsIntervalInfoRequestBean): ResultData<Boolean>

    /**
     * 更新用户城市
     */
    @POST("/service/mobile/api/User/UpdateUserCity")
    suspend fun updateUserCity(@Body request: UpdateUserCityRequestBean): ResultData<Boolean>

    /**
     * 设备更新用户区间信息
     */
    @POST("/service/mobile/api/User/DeviceUpdateUserIntervalInfo")
    suspend fun updateUserConfigInfo(@Body data: Any): NewCommonResponse

    /**
     * 训练目标
     */
    @POST("/service/mobile/api/User/UpdatePersonalTrainingGoalInfo")
    suspend fun updatePersonalSettingsTrainingObjectives(@Body data: UpdatePersonalSettingsTrainingObjectivesRequestBean): ResultData<Boolean>

    /**
     * 基本信息
     */
    @POST("/service/mobile/api/User/UpdatePersonalUserInfo")
    suspend fun updatePersonalSettingsUserInfo(@Body data: UpdatePersonalSettingsUserInfoRequestBean): ResultData<Boolean>

    /**
     *  任务补偿同步
     */
    @GET("/service/sportg/user-hub/userTaskSync/execute")
    suspend fun taskCompensation(): ResultData<Any>


    /**
     * Also a warning-level deprecation. The Any body and plain NewCommonResponse mean the request
     * shape is unchecked and failures throw.
     */
    @kotlin.Deprecated("废弃了")
    @POST("/service/mobile/api/Member/EditMemberInfoLatAndLng")
    suspend fun updateUserLocation(@Body data: Any): NewCommonResponse

    /**
     * 查询banner
     */
    @GET("/service/sportg/base/banner/queryList")
    suspend fun getHomeBanner(
        @Query("Latitude") lat: Double,
        @Query("Longitude") lng: Double,
        @Query("ModuleType") moduleType: String,
        @Query("DeviceOnShow") deviceOnShow: String? = null,
    ): ResultData<HomeBannerResponse>

    /**
     *   首页桌面弹窗
     */
    @GET("/service/sportg/base/notice/queryDialogNotice")
    suspend fun getNotice(): ResultData<HomePopupEntity?>

    /**
     * 检查是否可以修改昵称
     */
    @GET("/service/sportg/user-hub/memberInfos/checkUpdateNickname")
    suspend fun checkUpdateNickName(): ResultData<String>

    /**
     * 修改昵称
     */
    @PUT("/service/sportg/user-hub/memberInfos/updateNickname/{nickname}")
    suspend fun updateNickName(@Path("nickname") nickname: String): ResultData<String>

    /**
     * 编辑布局
     * */
    @POST("/service/mobile/api/DevicePageLayout/AddOrEditDevicePageLayout")
    suspend fun addOrEditDevicePageLayout(@Body request: AddOrEditDevicePageLayoutRequestBean): Response<ResultData<String>>


    /**
     * 判断组队是否在进行中
     *
     * false是不在进行中；true是在进行中
     * */
    @GET("/service/sportg/group-ride/groupRides/checkJoined")
    suspend fun checkUserIsInGroupRiding(): ResultData<IsJoinGroupRidingResponse>

    /**
     * 发布动态
     */
    @POST("/service/sportg/community/moments/publish")
    suspend fun communityPublish(@Body request: CommunityPublishBean): ResultData<Any>

    /**
     * 动态列表
     */
    @GET("/service/sportg/community/moments/queryMomentsList")
    suspend fun getDynamicList(
        @Query("pageNo") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<List<DynamicListBean>>

    /**
     * 个人主页动态列表
     */
    @GET("/service/sportg/community/moments/queryHomePageMomentsList")
    suspend fun getMyDynamicList(
        @Query("memberId") memberId: Int,
        @Query("pageNo") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): ResultData<List<DynamicListBean>>

    /**
     * 动态详情
     */
    @GET("/service/sportg/community/moments/queryDetail/{id}/{memberId}")
    suspend fun getCommunityDetail(
        @Path("id") id: String,
        @Path("memberId") memberId: Int
    ): ResultData<CommunityDetailInfo>

    /**
     * 分享进入的动态详情
     */
    @GET("/service/sportg/community/moments/queryDetailApp/{id}")
    suspend fun getCommunityDetailShareEnter(@Path("id") id: String): ResultData<CommunityDetailInfo>

    /**
     * 设置动态隐私状态
     */
    @PUT("/service/sportg/community/moments/{id}/privacy/{status}")
    suspend fun setCommunityPrivacyStatus(
        @Path("id") id: String,
        @Path("status") status: Int
    ): ResultData<Boolean>

    /**
     * 动态点赞列表
     */
    @GET("service/sportg/community/likes/queryListByMomentsId")
    suspend fun queryListByMomentsId(
        @Query("id") id: String,
        @Query("pageNo") pageNo: Int?,
        @Query("pageSize") pageSize: Int = 10
    ): ResultData<CommunityLikeByIdInfo>

    /**
     * 动态点赞概览
     */
    @GET("service/sportg/community/likes/queryOverViewByMomentsId/{id}")
    suspend fun queryOverViewByMomentsId(@Path("id") id: String): ResultData<CommunityLikeInfo>

    /**
     * 删除活动动态
     */
    @DELETE("/service/sportg/community/moments/{id}")
    suspend fun deleteDynamic(@Path("id")id: String): ResultData<Any>

    /**
     * 活动动态点赞
     */
    @POST("/service/sportg/community/likes")
    suspend fun dynamicLike(@Body requestBody: DynamicLikeRequestBean): ResultData<String>

    /**
     * 获取消息列表
     */
    @GET("/service/mobile/api/Message/GetMessageList")
    suspend fun getMessages(
        @Query("groupType") groupType: Int,
        @Query("PageIndex") page: Int = 1,
        @Query("PageSize") pageSize: Int = 10
    ): MsgCenterResponseBean

    /**
     * 未读消息数量
     */
    @GET("/service/mobile/api/Message/GetMessageNum")
    suspend fun getMsgNum(): ResultData<UnReadMsgNum>

    /**
     * 获取互动信息
     */
    @GET("/service/mobile/api/Message/GetInteractionInfo")
    suspend fun getInteractionInfo(
        @Query("linkId") linkId: String,
        @Query("type") type: Int
    ): ResultData<InteractionData>

    /**
     * Message deletion, read marking and push read marking share one shape: an Any body is posted
     * and a Boolean is returned in ResultData.
     */
    @POST("/service/mobile/api/Message/DeleteMessage")
    suspend fun deleteMessage(@Body data: Any): ResultData<Boolean>

    /**
     * Same Any-body contract as deleteMessage; which messages are affected is carried only in the
     * caller's object.
     */
    @POST("/service/mobile/api/Message/UpdateMessageRead")
    suspend fun updateMessageRead(@Body data: Any): ResultData<Boolean>

    /**
     * Differs from updateMessageRead only by path. Swapping the two still compiles, since both
     * bodies are typed Any.
     */
    @POST("/service/mobile/api/Message/UpdatePushMessageRead")
    suspend fun updatePushMessageRead(@Body data: Any): ResultData<Boolean>

    /**
     * 俱乐部类型限制
     */
    @GET("/service/sportg/club/rideTeams/type")
    suspend fun getClubTypeLimit(): ResultData<List<ClubTypeLimitResponse>>

    /**
     * 创建俱乐部
     */
    @POST("/service/sportg/club/rideTeams/apply")
    suspend fun createClub(@Body requestBody: CreateClubRequestBean): ResultData<String>

    /**
     * 修改俱乐部
     */
    @PUT("/service/sportg/club/rideTeams/update")
    suspend fun updateClub(@Body requestBody: CreateClubRequestBean): ResultData<String>



    /**
     * 发送俱乐部验证码
     */
    @POST("/service/sportg/club/verifyCodes/send")
    suspend fun getClubVerifyCode(@Body requestBody: GetClubVerifyCodeRequestBean): ResultData<String>

    /**
     * 俱乐部信息
     */
    @GET("/service/sportg/club/rideTeams/detail/{rideTeamId}")
    suspend fun getClubInfo(@Path("rideTeamId") rideTeamId: Long): ResultData<CreateClubRequestBean>

    /**
     * 我在俱乐部中的信息
     */
    @GET("/service/mobile/api/Club/GetMyClubInfo")
    suspend fun getMyInfoInClub(@Query("id") id: String): ResultData<MyInfoInClubBean>

    /**
     * 用户所属俱乐部名称
     */
    @GET("/service/sportg/club/rideTeams/major/{memberId}")
    suspend fun getUserClubName(@Path("memberId") memberId: String): ResultData<ClubNameEntity>

    /**
     * 俱乐部活动tag
     */
    @GET("/service/sportg/club/rideActivities/tags")
    suspend fun getClubActivityTags(): ResultData<List<ClubActivityTagBean>>

    /**
     * 创建俱乐部活动
     */
    @POST("/service/sportg/club/rideActivities/publish")
    suspend fun createClubActivity(@Body requestBody: CreateClubActivityRequestBean): ResultData<String>

    /**
     * 编辑俱乐部活动
     */
    @PUT("/service/sportg/club/rideActivities/change")
    suspend fun updateClubActivity(@Body requestBody: UpdateClubActivityRequestBean): ResultData<String>


    /**
     * 俱乐部活动加入
     */
    @PUT("/service/sportg/club/rideActivities/applyJoin")
    suspend fun newClubActivityJoin(@Query("rideActivityId") rideActivityId: Long): ResultData<Boolean>


    /**
     * 俱乐部活动取消加入
     */
    @PUT("/service/sportg/club/rideActivities/cancelJoin")
    suspend fun newClubActivityCancelJoin(@Query("rideActivityId") rideActivityId: Long): ResultData<Boolean>

    /**
     * 俱乐部活动完成
     */
    @PUT("/service/sportg/club/rideActivities/finish")
    suspend fun newClubActivityDone(@Query("rideActivityId")rideActivityId : Long,@Query("wonderfulImg")wonderfulImg:String): ResultData<Boolean>


    /**
     * 俱乐部活动删除*/
    @DELETE("/service/sportg/club/rideActivities/delete")
    suspend fun newClubActivityDelete(@Query("rideActivityId") rideActivityId: Long): ResultData<Boolean>


    /**
     * rideActivityId is a Long query value. Response keeps the status visible here, while most
     * neighbouring club activity calls return ResultData.
     */
    @GET("/service/sportg/club/rideActivities/detail")
    suspend fun getClubDetailActivity(@Query("rideActivityId") rideActivityId: Long): Response<ClubDetailResponse>

    /**
     * 俱乐部活动成员列表
     */
    @GET("/service/sportg/club/rideActivities/memberList")
    suspend fun clubMemberList(@Query("rideActivityId") rideActivityId: Long): Response<ClubMemberListResponse>

    /**
     * 分享俱乐部
     */
    @GET("/service/sportg/club/share/rideTeamLink/{rideTeamId}")
    suspend fun getClubRideTeamLink(@Path("rideTeamId") rideTeamId: Long): Response<ClubShareResponse>

    /**
     * 分享俱乐部活动
     */
    @GET("/service/sportg/club/share/rideActivityLink/{rideActivityId}")
    suspend fun getClubActivityShareInfo(@Path("rideActivityId") clubActivityId: Long): ResultData<ClubActivityShareInfoResponse>

    /**
     * new获取添加俱乐部默认图片*/
    @GET("/service/sportg/club/rideActivities/defaultImg")
    suspend fun getAddImageDefaultBgUrl(): ResultData<String>

    /**
     * 获取常用位置列表
     */
    @GET("/service/mobile/api/UserNavigation/UserLocationList")
    suspend fun getCommonLocationList(): ResultData<List<CommonLocationResponse>>

    /**
     * 添加常用位置
     */
    @POST("/service/mobile/api/UserNavigation/UserLocationAdd")
    suspend fun addCommonLocation(@Body requestBody: AddOrEditCommonLocationRequestBean): ResultData<Boolean>

    /**
     * 编辑常用经纬
     */
    @PUT("/service/mobile/api/UserNavigation/UserLocationUpdate")
    suspend fun editCommonLocation(@Body requestBody: AddOrEditCommonLocationRequestBean): ResultData<Boolean>


    /**
     * 删除常用位置
     */
    @DELETE("/service/mobile/api/UserNavigation/UserLocationDelete")
    suspend fun deleteCommonLocation(@Query("id") id: String): ResultData<Boolean>

    /**
     * 修改经纬度*/
    @PUT("/service/mobile/api/UserNavigation/UserLocationNavigation")
    suspend fun updateLastNavigationLocation(@Body requestBody: UpdateLastNavigationLocationRequestBean): ResultData<Boolean>


    /**
     * 扫码获取二维码信息
     */
    @POST("/service/sportg/base/scan/doScan")
    suspend fun getScanQrCodeInfo(@Body requestBody: GetScanQrCodeInfoRequestBean): ResultData<ScanQrCodeInfoBean>

    /**
     * Posts a typed click-collection bean; the returned Boolean is nullable.
     */
    @POST("/service/mobile/api/Collection/DeviceFunction")
    suspend fun collectDeviceFunctionClickEvent(@Body request: CollectDeviceFuncRequestBean): ResultData<Boolean?>

    /**
     * Same pattern as collectDeviceFunctionClickEvent, with a marketing bean and its own path.
     */
    @POST("/service/mobile/api/Collection/MarketingActivities")
    suspend fun collectMarketingActivitiesClickEvent(@Body request: CollectMarketingActivitiesRequestBean): ResultData<Boolean?>

    /**
     * 获取私信
     */
    @GET("/service/mobile/api/Buddy/GetLetter")
    fun getLetter(
        @Query("MemberId") memberId: String?,
        @Query("UserId") userId: String?,
        @Query("PageIndex") page: Int,
        @Query("PageSize") pageSize: Int,
        @Query("QueryParams") queryParams: String? = null,
    ):Call<LetterResponse>?

    /**
     * 获取用户主页资料
     */
    @GET("/service/sportg/sporth/buddy/queryMemberMaterialV2")
    suspend fun getMemberMaterial(@Query("memberId") userId: Int):MemberMaterialResponse


    /**
     * 发送分享私信
     */
    @POST("/service/mobile/api/v2/Buddy/AddLetter")
    suspend fun sendShareMessage(@Body data: AddLetterRequestBean): Any?



    /**
     * 上传图片*/
    @Multipart
    @POST("/service/mobile/api/System/UploadFile")
    suspend fun uploadImage(@Part fileParts: List<MultipartBody.Part>? = null): ShareUrlResponse

    /**
     * Each of these equipment actions posts the whole EquipmentBean and gets NewCommonResponse
     * back. The converter therefore sends every field of the bean, whichever action is called.
     */
    @POST("/service/mobile/api/Equipment/ActivatedMemberEquipment")
    suspend fun toggleEquipmentActivated(@Body equipment: EquipmentBean): NewCommonResponse

    /**
     * Same full-bean contract as toggleEquipmentActivated, on the retire path.
     */
    @POST("/service/mobile/api/Equipment/RetiredMemberEquipment")
    suspend fun toggleEquipmentRetired(@Body equipment: EquipmentBean): NewCommonResponse

    /**
     * Only the path differs from the two equipment calls above; the same full bean is posted.
     */
    @POST("/service/mobile/api/Equipment/ResetMemberEquipmentPeriodMileage")
    suspend fun resetMemberEquipmentPeriodMileage(@Body equipment: EquipmentBean): NewCommonResponse

    /**
     * Deletion is a POST with the bean as its body rather than a DELETE request.
     */
    @POST("/service/mobile/api/Equipment/DelMemberEquipment")
    suspend fun deleteEquipment(@Body equipment: EquipmentBean): NewCommonResponse

    /**
     * Shares its path with addOrEditMyEquipment, which posts AddOrEditEquipmentRequestBean and
     * reads ResultData<Boolean>. This method posts EquipmentBean and reads NewCommonResponse, so
     * the same endpoint is parsed two ways.
     */
    @POST("/service/mobile/api/v2/Equipment/EditMemberEquipment")
    suspend fun addOrEditEquipment(@Body equipment: EquipmentBean): NewCommonResponse


    /**
     * Posts UploadActiveFileRequestBea; the trailing comma in the parameter list is allowed by
     * Kotlin. The reply is UploadActiveFileResponse in ResultData.
     */
    @POST("/service/sportg/sporth/activity/uploadByOss")
    suspend fun uploadActiveFile(
        @Body requestBody: UploadActiveFileRequestBea,
    ): ResultData<UploadActiveFileResponse>

    /**
     * The data is declared Any?, so nothing in it is parsed into a model, and only the wrapper's
     * own fields reach callers in typed form.
     */
    @POST("/service/sportg/sporth/trainData/uploadByOss")
    suspend fun uploadGoMoreData(@Body requestBody: UploadGoMoreDataRequestBean): ResultData<Any?>

    /** 最近是否创建过训练计划 */
    @GET("/service/sportg/train/trainPlan/hasCreatedTrainPlanRecent")
    suspend fun hasCreatedTrainPlanRecent(): ResultData<Boolean?>

    /** 最近是否更换过城市 */
    @GET("/service/sportg/sporth/activity/hasChangCityRecent")
    suspend fun hasChangCityRecent(): ResultData<ChangCityRecentResponse?>

    /** 训练计划最近 */
    @GET("/service/sportg/train/trainPlan/fetchRecentTrainPlan")
    suspend fun fetchRecentTrainPlan(@Query("memberId") memberId: String,@Query("deviceId") deviceId: String): Response<ResponseBody>

    /** 获取训练计划详情 */
    @GET("/service/sportg/train/trainPlan/fetchTrainPlanDetail")
    suspend fun fetchTrainPlanDetail(@Query("tranPlanDetailId") tranPlanDetailId: Long): ResponseBody

    /**
     * Posts SyncTrainPlanStatusBean; the nullable Boolean marks a reply that carries no data.
     */
    @POST("/service/sportg/train/trainPlan/syncTrainPlanStatus")
    suspend fun syncTrainPlanStatus(@Body request: SyncTrainPlanStatusBean):ResultData<Boolean?>

    /**
     * Uses the /service/open prefix rather than /service/mobile or /service/sportg, but still on
     * the BASE_URL host. The maintenance bean may be null.
     */
    @GET("/service/open/api/System/Maintenance")
    suspend fun isServerMaintenance(): ResultData<ServerMaintenanceBean?>

    /**
     * Raw body inside Response, fully buffered; getOfflineAgpsUrl has the same shape on a
     * different path.
     */
    @GET("/service/sportg/base/agps/getAgpsRealTime")
    suspend fun getAgpsUrl(): Response<ResponseBody>

    /**
     * All three query values are nullable and dropped when null, so a call with all nulls requests
     * the bare path; devAppVer 7 alone yields ?devAppVer=7.
     */
    @GET("/service/mobile/api/DeviceConfig/GetAgpsUrl")
    suspend fun getOfflineAGPSUrl(
        @Query("name") name: String?,
        @Query("manufactureId") manufactureId: String?,
        @Query("devAppVer") devAppVer: Int?
    ): ResultData<List<GetOfflineAGPSUrlBean>>

    /**
     * A lookup with no parameters that returns the group-riding device type list inside
     * ResultData.
     */
    @GET("/service/sportg/group-ride/basic/devices")
    suspend fun getGroupRidingDeviceTypeList():ResultData<List<GroupRidingDeviceTypeBean>>

    /**
     * 创建组队
     */
    @POST("/service/sportg/group-ride/groupRides/create")
    suspend fun createGroupRiding(@Body requestBody: CreateGroupRidingRequestBean):ResultData<CreateGroupRidingResponse>

    /**
     * 激活组队骑行权益
     */
    @POST("/service/sportg/right/rightActivate/activate")
    suspend fun activateGroupRidingRights(@Body requestBody: ActivateGroupRidingRightsRequestBean): ResultData<ActivateGroupRidingRightsResponse>

    /**
     * 是否显示组队骑行权益弹窗
     */
    @GET("/service/sportg/right/rightActivate/bindDevice/{deviceName}/{activateNum}")
    suspend fun isShowGroupRidingRightsPopup(
        @Path("deviceName") deviceName: String,
        @Path("activateNum") activateNum: String
    ): ResultData<IsShowGroupRidingRightsPopupResponse>

    /**
     * 查询组队信息 groupId：组队业务主键
     */
    @GET("/service/sportg/group-ride/groupRides/groupInfo/{groupId}")
    suspend fun getGroupRidingInfo(@Path("groupId") groupId: Long):ResultData<GroupRidingInfoResponse>

    /**
     * 组队开始
     */
    @POST("/service/sportg/group-ride/groupRides/member/start")
    suspend fun startGroupRiding(@Body requestBody: StartGroupRidingRequestBean):ResultData<Any>

    /**
     * 通过组队码参加组队
     */
    @POST("/service/sportg/group-ride/groupRides/member/join")
    suspend fun joinGroupRidingByCode(@Body requestBody: JoinGroupRidingByCodeRequestBean):ResultData<CreateGroupRidingResponse>

    /**
     * 退出组队
     */
    @POST("/service/sportg/group-ride/groupRides/member/quit")
    suspend fun exitGroupRiding(@Body requestBody: ExitGroupRidingRequestBean):ResultData<Any>

    /**
     * 设置组队路书
     */
    @PUT("/service/sportg/group-ride/groupRides/roadBook/{groupId}/{roadBookId}")
    suspend fun setGroupRidingRoute(@Path("groupId") groupId: Long, @Path("roadBookId") roadBookId: Int): ResultData<Any>

    /**
     * 组队路书
     */
    @GET("/service/sportg/group-ride/groupRides/roadBook/{roadBookId}")
    suspend fun getGroupRidingRouteInfo(@Path("roadBookId") roadBookId: Int):ResultData<GroupRidingRouteInfoResponse>

    /**
     * 获取组队的快捷消息接口
     */
    @GET("/service/sportg/group-ride/basic/quickMsg")
    suspend fun getGroupRidingQuickMessageList():ResultData<List<GroupRidingQuickMessageBean>>

    /**
     * 查询组队成员列表
     */
    @GET("/service/sportg/group-ride/groupRides/members/{groupId}")
    suspend fun getGroupRidingMembersList(@Path("groupId") groupId: Long):ResultData<List<GroupRidingMemberBean>>

    /**
     * A config fetch with no parameters; the whole configuration arrives as one
     * GroupRidingConfigResponse.
     */
    @GET("/service/sportg/group-ride/basic/config")
    suspend fun getGroupRidingConfig():ResultData<GroupRidingConfigResponse>


    /**
     * The status inside ResultData may be null, so a successful reply can still carry no
     * laboratory data.
     */
    @GET("/service/mobile/api/Laboratory/GetMemberInLaboratory")
    suspend fun getMemberInLaboratory(): ResultData<LaboratoryStatusResponse?>

    @POST("/service/mobile/api/Laboratory/JoinLaboratory")
    suspend fun joinLaboratory(): ResultData<Boolean>

    /**
     * The same empty-body POST as joinLaboratory, on the quit path.
     */
    @POST("/service/mobile/api/Laboratory/QuitLaboratory")
    suspend fun quitLaboratory(): ResultData<Boolean>

    /**
     * Posts one LaboratoryFunction bean and returns a Boolean in ResultData.
     */
    @POST("/service/mobile/api/Laboratory/UpdateLaboratoryFunctionStatus")
    suspend fun updateLaboratoryFunctionStatus(@Body request: LaboratoryFunction): ResultData<Boolean>

    /**
     * Holds the client factory, the two shared lazily built clients and the header-escaping
     * helper. Its members are shared across the process rather than tied to any implementation
     * object.
     */
    companion object {

        // Compile-time Int constant. A const val is inlined into every use site, so changing it
        // requires those callers to be recompiled.
        const val TIME_OUT : Int = -2
        // Read once when the companion is initialized. Retrofit requires the base URL to end in
        // '/', and the absolute paths in the annotations keep only its scheme, host and port.
        private val BASE_URL = Constants.NEW_API_HOST

        // The JVM name instanceValue keeps the generated getter from clashing with fun
        // getInstance(), which would otherwise have the same JVM signature. by lazy defaults to
        // synchronized mode, so concurrent first reads still build one client, with a 10-second
        // timeout and isNeedToken left true.
        @get:JvmName("instanceValue")
        val instance by lazy { create() }


        // A second client with 30-second timeouts and isNeedToken = false passed to
        // HeaderInterceptor. It is a separate OkHttpClient, so it shares no connection pool or
        // dispatcher with instance.
        @get:JvmName("instance30Value")
        val instance30 by lazy { create(30, isNeedToken = false) }

        // Function form of instance; it returns the same lazily created object on every call.
        fun getInstance() = instance

        // Function form of instance30, returning the same single 30-second client each time.
        fun getInstance30() = instance30

        // Builds a fresh OkHttpClient and Retrofit proxy on every call, so repeated calls create
        // separate pools and dispatchers. The connect, write and read timeouts are each set to
        // timeoutInSeconds independently; they are not a total per call. ConnectionPool(0, 1,
        // MINUTES) keeps no idle connection, so a request made after the previous one finished
        // opens a new connection.
        fun create(
            timeoutInSeconds: Long = 10,
            isCompress: Boolean = false,
            isNeedToken: Boolean = true

        ): NewApiService {
            // A new logging interceptor is built for each client, so each client's logging level
            // is set on its own.
            val logInterceptor = HttpLoggingInterceptor()
            // ConstantConfig.showHttpLog is read only here, at build time. Since instance and
            // instance30 are built once, changing the flag later does not change their logging.
            logInterceptor.level = (if (ConstantConfig.showHttpLog) {
                // BODY logs headers and full bodies. To print a body, the interceptor reads it, so
                // @Streaming downloads are also read through before the caller sees them.
                HttpLoggingInterceptor.Level.BODY
            } else {
                // NONE passes requests and responses through without reading or printing them.
                HttpLoggingInterceptor.Level.NONE
            })
            // 日志中不输出令牌
            logInterceptor.redactHeader("Authorization")

            // OkHttp calls the authenticator when a response is 401. The request it returns is
            // retried inside OkHttp's own chain, after the application interceptors, so
            // HeaderInterceptor and the others do not run again on that retry. isNeedToken goes to
            // HeaderInterceptor, which is first in line.
            val builder = OkHttpClient.Builder().authenticator(TokenAuthenticator.INSTANCE)
                .addInterceptor(HeaderInterceptor(isNeedToken)).apply {
                    // Application interceptors handle a request in the order they were added and
                    // the response in reverse order. Logging therefore sees responses after
                    // BrotliInterceptor has decoded them, and requests before it adds its
                    // Accept-Encoding header.
                    if (isCompress) {
                        // Added only when isCompress is true. Neither shared instance passes true,
                        // so only callers of create(isCompress = true) get it, placed between
                        // HeaderInterceptor and ContentSecurityInterceptor.
                        addInterceptor(GzipRequestInterceptor())
                    }
                }.addInterceptor(ContentSecurityInterceptor).addInterceptor(logInterceptor)
                .addInterceptor(BrotliInterceptor)
                .addInterceptor(NetworkStatusInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(0, 1, TimeUnit.MINUTES)).build()
            // baseUrl throws IllegalArgumentException if BASE_URL is not a valid HTTP URL or its
            // path does not end in '/'. The proxy returned by create checks each method's
            // annotations the first time that method is called.
            return Retrofit.Builder().baseUrl(BASE_URL).client(builder)
                .addConverterFactory(ApiFactory.create()).build()
                .create(NewApiService::class.java)
        }

        fun encodeHeadInfo(headInfo:String):String{
            try {
                // Collects the output; it is local to this call, so its synchronization has no
                // effect on the result.
                val stringBuffer = StringBuffer()
                val length = headInfo.length
                // 0..<length visits indices 0 to length - 1. For an empty input the range is empty
                // and the method returns an empty string.
                for(i in 0..<length) {
                    val charAt = headInfo[i]
                    // Keeps codes 0x20 through 0x7E, which are the space and the visible ASCII
                    // characters. Control characters below 0x20, DEL at 0x7F and everything above
                    // fail this test and are escaped.
                    if (charAt.code > 0x1F && charAt.code < 0x7f) {
                        stringBuffer.append(charAt)
                    } else {
                        val format = String.format("\\u%04x", charAt.code)
                        stringBuffer.append(format)
                    }
                }
                // Returns the escaped text; input made only of kept characters comes back
                // unchanged.
                return stringBuffer.toString()
            }catch (e:Exception){
                // On any exception, the method returns this fixed text in place of the escaped
                // value, so callers always receive a String and never an exception.
                return "encodeHead Exception"
            }
        }

    }

}
