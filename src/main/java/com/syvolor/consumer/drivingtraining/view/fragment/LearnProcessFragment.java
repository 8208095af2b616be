/*
 * Shows the driving-training steps as a fixed list, and under it the cached exam points with their
 * phone numbers. initData passes this fragment to the host's applySearchKeyword, builds both
 * adapters and fills two parallel lists of step names and explanations. lazyLoad later turns each
 * name and explanation pair into one list row. Tapping an exam point posts a DotLocationEvent with
 * that point and its position, tapping a phone opens the dialer, and showNotice sets the notice
 * text.
 */
package com.syvolor.consumer.drivingtraining.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.common.adapter.LocationAdapter;
import com.syvolor.consumer.drivingtraining.common.adapter.LearnProcessAdapter;
import com.syvolor.consumer.drivingtraining.common.base.BaseFragment;
import com.syvolor.consumer.drivingtraining.common.event.DotLocationEvent;
import com.syvolor.consumer.drivingtraining.common.view.LearnProcessView;
import com.syvolor.consumer.drivingtraining.model.LearnProcessModel;
import com.syvolor.consumer.drivingtraining.model.Network2ListBean;
import com.syvolor.consumer.drivingtraining.view.activity.ServiceConsultActivity;
import com.syvolor.consumer.rental.trip.entity.ConsultItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:科目学习流程
 */
public class LearnProcessFragment extends BaseFragment implements LearnProcessView {

    @BindView(R.id.recyclerLearnProcess)
    RecyclerView recyclerLearnProcess;

    @BindView(R.id.recyclerLearnAddress)
    RecyclerView recyclerLearnAddress;

    @BindView(R.id.tvLearnProcessNotice)
    TextView tvLearnProcessNotice;

    private LearnProcessAdapter processAdapter;
    private LocationAdapter addressAdapter;
    private List<ConsultItem> processItems;
    private List<String> processNames;
    private List<String> processExplains;
    private List<Network2ListBean> examDots;
    private final String tag = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_service_consult_learn_process;
    }

    /**
     * The host activity must be a ServiceConsultActivity, or the cast on the first line throws;
     * the rest only builds lists and adapters, and the step rows are added later in lazyLoad.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        ((ServiceConsultActivity) getHostActivity()).applySearchKeyword(this);

        processItems = new ArrayList<>();
        // Null when nothing is cached; this same list is handed directly to addressAdapter.
        examDots = (List<Network2ListBean>) Hawk.get("com.syvolor.consumer.driving.exam.dot.list");
        processNames = new ArrayList<>();
        processExplains = new ArrayList<>();

        recyclerLearnProcess.setNestedScrollingEnabled(false);
        recyclerLearnAddress.setNestedScrollingEnabled(false);

        processAdapter = new LearnProcessAdapter(processItems);
        addressAdapter = new LocationAdapter(R.layout.item_driving_service_consult_learn_process_address, examDots);

        recyclerLearnProcess.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerLearnAddress.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerLearnProcess.setAdapter(processAdapter);
        recyclerLearnAddress.setAdapter(addressAdapter);

        // Ten step names; processExplains below must keep the same order and size, because
        // lazyLoad reads both lists by the same index.
        processNames.add("在线报名");
        processNames.add("至驾校报名现场报名办理");
        processNames.add("理论学习");
        processNames.add("模拟机学习");
        processNames.add("科一预约、考试");
        processNames.add("联系教练安排科二训练");
        processNames.add("科二预约、考试");
        processNames.add("联系教练安排科三训练");
        processNames.add("科三预约、考试");
        processNames.add("科四预约、考试");

        // Entry i explains processNames[i]; an empty string marks a step with no explanation.
        processExplains.add("");
        processExplains.add("");
        processExplains.add("联系教练或电话，上课携身份证、300现金报到");
        processExplains.add("联系教练或电话驾校预约");
        processExplains.add("联系教练或电话驾校预约");
        processExplains.add("");
        processExplains.add("不通过联系教练安排科二训练");
        processExplains.add("");
        processExplains.add("不通过联系教练安排科三训练");
        processExplains.add("");

        initListener();
    }

    private void initListener() {
        // Wraps the tapped point and its adapter position in a DotLocationEvent and posts it on
        // the default EventBus, to any subscriber of that type.
        addressAdapter.setOnLocationClickListener(new LocationAdapter.OnLocationClickListener() {
            @Override
            public void onLocationClick(Network2ListBean network2ListBean, int position) {

                DotLocationEvent dotLocation = new DotLocationEvent();

                dotLocation.setNetwork(network2ListBean);

                dotLocation.setPosition(position);

                EventBus.getDefault().post(dotLocation);
            }
        });

        addressAdapter.setOnPhoneClickListener(new LocationAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(String phoneNum) {

                // Opens the dialer with the number filled in; no call is placed until the user
                // confirms.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));

                startActivity(intent);
            }
        });
    }

    /**
     * Clears first, so repeated calls rebuild the ten rows instead of adding more. Each row wraps
     * a LearnProcessModel in a ConsultItem of type 0, and the loop needs processExplains to be at
     * least as long as processNames.
     */
    @Override
    protected void lazyLoad() {
        processItems.clear();
        for (int i = 0; i < processNames.size(); i++) {
            LearnProcessModel model = new LearnProcessModel();

            model.setProcessName(processNames.get(i));

            model.setProcessExplain(processExplains.get(i));

            processItems.add(new ConsultItem(model, 0));
        }

        processAdapter.setItems(processItems);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Writes into the bound TextView, so it only works while this fragment's views are bound.
     */
    @Override
    public void showNotice(String notice) {
        tvLearnProcessNotice.setText(notice);
    }
}
