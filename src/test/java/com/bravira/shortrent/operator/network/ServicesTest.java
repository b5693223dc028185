/*
 * Calls the app's service classes with request bodies built as the presenters build them and
 * checks each answer from the backend server that AppTest provides. The helper call subscribes
 * through RxSchedulers with an RxSubscriber and polls the main looper until onComplete or
 * onFailure marks the result done; ok and fails wrap it to assert success, or an exact message and
 * code. Within a test the steps change server data (new stores, houses, orders, tenants) and later
 * assertions count on those changes, so the order of the steps matters. The last two tests check
 * how ApiSchedulerTransformer unwraps a BaseResponse and that requests carry the login token.
 */
package com.bravira.shortrent.operator.network;

import android.os.Looper;

import com.bravira.shortrent.operator.AppTest;
import com.bravira.shortrent.operator.model.baserx.ApiException;
import com.bravira.shortrent.operator.model.baserx.RxSubscriber;
import com.bravira.shortrent.operator.model.bean.auth.PapersContrastResult;
import com.bravira.shortrent.operator.model.bean.base.BaseResponse;
import com.bravira.shortrent.operator.model.bean.home.GetHouseOrdersRequest;
import com.bravira.shortrent.operator.model.bean.home.HouseOrders;
import com.bravira.shortrent.operator.model.bean.lock.LockListResponseBean;
import com.bravira.shortrent.operator.model.bean.login.LoginInfo;
import com.bravira.shortrent.operator.model.bean.mine.house.AddHouseRequest;
import com.bravira.shortrent.operator.model.bean.mine.house.MoveHouseRequest;
import com.bravira.shortrent.operator.model.bean.order.AddOrderRequest;
import com.bravira.shortrent.operator.model.bean.order.CheckHousingRequest;
import com.bravira.shortrent.operator.model.bean.order.DeleteOrderTenantRequest;
import com.bravira.shortrent.operator.model.bean.order.HousesInfo;
import com.bravira.shortrent.operator.model.bean.order.OrderInfo;
import com.bravira.shortrent.operator.model.bean.order.UpdateOrderRequest;
import com.bravira.shortrent.operator.model.bean.order.UpdateTenantsRequest;
import com.bravira.shortrent.operator.model.bean.store.AddManagerRequest;
import com.bravira.shortrent.operator.model.bean.store.AddStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.CheckStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.DeleteManagerRequest;
import com.bravira.shortrent.operator.model.bean.store.DeleteStoreRequest;
import com.bravira.shortrent.operator.model.bean.store.GetStoreListRequest;
import com.bravira.shortrent.operator.model.bean.store.Store;
import com.bravira.shortrent.operator.model.bean.store.UpdateStoreRequest;
import com.bravira.shortrent.operator.model.bean.unifo.UserToken;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.config.Constants;
import app.json.JsonUtil;
import app.network.ApiClient;
import app.scheduler.RxSchedulers;
import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import places.api.impl.AttachmentServiceImpl;
import places.api.impl.AuthServiceImpl;
import places.api.impl.AvatarUploadServiceImpl;
import places.api.impl.HouseOrderServiceImpl;
import places.api.impl.HouseServiceImpl;
import places.api.impl.ImageUploadServiceImpl;
import places.api.impl.LockListServiceImpl;
import places.api.impl.OrderServiceImpl;
import places.api.impl.StoreServiceImpl;
import places.api.impl.UploadServiceImpl;
import remote.houses.HouseListRemote;
import remote.houses.HouseRemoteSource;
import transform.ApiSchedulerTransformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services of places/api/impl and remote/houses, called with the bodies the presenters build and subscribed
 * the way the presenters subscribe (RxSchedulers + an RxSubscriber), against the backend stand-in: each call's
 * answer, and the server's message and code reaching onFailure.
 */
public class ServicesTest extends AppTest {
    /**
     * An ISO date string taken when the class loads; checkHousing asks about today through
     * tomorrow.
     */
    static final String TODAY = LocalDate.now().toString();
    /**
     * The ID number that passes the contrast and certification calls below; a copy with a
     * different last digit does not pass.
     */
    static final String ID_NUMBER = "110101199003077571";

    /** What the subscriber heard: the data, or the message and code of onFailure. */
    static class Got<T> {
        /**
         * data is filled by onSuccess; msg and code only by onFailure, so msg staying null means
         * the call succeeded.
         */
        T data;
        String msg;
        int code;
        /**
         * Set by onFailure or onComplete; call polls until it is true.
         */
        boolean done;
    }

    static <T> Got<T> call(Flowable<T> call) throws InterruptedException {
        Got<T> got = new Got<>();
        // The subscriber records its result in got instead of updating any screen.
        call.compose(RxSchedulers.applySchedulers()).subscribeWith(new RxSubscriber<T>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(T t) {
                got.data = t;
            }

            @Override
            public void onFailure(String msg, int code) {
                got.msg = msg;
                got.code = code;
                // done is set here as well, because a stream that ends in an error never calls
                // onComplete.
                got.done = true;
            }

            @Override
            public void onComplete() {
                // The base onComplete still runs before the call is marked done.
                super.onComplete();
                got.done = true;
            }
        });
        // Up to 500 rounds of 10 ms, about 5 s; each round runs what has been posted to the main
        // looper, which is where the results are delivered.
        for (int i = 0; i < 500 && !got.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A call that neither completes nor fails within the limit fails the test here.
        assertTrue("no answer", got.done);
        return got;
    }

    static <T> T ok(Flowable<T> call) throws InterruptedException {
        // Returns null when the stream completes without a value, as with response data that is
        // null.
        Got<T> got = call(call);
        assertNull(got.msg);
        return got.data;
    }

    static void fails(Flowable<?> call, String msg, int code) throws InterruptedException {
        // Both the message and the numeric code have to match, for example "门店不存在" with 500.
        Got<?> got = call(call);
        assertEquals(msg, got.msg);
        assertEquals(code, got.code);
    }

    static RequestBody json(Object request) {
        // The request object is serialized with JsonUtil and sent with the Constants.JSON media
        // type.
        return RequestBody.create(Constants.JSON, JsonUtil.toJson(request));
    }

    static FormBody form(String... fields) {
        FormBody.Builder b = new FormBody.Builder();
        // Arguments are taken in name and value pairs, so form("phone", p, "code", c) gives two
        // fields; an odd count throws on the last name.
        for (int i = 0; i < fields.length; i += 2) b.add(fields[i], fields[i + 1]);
        return b.build();
    }

    /** The multipart parts the certification presenters send: text fields, then the photo as "faceImg". */
    static List<MultipartBody.Part> parts(File photo, String... fields) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Text fields are added first, in the order given, and the photo is always added last
        // under "faceImg" with the file name "filename".
        for (int i = 0; i < fields.length; i += 2) parts.add(MultipartBody.Part.createFormData(fields[i], fields[i + 1]));
        parts.add(MultipartBody.Part.createFormData("faceImg", "filename",
                RequestBody.create(MediaType.parse("multipart/form-data"), photo)));
        return parts;
    }

    static File jpeg() throws Exception {
        File f = File.createTempFile("face", ".jpg");
        // A 64×64 RGB image, all black, is encoded as a real JPEG so the contrast has an image it
        // can read.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    static boolean contrast(String answer) {
        // The service returns the contrast as a JSON string; only its result flag is checked.
        return new Gson().fromJson(answer, PapersContrastResult.class).isResult();
    }

    static List<String> names(List<? extends Object> list) {
        List<String> out = new ArrayList<>();
        for (Object o : list) {
            // The display field is chosen by type: fh for houses, locks and house-order dates,
            // mdmc for stores; any other object is cast to HouseOrders.DateBean and throws a
            // ClassCastException if it is not one.
            out.add(o instanceof HousesInfo ? ((HousesInfo) o).fh : o instanceof LockListResponseBean
                    ? ((LockListResponseBean) o).fh : o instanceof Store ? ((Store) o).mdmc : ((HouseOrders.DateBean) o).fh);
        }
        return out;
    }

    @Test
    public void authServiceSendsCodeLogsInChecksTokenAndCertification() throws Exception {
        AuthServiceImpl auth = new AuthServiceImpl();
        MediaType multipart = MediaType.parse("multipart/form-data");
        // The phone number is sent as the whole raw multipart body, not as a named part.
        assertEquals("验证码已发送", ok(auth.sendPhoneCode(RequestBody.create(multipart, PHONE))));
        // An empty body is refused with the server's message and code 500.
        fails(auth.sendPhoneCode(RequestBody.create(multipart, "")), "手机号不能为空", 500);
        fails(auth.login(form("phone", PHONE, "code", "x")), "验证码错误", 500);
        // The code is read back from the server after the earlier sendPhoneCode, so this login
        // works only once a code has been sent.
        LoginInfo info = ok(auth.login(form("phone", PHONE, "code", server.smsCode(PHONE))));
        assertEquals(Arrays.asList("望京店", "三里屯店"), names(info.StoresList));
        // The token issued by this login is still valid; an unknown token such as "old" is
        // reported as timed out rather than as an error.
        assertFalse(ok(auth.checkToken(form("phone", PHONE, "token", info.hoperators.token))).isTimeout);
        assertTrue(ok(auth.checkToken(form("phone", PHONE, "token", "old"))).isTimeout);
        fails(auth.checkToken(form("phone", "10000000000", "token", "t")), "该手机号未注册", 500);
        assertEquals("张伟", ok(auth.fetchUserModel(PHONE)).jyrxm);
        // An operator who is not yet certified gets code 2018, which is not 500, so it reaches
        // onFailure unchanged.
        fails(auth.fetchUserModel(UNCERTIFIED_PHONE), "请先完成实名认证", 2018);
    }

    @Test
    public void uploadServicesContrastPhotosAndCertify() throws Exception {
        File photo = jpeg();
        File text = File.createTempFile("face", ".jpg");
        // A file with a .jpg name whose bytes are plain text; its contrast comes back false even
        // with the passing ID number.
        Files.write(text.toPath(), "not a photo".getBytes(StandardCharsets.UTF_8));
        // Operator (UploadServiceImpl) and tenant (AvatarUploadServiceImpl) contrasts: JPEG + well-formed ID pass.
        assertTrue(contrast(ok(new UploadServiceImpl().uploadFiles(parts(photo, "sn", ID_NUMBER)))));
        // The same photo with only the last digit of the ID changed gives a negative result
        // instead of an error.
        assertFalse(contrast(ok(new UploadServiceImpl().uploadFiles(parts(photo, "sn", "110101199003077578")))));
        assertFalse(contrast(ok(new AvatarUploadServiceImpl().uploadAvatar(parts(text, "sn", ID_NUMBER)))));
        // An empty ID number is refused outright instead of giving a negative contrast.
        fails(new AvatarUploadServiceImpl().uploadAvatar(parts(photo, "sn", "")), "证件号码不能为空", 500);

        ImageUploadServiceImpl operator = new ImageUploadServiceImpl();
        assertEquals("认证成功", ok(operator.uploadImages(parts(photo, "userName", "李娜", "phone", UNCERTIFIED_PHONE, "userIDCard", ID_NUMBER))));
        // After certification, the phone that was refused with 2018 above gets a user model with
        // the name just sent.
        assertEquals("李娜", ok(new AuthServiceImpl().fetchUserModel(UNCERTIFIED_PHONE)).jyrxm);
        fails(operator.uploadImages(parts(photo, "userName", "李娜", "phone", "10000000000", "userIDCard", ID_NUMBER)), "该手机号未注册", 500);

        AttachmentServiceImpl tenant = new AttachmentServiceImpl();
        // Certifies tenant 3 of order 2 with its contact, ID number, name and type fields, then
        // the photo.
        assertEquals("认证成功", ok(tenant.uploadAttachments(parts(photo, "orderId", "2", "tenantId", "3", "lxdh", "13600136003",
                "zjhm", ID_NUMBER, "zkxm", "孙丽", "zklx", "0", "zjzl", "1"))));
        OrderInfo.TenantsInfo checked = ok(new OrderServiceImpl().fetchOrderInfo(2)).tenantList.get(0);
        // Certification marks the tenant with rzbz "1" and saves the ID number that was sent.
        assertEquals("1", checked.rzbz);
        assertEquals(ID_NUMBER, checked.zjhm);
        fails(tenant.uploadAttachments(parts(photo, "orderId", "2", "tenantId", "99")), "住客不存在", 500);
    }

    @Test
    public void houseServiceListsAddsChecksUpdatesAndDeletesStores() throws Exception {
        HouseServiceImpl api = new HouseServiceImpl();
        GetStoreListRequest list = new GetStoreListRequest();
        list.hoperatorId = 1;
        AddStoreRequest add = new AddStoreRequest();
        add.hoperatorId = 1;
        // A store without mdmc is refused; once the name is set, the call returns the new store's
        // id.
        fails(api.addStore(json(add)), "门店名称不能为空", 500);
        add.mdmc = "国贸店";
        long id = ok(api.addStore(json(add)));
        // The new store is listed after the two existing stores.
        assertEquals(Arrays.asList("望京店", "三里屯店", "国贸店"), names(ok(api.fetchStoreList(json(list)))));

        CheckStoreRequest check = new CheckStoreRequest();
        check.storesId = id;
        assertEquals("张伟", ok(api.fetchHouseStore(json(check))).jyrxm);
        check.storesId = 99;
        fails(api.fetchHouseStore(json(check)), "门店不存在", 500);

        UpdateStoreRequest update = new UpdateStoreRequest();
        update.storeId = id;
        update.mdmc = "国贸二店";
        ok(api.updateStore(json(update)));
        update.storeId = 99;
        fails(api.updateStore(json(update)), "门店不存在", 500);
        assertEquals(Arrays.asList("望京店", "三里屯店", "国贸二店"), names(ok(api.fetchStoreList(json(list)))));

        DeleteStoreRequest delete = new DeleteStoreRequest();
        delete.storesId = 1;
        // Store 1 still has houses and cannot be deleted; the store just added has none and can.
        fails(api.deleteStore(json(delete)), "门店下还有房屋, 不能删除", 500);
        delete.storesId = id;
        ok(api.deleteStore(json(delete)));
        assertEquals(Arrays.asList("望京店", "三里屯店"), names(ok(api.fetchStoreList(json(list)))));

        // fwrzzt 0 lists all three of store 1's houses, while 2 narrows the list to 101.
        assertEquals(Arrays.asList("101", "102", "201"), names(ok(api.fetchHousesInfo(form("hoperatorId", "1", "storesId", "1", "fwrzzt", "0")))));
        assertEquals(Arrays.asList("101"), names(ok(api.fetchHousesInfo(form("hoperatorId", "1", "storesId", "1", "fwrzzt", "2")))));
    }

    @Test
    public void storeServiceChecksStoreAndAddsAndDeletesManagers() throws Exception {
        StoreServiceImpl api = new StoreServiceImpl();
        CheckStoreRequest check = new CheckStoreRequest();
        check.storesId = 1;
        // The store comes back with its manager list in stewardRequest, holding one manager at
        // first.
        assertEquals("王强", ok(api.fetchStore(json(check))).stewardRequest.get(0).gjxm);
        AddManagerRequest add = new AddManagerRequest();
        add.storesId = 1;
        add.gjxm = "李雷";
        add.lxdh = "13700137009";
        ok(api.addManagers(json(add)));
        assertEquals(2, ok(api.fetchStore(json(check))).stewardRequest.size());
        add.storesId = 99;
        fails(api.addManagers(json(add)), "门店不存在", 500);
        DeleteManagerRequest delete = new DeleteManagerRequest();
        delete.glid = 1;
        // Deleting manager 1 leaves the manager just added at the head of the list; deleting 1 a
        // second time fails because it no longer exists.
        ok(api.deleteManagers(json(delete)));
        assertEquals("李雷", ok(api.fetchStore(json(check))).stewardRequest.get(0).gjxm);
        fails(api.deleteManagers(json(delete)), "管理员不存在", 500);
        check.storesId = 99;
        fails(api.fetchStore(json(check)), "门店不存在", 500);
    }

    @Test
    public void orderServiceListsAddsUpdatesAndChecksOrders() throws Exception {
        OrderServiceImpl api = new OrderServiceImpl();
        // With ddzt 0 store 1 has three orders; with ddzt 3 it has one. Empty ksrq and jsrq put no
        // date limit on the list.
        List<OrderInfo> orders = ok(api.fetchOrderInfoList(form("hoperatorId", "1", "ddzt", "0", "ksrq", "", "jsrq", "", "storesId", "1")));
        assertEquals(3, orders.size());
        assertEquals(1, ok(api.fetchOrderInfoList(form("hoperatorId", "1", "ddzt", "3", "ksrq", "", "jsrq", "", "storesId", "1"))).size());
        assertEquals("DD0002", ok(api.fetchOrderInfo(2)).ddbh);
        fails(api.fetchOrderInfo(99), "订单不存在", 500);

        AddOrderRequest add = new AddOrderRequest();
        add.houseId = 3;
        add.hoperatorId = 1;
        add.rzsj = "2030-01-03 14:00";
        add.ldsj = "2030-01-01 12:00";
        // A leave time before the check-in time is refused; 2030-01-05 12:00 is accepted and the
        // new order id is returned.
        fails(api.addOrder(json(add)), "离店时间不能早于入住时间", 500);
        add.ldsj = "2030-01-05 12:00";
        long id = ok(api.addOrder(json(add)));
        // House id 3 is room 201.
        assertEquals("201", ok(api.fetchOrderInfo(id)).fh);

        UpdateOrderRequest update = new UpdateOrderRequest();
        update.orderId = id;
        update.rzsj = "2030-01-02 14:00";
        update.ldsj = "2030-01-05 12:00";
        assertEquals(id, (long) ok(api.updateOrder(json(update))));
        // rzts is counted in days: check-in moved to the 2nd and leave on the 5th gives 5 − 2 = 3.
        assertEquals("3", ok(api.fetchOrderInfo(id)).rzts);
        update.orderId = 99;
        fails(api.updateOrder(json(update)), "订单不存在", 500);

        // A status change returns the order's id; the order then shows ddzt "2".
        assertEquals(id, (long) ok(api.updateOrderStatus(form("hoperatorId", "1", "orderId", "" + id, "houseId", "3", "ddzt", "2", "storesId", "1"))));
        assertEquals("2", ok(api.fetchOrderInfo(id)).ddzt);
        fails(api.updateOrderStatus(form("orderId", "99", "ddzt", "2")), "订单不存在", 500);

        UpdateTenantsRequest tenant = new UpdateTenantsRequest();
        tenant.orderId = "2";
        tenant.tenantId = "3";
        tenant.zkxm = "孙小丽";
        // Updating a tenant returns the id of its order as a long, here 2.
        assertEquals(2L, (long) ok(api.updateOrderTenants(json(tenant))));
        assertEquals("孙小丽", ok(api.fetchOrderInfo(2)).tenantList.get(0).zkxm);
        tenant.tenantId = "99";
        fails(api.updateOrderTenants(json(tenant)), "住客不存在", 500);
        DeleteOrderTenantRequest delete = new DeleteOrderTenantRequest();
        delete.orderId = 2;
        delete.tenantId = 99;
        fails(api.deleteOrderTenant(json(delete)), "住客不存在", 500);
        delete.orderId = 99;
        fails(api.deleteOrderTenant(json(delete)), "订单不存在", 500);

        CheckHousingRequest housing = new CheckHousingRequest();
        housing.houseId = "1";
        housing.ksrq = TODAY;
        housing.jsrq = LocalDate.now().plusDays(1).toString();
        // House 1 has one order overlapping today and tomorrow; house 5 has none, which gives an
        // empty list rather than an error.
        assertEquals(1, ok(api.checkHousing(json(housing))).size());
        housing.houseId = "5";
        assertTrue(ok(api.checkHousing(json(housing))).isEmpty());

        GetHouseOrdersRequest houses = new GetHouseOrdersRequest();
        houses.storesId = 1;
        houses.hoperatorId = "1";
        // The orders view of store 1 lists one date entry for each of its three houses.
        assertEquals(Arrays.asList("101", "102", "201"), names(ok(api.fetchOrderHouses(json(houses))).date));
    }

    @Test
    public void houseSourcesAddMoveAndListHousesLocksAndHouseOrders() throws Exception {
        HouseRemoteSource source = new HouseRemoteSource();
        AddHouseRequest add = new AddHouseRequest();
        add.storesId = 1;
        add.fh = new String[]{"103"};
        // The new house is added at the end of store 1's list; adding a number that already exists
        // is refused with a message naming that number.
        ok(source.submitHouses(json(add)));
        add.fh = new String[]{"101"};
        fails(source.submitHouses(json(add)), "房号 101 已存在", 500);
        assertEquals(Arrays.asList("101", "102", "201", "103"), names(ok(source.getHouses(form("hoperatorId", "1", "storesId", "1", "fwrzzt", "0")))));

        MoveHouseRequest move = new MoveHouseRequest();
        move.storeId = new Long[]{2L};
        move.yesIds = new Long[]{1L};
        // Moves house 1 (room 101) to store 2, where it is listed ahead of A01 and A02.
        ok(source.saveHouses(json(move)));
        assertEquals(Arrays.asList("101", "A01", "A02"), names(ok(source.getHouses(form("hoperatorId", "1", "storesId", "2", "fwrzzt", "0")))));
        move.storeId = new Long[]{99L};
        fails(source.saveHouses(json(move)), "门店不存在", 500);

        // With no store given, operator 1's houses from both stores are listed, including the
        // moved 101 and the new 103; operator 2 has only 301.
        assertEquals(Arrays.asList("101", "102", "201", "A01", "A02", "103"), names(ok(new HouseListRemote().getHouseList(form("hoperatorId", "1")))));
        assertEquals(Arrays.asList("301"), names(ok(new HouseListRemote().getHouseList(form("hoperatorId", "2")))));

        // Now that 101 has moved, store 1 lists only 102's lock; in store 2 the fh filter "10"
        // matches 101 and leaves out A01 and A02.
        assertEquals(Arrays.asList("102"), names(ok(new LockListServiceImpl().fetchLockList(form("hoperatorId", "1", "storesId", "1", "fh", "")))));
        assertEquals(Arrays.asList("101"), names(ok(new LockListServiceImpl().fetchLockList(form("hoperatorId", "1", "storesId", "2", "fh", "10")))));

        GetHouseOrdersRequest orders = new GetHouseOrdersRequest();
        orders.storesId = 2;
        orders.hoperatorId = "1";
        orders.fwrzzt = 1;
        // fwrzzt 1 narrows store 2's house orders to 101 and A01.
        assertEquals(Arrays.asList("101", "A01"), names(ok(new HouseOrderServiceImpl().fetchHouseOrders(json(orders))).date));
    }

    @Test
    public void baseResponseUnwrapsToDataOrServerError() {
        BaseResponse<String> response = new BaseResponse<>();
        // Code 200 passes data on as the single value and completes.
        response.code = 200;
        response.data = "x";
        Flowable.just(response).compose(ApiSchedulerTransformer.<String>create()).test().assertValue("x").assertComplete();
        response.data = null;
        // Code 200 with null data completes without emitting anything, which is why ok can return
        // null.
        Flowable.just(response).compose(ApiSchedulerTransformer.<String>create()).test().assertNoValues().assertComplete();
        response.code = 2018;
        response.msg = "请先完成实名认证";
        response.data = "x";
        // Any other code becomes an ApiException that carries the server's msg and code, with no
        // value emitted even though data is set.
        TestSubscriber<String> t = Flowable.just(response).compose(ApiSchedulerTransformer.<String>create()).test();
        t.assertNoValues();
        ApiException e = (ApiException) t.errors().get(0);
        assertEquals("请先完成实名认证", e.getMessage());
        assertEquals(2018, e.getCode());
    }

    @Test
    public void tokenGoesOnRequestsAndNetworkErrorReachesOnFailure() throws Exception {
        // Each client also makes the legacy interface.
        assertNotNull(ApiClient.getLegacyApi(0));
        List<String> tokens = new ArrayList<>();
        // The recording interceptor is added after ApiClient's own interceptors, so it sees each
        // request after those interceptors have run, token header included.
        OkHttpClient client = new ApiClient(0).httpClient.newBuilder().addInterceptor(chain -> {
            tokens.add(chain.request().header("token"));
            return chain.proceed(chain.request());
        }).build();
        Request request = new Request.Builder().url("http://127.0.0.1:8080/APP/hoperators/getStoreList")
                .post(json(new GetStoreListRequest())).build();
        // Sent before login; the response is closed so its connection is released.
        client.newCall(request).execute().close();
        AuthServiceImpl auth = new AuthServiceImpl();
        ok(auth.sendPhoneCode(RequestBody.create(MediaType.parse("multipart/form-data"), PHONE)));
        LoginInfo info = ok(auth.login(form("phone", PHONE, "code", server.smsCode(PHONE))));
        // Storing the login info in UserToken supplies the token that the next request carries.
        UserToken.getInstance().setLoginInfo(info);
        client.newCall(request).execute().close();
        // The first request carried an empty token and the second the token from the login.
        assertEquals(Arrays.asList("", info.hoperators.token), tokens);

        // With the server stopped, the failure reaches onFailure as the app's network message with
        // ERROR_NETWORK, not as a server code.
        server.stop();
        Got<List<Store>> got = call(new HouseServiceImpl().fetchStoreList(json(new GetStoreListRequest())));
        assertEquals("网络不给力,请稍后再试", got.msg);
        assertEquals(RxSubscriber.ERROR_NETWORK, got.code);
    }
}
