/*
 * Runs the travel screen's requests through HttpRequestManager and reports to OrganSelectView: the
 * organisation list, the advert list and the custom-trip submission each build their own
 * subscriber. Successes call the matching view method; failures all go through the shared
 * Subscriber to view.onError. Requests are tied to the activity lifecycle when the context
 * provides one.
 */
package com.syvolor.consumer.travel.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;
import com.syvolor.consumer.travel.model.OrganSelectModel;
import com.syvolor.consumer.travel.presenter.contract.OrganSelectView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旅游：机构列表、广告（resType 61 轮播图，62 推荐），提交定制行程需求
 */
public class OrganSelectPresenter {

    private final Context context;
    private final OrganSelectView view;

    public OrganSelectPresenter(Context context, OrganSelectView view) {
        this.context = context;
        this.view = view;
    }

    public void loadOrganList() {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getTravelOrgans(),
                new Subscriber<List<OrganSelectModel>>() {
                    @Override
                    protected void _onNext(List<OrganSelectModel> list) {
                        // The list is passed on as received, with no filtering or sorting here.
                        view.onOrgListLoaded(list);
                    }
                }, "loadOrganList", lifecycle(), false);
    }

    public void loadAdvList() {
        HttpRequestManager.getInstance().requestList(ApiClient.getInstance().getTravelAdv(),
                new Subscriber<List<AdvInfoModel>>() {
                    @Override
                    protected void _onNext(List<AdvInfoModel> list) {
                        view.onAdvListLoaded(list);
                    }
                }, "loadAdvList", lifecycle(), false);
    }

    /** gift：1 需要伴手礼，0 不需要 */
    public void submitCustomTravel(String orgId, String startCity, String destCity, long persons, long gift,
                                   String linkPhone, String remark) {
        Map<String, String> fields = new HashMap<>();
        // A null orgId becomes an empty string; the other text fields are put as given, null
        // included.
        fields.put("orgId", orgId == null ? "" : orgId);
        fields.put("startCity", startCity);
        fields.put("destCity", destCity);
        // Counts go as decimal text: persons 3 and gift 1 send "3" and "1".
        fields.put("persons", String.valueOf(persons));
        fields.put("gift", String.valueOf(gift));
        fields.put("linkPhone", linkPhone);
        fields.put("remark", remark);
        HttpRequestManager.getInstance().request(ApiClient.getInstance().submitCustomTravel(fields),
                new Subscriber<String>() {
                    @Override
                    protected void _onNext(String message) {
                        // The server's message is ignored; success alone is reported.
                        view.onSubmitSuccess();
                    }
                }, "submitCustomTravel", lifecycle(), true);
    }

    private LifecycleTransformer lifecycle() {
        // Returns null when the context is not a LifecycleProvider, so nothing here binds the
        // request to a lifecycle.
        return context instanceof LifecycleProvider ? ((LifecycleProvider) context).bindToLifecycle() : null;
    }

    /** 失败（已由 HttpSubscriber 提示）交给界面的 onError */
    private abstract class Subscriber<T> extends HttpSubscriber<T> {
        Subscriber() {
            // Inner class: it uses the presenter's context and view, so every request reports to
            // the same view.
            super(OrganSelectPresenter.this.context);
        }

        @Override
        protected void _onError(String message) {
            // The message text is wrapped in a plain Exception for the view.
            view.onError(new Exception(message));
        }
    }
}
