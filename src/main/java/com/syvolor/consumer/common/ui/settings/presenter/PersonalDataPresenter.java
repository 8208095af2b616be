/*
 * Sends the user's certificate number, user id, name and gender to the server in one request. On
 * success only the name is copied into the cached LoginBean in Hawk, so screens reading that
 * record show the new name; the certificate number and gender are not cached here. The view then
 * gets onSaved, followed by onSaveFinished when the stream completes; a failure reaches
 * onSaveFailed wrapped in an Exception.
 */
package com.syvolor.consumer.common.ui.settings.presenter;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.ui.settings.view.PersonalDataView;

/**
 * 保存个人资料（姓名、证件号、性别），成功后更新本地登录信息中的姓名
 */
public class PersonalDataPresenter {

    private Context context;
    private PersonalDataView view;

    public PersonalDataPresenter(Context context, PersonalDataView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * name is captured by the subscriber and read only when the response arrives.
     */
    public void savePersonalData(String certificateNo, String userId, final String name, String gender) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().savePersonalData(certificateNo, userId, name, gender),
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String message) {
                        LoginBean loginBean = Hawk.get("com.syvolor.consumer.login");
                        // If no login record is cached, nothing is written locally, but onSaved
                        // still runs.
                        if (loginBean != null) {
                            loginBean.setName(name);
                            Hawk.put("com.syvolor.consumer.login", loginBean);
                        }
                        view.onSaved(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.onSaveFinished();
                    }

                    @Override
                    protected void _onError(String message) {
                        view.onSaveFailed(new Exception(message));
                    }
                }, "savePersonalData", ((BaseActivity) context).bindToLifecycle(), true);
    }
}
