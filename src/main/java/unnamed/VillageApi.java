/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method pairs an HTTP
 * verb and path with parameters that go either into the query string (@Query, @QueryMap) or into a
 * form-encoded body (@Field, @FieldMap, always under @FormUrlEncoded). Retrofit generates the
 * implementation at runtime and parses each reply into the ApiResponse-wrapped model; methods
 * returning Call hand back a request to execute or enqueue, while LiveData methods depend on a
 * LiveData call adapter. Many server paths are declared more than once with different parameter
 * sets or response types, so the method chosen decides both what is sent and how the reply is
 * read. The interface holds no state, and a few default methods only forward to another declared
 * method under a second name.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.bean.ShopCarBean;
import com.ralvonex.zhengecun.bean.SortModelInfo;
import com.ralvonex.zhengecun.bean.SowerIndexBean;
import com.ralvonex.zhengecun.bean.SowerProfitListBean;
import com.ralvonex.zhengecun.bean.SupplierCategoryBean;
import com.ralvonex.zhengecun.bean.VillagerLabelList;
import com.ralvonex.zhengecun.bean.WithDrawRecordListBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VillageApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while the slash-prefixed paths elsewhere resolve from the host root. The two forms reach the
     * same URL only when the base URL's path is just "/". A null villageId drops village_id from
     * the query string instead of sending it empty.
     */
    @GET("v1/customer/village/set_default_village")
    Call<ApiResponse<SetDefaultResponse>> setDefaultVillage(
            @Query("village_id") String villageId
    );

    @FormUrlEncoded
    @POST("/v1/customer/fly_service/set_mine")
    Call<ApiResponse<BindVillageResult>> saveServices(
            @Field("ids") String ids
    );

    /**
     * Takes no parameters, so the GET carries no query string. The reply is parsed into CardInfo,
     * the same type getPointCard produces from a different path with a village_id.
     */
    @GET("/v1/customer/share/card")
    Call<ApiResponse<CardInfo>> getShareCard();

    /**
     * page and per_page are primitives and so are always written to the URL, even as page=0, while
     * a null shareCustomerId is omitted. getMyShares takes the same three arguments and returns
     * the same VideoListResponse, so paging code can switch between the two lists by path alone.
     */
    @GET("/v1/customer/info/my_like_share")
    Call<ApiResponse<VideoListResponse>> getMyLikedShares(@Query("page") int page,
                                                          @Query("per_page") int perPage,
                                                          @Query("share_customer_id") String shareCustomerId);

    /**
     * Worked example: page 2, perPage 20 and shareCustomerId "7" append
     * ?page=2&per_page=20&share_customer_id=7 to the resolved path. Only the path differs from
     * getMyLikedShares.
     */
    @GET("/v1/customer/info/my_share")
    Call<ApiResponse<VideoListResponse>> getMyShares(@Query("page") int page,
                                                     @Query("per_page") int perPage,
                                                     @Query("share_customer_id") String shareCustomerId);

    /**
     * A parameterless GET whose body is parsed into MyExpandData.
     */
    @GET("/v1/customer/info/my_expand")
    Call<ApiResponse<MyExpandData>> getMyExpand();

    /**
     * sex goes out as a String here, while updateUserInfo and the apply forms send it as an int.
     * Callers must therefore format the value themselves for this endpoint. A null full name, sex
     * or ID number is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/v1/customer/info/improved_customer")
    Call<ApiResponse<AutherDetailData>> improveCustomerInfo(@Field("fullname") String fullname,
                                                            @Field("sex") String sex,
                                                            @Field("idcard") String idcard);

    /**
     * desc is passed through verbatim as a query value; getServiceDetail sends a desc parameter
     * under the same name. page and perPage are always present in the URL.
     */
    @GET("/v1/customer/services/list")
    Call<ApiResponse<ServiceListResponse>> getServicesList(@Query("desc") String desc,
                                                           @Query("page") int page,
                                                           @Query("per_page") int perPage);


    /**
     * isEdit is an int sent as its decimal text, so 1 becomes is_edit=1. Nothing here limits it to
     * 0 or 1.
     */
    @GET("/v1/customer/fly_service/mine_service")
    Call<ApiResponse<SelectedServicesResult>> getServicesPage(
            @Query("village_id") String villageId,
            @Query("is_edit") int isEdit
    );

    /**
     * Retrofit can return LiveData only through a registered call adapter factory, and such
     * methods give the caller no Call to cancel or re-execute. ServiceInfo is also the result type
     * of getShareService and getOpinionInfo, which use unrelated paths.
     */
    @GET("/v1/customer/fly_service/service_content_list")
    LiveData<ApiResponse<ServiceInfo>> getServiceContentList(@Query("id") String id,
                                                             @Query("page") int page,
                                                             @Query("per_page") int perPage);

    /**
     * A village-scoped paged list; a null villageId removes village_id but keeps page and
     * per_page.
     */
    @GET("/v1/customer/services/opera_list")
    Call<ApiResponse<ServiceOperaList>> getServiceOperaList(@Query("village_id") String villageId,
                                                            @Query("page") int page,
                                                            @Query("per_page") int perPage);

    /**
     * Same village, page and per_page layout as getServiceOperaList, parsed into
     * MusicListResponse.
     */
    @GET("/v1/customer/music/list")
    Call<ApiResponse<MusicListResponse>> getMusicList(@Query("village_id") String villageId,
                                                      @Query("page") int page,
                                                      @Query("per_page") int perPage);

    /**
     * Both values are Strings, so either can be left null to drop it from the URL; id is not
     * forced to be numeric here.
     */
    @GET("/v1/customer/services/detail")
    Call<ApiResponse<ServiceDetailData>> getServiceDetail(@Query("id") String id,
                                                          @Query("desc") String desc);

    /**
     * A parameterless GET. The reply type AllServicesResult differs from SelectedServicesResult
     * returned for the caller's own services.
     */
    @GET("/v1/customer/fly_service/list")
    Call<ApiResponse<AllServicesResult>> getAllServices();

    /**
     * Puts the mobile number in the query string of a GET. sendVerificationCode posts to this same
     * path with mobile, type and call_data as form fields and parses the reply into
     * BindVillageResult instead of SendCodeBean.
     */
    @GET("/v1/customer/code/get_code_new")
    Call<ApiResponse<SendCodeBean>> sendCode(@Query("mobile") String mobile);

    /**
     * 确认订单
     *
     * @param id 订单id
     * @return result
     */
    @FormUrlEncoded
    @POST("/v1/customer/order/confirm_order")
    Call<ApiResponse<AutherDetailData>> confirmReceipt(@Field("order_id") String id);

    /**
     * Sends exactly the same request as getAliPayInfo for equal arguments: the same path and the
     * same order_id and payment_name fields. The only difference is that the reply is parsed into
     * WechatPayInfo, so the method the caller picks must match the payload the paymentName leads
     * to.
     */
    @FormUrlEncoded
    @POST("/v1/customer/order/pay")
    Call<ApiResponse<WechatPayInfo>> getWechatPayInfo(@Field("order_id") String orderId,
                                             @Field("payment_name") String paymentName);

    /**
     * Twin of getWechatPayInfo. Identical path and fields, with the reply read as AliPayInfo.
     */
    @FormUrlEncoded
    @POST("/v1/customer/order/pay")
    Call<ApiResponse<AliPayInfo>> getAliPayInfo(@Field("order_id") String orderId,
                                                    @Field("payment_name") String paymentName);


    /**
     * 退款详情
     */
    @GET("/v1/customer/refund/show")
    Call<ApiResponse<RefundDetailBean>> getRefundDetail(@Query("refund_id") String refundId);

    /**
     * Longitude and latitude are Strings, so they are sent with whatever precision and format the
     * caller produced. Retrofit URL-encodes them and omits either one if it is null.
     */
    @GET("/v1/customer/order/last_ems_list")
    Call<ApiResponse<RelayResponse>> getRelayStations(@Query("village_id") String villageId,
                                                    @Query("lng") String lng,
                                                    @Query("lat") String lat);

    /**
     * @param page    页码
     * @param perPage 每页数目
     * @param keyword 关键词
     * @return result
     */
    @GET("/v1/customer/order/ems_list")
    LiveData<ApiResponse<RelayResponse>> searchRelays(
            @Query("page") int page,
            @Query("per_page") int perPage,
            @Query("keyword") String keyword,
            @Query("lng") String lng,
            @Query("lat") String lat
    );


    /**
     * All eight form fields are Strings, goods_num and is_display included, so numbers must be
     * converted by the caller. A null field such as ssgId is omitted from the body rather than
     * sent as an empty value. createPinOrder posts the same goods, ems, spec, attr and count
     * fields, without ssg_id, remark and is_display, to a check path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/pcg_order/make")
    LiveData<ApiResponse<PcgOrderResult>> makePcgOrder(
            @Field("goods_id") String goodsId,
            @Field("ssg_id") String ssgId,
            @Field("ems_id") String emsId,
            @Field("spec_id") String specId,
            @Field("attr") String attr,
            @Field("goods_num") String goodsNum,
            @Field("remark") String remark,
            @Field("is_display") String isDisplay
    );

    /**
     * Shares five field names with makePcgOrder but targets the check path and parses the reply
     * into PayCheckBean. Passing the same values to both keeps the checked request consistent with
     * the order that is then made.
     */
    @FormUrlEncoded
    @POST("/v1/customer/pcg_order/check")
    LiveData<ApiResponse<PayCheckBean>> createPinOrder(
            @Field("goods_id") String goodsId,
            @Field("ems_id") String emsId,
            @Field("spec_id") String specId,
            @Field("attr") String attr,
            @Field("goods_num") String goodsNum
    );

    /**
     * This path sits under /v1/village rather than /v1/customer. Both ids go in the form body, and
     * a null one is simply absent.
     */
    @FormUrlEncoded
    @POST("/v1/village/pcg_order/notice")
    Call<ApiResponse<BaseData>> sendArrivalNotice(
            @Field("village_id") String villageId,
            @Field("id") String id
    );


    /**
     * Reads one order by village_id and id from the /v1/village path tree, using the same two keys
     * as sendArrivalNotice.
     */
    @GET("/v1/village/pcg_order/info")
    Call<ApiResponse<PcgOrderInfo>> getPcgOrderInfo(
            @Query("village_id") String villageId,
            @Query("id") String id
    );

    /**
     * orderStatus, page and perPage are ints and are always sent; only villageId can be dropped by
     * passing null.
     */
    @GET("/v1/village/pcg_order/index")
    Call<ApiResponse<OrderListResponse>> getPcgOrderList(
            @Query("village_id") String villageId,
            @Query("order_status") int orderStatus,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * The query key is the camel-case machineNumber, unlike the snake_case keys used by most
     * methods here. Changing its spelling would change the request the server receives.
     */
    @GET("/v1/customer/machine/info")
    LiveData<ApiResponse<MachineInfo>> getMachineInfo(
            @Query("machineNumber") String machineNumber
    );

    /**
     * Uses the same camel-case machineNumber key as getMachineInfo but a list path, and returns
     * MachineListData.
     */
    @GET("/v1/customer/machine/list")
    LiveData<ApiResponse<MachineListData>> getMachineList(
            @Query("machineNumber") String machineNumber
    );

    /**
     * Mixes the camel-case field machineNumber with the snake_case product_id in one form body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/machine/create")
    LiveData<ApiResponse<MachineCreateResult>> createMachine(
            @Field("machineNumber") String machineNumber,
            @Field("product_id") String productId
    );

    /**
     * 自提状态
     *
     * @param pcgOrderId 自提订单编号
     * @param orderId    订单id
     * @return result
     */
    @GET("v1/common/freight/self_info")
    Call<ApiResponse<FreightInfo>> getSelfFreightInfo(@Query("pcg_order_id") String pcgOrderId,
                                                      @Query("order_id") String orderId);

    /**
     * 销售品类
     *
     * @return result
     */
    @GET("/v1/customer/shop/get_parent_class_list")
    Call<ApiResponse<SupplierCategoryBean>> getParentShopClasses();

    /**
     * type is an int and always sent, so the banners requested are selected only by this number.
     */
    @GET("/v1/customer/shop/banner_list")
    Call<ApiResponse<BannerResponse>> getBanner(@Query("type") int type);

    /**
     * Fifteen query parameters. Each region level from province_id to village_id, plus keywords,
     * coordinates, price bounds and sort options, is dropped when null, so callers can filter by
     * any subset. hireType is a primitive and is always sent. minPrice and maxPrice are Strings,
     * so no numeric formatting is applied here.
     */
    @GET("/v1/customer/hire/index")
    LiveData<ApiResponse<RealtorListResponse>> getHireList(@Query("page") int page,
                                                           @Query("per_page") int perPage,
                                                           @Query("keywords") String keywords,
                                                           @Query("province_id") String provinceId,
                                                           @Query("city_id") String cityId,
                                                           @Query("area_id") String areaId,
                                                           @Query("town_id") String townId,
                                                           @Query("village_id") String villageId,
                                                           @Query("lng") String lng,
                                                           @Query("lat") String lat,
                                                           @Query("min_price") String minPrice,
                                                           @Query("max_price") String maxPrice,
                                                           @Query("hire_type") int hireType,
                                                           @Query("sort_by") String sortBy,
                                                           @Query("sort") String sort);

    /**
     * The same playbill path is also declared as getPlaybillByTime, a Call of PosterListBean, and
     * as getFamilyChart(String, String), a LiveData of PosterListBean. The three differ only in
     * the return type they parse into.
     */
    @GET("/v1/customer/playbill/index")
    LiveData<ApiResponse<PlaybillData>> getPlaybill(@Query("village_id") String villageId, @Query("last_time") String lastTime);


    /**
     * classId is an int and always sent, while a null emsId is omitted. The reply shares
     * GoodsListResponse with the search, collect and integral goods lists.
     */
    @GET("/v1/customer/mall/get_class_goods")
    Call<ApiResponse<GoodsListResponse>> getGroupBuyGoods(@Query("class_id") int classId,
                                                       @Query("ems_id") String emsId,
                                                       @Query("page") int page,
                                                       @Query("per_page") int perPage);

    /**
     * 搜索商品
     *
     * @param goodsName 商品名称
     * @return result
     */
    @FormUrlEncoded
    @POST("/v1/customer/mall/search")
    Call<ApiResponse<GoodsListResponse>> searchGroupGoods(@Field("goods_name") String goodsName,
                                                    @Field("ems_id") String emsId,
                                                    @Field("page") int page,
                                                    @Field("per_page") int perPage);

    @FormUrlEncoded
    @POST("/v1/customer/mall/hot_group")
    LiveData<ApiResponse<HotGroupData>> getHotGroup(@Field("ems_id") String emsId,
                                                         @Field("page") int page,
                                                         @Field("per_page") int perPage);

    /**
     * talkType is always sent. recordId and receiverId drop out when null, which lets one method
     * cover requests made with and without a record cursor.
     */
    @GET("/v1/customer/talk_records/list")
    LiveData<ApiResponse<MessageListResult>> getTalkRecords(@Query("record_id") String recordId,
                                                         @Query("talk_type") int talkType,
                                                         @Query("receiver_id") String receiverId);

    /**
     * One of the relative "v1/..." paths, resolved against the base URL's path rather than the
     * host root. lastReadTime is passed as an opaque String.
     */
    @GET("v1/customer/message/village_msgs")
    Call<ApiResponse<VillageMessageResponse>> getVillageMessages(@Query("last_read_time") String lastReadTime);

    /**
     * Paged like the other message lists; lastReadTime is omitted from the query when null.
     */
    @GET("v1/customer/message/like_msgs_list")
    Call<ApiResponse<NewLikeResponse>> getLikeMessages(@Query("last_read_time") String lastReadTime,
                                                       @Query("page") int page,
                                                       @Query("per_page") int perPage);

    /**
     * Same lastReadTime, page and per_page layout as getLikeMessages, parsed into FanMessageList.
     */
    @GET("v1/customer/message/fan_msgs")
    Call<ApiResponse<FanMessageList>> getFanMessages(@Query("last_read_time") String lastReadTime,
                                                     @Query("page") int page,
                                                     @Query("per_page") int perPage);

    /**
     * Same three-parameter layout as the other message lists, read into CommentListData.
     */
    @GET("v1/customer/message/comment_msgs")
    Call<ApiResponse<CommentListData>> getComments(@Query("last_read_time") String lastReadTime,
                                                             @Query("page") int page,
                                                             @Query("per_page") int perPage);

    /**
     * Unlike the sibling message lists, this one takes no lastReadTime, only page and per_page.
     */
    @GET("v1/customer/message/sys_msgs")
    Call<ApiResponse<SystemNoticeResponse>> getSystemNotices(@Query("page") int page, @Query("per_page") int perPage);

    /**
     * Fetches the message index for one lastReadTime value; a null value sends the GET with no
     * query string.
     */
    @GET("v1/customer/message/index")
    Call<ApiResponse<MessageIndexData>> getMessageIndex(
            @Query("last_read_time") String lastReadTime
    );

    /**
     * Scoped by village_id rather than by read time, unlike the other message endpoints.
     */
    @GET("v1/customer/message/msg_windows")
    Call<ApiResponse<DetailMsgResponse>> getVillageMessageList(
            @Query("village_id") String villageId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * A POST whose id and type go into the form body; type is an int and always present.
     */
    @FormUrlEncoded
    @POST("/v1/customer/message/check_status")
    LiveData<ApiResponse<AutherDetailData>> checkMessageStatus(
            @Field("id") String id,
            @Field("type") int type
    );


    /**
     * id is an int but status is a String, so the status must already be in the text form the
     * server expects.
     */
    @FormUrlEncoded
    @POST("/v1/customer/hire/change")
    Call<ApiResponse<ApiResult>> changeHireStatus(@Field("id") int id, @Field("status") String status);

    /**
     * 获取直播
     *
     * @param page    页码
     * @param perPage 每页数目
     * @return result
     */
    @GET("/v1/customer/live/out_index")
    Call<ApiResponse<LiveOutIndexData>> getOutLiveIndex(@Query("page") int page,
                                                        @Query("per_page") int perPage);

    /**
     * 获取版本数据
     *
     * @return result
     */
    @GET("/v1/common/get_app_update")
    Call<ApiResponse<AppUpdateData>> getAppUpdate();

    /**
     * objectId is the only parameter; a null value sends the GET with no query at all.
     */
    @GET("/v1/customer/relation/user_relation")
    LiveData<ApiResponse<UserRelation>> getUserRelation(@Query("object_id") String objectId);

    /**
     * A parameterless LiveData GET; the same blacklist is changed by addBlacklist and
     * removeBlacklist.
     */
    @GET("/v1/customer/blacklist/index")
    LiveData<ApiResponse<BlacklistData>> getBlacklist();

    /**
     * A parameterless GET read into CartCountBean.
     */
    @GET("/v1/customer/cart/get_cart_count")
    Call<ApiResponse<CartCountBean>> getCartCount();

    /**
     * A parameterless GET whose reply is the ShopCarBean list; updateShopCarNum and deleteShopCar
     * change the same cart.
     */
    @GET("/v1/customer/cart/get_cart_list")
    Call<ApiResponse<ShopCarBean>> getCartList();

    /**
     * A parameterless GET for the lapse list, parsed into LapseCommodityBean.
     */
    @GET("/v1/customer/cart/get_lapse_list")
    Call<ApiResponse<LapseCommodityBean>> getLapseCommodity();

    /**
     * type, page and perPage are always sent; villageId is optional. getTownContentInfo uses the
     * same type value to fetch a single item.
     */
    @GET("/v1/customer/activity/town_content_list")
    LiveData<ApiResponse<PageResult>> getTownContentList(@Query("village_id") String villageId, @Query("type") int type, @Query("page") int page, @Query("per_page") int perPage);

    /**
     * Pairs an item id with the same type number used in getTownContentList.
     */
    @GET("/v1/customer/activity/town_content_info")
    LiveData<ApiResponse<ActivityDetailData>> getTownContentInfo(@Query("id") String id, @Query("type") int type);

    /**
     * Reads one log entry by log_id; the list of entries comes from getRectifyPointLog.
     */
    @GET("/v1/customer/family/rectify_family_point_log_info")
    LiveData<ApiResponse<RectificationDetailBean>> getRectifyPointLogInfo(
            @Query("log_id") String logId
    );

    /**
     * A paged read carried as a POST, so page and per_page sit in the form body, not the URL. The
     * Java parameter family_id keeps its snake_case name, unlike villageId.
     */
    @FormUrlEncoded
    @POST("/v1/customer/family/rectify_family_point_log")
    LiveData<ApiResponse<RectificationListResult>> getRectifyPointLog(
            @Field("family_id") String family_id,
            @Field("village_id") String villageId,
            @Field("page") int page,
            @Field("per_page") int perPage
    );


    /**
     * Three String fields in one form body; a null one is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/v1/customer/family/rectify_family_image")
    LiveData<ApiResponse<BindVillageResult>> rectifyFamilyImage(
            @Field("log_id") String logId,
            @Field("rectify_image") String rectifyImage,
            @Field("path_image") String path_image
    );

    /**
     * Returns the village banner list as AdListResponse, unlike getBanner, which takes an int type
     * and returns BannerResponse.
     */
    @GET("/v1/customer/village/banner_list")
    Call<ApiResponse<AdListResponse>> getVillageBannerList(@Query("village_id") String villageId);

    /**
     * A single-parameter GET read into WaitDoNum.
     */
    @GET("/v1/customer/village/wait_do_num")
    Call<ApiResponse<WaitDoNum>> getWaitDoNum(@Query("village_id") String villageId);

    /**
     * Lives under /v1/village/manage rather than /v1/customer, with only village_id in the query.
     */
    @GET("/v1/village/manage/message_counts")
    Call<ApiResponse<MessageCountResponse>> getMessageCounts(@Query("village_id") String villageId);

    /**
     * role is an int and always sent. The reply type VillageBeanData is shared with
     * getVillageListByRole.
     */
    @GET("/v1/customer/village/get_role")
    Call<ApiResponse<VillageBeanData>> getRole(@Query("role") int role);

    /**
     * A parameterless GET read into JoinStatusResponse.
     */
    @GET("/v1/customer/village/join_status")
    Call<ApiResponse<JoinStatusResponse>> getJoinStatus();

    /**
     * Returns LiveData, unlike getHotVillages, which is a Call.
     */
    @GET("/v1/customer/village/hot_info")
    LiveData<ApiResponse<HotVillageInfo>> getHotVillageInfo(@Query("village_id") String villageId);

    /**
     * Posts only village_id; the reply is parsed into AutherDetailData, like many other write
     * actions here.
     */
    @FormUrlEncoded
    @POST("/v1/customer/village/apply_village")
    Call<ApiResponse<AutherDetailData>> applyVillage(@Field("village_id") String villageId);

    /**
     * A parameterless GET read into HotVillageResponse.
     */
    @GET("/v1/customer/village/hot")
    Call<ApiResponse<HotVillageResponse>> getHotVillages();

    /**
     * Returns OrganizationInfo for one village.
     */
    @GET("/v1/customer/village/structure")
    Call<ApiResponse<OrganizationInfo>> getVillageStructure(@Query("village_id") String villageId);

    /**
     * Lists labels for a village; checkVillageLabel then checks a single label_id against that
     * village.
     */
    @GET("/v1/customer/village/label_list")
    LiveData<ApiResponse<VillageLabelData>> getVillageLabelList(@Query("village_id") String villageId);

    /**
     * Both ids go in the query string of a GET.
     */
    @GET("/v1/customer/village/check_label")
    LiveData<ApiResponse<AutherDetailData>> checkVillageLabel(@Query("village_id") String villageId,
                                                              @Query("label_id") String labelId);

    /**
     * A LiveData GET with only village_id.
     */
    @GET("/v1/customer/village/is_villager")
    LiveData<ApiResponse<AutherDetailData>> checkIsVillager(@Query("village_id") String villageId);

    /**
     * A parameterless LiveData GET parsed into AliyunValidResult.
     */
    @GET("/v1/customer/code/check_valid_aliyun")
    LiveData<ApiResponse<AliyunValidResult>> checkAliyunValid();

    /**
     * A parameterless GET read into AuthUserInfo.
     */
    @GET("/v1/customer/info/auth_info")
    Call<ApiResponse<AuthUserInfo>> getAuthInfo();

    /**
     * A parameterless GET read into BindCheckResult.
     */
    @GET("/v1/customer/auth/check_bind")
    Call<ApiResponse<BindCheckResult>> checkBindAuth();

    /**
     * Same path and result type as getVillageDetail, plus card_id. Calling this with a null cardId
     * produces exactly the request getVillageDetail sends.
     */
    @GET("/v1/customer/village/index")
    Call<ApiResponse<VillageIndexData>> getVillageIndex(
            @Query("village_id") String villageId,
            @Query("card_id") String cardId);

    /**
     * Single-parameter form of getVillageIndex; no card_id is ever sent.
     */
    @GET("/v1/customer/village/index")
    Call<ApiResponse<VillageIndexData>> getVillageDetail(@Query("village_id") String villageId);

    /**
     * Same path and activity_id parameter as getActivityDetailBrief, but the reply is parsed into
     * ActivityDetailData instead of ActiveInfo. activityId is an int, so 0 is sent as
     * activity_id=0 rather than omitted.
     */
    @GET("/v1/customer/activity/activity_detail")
    Call<ApiResponse<ActivityDetailData>> getActivityDetail(@Query("activity_id") int activityId);

    /**
     * isMine is an int flag that is always sent, as are page and perPage.
     */
    @GET("/v1/customer/activity/village_activity_list")
    Call<ApiResponse<PageResult>> getVillageActivityList(
            @Query("village_id") String villageId,
            @Query("is_mine") int isMine,
            @Query("page") int page,
            @Query("per_page") int perPage);

    /**
     * Same path as getNoticeDetailBrief; this variant parses into ActiveInfo, the other into
     * ActivityDetailData.
     */
    @GET("/v1/customer/notice/notice_detail")
    Call<ApiResponse<ActiveInfo>> getNoticeDetail(@Query("notice_id") int noticeId);

    /**
     * Shares path and parameter with getActivityDetail; only the target type ActiveInfo differs.
     */
    @GET("/v1/customer/activity/activity_detail")
    Call<ApiResponse<ActiveInfo>> getActivityDetailBrief(@Query("activity_id") int activityId);

    /**
     * activity_id and type are ints and always sent. The reason, content, images and video Strings
     * are dropped when null. applyInnerActivity posts a similar set to another path but names the
     * text field text instead of content.
     */
    @FormUrlEncoded
    @POST("/v1/customer/activity/sign_up")
    Call<ApiResponse<AutherDetailData>> submitActive(@Field("activity_id") int activityId, @Field("reason") String reason, @Field("type") int type,
                                                     @Field("content") String content, @Field("images") String images, @Field("video") String video);

    /**
     * A paged LiveData GET with no other filter.
     */
    @GET("/v1/customer/apply/request_records")
    LiveData<ApiResponse<RequestRecordResult>> requestRecords(@Query("page") int page, @Query("per_page") int perPage);

    /**
     * Counterpart of getNoticeDetail that reads the reply as ActivityDetailData.
     */
    @GET("/v1/customer/notice/notice_detail")
    Call<ApiResponse<ActivityDetailData>> getNoticeDetailBrief(@Query("notice_id") int noticeId);

    /**
     * Returns only a count object, PendingActivityNum; the items themselves come from
     * getPendingActivities.
     */
    @GET("/v1/customer/activity/pending_activity_num")
    Call<ApiResponse<PendingActivityNum>> getPendingActivityNum(
            @Query("village_id") String villageId
    );

    /**
     * A village-scoped paged list read into the shared PageResult type.
     */
    @GET("/v1/customer/activity/pending_activity")
    Call<ApiResponse<PageResult>> getPendingActivities(
            @Query("village_id") String villageId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * A parameterless GET read into GroupBuyDetailResponse.
     */
    @GET("/v1/customer/mall/get_home_pic")
    Call<ApiResponse<GroupBuyDetailResponse>> getBuyerAvatars();

    /**
     * status is an int and always sent, while a null regionId is dropped, so the same call can
     * request a list with or without a region.
     */
    @GET("/v1/common/region/region_list")
    Call<ApiResponse<RegionListResponse>> getRegionList(
            @Query("region_id") String regionId,
            @Query("status") int status
    );

    /**
     * The path is spelled noboady_village_list and must be kept exactly, because Retrofit sends it
     * as written.
     */
    @GET("/v1/common/region/noboady_village_list")
    Call<ApiResponse<VillageListResponse3>> getUnassignedVillages(
            @Query("region_id") String regionId
    );

    /**
     * Carries the mobile number and code in the query string of a GET rather than a form body.
     */
    @GET("/v1/customer/code/check_code")
    Call<ApiResponse<BindVillageResult>> checkCode(
            @Query("mobile") String mobile,
            @Query("code") String code
    );

    /**
     * 获取商品列表
     * 售卖的商品
     *
     * @param isSelf  是否自营
     * @param page    页码
     * @param perPage 每页数目
     * @return result
     */
    @GET("/v1/customer/shop/get_goods_list")
    Call<ApiResponse<ShopGoodsList>> getShopGoodsList(@Query("is_self") int isSelf,
                                                      @Query("page") int page,
                                                      @Query("per_page") int perPage);

    /**
     * A parameterless GET read into MallCategoryResult.
     */
    @GET("/v1/customer/shop/get_class_list")
    Call<ApiResponse<MallCategoryResult>> getMallCategories();

    /**
     * Shares its path with getShopGoodsList and getShopGoodsListByClass. The three differ only in
     * which query keys they send: goods_name here, is_self there, and class_id plus is_self in the
     * third.
     */
    @GET("/v1/customer/shop/get_goods_list")
    Call<ApiResponse<ShopGoodsList>> searchShopGoods(@Query("goods_name") String goodsName,
                                                     @Query("page") int page,
                                                     @Query("per_page") int perPageInteger);

    /**
     * 获取商品列表
     *
     * @param classId 售卖品类
     * @param isSelf  是否自营
     * @param page    页码
     * @param perPage 每页数目
     */
    @GET("/v1/customer/shop/get_goods_list")
    Call<ApiResponse<ShopGoodsList>> getShopGoodsListByClass(@Query("class_id") int classId,
                                                             @Query("is_self") int isSelf,
                                                             @Query("page") int page,
                                                             @Query("per_page") int perPage);

    /**
     * 获取商品详情
     *
     * @param goodsId 商品id
     * @param liveId  直播id
     * @return result
     */
    @FormUrlEncoded
    @POST("/v1/customer/goods/get_goods_info")
    Call<ApiResponse<GoodsInfoResult>> getGoodsInfo(@Field("goods_id") String goodsId,
                                                    @Field("live_id") int liveId,
                                                    @Field("ssg_id") String ssgId);

    /**
     * liveId is an int and always sent, so no live id still produces live_id=0.
     */
    @GET("/v1/customer/goods/live_goods_list")
    Call<ApiResponse<LiveGoodsList>> getLiveGoodsList(@Query("live_id") int liveId);

    /**
     * 积分
     *
     * @param villageId 小区id
     * @return result
     */
    @GET("/v1/customer/point/show")
    Call<ApiResponse<UserPointsInfo>> getPointShow(@Query("village_id") String villageId,
                                                  @Query("show_type") int showType);

    /**
     * Same path and parameters as getPointShow; the reply is parsed into PointsResponse instead of
     * UserPointsInfo.
     */
    @GET("/v1/customer/point/show")
    Call<ApiResponse<PointsResponse>> getPointSummary(@Query("village_id") String villageId,
                                                        @Query("show_type") int showType);

    /**
     * Both ids ride in the query string of a GET.
     */
    @GET("/v1/customer/point/draw")
    Call<ApiResponse<AutherDetailData>> drawPoint(@Query("village_id") String villageId,
                                                  @Query("log_id") String logId);

    /**
     * A paged village list read into WaterDropListData.
     */
    @GET("/v1/customer/point/waiting")
    Call<ApiResponse<WaterDropListData>> getWaitingPoints(@Query("village_id") String villageId,
                                                         @Query("page") int page,
                                                         @Query("per_page") int perPage);

    /**
     * familyId is optional and is omitted when null, which widens the log request to the whole
     * village.
     */
    @GET("/v1/customer/point/logs")
    Call<ApiResponse<PointsRecordResponse>> getPointLogs(@Query("village_id") String villageId,
                                                 @Query("family_id") String familyId,
                                                 @Query("page") int page,
                                                 @Query("per_page") int perPage);

    /**
     * Overloaded with openApp(String). Calling that overload with null sends the same request as
     * this one, because the null village_id is omitted.
     */
    @GET("/v1/customer/point/open_app")
    Call<ApiResponse<AutherDetailData>> openApp();

    /**
     * Adds village_id to the same path used by the parameterless openApp.
     */
    @GET("/v1/customer/point/open_app")
    Call<ApiResponse<AutherDetailData>> openApp(@Query("village_id") String villageId);

    /**
     * 榜单
     *
     * @param villageId 小区id
     * @return result
     */
    @GET("/v1/customer/point/chart")
    Call<ApiResponse<PointsRankData>> getPointChart(@Query("village_id") String villageId);

    /**
     * Same result type as getShareCard, but it is village-scoped and returned as LiveData.
     */
    @GET("/v1/customer/point/card")
    LiveData<ApiResponse<CardInfo>> getPointCard(@Query("village_id") String villageId);

    /**
     * A paged LiveData list for one village.
     */
    @GET("/v1/customer/point/card_shop")
    LiveData<ApiResponse<CardShopData>> getPointCardShop(@Query("village_id") String villageId,
                                                         @Query("page") int page,
                                                         @Query("per_page") int perPage);

    /**
     * A single-parameter LiveData GET read into PointPiData.
     */
    @GET("/v1/customer/point/get_pi")
    LiveData<ApiResponse<PointPiData>> getPointPi(@Query("village_id") String villageId);

    /**
     * 排行榜
     *
     * @param villageId 小区id
     * @return result
     */
    @GET("/v1/customer/village/jsc")
    LiveData<ApiResponse<VillageRankData>> getVillageJsc(@Query("village_id") String villageId);

    /**
     * A parameterless LiveData GET read into AdvertSortData.
     */
    @GET(" /v1/customer/advert_config/sort")
    LiveData<ApiResponse<AdvertSortData>> getAdvertSort();

    /**
     * status is an int and always sent; id and villageId are omitted when null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/ad/view")
    LiveData<ApiResponse<AdRecordData>> viewAd(@Field("id") String id,
                                               @Field("status") int status,
                                               @Field("village_id") String villageId);

    /**
     * A paged village list read into VoteIndexData.
     */
    @GET("/v1/customer/vote/index")
    Call<ApiResponse<VoteIndexData>> getVoteIndex(@Query("village_id") String villageId, @Query("page") int page, @Query("per_page") int perPage);

    /**
     * A single-parameter GET read into RealtorListBean.
     */
    @GET("/v1/customer/hire/mine")
    Call<ApiResponse<RealtorListBean>> getMyHires(@Query("village_id") String villageId);

    /**
     * id is an int here, matching changeHireStatus and editHire, so 0 is still sent.
     */
    @GET("/v1/customer/hire/info")
    Call<ApiResponse<HouseInfoBean>> getHireInfo(@Query("id") int id);

    /**
     * 动态列表
     *
     * @param villageId 小区id
     * @param page      页码
     * @param perPage   每页数目
     * @return result
     */
    @GET("/v1/customer/share/hometown_share_list")
    Call<ApiResponse<VideoListResponse>> getVillageVideos(@Query("village_id") String villageId,
                                                           @Query("page") int page,
                                                           @Query("per_page") int perPage);

    /**
     * Overloaded with getShareDetail(String, String), which calls a different path,
     * sower/share_detail, and returns ShareDetailResp. Only the argument count decides which
     * endpoint is hit.
     */
    @GET("/v1/customer/share/share_detail")
    Call<ApiResponse<VideoListResponse>> getShareDetail(
            @Query("share_id") String shareId
    );

    /**
     * Top-level comments of a share; getShareCommentDetail pages the replies under one comment_id.
     */
    @GET("/v1/customer/share/comment_list")
    Call<ApiResponse<FirstLevelCommentResponse>> getShareCommentList(
            @Query("share_id") String shareId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Second-level page keyed by both share_id and comment_id.
     */
    @GET("/v1/customer/share/comment_detail")
    Call<ApiResponse<SecondLevelCommentResponse>> getShareCommentDetail(
            @Query("share_id") String shareId,
            @Query("comment_id") String commentId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Paged only; no owner id is sent, unlike getMyShares.
     */
    @GET("/v1/customer/share/follow_share_list")
    Call<ApiResponse<VideoListResponse>> getFollowShareList(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Same page and per_page layout as getFollowShareList.
     */
    @GET("/v1/customer/share/recommend_share_list")
    Call<ApiResponse<VideoListResponse>> getRecommendShares(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Filters shares by bgm_id and returns the same VideoListResponse as other share feeds.
     */
    @GET("/v1/customer/share/bgm_share_list")
    Call<ApiResponse<VideoListResponse>> getBgmShares(
            @Query("bgm_id") String bgmId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * keyword is omitted when null, so the same call lists background music with or without a
     * search term.
     */
    @GET("/v1/customer/bgm/list")
    Call<ApiResponse<BgmListData>> getBgmList(
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * A deletion sent as a GET, so both ids sit in the URL query string.
     */
    @GET("/v1/customer/share/del_comment")
    Call<ApiResponse<AutherDetailData>> deleteShareComment(
            @Query("village_id") String villageId,
            @Query("comment_id") String commentId
    );

    /**
     * Another GET deletion with the ids in the query.
     */
    @GET("/v1/customer/share/delete")
    Call<ApiResponse<AutherDetailData>> deleteShare(
            @Query("village_id") String villageId,
            @Query("share_id") String shareId
    );

    /**
     * The ids go in a form body. The reply is parsed into LikeResponse.
     */
    @FormUrlEncoded
    @POST("/v1/customer/share/like")
    Call<ApiResponse<LikeResponse>> likeShare(
            @Field("village_id") String villageId,
            @Field("share_id") String shareId
    );

    /**
     * Retrofit invokes default methods directly instead of turning them into requests, so
     * likeVideo sends exactly what likeShare sends.
     */
    default Call<ApiResponse<LikeResponse>> likeVideo(String villageId, String shareId) { return likeShare(villageId, shareId); }

    /**
     * A parameterless GET read into ServiceInfo.
     */
    @GET("/v1/customer/share/service")
    Call<ApiResponse<ServiceInfo>> getShareService();

    @POST("/v1/customer/sower/apply_villages")
    Call<ApiResponse<VillageListResponse>> getVillageList();

    /**
     * A parameterless GET read into AutherDetailData.
     */
    @GET("/v1/customer/sower/check_time")
    Call<ApiResponse<AutherDetailData>> checkVillageChange();

    /**
     * A parameterless GET read into WalletAccountListResp.
     */
    @GET("/v1/customer/sower/account_list")
    Call<ApiResponse<WalletAccountListResp>> getSowerAccountList();

    /**
     * type is an int and always sent; account, fullname and wechatName are dropped from the form
     * when null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/sower/account_set")
    Call<ApiResponse<SowerAccountResult>> setSowerAccount(
            @Field("account") String account,
            @Field("type") int type,
            @Field("fullname") String fullname,
            @Field("wechat_name") String wechatName
    );

    /**
     * A parameterless GET read into SowerIndexBean.
     */
    @GET("/v1/customer/sower/sower_index")
    Call<ApiResponse<SowerIndexBean>> getSowerIndex();

    /**
     * A paged list read into the generic PagedResponse type.
     */
    @GET("/v1/customer/sower/share_goods_list")
    Call<ApiResponse<PagedResponse>> getShareRecords(@Query("page") int page,
                                                        @Query("per_page") int perPage);

    /**
     * range is an int and always sent, so the window of data chosen rests only on this number.
     */
    @GET("/v1/customer/sower/share_total_data")
    Call<ApiResponse<ShareInfoResp>> getShareInfo(@Query("range") int range);

    /**
     * The Java name shareId is sent under the key ssg_id, and type is a String. This is the
     * two-argument overload of getShareDetail.
     */
    @GET("/v1/customer/sower/share_detail")
    Call<ApiResponse<ShareDetailResp>> getShareDetail(@Query("ssg_id") String shareId, @Query("type") String type);

    /**
     * Overloaded with bindVillage(String, int, String), which calls village/join instead.
     * bindSowerVillage posts village_id to yet another path.
     */
    @GET("/v1/customer/sower/bind_village")
    Call<ApiResponse<BindVillageResult>> bindVillage(@Query("village_id") String villageId);

    /**
     * Pages visitors for one ssg_id.
     */
    @GET("/v1/customer/sower/share_visitor_list")
    Call<ApiResponse<MyAudienceResp>> getAudienceList(@Query("ssg_id") String ssgId,
                                                         @Query("page") int page,
                                                         @Query("per_page") int perPage);

    /**
     * A single-parameter GET keyed by code_id.
     */
    @GET("/v1/customer/apply/check_village_status")
    Call<ApiResponse<VillageCheckResponse>> checkVillageApplyStatus(@Query("code_id") String codeId);

    /**
     * A GET carrying sower_id and goods_id. addShareCount posts the same two keys as form fields
     * to another path.
     */
    @GET("/v1/customer/sower/share_times_increment")
    Call<ApiResponse<ShareTimesResult>> incrementShareTimes(@Query("sower_id") String sowerId,
                                                            @Query("goods_id") String goodsId);

    /**
     * money is a String, so the amount is sent in the caller's exact decimal text and this
     * interface adds no floating-point rounding.
     */
    @FormUrlEncoded
    @POST("/v1/customer/sower/sower_withdraw")
    Call<ApiResponse<WithdrawResp>> submitWithdraw(@Field("account_id") String accountId,
                                                     @Field("money") String money);

    /**
     * A paged list read into WithDrawRecordListBean.
     */
    @GET("/v1/customer/sower/sower_withdraw_list")
    Call<ApiResponse<WithDrawRecordListBean>> getSowerWithdrawList(@Query("page") int page,
                                                                   @Query("per_page") int perPage);

    /**
     * A paged list read into SowerProfitListBean.
     */
    @GET("/v1/customer/sower/detail")
    Call<ApiResponse<SowerProfitListBean>> getSowerDetail(@Query("page") int page,
                                                          @Query("per_page") int perPage);

    /**
     * One of three methods on this path. This one sends village_id and card_id as well, and reads
     * AutherDetailData.
     */
    @GET("/v1/customer/info/other_index")
    Call<ApiResponse<AutherDetailResponse>> getOtherIndex(@Query("share_customer_id") String shareCustomerId,
                                                    @Query("village_id") String villageId,
                                                    @Query("card_id") String cardId);

    /**
     * Sends only share_customer_id and reads the reply as OtherIndexData.
     */
    @GET("/v1/customer/info/other_index")
    Call<ApiResponse<OtherIndexData>> getOtherUserIndex(@Query("share_customer_id") String shareCustomerId);

    /**
     * Builds the same request as getOtherUserIndex and parses it like the three-argument
     * getOtherIndex.
     */
    @GET("/v1/customer/info/other_index")
    Call<ApiResponse<AutherDetailResponse>> getCustomerInfo(@Query("share_customer_id") String customerId);

    /**
     * A relative path, resolved against the base URL's path.
     */
    @GET("v1/customer/relation/fans_list")
    Call<ApiResponse<FansListData>> getFansList(
            @Query("share_customer_id") String shareCustomerId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * One of three methods on subscribe_list with identical parameters; only the reply type, here
     * MyFunVillageResponse, differs.
     */
    @GET("v1/customer/relation/subscribe_list")
    Call<ApiResponse<MyFunVillageResponse>> getFunVillages(
            @Query("share_customer_id") String shareCustomerId,
            @Query("type") int type,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * The same request shape as getFunVillages, parsed into SubscribeItems.
     */
    @GET("v1/customer/relation/subscribe_list")
    Call<ApiResponse<SubscribeItems>> getSubscriptionList(
            @Query("share_customer_id") String shareCustomerId,
            @Query("type") int type,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * The third variant of subscribe_list, parsed into SubscribeObjects.
     */
    @GET("v1/customer/relation/subscribe_list")
    Call<ApiResponse<SubscribeObjects>> getSubscribersList(@Query("share_customer_id") String shareCustomerId,
                                                           @Query("type") int type,
                                                           @Query("page") int page,
                                                           @Query("per_page") int perPage);

    /**
     * type and action are ints and always sent. collect posts the same three keys to a different
     * path.
     */
    @FormUrlEncoded
    @POST("v1/customer/relation/subscribe")
    Call<ApiResponse<BindVillageResult>> subscribeObject(@Field("object_id") String objectId, @Field("type") int type, @Field("action") int action);

    /**
     * Forwards to subscribeObject. It overloads the four-argument follow, which adds card_id and
     * returns LiveData.
     */
    default Call<ApiResponse<BindVillageResult>> follow(String objectId, int type, int action) { return subscribeObject(objectId, type, action); }

    /**
     * Adds live_id to the subscribe fields and returns LiveData instead of Call.
     */
    @FormUrlEncoded
    @POST("v1/customer/relation/subscribe")
    LiveData<ApiResponse<BindVillageResult>> subscribeRelation(@Field("object_id") String objectId, @Field("type") int type, @Field("action") int action, @Field("live_id") String liveId);

    /** Following what a recommended card among the videos offers. */
    @FormUrlEncoded
    @POST("v1/customer/relation/subscribe")
    LiveData<ApiResponse<BindVillageResult>> follow(@Field("object_id") String objectId, @Field("type") int type, @Field("action") int action, @Field("card_id") String cardId);

    /**
     * Same path and fields as the four-argument follow, with the same LiveData result, so the two
     * produce identical requests.
     */
    @FormUrlEncoded
    @POST("v1/customer/relation/subscribe")
    LiveData<ApiResponse<BindVillageResult>> subscribeCard(@Field("object_id") String objectId, @Field("type") int type, @Field("action") int action, @Field("card_id") String card_id);

    /**
     * Twelve form fields. buyNum, specId and liveId are ints and always sent, even when they are
     * 0. The String fields, ssgId among them, drop out when null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/cart/add_cart")
    Call<ApiResponse<AutherDetailData>> addToCart(
            @Field("id") String id,
            @Field("village_id") String villageId,
            @Field("store_id") String storeId,
            @Field("store_name") String storeName,
            @Field("goods_name") String goodsName,
            @Field("goods_master_image") String goodsMasterImage,
            @Field("goods_price") String goodsPrice,
            @Field("buy_num") int buyNum,
            @Field("goods_spec_name") String goodsSpecName,
            @Field("spec_id") int specId,
            @Field("live_id") int liveId,
            @Field("ssg_id") String ssgId
    );

    /**
     * All four values are ints and always sent; the Java parameter cartType is sent under the key
     * type.
     */
    @FormUrlEncoded
    @POST("/v1/customer/cart/change_cart")
    Call<ApiResponse<AutherDetailData>> updateShopCarNum(@Field("id") int id, @Field("goods_num") int goodsNum, @Field("change_type") int changeType, @Field("type") int cartType);

    /**
     * 批量移除
     */
    @FormUrlEncoded
    @POST("/v1/customer/cart/del_cart")
    Call<ApiResponse<AutherDetailData>> deleteShopCar(
            @FieldMap Map<String, String> fields
    );

    /**
     * Same two fields as createOrder. params is a single String, so any structured order data must
     * be serialized by the caller.
     */
    @FormUrlEncoded
    @POST("/v1/customer/order/create_order_before")
    Call<ApiResponse<FreightResult>> calculateFreight(
            @Field("params") String params,
            @Field("address_id") int addressId
    );

    /**
     * The Java name id goes out as goods_id. ssg_id, ems_id and share_cid are each omitted when
     * null.
     */
    @GET("/v1/customer/mall/goods_info")
    Call<ApiResponse<PinGoodsDetail>> getRelayDetail(
            @Query("goods_id") String id,
            @Query("ssg_id") String ssgId,
            @Query("ems_id") String emsId,
            @Query("share_cid") String shareCid
    );

    /**
     * A single-parameter GET read into OrderDetailBean.
     */
    @GET("/v1/customer/order/info")
    Call<ApiResponse<OrderDetailBean>> getOrderInfo(@Query("id") String id);


    /**
     * Shares its path with searchOrders. This variant sends order_status, the other sends
     * keywords.
     */
    @GET("/v1/customer/order/index")
    Call<ApiResponse<OrderPageResponse>> getOrderList(@Query("order_status") int status,
                                                      @Query("page") int page,
                                                      @Query("per_page") int perPage);

    /**
     * keywords replaces order_status from getOrderList on the same path.
     */
    @GET("/v1/customer/order/index")
    Call<ApiResponse<OrderPageResponse>> searchOrders(@Query("keywords") String keywords,
                                                      @Query("page") int page,
                                                      @Query("per_page") int perPage);

    /**
     * Same params and address_id fields as calculateFreight, so one prepared params string can
     * serve both steps.
     */
    @FormUrlEncoded
    @POST("/v1/customer/order/create_order")
    Call<ApiResponse<CreateOrderResult>> createOrder(@Field("params") String params, @Field("address_id") int addressId);

    /**
     * Posts order_status to the cancel_order path; the status value is chosen by the caller.
     */
    @FormUrlEncoded
    @POST("/v1/customer/order/cancel_order")
    Call<ApiResponse<AutherDetailData>> changeOrderStatus(
            @Field("order_id") String orderId,
            @Field("order_status") int orderStatus
    );

    /**
     * A parameterless GET read into AdressListResult.
     */
    @GET("/v1/customer/address/index")
    Call<ApiResponse<AdressListResult>> getAdressList();

    /**
     * Ten form fields with lat before lng. is_default is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/v1/customer/address/add")
    Call<ApiResponse<ApplyResponse>> addAddress(
            @Field("province_id") String provinceId,
            @Field("city_id") String cityId,
            @Field("area_id") String areaId,
            @Field("town_id") String townId,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("address") String address,
            @Field("receive_tel") String receiveTel,
            @Field("receive_name") String receiveName,
            @Field("is_default") int isDefault
    );

    /**
     * Reads one address by its int id.
     */
    @GET("/v1/customer/address/info")
    Call<ApiResponse<AddressDetailData>> getAddressDetail(@Query("id") int id);

    /**
     * Same fields as addAddress, with the int id in front to select the address being edited.
     */
    @FormUrlEncoded
    @POST("/v1/customer/address/edit")
    Call<ApiResponse<ApplyResponse>> updateAddress(
            @Field("id") int id,
            @Field("province_id") String provinceId,
            @Field("city_id") String cityId,
            @Field("area_id") String areaId,
            @Field("town_id") String townId,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("address") String address,
            @Field("receive_tel") String receiveTel,
            @Field("receive_name") String receiveName,
            @Field("is_default") int isDefault
    );

    /**
     * Removes one address by int id through a form POST.
     */
    @FormUrlEncoded
    @POST("/v1/customer/address/del")
    Call<ApiResponse<AutherDetailData>> deleteAddress(@Field("id") int id);

    /**
     * A parameterless GET read into XiaoErStatusResponse.
     */
    @GET("/v1/customer/sower/check_apply_status")
    Call<ApiResponse<XiaoErStatusResponse>> getSowerApplyStatus();

    /**
     * A parameterless GET read into SupplierTypeList.
     */
    @GET("/v1/customer/apply/get_supplier_type")
    Call<ApiResponse<SupplierTypeList>> getSupplierTypes();

    /**
     * Fourteen form fields; only type is primitive, and any null String is left out of the body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/apply/create_supplier")
    Call<ApiResponse<SupplierApplyResult>> createSupplierApply(
            @Field("supplier_name") String supplierName,
            @Field("introduction") String introduction,
            @Field("main_categories") String mainCategories,
            @Field("type") int type,
            @Field("address") String address,
            @Field("apply_province_id") String applyProvinceId,
            @Field("apply_city_id") String applyCityId,
            @Field("apply_area_id") String applyAreaId,
            @Field("apply_town_id") String applyTownId,
            @Field("contacts") String contacts,
            @Field("contacts_mobile") String contactsMobile,
            @Field("idcard_front") String idcardFront,
            @Field("idcard_back") String idcardBack,
            @Field("login_mobile") String loginMobile
    );

    /**
     * Region ids are sent both as one apply_regions String and as four per-level ids; sex is an
     * int.
     */
    @FormUrlEncoded
    @POST("/v1/customer/apply/create_organization")
    Call<ApiResponse<SubmitResultBean>> applyOrganization(
            @Field("organization_name") String organizationName,
            @Field("introduction") String introduction,
            @Field("apply_regions") String applyRegions,
            @Field("apply_province_id") String applyProvinceId,
            @Field("apply_city_id") String applyCityId,
            @Field("apply_area_id") String applyAreaId,
            @Field("apply_town_id") String applyTownId,
            @Field("user_name") String userName,
            @Field("sex") int sex,
            @Field("image") String image,
            @Field("idcard") String idcard
    );

    /**
     * Same region, person and image layout as applyOrganization, with enterprise_name and uscc in
     * place of the organization fields.
     */
    @FormUrlEncoded
    @POST("/v1/customer/apply/create_enterprise")
    Call<ApiResponse<ApplyCreateResult>> createEnterpriseApply(
            @Field("enterprise_name") String enterpriseName,
            @Field("uscc") String uscc,
            @Field("apply_regions") String applyRegions,
            @Field("apply_province_id") String applyProvinceId,
            @Field("apply_city_id") String applyCityId,
            @Field("apply_area_id") String applyAreaId,
            @Field("apply_town_id") String applyTownId,
            @Field("user_name") String userName,
            @Field("sex") int sex,
            @Field("image") String image,
            @Field("idcard") String idcard
    );

    /**
     * A POST without parameters, so Retrofit sends an empty body.
     */
    @POST("/v1/customer/sower/apply_create")
    Call<ApiResponse<ApplyResult>> applyXiaoEr();

    /**
     * Ten form fields; apply_code_id links the request to a code, and sex is an int.
     */
    @FormUrlEncoded
    @POST("/v1/customer/apply/create")
    Call<ApiResponse<AuthResult>> submitVillageAuth(
            @Field("village_name") String villageName,
            @Field("apply_province_id") String applyProvinceId,
            @Field("apply_city_id") String applyCityId,
            @Field("apply_area_id") String applyAreaId,
            @Field("apply_town_id") String applyTownId,
            @Field("apply_code_id") String applyCodeId,
            @Field("user_name") String userName,
            @Field("sex") int sex,
            @Field("image") String image,
            @Field("idcard") String idcard
    );

    /**
     * One of five methods on the search path with identical parameters. Only the return type
     * differs, so the method chosen decides the parsed class while type is sent unchanged; a
     * mismatch between the two is not detected here.
     */
    @GET("/v1/customer/village/search")
    Call<ApiResponse<VideoListResponse>> searchByType(@Query("keywords") String keywords,
                                                      @Query("type") int type,
                                                      @Query("page") int page,
                                                      @Query("per_page") int perPage);

    /**
     * Same request shape as searchByType, read into VillageListResponse2.
     */
    @GET("/v1/customer/village/search")
    Call<ApiResponse<VillageListResponse2>> searchVillages(@Query("keywords") String keywords,
                                                           @Query("type") int type,
                                                           @Query("page") int page,
                                                           @Query("per_page") int perPage);

    /**
     * Same request shape again, read into VillageListResult.
     */
    @GET("/v1/customer/village/search")
    Call<ApiResponse<VillageListResult>> searchVillagesByType(@Query("keywords") String keywords,
                                                               @Query("type") int type,
                                                               @Query("page") int page,
                                                               @Query("per_page") int perPage);

    /**
     * Same request shape, read into UserListResponse.
     */
    @GET("/v1/customer/village/search")
    Call<ApiResponse<UserListResponse>> searchUsers(@Query("keywords") String keywords,
                                                             @Query("type") int type,
                                                             @Query("page") int page,
                                                             @Query("per_page") int perPage);

    /**
     * Unlike the paged search methods, sends only keywords.
     */
    @GET("/v1/customer/village/search_all")
    Call<ApiResponse<SearchResult>> searchAll(@Query("keywords") String keywords);

    /**
     * The fifth variant of the search path, read into CommodityListResponse.
     */
    @GET("/v1/customer/village/search")
    Call<ApiResponse<CommodityListResponse>> searchCommodities(@Query("keywords") String keywords,
                                                               @Query("type") int type,
                                                               @Query("page") int page,
                                                               @Query("per_page") int perPage);

    /**
     * A different path from the village search methods but the same four query keys.
     */
    @GET("/v1/customer/village/search_region")
    Call<ApiResponse<RegionListResponse>> searchRegions(@Query("keywords") String keywords,
                                                      @Query("type") int type,
                                                      @Query("page") int page,
                                                      @Query("per_page") int perPage);

    /**
     * keywords only, read into SearchTopData.
     */
    @GET("/v1/customer/village/search_top")
    Call<ApiResponse<SearchTopData>> searchTop(@Query("keywords") String keywords);

    /**
     * A separate search_village path with the same four keys as the search variants.
     */
    @GET("/v1/customer/village/search_village")
    Call<ApiResponse<SearchVillageData>> searchVillageByKeyword(@Query("keywords") String keywords,
                                                                @Query("type") int type,
                                                                @Query("page") int page,
                                                                @Query("per_page") int perPage);

    /**
     * pwdDone is an int and always sent; the reply is a LoginResponse like the login methods.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/oauth_bind_phone")
    Call<ApiResponse<LoginResponse>> bindOauthPhone(@Field("oauth_id") String oauthId,
                                                    @Field("mobile") String mobile,
                                                    @Field("code") String code,
                                                    @Field("pwd_done") int pwdDone);

    /**
     * A GET with no parameters read into BindVillageResult.
     */
    @GET("/v1/customer/auth/logout")
    Call<ApiResponse<BindVillageResult>> logout();

    /**
     * Posts cid in a form body. deleteGetuiCid sends a cid to another path as a query value.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/unbind_cid")
    Call<ApiResponse<AutherDetailData>> unbindCid(@Field("cid") String cid);

    /**
     * Same five fields as updateBaseCustomer but a different path. sex is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/v1/customer/info/update_info")
    Call<ApiResponse<BindVillageResult>> updateUserInfo(@Field("nickname") String nickname,
                                                        @Field("avatar") String avatar,
                                                        @Field("birthday") String birthday,
                                                        @Field("profile") String profile,
                                                        @Field("sex") int sex);

    /**
     * A paged village list read into InviteRecordResponse.
     */
    @GET("/v1/customer/auth/invite_village_list")
    Call<ApiResponse<InviteRecordResponse>> getInviteVillageList(@Query("village_id") String villageId,
                                                              @Query("page") int page,
                                                              @Query("per_page") int perPage);

    /**
     * The reply is parsed into the nested type TalkListData.Talk, a single talk rather than the
     * whole list.
     */
    @FormUrlEncoded
    @POST("/v1/customer/talk/create")
    LiveData<ApiResponse<TalkListData.Talk>> createTalk(@Field("talk_type") int talkType,
                                                            @Field("receiver_id") String receiverId);

    /**
     * Lists talks for a village; a null villageId sends the GET with no query.
     */
    @GET("/v1/customer/talk/list")
    LiveData<ApiResponse<TalkListData>> getTalkList(@Query("village_id") String villageId);

    /**
     * Reads one talk by talk_id.
     */
    @GET("/v1/customer/talk/info")
    LiveData<ApiResponse<TalkInfo>> getTalkInfo(@Query("talk_id") String talkId);

    /**
     * The Java name talkId is sent under the key id, in the query string of a GET.
     */
    @GET("/v1/customer/talk/delete")
    LiveData<ApiResponse<AutherDetailData>> deleteTalk(@Query("id") String talkId);

    /**
     * Both id and group_id are optional and drop out when null.
     */
    @GET("/v1/customer/talk/unread_clear")
    LiveData<ApiResponse<AutherDetailData>> clearUnreadTalk(@Query("id") String id,
                                                            @Query("group_id") String groupId);

    /**
     * Posts receiver_id and reads SendCheckResult.
     */
    @FormUrlEncoded
    @POST("/v1/customer/talk/check_sended")
    LiveData<ApiResponse<SendCheckResult>> checkTalkSent(@Field("receiver_id") String receiverId);

    /**
     * A parameterless GET under /v1/im read into UserSignData.
     */
    @GET("/v1/im/get_user_sign")
    Call<ApiResponse<UserSignData>> getImUserSign();

    @FormUrlEncoded
    @POST("/v1/customer/auth/log_off")
    Call<ApiResponse<AutherDetailData>> logOff(@Field("xxx") String fieldTag);

    /**
     * Six String form fields, each omitted when null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/refund/supply_freight")
    Call<ApiResponse<BindVillageResult>> submitReturnFlow(
            @Field("refund_id") String refundId,
            @Field("express_id") String expressId,
            @Field("express_name") String expressName,
            @Field("invoice_no") String invoiceNo,
            @Field("refund_msg_image_content") String refundMsgImageContent,
            @Field("refund_msg_content") String refundMsgContent
    );

    /**
     * The Java name imageUrls is sent under the key image_content, so any list of URLs must
     * already be joined into one String.
     */
    @FormUrlEncoded
    @POST("/v1/customer/opinion/create")
    Call<ApiResponse<OpinionResult>> createOpinion(
            @Field("content") String content,
            @Field("image_content") String imageUrls
    );

    /**
     * A parameterless GET read into ServiceInfo.
     */
    @GET("/v1/customer/opinion/info")
    Call<ApiResponse<ServiceInfo>> getOpinionInfo();

    /**
     * Shares the login path with loginWithCode but sends password instead of code and returns
     * LiveData instead of a Call.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/login")
    LiveData<ApiResponse<LoginResponse>> loginWithPassword(@Field("mobile") String mobile,
                                                           @Field("password") String password);

    /**
     * Same path and result model as loginWithPassword, sending code in place of password.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/login")
    Call<ApiResponse<LoginResponse>> loginWithCode(@Field("mobile") String mobile,
                                                   @Field("code") String code);

    /**
     * The field key is AccessToken with capitals, unlike the snake_case keys elsewhere, and must
     * stay spelled that way.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/quick_login")
    Call<ApiResponse<LoginResponse>> quickLogin(@Field("AccessToken") String mAccessToken);

    /**
     * Sends password and confirm_password separately; nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/reset_password")
    LiveData<ApiResponse<LoginResponse>> resetPassword(@Field("mobile") String mobile,
                                                       @Field("code") String code,
                                                       @Field("password") String password,
                                                       @Field("confirm_password") String confirmPassword);

    /**
     * Three String fields; a null old password is simply omitted from the body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/set_password")
    LiveData<ApiResponse<AutherDetailData>> setPassword(@Field("old_password") String oldPassword,
                                                        @Field("password") String newPassword,
                                                        @Field("confirm_password") String confirmPassword);

    /**
     * Three String fields; the same name, phone and content layout is used by submitLawFollow and,
     * with an id added, by submitBankFollow.
     */
    @FormUrlEncoded
    @POST("/v1/customer/services/brand_follow")
    Call<ApiResponse<BindVillageResult>> submitBrandFollow(
            @Field("name") String mName,
            @Field("phone") String mPhone,
            @Field("content") String mContent
    );

    /**
     * Seven int options are always sent. Free-text descriptions exist only for options 2, 3 and 5
     * and are omitted when null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/services/health_declare")
    Call<ApiResponse<BindVillageResult>> submitHealthDeclare(
            @Field("village_id") String mVillageId,
            @Field("option_1") int option1,
            @Field("option_2") int option2,
            @Field("option_3") int option3,
            @Field("option_4") int option4,
            @Field("option_5") int option5,
            @Field("option_6") int option6,
            @Field("option_7") int option7,
            @Field("option_2_dec") String option2_dec,
            @Field("option_3_dec") String option3_dec,
            @Field("option_5_dec") String option5_dec

    );

    /**
     * Adds an id field ahead of the name, phone and content layout of submitBrandFollow.
     */
    @FormUrlEncoded
    @POST("/v1/customer/services/bank_follow")
    Call<ApiResponse<BindVillageResult>> submitBankFollow(
            @Field("id") String id,
            @Field("name") String mName,
            @Field("phone") String mPhone,
            @Field("content") String mContent
    );

    /**
     * Same three fields as submitBrandFollow, sent to the law_follow path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/services/law_follow")
    Call<ApiResponse<BindVillageResult>> submitLawFollow(
            @Field("name") String mName,
            @Field("phone") String mPhone,
            @Field("content") String mContent
    );

    /**
     * Adds idcard, order_time and address to the id, name and phone fields; all are Strings.
     */
    @FormUrlEncoded
    @POST("/v1/customer/services/link_follow")
    Call<ApiResponse<BindVillageResult>> submitLinkFollow(
            @Field("id") String id,
            @Field("name") String mName,
            @Field("phone") String mPhone,
            @Field("idcard") String mIdcard,
            @Field("order_time") String mOrderTime,
            @Field("address") String mAddress
    );

    /**
     * A GET, so openid, unionid, avatar and nickname are URL-encoded into the query string. type
     * is a String here but an int in bindAuthApp and unbindAuth.
     */
    @GET("/v1/customer/auth/auth_app")
    Call<ApiResponse<AuthAppResult>> authAppLogin(
            @Query("type") String type,
            @Query("openid") String openId,
            @Query("unionid") String unionid,
            @Query("avatar") String avatar,
            @Query("nickname") String nickname
    );

    /**
     * The Java name source is sent under the key type as an int.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/bind_auth_app")
    Call<ApiResponse<BindVillageResult>> bindAuthApp(
            @Field("type") int source,
            @Field("unionid") String unionId,
            @Field("openid") String openId,
            @Field("nickname") String nickname,
            @Field("avatar") String avatar
    );

    /**
     * A GET with only the int type, sent under the Java name source.
     */
    @GET("/v1/customer/auth/unbind_auth")
    Call<ApiResponse<BindVillageResult>> unbindAuth(
            @Query("type") int source
    );

    /**
     * The Java name shareId is sent under the key invite_customer_id.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/invite_bind")
    Call<ApiResponse<BindVillageResult>> bindInvite(@Field("invite_customer_id") String shareId);

    /**
     * Posts the new mobile and its code together in one form body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/auth/binding_new_mobile")
    Call<ApiResponse<AutherDetailData>> bindNewMobile(
            @Field("mobile") String mobile,
            @Field("code") String code
    );

    /**
     * Posts black_object_id; removeBlacklist uses the same key on the del path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/blacklist/add")
    LiveData<ApiResponse<AutherDetailData>> addBlacklist(@Field("black_object_id") String objectId);

    /**
     * Mirror of addBlacklist on the del path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/blacklist/del")
    LiveData<ApiResponse<AutherDetailData>> removeBlacklist(@Field("black_object_id") String objectId);

    /**
     * Same path as getGroupInfo, but returned as LiveData and parsed into GroupInfoData instead of
     * GroupInfo.
     */
    @GET("/v1/customer/chat_group/detail")
    LiveData<ApiResponse<GroupInfoData>> getChatGroupDetail(
            @Query("group_id") String groupId
    );

    /**
     * A GET whose profile text is URL-encoded into the query string.
     */
    @GET("/v1/customer/chat_group/setting")
    LiveData<ApiResponse<AutherDetailData>> getChatGroupSetting(
            @Query("group_id") String groupId,
            @Query("profile") String profile
    );

    /**
     * The QueryMap entries are appended after id in the map's iteration order. Retrofit rejects a
     * null map, key or value, so callers must pass an empty map rather than null.
     */
    @GET("/v1/customer/chat_group/set_sub_admin")
    LiveData<ApiResponse<AutherDetailData>> setSubAdmin(
            @Query("id") String groupId,
            @QueryMap Map<String, String> fields
    );

    /**
     * Same id plus QueryMap layout as setSubAdmin, with the same non-null rule for the map.
     */
    @GET("/v1/customer/chat_group/del_sub_admin")
    LiveData<ApiResponse<AutherDetailData>> removeSubAdmin(
            @Query("id") String groupId,
            @QueryMap Map<String, String> fields
    );

    /**
     * The FieldMap entries follow id in the body. A null map, key or value is rejected by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("/v1/customer/chat_group/add_customer")
    LiveData<ApiResponse<AutherDetailData>> addChatGroupCustomer(
            @Field("id") String id,
            @FieldMap Map<String, String> fields
    );

    /**
     * Same id plus FieldMap layout as addChatGroupCustomer, on the delete path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/chat_group/delete_customer")
    LiveData<ApiResponse<AutherDetailData>> deleteChatGroupCustomer(
            @Field("id") String id,
            @FieldMap Map<String, String> fields
    );

    /**
     * A paged LiveData list with no owner parameter.
     */
    @GET("/v1/customer/village_customer/village_customer_log_list")
    LiveData<ApiResponse<VillageCustomerLogList>> getCustomerLogList(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Reads one village customer, parsed into SortModelInfo.
     */
    @GET("/v1/village/customer/customer_detail")
    LiveData<ApiResponse<SortModelInfo>> getVillageCustomerDetail(
            @Query("village_id") String villageId,
            @Query("village_customer_id") String villageCustomerId
    );

    /**
     * Same path and parameters as updateVillageCustomer, but returns LiveData of BindVillageResult
     * instead of a Call of VillageCustomerResult. sex is an int, and the extra FieldMap must be
     * non-null.
     */
    @FormUrlEncoded
    @POST("/v1/village/customer/update_village_customer")
    LiveData<ApiResponse<BindVillageResult>> updateVillageCustomerAdmin(
            @Field("village_id") String villageId,
            @Field("village_customer_id") String villageCustomerId,
            @Field("fullname") String fullname,
            @Field("sex") int sex,
            @Field("mobile") String mobile,
            @FieldMap Map<String, String> fields
    );

    /**
     * A relative path under v1/im, resolved against the base URL's path.
     */
    @GET("v1/im/add_group_member")
    Call<ApiResponse<AddGroupMemberResult>> addGroupMember(@Query("group_id") String groupId);

    /**
     * Three ids in the query string of a GET.
     */
    @GET("/v1/village/group/delete_customer_group ")
    LiveData<ApiResponse<BindVillageResult>> deleteCustomerFromGroup(
            @Query("group_id") String groupId,
            @Query("village_id") String villageId,
            @Query("customer_id") String customerId
    );

    /**
     * Reads a group by group_id and village_id, parsed into LabelMembersResult.
     */
    @GET("/v1/village/group/show")
    Call<ApiResponse<LabelMembersResult>> getGroupShow(@Query("group_id") String groupId,
                                                  @Query("village_id") String villageId);

    /**
     * The Java name tencentGroupId is sent under the key group_id, and the FieldMap entries follow
     * it in the body.
     */
    @FormUrlEncoded
    @POST("/v1/village/group/add")
    Call<ApiResponse<LabelResult>> addGroup(@Field("village_id") String villageId,
                                               @Field("group_id") String tencentGroupId,
                                               @FieldMap Map<String, String> fields);

    /**
     * Posts the two ids; addVillageGroup and editGroup work with the same village_id and group_id
     * keys.
     */
    @FormUrlEncoded
    @POST("/v1/village/group/delete_group")
    LiveData<ApiResponse<BindVillageResult>> deleteGroup(
            @Field("village_id") String villageId,
            @Field("group_id") String groupId
    );

    /**
     * The reply is parsed into a plain Object, so callers get no typed fields from ApiResponse
     * here.
     */
    @FormUrlEncoded
    @POST("/v1/village/group/edit_group")
    Call<ApiResponse<Object>> editGroup(@Field("village_id") String villageId,
                                        @Field("group_id") String groupId,
                                        @Field("group_name") String groupName);

    /**
     * Sends per_page but no page, so only one page is ever requested through this method.
     */
    @GET("/v1/village/group/index")
    Call<ApiResponse<VillagerLabelList>> getVillagerGroups(@Query("per_page") int perPage,
                                                           @Query("village_id") String villageId);

    /**
     * Posts village_id and group_name; the same LabelResult type is returned by addGroup.
     */
    @FormUrlEncoded
    @POST("/v1/village/group/add_group")
    Call<ApiResponse<LabelResult>> addVillageGroup(@Field("village_id") String villageId,
                                                      @Field("group_name") String groupName);

    /**
     * The Java name keywords is sent under the key customer_name.
     */
    @GET("/v1/customer/village_customer/search_group_member")
    LiveData<ApiResponse<TalkListData>> searchGroupMember(@Query("village_id") String villageId,
                                                      @Query("customer_name") String keywords,
                                                      @Query("group_id") String groupId);

    /**
     * id and customer_name are both optional query values.
     */
    @GET("/v1/customer/village_customer/get_group_member")
    LiveData<ApiResponse<AddressBookListData>> getGroupMembers(@Query("id") String id,
                                                           @Query("customer_name") String customerName);

    /**
     * A single-parameter LiveData GET read into AddressBookData.
     */
    @GET("/v1/customer/village_customer/chat_group_list")
    LiveData<ApiResponse<AddressBookData>> getChatGroupList(@Query("village_id") String villageId);

    /**
     * The Java name busiId is sent under the key village_id.
     */
    @GET("/v1/village/chat/admin_list")
    LiveData<ApiResponse<ManagerListData>> getChatAdminList(
            @Query("village_id") String busiId
    );

    /**
     * Same path as getWaitAuditCustomers minus keyword. Calling that method with a null keyword
     * produces exactly this request.
     */
    @GET("/v1/village/customer/wait_audit_customers")
    LiveData<ApiResponse<AuditListData>> getWaitAuditCustomersPaged(
            @Query("village_id") String villageId,
            @Query("status") int status,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * status, page and perPage are always sent; keyword drops out when null.
     */
    @GET("/v1/village/customer/wait_audit_customers")
    LiveData<ApiResponse<AuditListData>> getWaitAuditCustomers(
            @Query("village_id") String villageId,
            @Query("status") int status,
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("per_page") int perPage
    );


    /**
     * Reads one waiting customer by village_id and village_customer_id.
     */
    @GET("/v1/village/customer/wait_customer_detail")
    LiveData<ApiResponse<VillagerDetail>> getWaitCustomerDetail(
            @Query("village_id") String villageId,
            @Query("village_customer_id") String villageCustomerId
    );

    /**
     * Two FieldMaps. Retrofit writes parameters in declaration order, so the body runs village_id,
     * the first map, type, remark, then the second map. Both maps must be non-null with non-null
     * entries, and a key present in both is sent twice.
     */
    @FormUrlEncoded
    @POST("/v1/village/customer/audit_customer")
    Call<ApiResponse<BindVillageResult>> auditVillageCustomer(
            @Field("village_id") String villageId,
            @FieldMap Map<String, String> fields,
            @Field("type") int type,
            @Field("remark") String remark,
            @FieldMap Map<String, String> idsFields
    );

    /**
     * is_authentication is a String, so an empty or null value is a different request from "0"; a
     * null value is omitted.
     */
    @GET("/v1/village/customer/customer_list")
    LiveData<ApiResponse<VillagerListData>> getVillageCustomerList(
            @Query("village_id") String villageId,
            @Query("keyword") String keyword,
            @Query("is_authentication") String isAuthentication,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Posts the receiver's phone and name as two form fields.
     */
    @FormUrlEncoded
    @POST("/v1/customer/pcg_order/user_edit")
    LiveData<ApiResponse<AutherDetailData>> updateReceiver(
            @Field("receive_tel") String receiveTel,
            @Field("receive_name") String receiveName
    );


    /**
     * sex is an int and always sent; the FieldMap must be non-null, and its entries follow mobile
     * in the body.
     */
    @FormUrlEncoded
    @POST("/v1/village/customer/add_village_customer")
    LiveData<ApiResponse<VillageCustomerResult>> addVillageCustomer(
            @Field("village_id") String villageId,
            @Field("idcard") String idcard,
            @Field("fullname") String fullname,
            @Field("sex") int sex,
            @Field("mobile") String mobile,
            @FieldMap Map<String, String> fields
    );

    /**
     * Same request as updateVillageCustomerAdmin, parsed into VillageCustomerResult and returned
     * as a Call.
     */
    @FormUrlEncoded
    @POST("/v1/village/customer/update_village_customer")
    Call<ApiResponse<VillageCustomerResult>> updateVillageCustomer(
            @Field("village_id") String villageId,
            @Field("village_customer_id") String villageCustomerId,
            @Field("fullname") String fullname,
            @Field("sex") int sex,
            @Field("mobile") String mobile,
            @FieldMap Map<String, String> fields
    );

    /**
     * A deletion sent as a GET, with both ids in the URL.
     */
    @GET("/v1/village/customer/delete_customer")
    Call<ApiResponse<BindVillageResult>> deleteVillageCustomer(
            @Query("village_id") String villageId,
            @Query("village_customer_id") String villageCustomerId
    );

    /**
     * Posts village_id and customer_id; likeVillageCustomer uses the same two keys on another
     * path.
     */
    @FormUrlEncoded
    @POST("/v1/village/customer/customer_authentication")
    LiveData<ApiResponse<BindVillageResult>> authenticateVillageCustomer(
            @Field("village_id") String villageId,
            @Field("customer_id") String customerId
    );

    /**
     * type is an int and always sent, so the honor list requested is chosen only by this number.
     */
    @GET("/v1/customer/village_customer/honor_list")
    LiveData<ApiResponse<RankListData>> getHonorList(
            @Query("village_id") String villageId,
            @Query("type") int type
    );

    /**
     * Same two form keys as authenticateVillageCustomer, on the zan path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/village_customer/zan")
    LiveData<ApiResponse<BindVillageResult>> likeVillageCustomer(
            @Field("village_id") String villageId,
            @Field("customer_id") String customerId
    );

    /**
     * Same path as sendCode, but a POST with a form body; type is always sent and call_data is
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/code/get_code_new")
    Call<ApiResponse<BindVillageResult>> sendVerificationCode(@Field("mobile") String mobile,
                                                              @Field("type") int type,
                                                              @Field("call_data") String callData);

    /**
     * One of three methods on customer_village_list. This one sends only is_role and reads
     * VillageBeanData.
     */
    @GET("v1/customer/village/customer_village_list")
    Call<ApiResponse<VillageBeanData>> getVillageListByRole(
            @Query("is_role") int isRole
    );

    /**
     * Forwards to getVillageListByRole. It overloads the parameterless getVillageList, which posts
     * to sower/apply_villages instead.
     */
    default Call<ApiResponse<VillageBeanData>> getVillageList(int isRole) { return getVillageListByRole(isRole); }

    /**
     * Adds type to is_role on the same path and reads MyBindedResponse.
     */
    @GET("v1/customer/village/customer_village_list")
    Call<ApiResponse<MyBindedResponse>> getBindedVillages(
            @Query("is_role") int isRole,
            @Query("type") int type
    );

    /**
     * A GET that leaves a village, carrying only village_id.
     */
    @GET("/v1/customer/village/leave")
    Call<ApiResponse<AutherDetailData>> leaveVillage(
            @Query("village_id") String villageId
    );

    /**
     * Forwards to leaveVillage, so both names send the same request.
     */
    default Call<ApiResponse<AutherDetailData>> exitVillage(String villageId) { return leaveVillage(villageId); }

    /**
     * Same two parameters as getBindedVillages, parsed into VillageListResponse.
     */
    @GET("v1/customer/village/customer_village_list")
    Call<ApiResponse<VillageListResponse>> getVillages(@Query("is_role") int isRole, @Query("type") int type);

    /**
     * Shares village/join with joinVillage but always sends type as well and, when it is not null,
     * openid.
     */
    @GET("/v1/customer/village/join")
    Call<ApiResponse<BindVillageResult>> bindVillage(@Query("village_id") String villageId, @Query("type") int type, @Query("openid") String openId);

    /**
     * Sends only village_id on the join path; a null id sends the GET with no query.
     */
    @GET("/v1/customer/village/join")
    Call<ApiResponse<AutherDetailData>> joinVillage(
            @Query("village_id") String villageId
    );

    /**
     * A single-parameter GET under /v1/village/overview.
     */
    @GET("/v1/village/overview/list")
    Call<ApiResponse<VillageOverviewData>> getVillageOverview(
            @Query("village_id") String villageId
    );

    /**
     * Same five fields and path as updateCustomerBackground's target. Fields a method does not
     * declare are simply absent from its body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/info/update_base_customer")
    Call<ApiResponse<BindVillageResult>> updateBaseCustomer(@Field("nickname") String nickname,
                                                            @Field("avatar") String avatar,
                                                            @Field("birthday") String birthday,
                                                            @Field("profile") String mProfile,
                                                            @Field("sex") int mSex);

    /**
     * Posts only nickname and bg_img to the path also used by updateBaseCustomer.
     */
    @FormUrlEncoded
    @POST("/v1/customer/info/update_base_customer")
    Call<ApiResponse<BindVillageResult>> updateCustomerBackground(
            @Field("nickname") String nickname,
            @Field("bg_img") String bg_img
    );

    /**
     * A parameterless LiveData GET read into UserInfoBean.
     */
    @GET("/v1/customer/info/mine_index")
    LiveData<ApiResponse<UserInfoBean>> userInfoBeanLiveData();

    /**
     * Passes token as an explicit query parameter, so it appears in the URL of this request.
     */
    @GET("/v1/customer/medal/my_medal")
    LiveData<ApiResponse<LabelListBean>> getLabelList(@Query("token") String token);

    /**
     * Sends token and the medal id together in the query string.
     */
    @GET("/v1/customer/medal/wear_medal")
    LiveData<ApiResponse<AutherDetailData>> wearLabel(@Query("token") String token, @Query("id") String id);

    /**
     * A parameterless LiveData GET read into MedalRankBean.
     */
    @GET("/v1/customer/medal/customer_medal_rank")
    LiveData<ApiResponse<MedalRankBean>> getMedalRank();

    /**
     * year and month are plain ints sent as decimal text, with no range check here.
     */
    @GET("/v1/customer/sign/sign_log")
    LiveData<ApiResponse<SignCalendarBean>> getSignLog(@Query("year") int year, @Query("month") int month);

    /**
     * Nineteen parameters. The int flags and dimensions are always sent, the String fields drop
     * out when null, and tags must be a non-null map. The Java name blogJson is sent under the key
     * content.
     */
    @FormUrlEncoded
    @POST("/v2/blog/add")
    Call<ApiResponse<BlogAddResult>> addBlog(
            @Field("village_id") String villageId,
            @Field("is_admin") int mIsAdmin,
            @Field("type") int mType,
            @Field("from_share") int mFromShare,
            @Field("show_limit") int mShowLimit,
            @Field("object_id") String mObjectId,
            @Field("goods_type") int mGoodsType,
            @Field("title") String mTitle,
            @Field("cover") String mCover,
            @Field("width") int mWidth,
            @Field("height") int mHeight,
            @Field("content") String blogJson,
            @Field("file_id") String mFileId,
            @Field("latitude") String mLatitude,
            @Field("longitude") String mLongitude,
            @Field("alias_address") String aliasAddress,
            @Field("real_address") String realAddress,
            @Field("code_id") String mCodeId,
            @FieldMap Map<String, String> tags
    );

    /**
     * Same fields as addBlog plus bgm_id at the end. Passing a null bgm_id yields the same body
     * addBlog would send.
     */
    @FormUrlEncoded
    @POST("/v2/blog/add")
    Call<ApiResponse<BlogAddResult>> addBlogWithBgm(
            @Field("village_id") String villageId,
            @Field("is_admin") int mIsAdmin,
            @Field("type") int mType,
            @Field("from_share") int mFromShare,
            @Field("show_limit") int mShowLimit,
            @Field("object_id") String mObjectId,
            @Field("goods_type") int mGoodsType,
            @Field("title") String mTitle,
            @Field("cover") String mCover,
            @Field("width") int mWidth,
            @Field("height") int mHeight,
            @Field("content") String content,
            @Field("file_id") String mFileId,
            @Field("latitude") String mLatitude,
            @Field("longitude") String mLongitude,
            @Field("alias_address") String aliasAddress,
            @Field("real_address") String realAddress,
            @Field("code_id") String mCodeId,
            @FieldMap Map<String, String> tags,
            @Field("bgm_id") String bgm_id
    );

    /**
     * A /v2 path; the Java name id is sent under show_id in a GET query.
     */
    @GET("/v2/customer/blog/del")
    LiveData<ApiResponse<BindVillageResult>> deleteBlog(
            @Query("show_id") String id
    );

    /**
     * Reads one blog by show_id into DynamicInfo.
     */
    @GET("/v2/customer/blog/show")
    LiveData<ApiResponse<DynamicInfo>> getBlogShow(@Query("show_id") String shareId);

    /**
     * action is an int and always sent, so the same path serves whatever actions its values stand
     * for.
     */
    @FormUrlEncoded
    @POST("/v2/customer/blog/zan")
    LiveData<ApiResponse<AutherDetailData>> likeBlog(
            @Field("show_id") String id,
            @Field("action") int action
    );

    /**
     * The blog id is sent under the plain key id, not show_id as in the other /v2 blog calls.
     */
    @GET("/v2/village/blog/likes")
    LiveData<ApiResponse<DynamicLikeData>> getBlogLikes(
            @Query("id") String id,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * The Java name id carries the village id as village_id; show_limit is always sent.
     */
    @GET("/v2/village/blog/index")
    LiveData<ApiResponse<BlogIndexData>> getBlogIndex(
            @Query("village_id") String id,
            @Query("show_limit") int showLimit,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * type, page and perPage are always present; customer_id is omitted when null.
     */
    @GET("/v2/customer/blog/list")
    LiveData<ApiResponse<DynamicListData>> getDynamicList(
            @Query("customer_id") String customerId,
            @Query("type") int type,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Pages blogs by watch_customer_id into BlogIndexData, the same type getBlogIndex uses.
     */
    @GET("/v2/customer/blog/index")
    LiveData<ApiResponse<BlogIndexData>> getWatchedBlogs(
            @Query("watch_customer_id") String watchCustomerId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * A single-parameter LiveData GET read into VillageHotData.
     */
    @GET("/v2/village/blog/hots")
    LiveData<ApiResponse<VillageHotData>> getBlogHots(
            @Query("village_id") String villageId
    );

    /**
     * Sends vr_id in a GET query and reads AutherDetailData.
     */
    @GET("/v2/customer/village_vr/add_see_num")
    LiveData<ApiResponse<AutherDetailData>> addVrSeeNum(
            @Query("vr_id") String vrId
    );

    /**
     * Registers a cid through a GET query. deleteGetuiCid takes the same key on the del_cid path.
     */
    @GET("/v1/customer/getui/set_cid")
    Call<ApiResponse<AutherDetailData>> setGetuiCid(
            @Query("cid") String cid
    );

    /**
     * Counterpart of setGetuiCid, also carrying cid in the query.
     */
    @GET("/v1/customer/getui/del_cid")
    Call<ApiResponse<AutherDetailData>> deleteGetuiCid(
            @Query("cid") String cid
    );

    /**
     * Thirteen fields. width and height are ints and always sent; the rest are Strings that drop
     * out when null, bgm_id included.
     */
    @FormUrlEncoded
    @POST("/v1/customer/share/create")
    Call<ApiResponse<ShareCreateResult>> createShare(
            @Field("village_id") String villageId,
            @Field("title") String title,
            @Field("video_thumb") String videoThumb,
            @Field("width") int width,
            @Field("height") int height,
            @Field("video_src") String videoSrc,
            @Field("file_id") String fileId,
            @Field("latitude") String latitude,
            @Field("alias_address") String aliasAddress,
            @Field("real_address") String realAddress,
            @Field("longitude") String longitude,
            @Field("code_id") String codeId,
            @Field("bgm_id") String bgmId
    );

    /** A short video that goes to the village's dynamics as well (the map: who it is shown to). */
    @FormUrlEncoded
    @POST("/v1/customer/share/create_ext")
    Call<ApiResponse<ShareCreateResult>> publishVideoExt(
            @Field("village_id") String villageId,
            @Field("type_id") int typeId,
            @Field("object_type") int objectType,
            @Field("is_dynamic") int isDynamic,
            @Field("is_hot") int isHot,
            @Field("big_hot_image") String bigHotImage,
            @Field("is_big_hot") int isBigHot,
            @Field("title") String title,
            @Field("video_thumb") String videoThumb,
            @Field("width") int width,
            @Field("height") int height,
            @Field("video_src") String videoSrc,
            @Field("file_id") String fileId,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("alias_address") String aliasAddress,
            @Field("real_address") String realAddress,
            @Field("code_id") String codeId,
            @FieldMap Map<String, String> objectIds,
            @Field("bgm_id") String bgmId
    );

    /** Whether a video published in the village may also go to its dynamics. */
    @GET("/v1/customer/share/check_sync")
    LiveData<ApiResponse<AutherDetailData>> checkSync(@Query("village_id") String villageId);

    /**
     * type is an int and always sent. to_customer_id and to_comment_id are omitted when null, so a
     * top-level comment simply leaves them out.
     */
    @FormUrlEncoded
    @POST("/v1/customer/share/create_comment")
    Call<ApiResponse<CreateCommentResponse>> createShareComment(
            @Field("share_id") String shareId,
            @Field("content") String content,
            @Field("to_customer_id") String toCustomerId,
            @Field("type") int type,
            @Field("to_comment_id") String toCommentId
    );

    /**
     * The Java parameters i, objId, objId1 and content go under type, type_id, comment and
     * description. The tags map must be non-null.
     */
    @FormUrlEncoded
    @POST("v1/customer/share/report")
    LiveData<ApiResponse<BindVillageResult>> reportShare(
            @Field("type") int i,
            @Field("type_id") String objId,
            @Field("comment") String objId1,
            @Field("description") String content,
            @FieldMap Map<String, String> tags
    );

    /**
     * The Java name contentImage is sent under the key image_content.
     */
    @FormUrlEncoded
    @POST("/v1/customer/refund/sos")
    Call<ApiResponse<RefundSosResult>> sendRefundSos(
            @Field("refund_id") String refundId,
            @Field("customer_name") String customerName,
            @Field("phone") String phone,
            @Field("content") String content,
            @Field("image_content") String contentImage
    );

    /**
     * Same field layout as createShareComment, but keyed by show_id on the /v2 path.
     */
    @FormUrlEncoded
    @POST("/v2/customer/comment/add")
    Call<ApiResponse<CreateCommentResponse>> addComment(
            @Field("show_id") String objId,
            @Field("content") String content,
            @Field("to_customer_id") String toCustomerId,
            @Field("type") int type,
            @Field("to_comment_id") String toCommentId
    );

    /**
     * 评论列表
     */
    @GET("/v2/customer/comment/list")
    Call<ApiResponse<FirstLevelCommentResponse>> getCommentList(@Query("show_id") String showId,
                                                      @Query("page") int page,
                                                      @Query("per_page") int perPage);

    /**
     * 评论回复
     */
    @GET("/v2/customer/comment/child_list")
    Call<ApiResponse<SecondLevelCommentResponse>> getCommentChildList(@Query("show_id") String showId,
                                                             @Query("comment_id") String commentId,
                                                             @Query("page") int page,
                                                             @Query("per_page") int perPage);

    /**
     * The Java name id is sent as comment_id in a GET query.
     */
    @GET("/v2/customer/comment/del")
    Call<ApiResponse<AutherDetailData>> deleteComment(
            @Query("comment_id") String id
    );

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("/v2/customer/comment/like")
    LiveData<ApiResponse<AutherDetailData>> likeComment(@Field("comment_id") String commentId);

    /**
     * One of three methods on mail_list. This one adds unhide between role and page.
     */
    @GET("/v1/customer/mailbox/mail_list")
    Call<ApiResponse<LetterListResponse>> getMailListUnhide(
            @Query("village_id") String villageId,
            @Query("status") int status,
            @Query("role") int role,
            @Query("unhide") int unhide,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Same path without unhide; a caller wanting no unhide filter uses this variant.
     */
    @GET("/v1/customer/mailbox/mail_list")
    Call<ApiResponse<LetterListResponse>> getMailListByPage(
            @Query("village_id") String villageId,
            @Query("status") int status,
            @Query("role") int role,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Adds customer_name and returns LiveData of MailListData instead of a Call of
     * LetterListResponse.
     */
    @GET("/v1/customer/mailbox/mail_list")
    LiveData<ApiResponse<MailListData>> getMailListByCustomer(
            @Query("village_id") String villageId,
            @Query("status") int status,
            @Query("role") int role,
            @Query("customer_name") String customerName,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * isUnhide is an int sent under the key unhide.
     */
    @GET("/v1/customer/mailbox/unhide")
    LiveData<ApiResponse<BindVillageResult>> unhideMail(
            @Query("mail_id") String mailId,
            @Query("unhide") int isUnhide
    );


    /**
     * Shares its path with handleMailSimple but also sends a sound record, its duration and an
     * images FieldMap, which must be non-null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/mailbox/handle_mail")
    Call<ApiResponse<BindVillageResult>> handleMail(
            @Field("mail_id") String mailId,
            @Field("handle_content") String remark,
            @Field("handle_sound_record") String soundRecord,
            @Field("handle_sound_duration") String duration,
            @FieldMap Map<String, String> images
    );

    /**
     * Sends only mail_id and handle_content to the handle_mail path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/mailbox/handle_mail")
    LiveData<ApiResponse<BindVillageResult>> handleMailSimple(
            @Field("mail_id") String mailId,
            @Field("handle_content") String remark
    );

    /**
     * A parameterless LiveData GET read into MailTypeResponse.
     */
    @GET("/v1/customer/mailbox/types")
    LiveData<ApiResponse<MailTypeResponse>> getMailTypes();

    /**
     * Same request as getMailboxDetailLive; this form returns a Call.
     */
    @GET("/v1/customer/mailbox/detail")
    Call<ApiResponse<LetterDetail>> getMailboxDetail(
            @Query("mail_id") String mailId
    );

    /**
     * LiveData twin of getMailboxDetail.
     */
    @GET("/v1/customer/mailbox/detail")
    LiveData<ApiResponse<LetterDetail>> getMailboxDetailLive(
            @Query("mail_id") String mailId
    );

    /**
     * The Java name customerId is sent as assign_customer_id in a GET query.
     */
    @GET("/v1/customer/mailbox/assign")
    LiveData<ApiResponse<BindVillageResult>> assignMailbox(
            @Query("mail_id") String mailId,
            @Query("assign_customer_id") String customerId
    );

    /**
     * Posts mail_id and remark to return_back.
     */
    @FormUrlEncoded
    @POST("/v1/customer/mailbox/return_back")
    LiveData<ApiResponse<BindVillageResult>> returnMail(
            @Field("mail_id") String mailId,
            @Field("remark") String remark
    );

    /**
     * type is an int and always sent. The images FieldMap must be non-null, and its entries follow
     * sound_duration in the body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/mailbox/add_mail")
    Call<ApiResponse<BindVillageResult>> addMail(
            @Field("village_id") String villageId,
            @Field("type") int type,
            @Field("content") String content,
            @Field("title") String title,
            @Field("sound_record") String soundRecord,
            @Field("sound_duration") String duration,
            @FieldMap Map<String, String> images
    );


    /**
     * A single-parameter GET read into MailListResponse.
     */
    @GET("/v1/customer/village_customer/mail_list")
    Call<ApiResponse<MailListResponse>> getCustomerMailList(
            @Query("village_id") String villageId
    );

    /**
     * score is an int sent as its decimal text with no range check here.
     */
    @FormUrlEncoded
    @POST("/v1/customer/mailbox/score")
    LiveData<ApiResponse<BindVillageResult>> scoreMail(
            @Field("mail_id") String mailId,
            @Field("score") int score
    );

    /**
     * Same path and parameters as getGoodsList, parsed into PointListData instead of
     * GoodsListResponse.
     */
    @GET("/v1/customer/integral/index")
    Call<ApiResponse<PointListData>> getIntegralIndex(
            @Query("village_id") String villageId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * id is an int and always sent; villageId is optional.
     */
    @GET("/v1/customer/integral/show")
    Call<ApiResponse<GoodsDetailData>> getIntegralShow(
            @Query("id") int id,
            @Query("village_id") String villageId
    );

    /**
     * A paged LiveData list read into ExchangeRecordBean.
     */
    @GET("/v1/customer/integral_order/list")
    LiveData<ApiResponse<ExchangeRecordBean>> getIntegralOrderList(
            @Query("village_id") String villageId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * id and goods_num are ints and always sent; family_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/integral_order/create")
    Call<ApiResponse<AutherDetailData>> createIntegralOrder(
            @Field("village_id") String villageId,
            @Field("id") int id,
            @Field("goods_num") int goodsNum,
            @Field("family_id") String familyId
    );

    /**
     * Completes an order by village_id and the int id.
     */
    @FormUrlEncoded
    @POST("/v1/customer/integral_order/done")
    Call<ApiResponse<AutherDetailData>> completeIntegralOrder(
            @Field("village_id") String villageId,
            @Field("id") int id
    );

    /**
     * The Java names workmateType, workmateRom and workmateShow go out as type, role and
     * is_viewed. The two sort Strings drop out when null.
     */
    @GET("/v1/customer/notice/notice_list")
    LiveData<ApiResponse<PageResult>> getNoticeList(
            @Query("village_id") String mVillageId,
            @Query("type") int workmateType,
            @Query("role") int workmateRom,
            @Query("is_viewed") int workmateShow,
            @Query("created_sort") String createdSort,
            @Query("viewed_sort") String viewedSort,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Same path as getNoticeList without role and is_viewed.
     */
    @GET("/v1/customer/notice/notice_list")
    LiveData<ApiResponse<PageResult>> getNoticeListSorted(
            @Query("village_id") String mVillageId,
            @Query("type") int workmateType,
            @Query("created_sort") String createdSort,
            @Query("viewed_sort") String viewedSort,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Same path and parameters as getVillageNotices, parsed into VillageOutNoticeResult instead of
     * NoticeListInfo.
     */
    @GET("/v1/customer/notice/notice_index_list")
    Call<ApiResponse<VillageOutNoticeResult>> getVillageOutNotices(
            @Query("village_id") String villageId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * The int flags are always sent. The noticeObjectId FieldMap must be non-null, and its entries
     * sit between object_type and is_dynamic in the body.
     */
    @FormUrlEncoded
    @POST("/v1/village/notice/add")
    LiveData<ApiResponse<BindVillageResult>> addNotice(@Field("village_id") String villageId,
                                                       @Field("type_id") int typeId,
                                                       @Field("title") String title,
                                                       @Field("image_src") String imageSrc,
                                                       @Field("content") String content,
                                                       @Field("object_type") int objectType,
                                                       @FieldMap Map<String, String> noticeObjectId,
                                                       @Field("is_dynamic") int isDynamic,
                                                       @Field("is_hot") int isHot,
                                                       @Field("is_big_hot") int isBigHot,
                                                       @Field("big_hot_image") String big_hot_image
    );

    /**
     * A parameterless GET read into CategoryResponse.
     */
    @GET("/v1/customer/mall/get_class")
    Call<ApiResponse<CategoryResponse>> getGroupBuyClasses();

    /**
     * Twelve fields. refund_type, goods_state and reason_id are ints; refund_amount is a String,
     * so the caller's decimal text is sent unchanged.
     */
    @FormUrlEncoded
    @POST("/v1/customer/refund/add")
    Call<ApiResponse<AutherDetailData>> applyRefundGoods(
            @Field("village_id") String villageId,
            @Field("refund_type") int refundType,
            @Field("goods_state") int goodsState,
            @Field("reason_info") String reasonInfo,
            @Field("buyer_message") String buyerMessage,
            @Field("pic_info") String imageUrls,
            @Field("reason_id") int reasonId,
            @Field("refund_amount") String refundAmount,
            @Field("phone") String phone,
            @Field("order_id") String orderId,
            @Field("order_no") String orderNo,
            @Field("order_goods") String orderGoods
    );

    /**
     * Posts only refund_id; deleteRefund uses the same key on the delete path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/refund/cancel")
    Call<ApiResponse<BindVillageResult>> cancelRefund(
            @Field("refund_id") String refundId
    );

    /**
     * Mirror of cancelRefund on the delete path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/refund/delete")
    Call<ApiResponse<BindVillageResult>> deleteRefund(
            @Field("refund_id") String refundId
    );

    /**
     * A paged GET read into GoodsListResponse.
     */
    @GET("/v1/customer/goods/collect_list")
    Call<ApiResponse<GoodsListResponse>> getCollectGoodsList(@Query("page") int page, @Query("per_page") int perPage);

    /**
     * A paged GET read into RefundListData.
     */
    @GET("/v1/customer/refund/index")
    Call<ApiResponse<RefundListData>> getRefundList(
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * A parameterless GET read into RefundReasonResponse.
     */
    @GET("/v1/customer/refund/reasons")
    Call<ApiResponse<RefundReasonResponse>> getRefundReasons();

    /**
     * agree, service and speed are ints and always sent; goods_list is one String, so any
     * structured data must be serialized first.
     */
    @FormUrlEncoded
    @POST("/v1/customer/order_comment/add")
    Call<ApiResponse<AutherDetailData>> submitComment(
            @Field("goods_list") String goodsList,
            @Field("order_id") String orderId,
            @Field("village_id") String villageId,
            @Field("agree") int agree,
            @Field("service") int service,
            @Field("speed") int speed
    );

    /**
     * A single-parameter LiveData GET read into BigHotFirstData.
     */
    @GET("/v1/customer/activity/big_hot_first")
    LiveData<ApiResponse<BigHotFirstData>> getBigHotFirst(
            @Query("village_id") String villageId
    );

    /**
     * mIsShutUp is an int sent under is_shut_up, so the flag value decides the action.
     */
    @FormUrlEncoded
    @POST("/v1/customer/village/send_forbidden_msg")
    Call<ApiResponse<BindVillageResult>> sendForbiddenMsg(
            @Field("live_id") String liveId,
            @Field("customer_id") String customerId,
            @Field("is_shut_up") int mIsShutUp
    );

    /**
     * The Java name refundText goes out as refund_remark and refundImages as refund_image.
     */
    @FormUrlEncoded
    @POST("/v1/customer/refund/pcg_order_refund_add")
    Call<ApiResponse<BindVillageResult>> addPcgOrderRefund(
            @Field("pcg_order_id") String pcgOrderId,
            @Field("order_id") String orderId,
            @Field("refund_remark") String refundText,
            @Field("refund_video") String refundVideo,
            @Field("refund_image") String refundImages
    );

    /**
     * Coordinates are Strings, sent as formatted by the caller; page and per_page are always
     * present.
     */
    @GET("/v1/customer/mall/pcg_ems_list")
    Call<ApiResponse<PcgEmsListData>> getPcgEmsList(
            @Query("goods_id") String goodsId,
            @Query("lng") String lng,
            @Query("lat") String lat,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * Same path as getFamilyPoints; this variant sends village_id, the other sends token, with
     * family_id in both.
     */
    @GET("/v1/customer/village/my_family")
    LiveData<ApiResponse<MemberListData>> getMyFamily(
            @Query("village_id") String villageId,
            @Query("family_id") String familyId
    );

    /**
     * Drops a relation by relation_id through a GET query.
     */
    @GET("/v1/customer/family/remove_relation")
    LiveData<ApiResponse<AutherDetailData>> removeFamilyRelation(
            @Query("relation_id") String relationId
    );

    /**
     * Posts relation_id as a form field, unlike the GET-based relation calls around it.
     */
    @FormUrlEncoded
    @POST("/v1/customer/family/set_link_man")
    LiveData<ApiResponse<AutherDetailData>> setFamilyLinkMan(
            @Field("relation_id") String relationId
    );

    /**
     * A GET, so the instruction text is URL-encoded into the query string.
     */
    @GET("/v1/customer/family/edit_family_instruction")
    LiveData<ApiResponse<AutherDetailData>> editFamilyInstruction(
            @Query("family_id") String familyId,
            @Query("family_instruction") String instruction
    );

    /**
     * The without value is passed straight through; null omits it.
     */
    @GET("/v1/customer/family/relation_list")
    LiveData<ApiResponse<RoleListData>> getFamilyRelationList(
            @Query("without") String without
    );

    /**
     * relation_type is a String here, sent verbatim.
     */
    @GET("/v1/customer/family/modify_relation")
    LiveData<ApiResponse<AutherDetailData>> modifyFamilyRelation(
            @Query("relation_id") String relationId,
            @Query("relation_type") String relationType
    );

    /**
     * Same path as getPlaybill, as a Call parsed into PosterListBean.
     */
    @GET("/v1/customer/playbill/index")
    Call<ApiResponse<PosterListBean>> getPlaybillByTime(
            @Query("village_id") String villageId,
            @Query("last_time") String lastTime
    );

    /**
     * A single-parameter GET read into VillageLivesData.
     */
    @GET("/v1/customer/village/lives")
    Call<ApiResponse<VillageLivesData>> getVillageLives(
            @Query("village_id") String villageId
    );

    /**
     * A parameterless GET read into AnchorLivesData.
     */
    @GET("/v1/customer/village/anchor_lives")
    Call<ApiResponse<AnchorLivesData>> getAnchorLives();

    /**
     * type is an int and always sent; live_id is a String here.
     */
    @GET("/v1/customer/village/live_show")
    Call<ApiResponse<PlaybackInfo>> getPlaybackInfo(
            @Query("village_id") String villageId,
            @Query("live_id") String liveId,
            @Query("type") int type
    );

    /**
     * live_id is an int here but a String in the other live calls, so a caller holding a String id
     * must parse it first.
     */
    @GET("/v1/customer/village/live_data")
    Call<ApiResponse<LiveInfo>> getLiveStatistics(
            @Query("live_id") int liveId
    );

    /**
     * Sends the String live_id in a GET query.
     */
    @GET("/v1/customer/village/live_pop_add")
    Call<ApiResponse<BindVillageResult>> addLivePop(
            @Query("live_id") String liveId
    );

    /**
     * status is an int and always sent in the form body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/village/change_live_status")
    Call<ApiResponse<LiveStatusResult>> changeLiveStatus(
            @Field("live_id") String liveId,
            @Field("status") int status
    );

    /**
     * A single-parameter GET under /v1/village/system/admin.
     */
    @GET("/v1/village/system/admin/list")
    Call<ApiResponse<VillageAdminList>> getVillageAdminList(@Query("village_id") String villageId);

    /**
     * The Java name customerId is sent under invite_customer_id.
     */
    @FormUrlEncoded
    @POST("/v1/customer/village/invite_join")
    Call<ApiResponse<AutherDetailData>> inviteJoinVillage(
            @Field("village_id") String villageId,
            @Field("invite_customer_id") String customerId,
            @Field("fullname") String fullname
    );

    /**
     * Like submitActive, but the free text goes under the key text and the path is
     * apply_inner_activity.
     */
    @FormUrlEncoded
    @POST("/v1/customer/activity/apply_inner_activity")
    Call<ApiResponse<AutherDetailData>> applyInnerActivity(
            @Field("activity_id") int activityId,
            @Field("reason") String reason,
            @Field("type") int type,
            @Field("text") String text,
            @Field("images") String images,
            @Field("video") String video

    );


    /**
     * A read carried as a POST, so village_id is in the form body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/store/get_store_info")
    Call<ApiResponse<StoreInfo>> getStoreInfo(@Field("village_id") String villageId);

    /**
     * The Java name id carries the village as village_id; type is always sent.
     */
    @FormUrlEncoded
    @POST("/v1/customer/store/get_store_class")
    Call<ApiResponse<CommodityTabList>> getCommodityTabs(@Field("village_id") String id,
                                                    @Field("type") int type);

    /**
     * classId, page and perPage are ints in the form body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/store/get_store_class_goods")
    Call<ApiResponse<StoreGoodsBean>> getStoreGoods(
            @Field("village_id") String villageId,
            @Field("class_id") int classId,
            @Field("page") int page,
            @Field("per_page") int perPage
    );

    /**
     * Takes the same goods, live and ssg parameters as the POST getGoodsInfo, but as a GET query
     * parsed into GoodsDetail.
     */
    @GET("/v1/customer/goods/info")
    Call<ApiResponse<GoodsDetail>> getGoodsDetail(@Query("goods_id") String goodsId, @Query("live_id") int liveId, @Query("ssg_id") String ssgId);

    /**
     * type, page and perPage are always sent.
     */
    @GET("/v1/customer/goods/comments")
    Call<ApiResponse<GoodsCommentBean>> getGoodsComments(@Query("goods_id") String goodsId, @Query("type") int type,
                                                         @Query("page") int page, @Query("per_page") int perPage);

    /**
     * Same three keys as subscribeObject, on the collect path.
     */
    @FormUrlEncoded
    @POST("/v1/customer/relation/collect")
    Call<ApiResponse<BindVillageResult>> collect(@Field("object_id") String objectId, @Field("type") int type, @Field("action") int action);

    /**
     * Posts sower_id and goods_id to get_ssg_id.
     */
    @FormUrlEncoded
    @POST("/v1/customer/sower/get_ssg_id")
    Call<ApiResponse<SsgIdResponse>> getSsgId(@Field("sower_id") String sowerId, @Field("goods_id") String goodsId);

    /**
     * Same two keys as incrementShareTimes, but as a form POST to add_share_count.
     */
    @FormUrlEncoded
    @POST("/v1/customer/sower/add_share_count")
    Call<ApiResponse<ShareResult>> addShareCount(@Field("sower_id") String sowerId, @Field("goods_id") String goodsId);

    /**
     * A paged LiveData list read into MachineOrdersData.
     */
    @GET("/v1/customer/machine/orders")
    LiveData<ApiResponse<MachineOrdersData>> getMachineOrders(
            @Query("village_id") String villageId,
            @Query("page") int page,
            @Query("per_page") int perPage
    );

    /**
     * price and area are doubles sent via their string form, so 1500.0 goes out as "1500.0".
     * mobile is a long, since an eleven-digit number exceeds int's maximum of 2147483647. Both
     * FieldMaps must be non-null.
     */
    @FormUrlEncoded
    @POST("/v1/customer/hire/add")
    Call<ApiResponse<SubmitResult>> addHire(@Field("village_id") String villageId,
                                            @Field("address") String address,
                                            @Field("hire_type") int hireType,
                                            @Field("title") String title,
                                            @Field("direction") String direction,
                                            @Field("price") double price,
                                            @Field("area") double area,
                                            @FieldMap Map<String, String> tags,
                                            @FieldMap Map<String, String> images,
                                            @Field("desc") String desc,
                                            @Field("master") String master,
                                            @Field("sex") int sex,
                                            @Field("mobile") long mobile,
                                            @Field("code") int code

    );

    /**
     * Same fields as addHire, with an int id in front and customer_id, a long, at the end.
     */
    @FormUrlEncoded
    @POST("/v1/customer/hire/edit")
    Call<ApiResponse<SubmitResult>> editHire(@Field("id") int id,
                                             @Field("village_id") String villageId,
                                             @Field("address") String address,
                                             @Field("hire_type") int hireType,
                                             @Field("title") String title,
                                             @Field("direction") String direction,
                                             @Field("price") double price,
                                             @Field("area") double area,
                                             @FieldMap Map<String, String> tags,
                                             @FieldMap Map<String, String> images,
                                             @Field("desc") String desc,
                                             @Field("master") String master,
                                             @Field("sex") int sex,
                                             @Field("mobile") long mobile,
                                             @Field("code") int code,
                                             @Field("customer_id") long customer_id
    );

    /**
     * Twenty fields. The int flags are always sent, and the activityObjectId FieldMap must be
     * non-null, its entries following object_type in the body.
     */
    @FormUrlEncoded
    @POST("/v1/village/activity/add")
    LiveData<ApiResponse<BindVillageResult>> addActivity(@Field("village_id") String villageId,
                                                         @Field("type_id") int typeId,
                                                         @Field("title") String title,
                                                         @Field("image_src") String imageSrcs,
                                                         @Field("address") String address,
                                                         @Field("start_time") String startTime,
                                                         @Field("end_time") String endTime,
                                                         @Field("is_apply") int isApply,
                                                         @Field("apply_num") int applyNum,
                                                         @Field("content") String content,
                                                         @Field("object_type") int objectType,
                                                         @FieldMap Map<String, String> activityObjectId,
                                                         @Field("sign_begin_time") String signBeginTime,
                                                         @Field("sign_end_time") String signEndTime,
                                                         @Field("content_type") int contentType,
                                                         @Field("is_set_content") int isSetContent,
                                                         @Field("is_dynamic") int isDynamic,
                                                         @Field("is_hot") int isHot,
                                                         @Field("is_big_hot") int isBigHot,
                                                         @Field("big_hot_image") String big_hot_image
    );

    /**
     * Posts only file_name and reads UploadTokenResponse.
     */
    @FormUrlEncoded
    @POST("/v1/common/file/return_token")
    Call<ApiResponse<UploadTokenResponse>> getUploadToken(@Field("file_name") String fileName);

    /**
     * Posts a paged read with comment_type in the form body.
     */
    @FormUrlEncoded
    @POST("/v1/customer/goods/get_comment_list_by_goods")
    Call<ApiResponse<GoodsCommentList>> getGoodsCommentList(
            @Field("goods_id") String goodsId,
            @Field("comment_type") int commentType,
            @Field("page") int page,
            @Field("per_page") int perPage
    );

    /**
     * Posts village_id to sower/relation_village, a different path from both bindVillage
     * overloads.
     */
    @FormUrlEncoded
    @POST("/v1/customer/sower/relation_village")
    Call<ApiResponse<BindVillageResult>> bindSowerVillage(@Field("village_id") String villageId);

    /**
     * A parameterless GET read into TencentSignatureData.
     */
    @GET("/v1/common/tencent/signature")
    Call<ApiResponse<TencentSignatureData>> getTencentSignature();

    /**
     * Reads freight data by delivery_no into the same FreightInfo type the self-pickup lookup
     * returns.
     */
    @GET("/v1/common/freight/info")
    Call<ApiResponse<FreightInfo>> getFreightInfo(
            @Query("delivery_no") String deliveryNo
    );

    /**
     * A parameterless GET read into ExpressListResponse.
     */
    @GET("/v1/common/freight/express_list")
    Call<ApiResponse<ExpressListResponse>> getExpressList();

    /**
     * id and type are ints and always sent in the query.
     */
    @GET("/v1/customer/count/ad_count")
    LiveData<ApiResponse<AutherDetailData>> getAdCount(@Query("id") int id, @Query("type") int type);

    /**
     * Overloaded with getFamilyChart(String, String), which requests the playbill path and returns
     * PosterListBean. The argument count alone decides which endpoint is hit.
     */
    @GET("/v1/customer/point/family_chart")
    LiveData<ApiResponse<FamilyRankData>> getFamilyChart(@Query("village_id") String villageId);

    /**
     * A parameterless GET read into VillageCheckNumData.
     */
    @GET("/v1/customer/village/check_num")
    Call<ApiResponse<VillageCheckNumData>> getVillageCheckNum();

    /**
     * The Java parameter village_id keeps its snake_case name. mobile is sent in the query string.
     */
    @GET("/v1/village/customer/check_mobile")
    Call<ApiResponse<CheckMobileResult>> checkMobile(@Query("village_id") String village_id,
                                                     @Query("mobile") String mobile);

    /**
     * Posts three Strings; sendInvite uses the first two keys on another path.
     */
    @FormUrlEncoded
    @POST("/v1/village/customer/add")
    Call<ApiResponse<BindVillageResult>> addVillager(@Field("village_id") String villageId, @Field("mobile") String mobile, @Field("fullname") String fullname);

    /**
     * Posts village_id and mobile to send_invite.
     */
    @FormUrlEncoded
    @POST("/v1/village/customer/send_invite")
    Call<ApiResponse<BindVillageResult>> sendInvite(@Field("village_id") String villageId, @Field("mobile") String mobile);

    /**
     * A parameterless GET to mall/index_msg read into OrderCountResponse.
     */
    @GET("/v1/customer/mall/index_msg")
    Call<ApiResponse<OrderCountResponse>> getWaitPinOrders();

    /**
     * Requests sign/sign_in with village_id and reads AutherDetailData.
     */
    @GET("/v1/customer/sign/sign_in")
    Call<ApiResponse<AutherDetailData>> getPointsInfo(@Query("village_id") String villageId);

    /**
     * Requests point/actions; show_type is always sent.
     */
    @GET("/v1/customer/point/actions")
    Call<ApiResponse<IntegralTaskListData>> getRankList(@Query("village_id") String villageId,
                                                        @Query("show_type") int showType);

    /**
     * A single-parameter LiveData GET read into PointsRulesData.
     */
    @GET("/v1/customer/point/rules")
    LiveData<ApiResponse<PointsRulesData>> getPointsRules(@Query("village_id") String villageId);

    /**
     * Same path and parameters as getIntegralIndex, read into GoodsListResponse.
     */
    @GET("/v1/customer/integral/index")
    Call<ApiResponse<GoodsListResponse>> getGoodsList(@Query("village_id") String villageId,
                                                      @Query("page") int page,
                                                      @Query("per_page") int perPage);

    /**
     * Same my_family path as getMyFamily, but passes token in the query instead of village_id.
     */
    @GET("/v1/customer/village/my_family")
    LiveData<ApiResponse<MemberListData>> getFamilyPoints(@Query("token") String token,
                                                          @Query("family_id") String familyId);

    /**
     * A single-parameter LiveData GET read into CodeInfo.
     */
    @GET("/v1/customer/point/card_code")
    LiveData<ApiResponse<CodeInfo>> getGiftCardCode(@Query("customer_id") String customerId);

    /**
     * A paged list for one customer_id, read into StoreListResult.
     */
    @GET("/v1/customer/point/card_shop_list")
    LiveData<ApiResponse<StoreListResult>> getUsableStores(@Query("customer_id") String customerId,
                                                           @Query("page") int page,
                                                           @Query("per_page") int perPage);

    /**
     * The playbill path again, here as LiveData of PosterListBean under the overloaded name
     * getFamilyChart.
     */
    @GET("/v1/customer/playbill/index")
    LiveData<ApiResponse<PosterListBean>> getFamilyChart(@Query("village_id") String villageId,
                                                         @Query("last_time") String lastTime);

    /**
     * A single-parameter GET read into VillageInfo.
     */
    @GET("/v1/customer/village/info")
    Call<ApiResponse<VillageInfo>> getVillageInfo(@Query("village_id") String villageId);

    /**
     * type is an int and always sent; the reply shares PlaybackInfo with getPlaybackInfo.
     */
    @FormUrlEncoded
    @POST("/v1/customer/village/create_live")
    Call<ApiResponse<PlaybackInfo>> createLive(@Field("village_id") String villageId, @Field("file") String file, @Field("type") int type);

    /**
     * Same request as getVillageOutNotices, parsed into NoticeListInfo.
     */
    @GET("/v1/customer/notice/notice_index_list")
    Call<ApiResponse<NoticeListInfo>> getVillageNotices(@Query("village_id") String villageId, @Query("page") int page, @Query("per_page") int perPage);

    /**
     * Call counterpart of getChatGroupDetail, parsed into GroupInfo.
     */
    @GET("/v1/customer/chat_group/detail")
    Call<ApiResponse<GroupInfo>> getGroupInfo(@Query("group_id") String groupId);

    /**
     * A single-parameter LiveData GET under /v1/village/cockpit read into CockpitData.
     */
    @GET("/v1/village/cockpit/data")
    LiveData<ApiResponse<CockpitData>> getCockpitData(@Query("village_id") String villageId);
}
