/*
 * Declares the backend calls for Retrofit, each returning an RxJava Observable. The four POST
 * endpoints take a JSON RequestBody plus the token as a query parameter, and their relative paths
 * resolve against the client's base URL. The image download takes an absolute URL through @Url and
 * is marked @Streaming, so its body is read as a stream rather than buffered whole.
 */
package cn.galnevan.app.network;

import com.torvivo.bus.ykt.bean.AppUpgradeMsgBean;
import com.torvivo.bus.ykt.bean.NowBusResp;
import com.torvivo.bus.ykt.bean.SplashAdResponse;
import com.torvivo.bus.ykt.bean.TrackPointResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetworkService {

    /**
     * 获取当前实时站点
     */
    @POST("bus/bus/realtime_bus_with_direction")
    Observable<NowBusResp> getNowBusStation(@Body RequestBody requestBody, @Query("token") String token);

    /**
     * 获取轨迹集
     */
    @POST("bus/track_point/list")
    Observable<TrackPointResp> getTrackPoint(@Body RequestBody requestBody, @Query("token") String token);

    /**
     * The version check is posted like the other endpoints, with a body and a token query
     * parameter.
     */
    @POST("system/app_version/check/v2")
    Observable<AppUpgradeMsgBean>  checkAppUpgrade(@Body RequestBody requestBody, @Query("token") String token);

    /**
     * 多媒体广告列表
     */
    @POST("ad/list")
    Observable<SplashAdResponse> getSplashAdInfo(@Body RequestBody requestBody, @Query("token") String token);

    /**
     * 通过url下载图片
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadAdImg(@Url String url);
}
