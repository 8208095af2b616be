/*
 * Builds and caches one Retrofit implementation of the Api interface. Its base URL is read from
 * manifest meta-data on every getInstance call, and the service is rebuilt when that URL differs
 * from the cached one. Each endpoint returns a cold RxJava Observable of HttpResult that Gson
 * fills from the JSON body. Requests pass through TokenInterceptor, which adds the stored login
 * token as a "token" header. Callers such as the presenters pass these Observables to
 * HttpRequestManager, which handles threading and unwrapping.
 */
package com.syvolor.consumer.common.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.bussell.bean.BusBean;
import com.syvolor.consumer.bussell.bean.ListEndModel;
import com.syvolor.consumer.bussell.bean.OrderInfoBean;
import com.syvolor.consumer.bussell.bean.SeatInfoBean;
import com.syvolor.consumer.bussell.bean.AirportBean;
import com.syvolor.consumer.bussell.bean.CarBean;
import com.syvolor.consumer.bussell.bean.CarTypeBean;
import com.syvolor.consumer.bussell.bean.CityBean;
import com.syvolor.consumer.bussell.bean.OrderFeeBean;
import com.syvolor.consumer.bussell.bean.OrderIdBean;
import com.syvolor.consumer.bussell.bean.OrderListBean;
import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;
import com.syvolor.consumer.common.bean.RentalOrderInfoBean;
import com.syvolor.consumer.common.bean.RentalWxPayBean;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.bean.OrderIdResultBean;
import com.syvolor.consumer.common.bean.PassengerBean;
import com.syvolor.consumer.common.bean.StartStationBean;
import com.syvolor.consumer.common.utils.LoginUtil;
import com.syvolor.consumer.common.utils.Utils;
import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;
import com.syvolor.consumer.drivingtraining.model.MainPageInfoModel;
import com.syvolor.consumer.travel.model.OrganSelectModel;
import com.syvolor.consumer.fix.bean.FixMakeRecordBean;
import com.syvolor.consumer.fix.bean.FixOrderBean;
import com.syvolor.consumer.fix.bean.FixOrderDetailBean;
import com.syvolor.consumer.fix.bean.MakeAppointOrderBean;
import com.syvolor.consumer.fix.bean.RecentFixBean;
import com.syvolor.consumer.fix.bean.RepairOrderBean;
import com.syvolor.consumer.fix.bean.RepairOrderDetailBean;
import com.syvolor.consumer.fix.bean.ServiceBean;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 模块接口客户端。服务地址取自 manifest 设置 "module_api"（首次使用时读取），
 * 已登录时每个请求自动带上 LoginBean 的 token（请求头 "token"）。
 */
public class ApiClient {

    /** manifest meta-data：模块接口地址 */
    public static final String BASE_URL_KEY = "module_api";

    /**
     * The cached service, paired with apiUrl. Both are read and written only inside the
     * synchronized getInstance.
     */
    private static Api api;
    /**
     * The base URL the cached api was built from. getInstance compares each fresh read against it
     * to decide whether to rebuild.
     */
    private static String apiUrl;

    /**
     * The method is synchronized, so two threads cannot both build a client and leave api and
     * apiUrl from different builds. baseUrl runs on every call, which queries the PackageManager
     * whenever ApplicationInfo lacks the key.
     */
    public static synchronized Api getInstance() {
        String url = baseUrl();
        // Retrofit's baseUrl rejects a URL that does not end in "/". Relative paths are then
        // resolved against it, so a base ending in ".../api/" plus "order/list" gives
        // ".../api/order/list".
        if (api == null || !url.equals(apiUrl)) {
            // Each rebuild creates a fresh OkHttpClient. The token interceptor is added as an
            // application interceptor, so it sees every call before it goes out.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // The URL is recorded only after the build succeeds, so a build that throws leaves the
            // previous pair in place.
            apiUrl = url;
        }
        return api;
    }

    /** 先读应用自身的 ApplicationInfo（其 metaData 可能未载入），没有时向 PackageManager 查询 */
    private static String baseUrl() {
        // Meta-data is looked up on the application's own ApplicationInfo first.
        Context app = Utils.getApp();
        Bundle metaData = app.getApplicationInfo().metaData;
        // If that bundle is missing or lacks the key, the PackageManager is asked again with
        // GET_META_DATA, which loads the manifest's meta-data bundle.
        if (metaData == null || metaData.getString(BASE_URL_KEY) == null) {
            try {
                metaData = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                // NameNotFoundException for the app's own package is wrapped in an unchecked
                // exception, so getInstance callers need no try block.
                throw new IllegalStateException(e);
            }
        }
        return metaData.getString(BASE_URL_KEY);
    }

    /**
     * The login is read from Hawk on each request rather than once, so a login or logout takes
     * effect on the next call without rebuilding the client.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            LoginBean login = Hawk.get(LoginUtil.LOGIN_KEY);
            // A "token" header the caller already set is kept. With no stored login, or a login
            // without a token, the request goes out unchanged.
            if (login != null && login.getToken() != null && request.header("token") == null) {
                // newBuilder copies the request and sets the header on the copy; the original
                // request is left untouched.
                request = request.newBuilder().header("token", login.getToken()).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Endpoint declarations whose paths are relative to the base URL. The type argument of
     * HttpResult is the type that Gson builds for its data.
     */
    public interface Api {

        // drivingtraining and travel
        @GET("driving/mainpage")
        Observable<HttpResult<List<MainPageInfoModel>>> getDrivingMainPage();

        /**
         * Returns the same model type as getTravelAdv but from a different path.
         */
        @GET("driving/adv")
        Observable<HttpResult<List<AdvInfoModel>>> getDrivingAdv();

        /**
         * The image part carries its own name and filename inside MultipartBody.Part. The type
         * body is sent as a part named "type".
         */
        @Multipart
        @POST("driving/upload")
        Observable<HttpResult<Object>> uploadDrivingImage(@Part MultipartBody.Part image, @Part("type") RequestBody type);

        @FormUrlEncoded
        @POST("driving/signup")
        Observable<HttpResult<String>> signUpDriving(@FieldMap Map<String, String> fields);

        /**
         * Returns the organization list used by the travel screens.
         */
        @GET("travel/organ/list")
        Observable<HttpResult<List<OrganSelectModel>>> getTravelOrgans();

        /**
         * Fetches the travel advertisements into the same AdvInfoModel list as the driving ones.
         */
        @GET("travel/adv")
        Observable<HttpResult<List<AdvInfoModel>>> getTravelAdv();

        @FormUrlEncoded
        @POST("travel/custom")
        Observable<HttpResult<String>> submitCustomTravel(@FieldMap Map<String, String> fields);

        /** 宿主已登录用户换取模块登录 */
        @FormUrlEncoded
        @POST("user/login")
        Observable<HttpResult<LoginBean>> login(@Field("userId") String userId, @Field("mobile") String mobile);

        /**
         * The token goes in the query string here, in addition to any header TokenInterceptor
         * adds.
         */
        @GET("order/list")
        Observable<HttpResult<List<OrderInfoBean>>> getOrderList(@Query("token") String token);

        /**
         * Takes one order id but is still parsed as a list of OrderInfoBean.
         */
        @GET("order/info")
        Observable<HttpResult<List<OrderInfoBean>>> getOrderInfo(@Query("orderId") String orderId);

        /**
         * findLinkman, getLinkmanList and getPassengers all GET linkman/list into PassengerBean
         * lists. getRentalPassengers reads the same path into SelectPassengerListBean.
         */
        @GET("linkman/list")
        Observable<HttpResult<List<PassengerBean>>> findLinkman();

        /**
         * Same request and result type as findLinkman.
         */
        @GET("linkman/list")
        Observable<HttpResult<List<PassengerBean>>> getLinkmanList();

        /**
         * Same request and result type as findLinkman.
         */
        @GET("linkman/list")
        Observable<HttpResult<List<PassengerBean>>> getPassengers();

        /**
         * The int parameters passengerType and isDefault are written into the form body as decimal
         * text.
         */
        @FormUrlEncoded
        @POST("linkman/save")
        Observable<HttpResult<String>> saveLinkman(@Field("idCard") String idCard, @Field("mobile") String mobile,
                                                   @Field("name") String name, @Field("passengerType") int passengerType,
                                                   @Field("isDefault") int isDefault);

        /**
         * Same fields as saveLinkman, plus the id of the contact being edited.
         */
        @FormUrlEncoded
        @POST("linkman/update")
        Observable<HttpResult<String>> updateLinkman(@Field("idCard") String idCard, @Field("isDefault") int isDefault,
                                                     @Field("id") String id, @Field("mobile") String mobile,
                                                     @Field("name") String name, @Field("passengerType") int passengerType);

        /**
         * The contact is identified by the form field "linkmanId".
         */
        @FormUrlEncoded
        @POST("linkman/delete")
        Observable<HttpResult<String>> deleteLinkman(@Field("linkmanId") String linkmanId);

        /**
         * Returns the list of start stations.
         */
        @GET("station/start")
        Observable<HttpResult<List<StartStationBean>>> getStartStations();

        /**
         * The end stations depend on the chosen start station id.
         */
        @GET("station/end")
        Observable<HttpResult<List<ListEndModel>>> getEndStations(@Query("startStationId") String startStationId);

        /**
         * Station names and the date are passed through as given, with no formatting here.
         */
        @GET("bus/tickets")
        Observable<HttpResult<List<BusBean>>> queryBusTickets(@Query("startStation") String startStation,
                                                              @Query("endStation") String endStation,
                                                              @Query("date") String date);

        /**
         * Returns an OrderIdResultBean, the type that HttpRequestManager.requestOrderId turns into
         * a plain order-id string.
         */
        @FormUrlEncoded
        @POST("bus/change")
        Observable<HttpResult<OrderIdResultBean>> changeTicket(@Field("busDate") String busDate, @Field("busId") String busId,
                                                               @Field("startTime") String startTime, @Field("checkGate") String checkGate,
                                                               @Field("stationId") String stationId, @Field("stationName") String stationName,
                                                               @Field("vehicleType") String vehicleType, @Field("orderId") String orderId);

        /** 汽车票下单：{bus, gettkMan, gettkPhone, passengers}，返回订单号 */
        @POST("bus/order/create")
        Observable<HttpResult<OrderIdResultBean>> createBusOrder(@Body Map<String, Object> order);

        /** 汽车票订单的支付宝订单串 */
        @GET("bus/pay/alipay")
        Observable<HttpResult<String>> getAliPayInfo(@Query("orderId") String orderId);

        /** 汽车票订单的微信支付请求（WXPayBuilder 的 JSON） */
        @GET("bus/pay/wechat")
        Observable<HttpResult<String>> getWechatPayInfo(@Query("orderId") String orderId);

        // ---- common screens: order seats, cancel and return; SMS code, password, mobile, personal data ----

        @GET("order/seats")
        Observable<HttpResult<List<SeatInfoBean>>> getOrderSeats(@Query("orderId") String orderId);

        /**
         * Returns the refund charge as a string, in the same form returnOrder accepts as
         * returnCharge.
         */
        @GET("order/returnCharge")
        Observable<HttpResult<String>> getReturnCharge(@Query("orderId") String orderId);

        /**
         * On success the data string, or the server message when data is empty, reaches
         * OrderPresenter's view.
         */
        @FormUrlEncoded
        @POST("order/cancel")
        Observable<HttpResult<String>> cancelOrder(@Field("orderId") String orderId);

        /**
         * OrderPresenter.refundOrder passes its totalCharge argument as returnCharge.
         */
        @FormUrlEncoded
        @POST("order/return")
        Observable<HttpResult<String>> returnOrder(@Field("orderId") String orderId, @Field("returnCharge") String returnCharge);

        /**
         * The phone number goes in the form field "phone".
         */
        @FormUrlEncoded
        @POST("user/sendCode")
        Observable<HttpResult<String>> sendSmsCode(@Field("phone") String phone);

        /**
         * Both password fields are sent to the server; nothing here checks that they match.
         */
        @FormUrlEncoded
        @POST("user/changePassword")
        Observable<HttpResult<String>> changePassword(@Field("mobile") String mobile, @Field("newPassword") String newPassword,
                                                      @Field("confirmPassword") String confirmPassword, @Field("code") String code);

        /**
         * The new phone number is sent together with the password and the SMS code.
         */
        @FormUrlEncoded
        @POST("user/changePhone")
        Observable<HttpResult<String>> changePhone(@Field("phone") String phone, @Field("password") String password,
                                                   @Field("code") String code);

        /**
         * All four values are sent as strings, including gender.
         */
        @FormUrlEncoded
        @POST("user/personalData")
        Observable<HttpResult<String>> savePersonalData(@Field("certificateNo") String certificateNo, @Field("userId") String userId,
                                                        @Field("name") String name, @Field("gender") String gender);

        // ---- rental (car rental and airport shuttle) ----

        @GET("linkman/list")
        Observable<HttpResult<List<SelectPassengerListBean>>> getRentalPassengers();

        /**
         * Returns the cities offered for car rental.
         */
        @GET("rental/cities")
        Observable<HttpResult<List<CityBean>>> getRentalCities();

        /**
         * Returns the airports for the airport shuttle.
         */
        @GET("rental/airports")
        Observable<HttpResult<List<AirportBean>>> getAirports();

        /**
         * Every value, including the isHighWay flag and both journey times, travels as a string
         * form field.
         */
        @FormUrlEncoded
        @POST("rental/fare")
        Observable<HttpResult<List<CarTypeBean>>> calculateFare(@Field("mileage") String mileage, @Field("journeyType") String journeyType,
                                                                @Field("isHighWay") String isHighWay, @Field("journeyEndTime") String journeyEndTime,
                                                                @Field("journeyStartTime") String journeyStartTime);

        /**
         * Adds adcode, icao and orderType to the fields of calculateFare.
         */
        @FormUrlEncoded
        @POST("rental/fare/airport")
        Observable<HttpResult<List<CarTypeBean>>> calculateAirportFare(@Field("mileage") String mileage, @Field("journeyType") String journeyType,
                                                                       @Field("isHighWay") String isHighWay, @Field("journeyEndTime") String journeyEndTime,
                                                                       @Field("journeyStartTime") String journeyStartTime, @Field("adcode") String adcode,
                                                                       @Field("icao") String icao, @Field("orderType") String orderType);

        /**
         * orderPostList is a single form field, so any list of stops must be serialized into one
         * string by the caller. isMultiEndPoint is an int sent as decimal text.
         */
        @FormUrlEncoded
        @POST("rental/order/submit")
        Observable<HttpResult<OrderIdBean>> submitRentalOrder(@Field("endPointCity") String endPointCity, @Field("endPointCityCode") String endPointCityCode,
                                                              @Field("endPointName") String endPointName, @Field("endXAxial") String endXAxial,
                                                              @Field("endYAxial") String endYAxial, @Field("journeyType") String journeyType,
                                                              @Field("orderType") String orderType, @Field("orderAnnotation") String orderAnnotation,
                                                              @Field("orderPerson") String orderPerson, @Field("orderPersonPhone") String orderPersonPhone,
                                                              @Field("startPointCity") String startPointCity, @Field("startPointCityCode") String startPointCityCode,
                                                              @Field("startPointName") String startPointName, @Field("startXAxial") String startXAxial,
                                                              @Field("startYAxial") String startYAxial, @Field("totalPrice") String totalPrice,
                                                              @Field("valuationMileage") String valuationMileage, @Field("orderPostList") String orderPostList,
                                                              @Field("pessangerCount") String pessangerCount, @Field("isMultiEndPoint") int isMultiEndPoint,
                                                              @Field("buyType") String buyType, @Field("largeBaggageCount") String largeBaggageCount);

        /**
         * Takes one order id but returns a list.
         */
        @GET("rental/order/info")
        Observable<HttpResult<List<RentalOrderInfoBean>>> getRentalOrderInfo(@Query("orderId") String orderId);

        /**
         * Returns the cars assigned to the order.
         */
        @GET("rental/order/cars")
        Observable<HttpResult<List<CarBean>>> getRentalCars(@Query("orderId") String orderId);

        /**
         * Returns the fee entries of the order.
         */
        @GET("rental/order/fees")
        Observable<HttpResult<List<OrderFeeBean>>> getRentalFees(@Query("orderId") String orderId);

        /**
         * Unlike getOrderList, this takes no token parameter and relies on the header alone.
         */
        @GET("rental/orders")
        Observable<HttpResult<List<OrderListBean>>> getRentalOrders();

        /**
         * Returns the service charge as a string.
         */
        @GET("rental/order/charge")
        Observable<HttpResult<String>> getRentalServiceCharge(@Query("orderId") String orderId);

        /**
         * The rental order is identified by a form field named "id", not "orderId".
         */
        @FormUrlEncoded
        @POST("rental/order/cancel")
        Observable<HttpResult<String>> cancelRentalOrder(@Field("id") String id);

        /**
         * Returns a RentalWxPayBean object, whereas the bus getWechatPayInfo returns a string.
         * getFixWxPay reuses the same bean.
         */
        @FormUrlEncoded
        @POST("rental/pay/wechat")
        Observable<HttpResult<RentalWxPayBean>> getRentalWxPay(@Field("orderId") String orderId);

        /**
         * The Alipay order info comes back as a plain string.
         */
        @FormUrlEncoded
        @POST("rental/pay/alipay")
        Observable<HttpResult<String>> getRentalAliPay(@Field("orderId") String orderId);

        // 汽车维修（fix）
        @GET("fix/recent")
        Observable<HttpResult<RecentFixBean>> getRecentFix();

        /**
         * The fix CarBean is written fully qualified because the simple name CarBean already
         * refers to the imported bussell bean.
         */
        @GET("fix/cars")
        Observable<HttpResult<List<com.syvolor.consumer.fix.bean.CarBean>>> getCarList(@Query("token") String token);

        /**
         * The token is sent as a form field alongside the plate data.
         */
        @FormUrlEncoded
        @POST("fix/car/bind")
        Observable<HttpResult<Object>> bindCar(@Field("license") String license, @Field("plateColor") String plateColor,
                                               @Field("underpanId") String underpanId, @Field("token") String token);

        /**
         * Needs both the license and the car id.
         */
        @FormUrlEncoded
        @POST("fix/car/unbind")
        Observable<HttpResult<Object>> unbindCar(@Field("license") String license, @Field("carId") String carId);

        /**
         * Returns the available repair services.
         */
        @GET("fix/services")
        Observable<HttpResult<List<ServiceBean>>> getFixServices();

        /**
         * Both the license and the token go in the query string.
         */
        @GET("fix/repairs")
        Observable<HttpResult<List<FixOrderBean>>> getFixOrders(@Query("license") String license, @Query("token") String token);

        /**
         * Repair orders are keyed by srvProjectId rather than orderId.
         */
        @GET("fix/repair/detail")
        Observable<HttpResult<FixOrderDetailBean>> getFixOrderDetail(@Query("srvProjectId") String srvProjectId);

        /**
         * Sends the token as a form field and returns a FixMakeRecordBean.
         */
        @FormUrlEncoded
        @POST("fix/repair/payorder")
        Observable<HttpResult<FixMakeRecordBean>> makeFixPayOrder(@Field("srvProjectId") String srvProjectId, @Field("token") String token);

        /**
         * Filters appointments by license, with the token in the query string.
         */
        @GET("fix/appointments")
        Observable<HttpResult<List<RepairOrderBean>>> getAppointOrders(@Query("license") String license, @Query("token") String token);

        /**
         * Returns one appointment as an object, keyed by orderId.
         */
        @GET("fix/appointment/detail")
        Observable<HttpResult<RepairOrderDetailBean>> getAppointOrderDetail(@Query("orderId") String orderId);

        @FormUrlEncoded
        @POST("fix/appointment/make")
        Observable<HttpResult<MakeAppointOrderBean>> makeAppointOrder(@Field("license") String license, @Field("orderPerson") String orderPerson,
                                                                      @Field("orderPersonPhone") String orderPersonPhone, @Field("orderPersonAddress") String address,
                                                                      @Field("addressXAxial") String longitude, @Field("addressYAxial") String latitude,
                                                                      @Field("orderAnnotation") String annotation, @Field("productId") String productId,
                                                                      @Field("additionalIds") String additionalIds, @Field("mainProductId") String mainProductId);

        /**
         * The data is typed Object, so only success or failure matters to callers.
         */
        @FormUrlEncoded
        @POST("fix/appointment/cancel")
        Observable<HttpResult<Object>> cancelAppointOrder(@Field("orderId") String orderId);

        /**
         * Returns the same bean type as getRentalWxPay.
         */
        @FormUrlEncoded
        @POST("fix/pay/wechat")
        Observable<HttpResult<RentalWxPayBean>> getFixWxPay(@Field("orderId") String orderId);

        /**
         * The Alipay order info comes back as a string.
         */
        @FormUrlEncoded
        @POST("fix/pay/alipay")
        Observable<HttpResult<String>> getFixAliPay(@Field("orderId") String orderId);
    }
}
