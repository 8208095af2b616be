/*
 * Holds a lazily built singleton that wires a body-logging OkHttp client into a Retrofit instance
 * for the current base URL, and hands out a GService proxy created from it. Calling either setUrl
 * rewrites the base URL and drops the singleton, so the next getInstance call rebuilds the client
 * and Retrofit against the new address.
 */
package network.service;

import android.util.Log;

import java.io.File;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxService {
    private static String TAG = "RxService";
    public static String SERVICE_TOKEN = "YOUR_SERVICE_TOKEN";
    public static String BASETESTURL = "https://api.example/city-api/";
    private final  String CONTENT_TYPE = "application/json; charset=utf-8";

    private static Retrofit retrofit;
    private static RxService instance;
    private static OkHttpClient okHttpClient;

    private GService mGsService;

    private HashMap<String,Integer> mTaskUrlMap;

    public static void setUrl(String ip,String port){
        BASETESTURL ="http://"+ip+":"+port+"/vms-manage-api/";
        Log.d(TAG,"http setUrl:"+BASETESTURL);
        synchronized (RxService.class){
            // Clearing the singleton makes the next getInstance build a new Retrofit with this
            // URL; references already obtained keep the old one.
            instance = null;
        }
    }

    public static void setUrl(String ip,String port,String append_url){
        BASETESTURL ="http://"+ip+":"+port+ File.separator+append_url+File.separator;
        Log.d(TAG,"http setUrl:"+BASETESTURL);
        synchronized (RxService.class){
            instance = null;
        }
    }

    private RxService(){
         okHttpClient = new OkHttpClient
                 .Builder()
                 .addInterceptor(
                         new HttpLoggingInterceptor()
                                 .setLevel(HttpLoggingInterceptor.Level.BODY)
                 )
                 .build();

         retrofit = new Retrofit.Builder()
                 .baseUrl(BASETESTURL)
                 .client(okHttpClient)
                 .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                 .addConverterFactory(GsonConverterFactory.create())
                 .build();
    }

    public void printUrl(String appendurl,String body){
        Log.e(TAG, "request url:"+BASETESTURL+appendurl+"\n request body:"+body);
    }

    /**
     * Double-checked creation under the class lock means concurrent first calls build only one
     * instance.
     */
    public static RxService getInstance(){
        if(instance ==null){
            synchronized (RxService.class){
                if(instance ==null){
                    instance = new RxService();
                }
            }
        }

        return instance;
    }

    public GService getGsService(){
        if(mGsService==null){
            synchronized (GService.class){
                if(mGsService==null){
                    // Uses the static retrofit built by the most recent constructor call.
                    mGsService = retrofit.create(GService.class);
                }
            }
        }
        return mGsService;
    }
}
