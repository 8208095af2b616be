/*
 * Sends the two sign-up requests through ApiClient and reports the results to SignUpView:
 * uploadImage posts one photo as multipart with its side code, and commitSignUp posts the form
 * fields. Both observables go through onMain, which subscribes on the IO scheduler, delivers on
 * the main thread and, when the context is a LifecycleProvider, binds to its lifecycle.
 * asException converts failures before they reach the view.
 */
package com.syvolor.consumer.drivingtraining.presenter;

import android.content.Context;

import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.drivingtraining.presenter.contract.SignUpView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 驾校报名：上传身份证照片（服务器返回 filePath），提交报名信息。
 * 两个接口的 HttpResult 原样交给界面（success 与 message 由界面处理）。
 */
public class SignUpPresenter {

    private final Context context;
    private final SignUpView view;

    public SignUpPresenter(Context context, SignUpView view) {
        this.context = context;
        this.view = view;
    }

    /** type：1 正面，2 反面 */
    public void uploadImage(File file, final int type) {
        // The file is sent under the part name "image" with its own file name and an image/jpeg
        // type, whatever its real format.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        // The side travels as a plain-text part, e.g. type 2 becomes the body "2".
        RequestBody side = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(type));
        onMain(ApiClient.getInstance().uploadDrivingImage(image, side)).subscribe(new Consumer<HttpResult<Object>>() {
            @Override
            public void accept(HttpResult<Object> result) {
                // type is passed back so the view knows which side of the card the result belongs
                // to.
                view.onUploadResult(result, type);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                view.onUploadError(asException(e));
            }
        });
    }

    public void commitSignUp(String remark, String name, String sex, String learnType, String teachType, String orgId,
                             String idCard, String idValidity, String address, String frontUrl, String backUrl, String phone) {
        // Each argument is put under the key of the same name, and these keys form the request's
        // field map.
        Map<String, String> fields = new HashMap<>();
        fields.put("remark", remark);
        fields.put("name", name);
        fields.put("sex", sex);
        fields.put("learnType", learnType);
        fields.put("teachType", teachType);
        fields.put("orgId", orgId);
        fields.put("idCard", idCard);
        fields.put("idValidity", idValidity);
        fields.put("address", address);
        fields.put("frontUrl", frontUrl);
        fields.put("backUrl", backUrl);
        fields.put("phone", phone);
        onMain(ApiClient.getInstance().signUpDriving(fields)).subscribe(new Consumer<HttpResult<String>>() {
            @Override
            public void accept(HttpResult<String> result) {
                // Only the success flag and the message reach the view; any data in the result is
                // not used.
                view.onCommitResult(result.isSuccess(), result.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                view.onCommitError(asException(e));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> Observable<T> onMain(Observable<T> observable) {
        // subscribeOn runs the request on IO threads, and observeOn returns the callbacks to the
        // main thread, where the view can update its UI.
        Observable<T> result = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (context instanceof LifecycleProvider) {
            // The unchecked cast adapts the provider's untyped transformer to this observable's
            // type; a bound request stops delivering once the lifecycle ends.
            result = result.compose((ObservableTransformer<T, T>) ((LifecycleProvider) context).bindToLifecycle());
        }
        return result;
    }

    /** 网络失败给出中文提示，其余原样 */
    private static Exception asException(Throwable e) {
        // IOException covers connection and timeout failures, e.g. no network yields "网络连接失败" with
        // the original kept as the cause.
        if (e instanceof IOException) {
            return new Exception("网络连接失败", e);
        }
        // Throwables that are not Exceptions, such as Errors, are wrapped, so the view always
        // receives an Exception.
        return e instanceof Exception ? (Exception) e : new Exception(e);
    }
}
