/*
 * Retrofit interface for the operator back end. Each method returns a Flowable of BaseResponse
 * wrapping the payload type, produced by the RxJava2 adapter and the JSON converter set up in
 * ApiClient. Most calls post a caller-built RequestBody. Because every path begins with a slash,
 * Retrofit resolves it from the host root of the base URL. One update call uses a separate applet
 * prefix rather than the operator prefix. The detail call takes its id as a path segment, the
 * phone lookup sends a form field, and the upload calls send multipart parts.
 */
package app.network;

import com.bravira.shortrent.operator.model.bean.base.BaseResponse;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;
import com.bravira.shortrent.operator.model.bean.login.CheckTokenResponseBean;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.unifo.UserModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import bean.ApiDataBean;

import io.reactivex.Flowable;

/**
 * @Description 网络请求服务接口
 */
public interface ApiService {

    //-------  登陆 Start -----//
    /**
     * 登陆
     */
    @POST("/APP/hoperators/login")
    Flowable<BaseResponse<LoginInfo>> login(@Body RequestBody body);


    /**
     * Sends the phone number as a multipart part named phone, not as a JSON body. The caller must
     * wrap the number in a RequestBody.
     */
    @Multipart
    @POST("/APP/hoperators/phonecode")
    Flowable<BaseResponse<String>> sendPhoneCode(@Part("phone")RequestBody body);

    /**
     * 登录Token 是否过期
     */
    @POST("/APP/hoperators/tokenIsTimeout")
    Flowable<BaseResponse<CheckTokenResponseBean>> checkTokenTimeout(@Body RequestBody body);
    //-------  登陆 End -----//

    //-------  公寓 Start -----//
    /**
     * 获取门店列表
     */
    @POST("/APP/hoperators/getStoreList")
    Flowable<BaseResponse<List<Store>>> getStoreList(@Body RequestBody body);

    /**
     * 校验门店
     */
    @POST("/APP/hoperators/checkStore")
    Flowable<BaseResponse<Store>> checkStore(@Body RequestBody body);

    /**
     * 增加门店
     */
    @POST("/APP/hoperators/addStore")
    Flowable<BaseResponse<Long>> addStore(@Body RequestBody body);

    /**
     * 更新门店
     */
    @POST("/APP/hoperators/updateStore")
    Flowable<BaseResponse<ApiDataBean>> updateStore(@Body RequestBody body);

    /**
     * 删除门店
     */
    @POST("/APP/hoperators/deleteStore")
    Flowable<BaseResponse<ApiDataBean>> deleteStore(@Body RequestBody body);
    //-------  公寓 End -----//

    //-------  房间 Start -----//
    /**
     * 校验房间号
     */
    @POST("/APP/hoperators/checkHousing")
    Flowable<BaseResponse<List<ApiDataBean>>> checkHousing(@Body RequestBody body);

    /**
     * 增加房间
     */
    @POST("/APP/hoperators/addHouses")
    Flowable<BaseResponse<ApiDataBean>> addHouses(@Body RequestBody body);

    /**
     * 门店详情的房源列表
     */
    @POST("/APP/hoperators/getHousesApp")
    Flowable<BaseResponse<List<HousesInfo>>> getHousesApp(@Body RequestBody body);

    /**
     * 更新房间状态
     */
    @POST("/APP/hoperators/updateHouseState")
    Flowable<BaseResponse<ApiDataBean>> updateHouseState(@Body RequestBody body);


    /**
     * 获取房间列表
     */
    @POST("/APP/hoperators/getHouses")
    Flowable<BaseResponse<List<HousesInfo>>> getHouses(@Body RequestBody body);

    /**
     * 获取房间订单列表
     */
    @POST("/APP/hoperators/getHouseOrders")
    Flowable<BaseResponse<HouseOrders>> getHouseOrders(@Body RequestBody body);

    //-------  房间 End -----//

    //-------  房间 Start -----//
    /**
     * 获取房间门锁列表
     */
    @POST("/APP/hoperators/getHouseLock")
    Flowable<BaseResponse<List<LockListResponseBean>>> getHouseLock(@Body RequestBody body);


    //-------  订单 Start -----//
    /**
     * 获取订单列表
     */
    @POST("/APP/hoperators/getorders")
    Flowable<BaseResponse<List<OrderInfo>>> getOrders(@Body RequestBody body);

    /**
     * 获取订单详情
     */
    @GET("/APP/hoperators/getorder/{orderId}")
    Flowable<BaseResponse<OrderInfo>> getOrder(@Path("orderId") long orderId);

    /**
     * 增加订单
     */
    @POST("/APP/hoperators/addOrder")
    Flowable<BaseResponse<Long>> addOrder(@Body RequestBody body);


    /**
     * Removes a tenant from an order. The payload comes back as ApiDataBean, like the other update
     * and delete calls.
     */
    @POST("/APP/hoperators/deleteOrderTenant")
    Flowable<BaseResponse<ApiDataBean>> deleteOrderTenant(@Body RequestBody body);

    //-------  订单 End -----//


    //-------  租客/基础服务信息维护 Start -----//
    /**
     * 更新订单信息
     */
    @POST("/APP/hoperators/updateOrder")
    Flowable<BaseResponse<Long>> updateOrder(@Body RequestBody body);

    /**
     * 更新租客信息
     */
    @POST("/applet/tenants/updateOrderTenants")
    Flowable<BaseResponse<Long>> updateOrderTenants(@Body RequestBody body);

    //-------  租客/基础服务信息维护 End -----//

    //-------  房间 Start -----//
    /**
     * 保存房间归属
     */
    @POST("/APP/hoperators/saveHouseAttribution")
    Flowable<BaseResponse<ApiDataBean>> saveHouseAttribution(@Body RequestBody body);
    //-------  房间 End -----//

    //-------  租客对比 Start -----//
    /**
     * 上传证件对比
     */
    @Multipart
    @POST("/APP/hoperators/papersContrast")
    Flowable<BaseResponse<String>> uploadPapers (@Part List<MultipartBody.Part> parts);
    //-------  租客对比 End -----//

    @Multipart
    @POST("/APP/hoperators/doUserCertification")
    Flowable<BaseResponse<String>> uploadUserCertification (@Part List<MultipartBody.Part> parts);

    /**
     * 根据手机号查询授权认证
     */
    @FormUrlEncoded
    @POST("/APP/hoperators/getAuthentication")
    Flowable<BaseResponse<UserModel>> getAuthentication (@Field("phone") String userPhone);

    /**
     *  更改状态
     */
    @POST("/APP/hoperators/updateStatus")
    Flowable<BaseResponse<Long>> updateStatus (@Body RequestBody body);

    /**
     *  增加管理员
     */
    @POST("/APP/hoperators/addManagers")
    Flowable<BaseResponse<ApiDataBean>> addManagers (@Body RequestBody body);

    /**
     *  删除管理员
     */
    @POST("/APP/hoperators/deleteManagers")
    Flowable<BaseResponse<ApiDataBean>> deleteManagers (@Body RequestBody body);

    /**
     * 上传租客认证
     */
    @Multipart
    @POST("/APP/hoperators/tenantsCertification")
    Flowable<BaseResponse<String>> uploadTenantCertification (@Part List<MultipartBody.Part> fileList);

}
