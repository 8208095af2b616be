/*
 * Wires DrivingTrainingActivity to its layout: the constructor looks up each view by id, stores it
 * in the activity's field, and attaches debounced click listeners that call the activity's handler
 * methods. The clickable views are kept in fields so unbind can detach their listeners, null every
 * field the constructor set, and then let the base binding clean up.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity_ViewBinding;
import com.syvolor.consumer.common.widget.imageBanner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrivingTrainingActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; unbind treats null here as a sign it has already
     * run.
     */
    private DrivingTrainingActivity boundActivity;
    /**
     * These five views are held only so unbind can remove their listeners.
     */
    private View signUpNameView;
    private View theoryMockExamView;
    private View serviceConsultView;
    private View subscribeView;
    private View replaceSchoolView;

    @UiThread
    public DrivingTrainingActivity_ViewBinding(final DrivingTrainingActivity targetActivity, View sourceView) {
        // The base binding runs first with the same activity and root view.
        super(targetActivity, sourceView);

        this.boundActivity = targetActivity;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        targetActivity.driveTrainLearnPointRecycler = Utils.findRequiredViewAsType(sourceView, R.id.driveTrainLearnPointRecycler, "field 'driveTrainLearnPointRecycler'", RecyclerView.class);

        targetActivity.driveTrainInformationRecycler = Utils.findRequiredViewAsType(sourceView, R.id.driveTrainInformationRecycler, "field 'driveTrainInformationRecycler'", RecyclerView.class);

        targetActivity.tvDriverTrainMainDotName = Utils.findRequiredViewAsType(sourceView, R.id.tvDriverTrainMainDotName, "field 'tvDriverTrainMainDotName'", TextView.class);

        targetActivity.bannerDriveTrain = Utils.findRequiredViewAsType(sourceView, R.id.bannerDriveTrain, "field 'bannerDriveTrain'", Banner.class);

        targetActivity.rlDriveTrainLearnPointContainer = Utils.findRequiredViewAsType(sourceView, R.id.rlDriveTrainLearnPointContainer,
                "field 'rlDriveTrainLearnPointContainer'", RelativeLayout.class);

        targetActivity.rlInformation = Utils.findRequiredViewAsType(sourceView, R.id.rlInformation, "field 'rlInformation'", RelativeLayout.class);

        targetActivity.llInformation = Utils.findRequiredViewAsType(sourceView, R.id.llInformation, "field 'llInformation'", LinearLayout.class);

        targetActivity.drivingTrainingRefreshLayout = Utils.findRequiredViewAsType(sourceView, R.id.drivingTrainingRefreshLayout, "field 'drivingTrainingRefreshLayout'", SmartRefreshLayout.class);

        // One local variable is reused for each clickable view; the quoted text names the handler
        // in a failure message.
        View view = Utils.findRequiredView(sourceView, R.id.rlSignUpName, "method 'toSignUpName'");
        signUpNameView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap opens the
        // target screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetActivity.toSignUpName();
            }
        });

        view = Utils.findRequiredView(sourceView, R.id.rlTheoryMockExam, "method 'toTheoryMockExam'");
        theoryMockExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetActivity.toTheoryMockExam();
            }
        });

        view = Utils.findRequiredView(sourceView, R.id.rlServiceConsult, "method 'toServiceConsult'");
        serviceConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetActivity.toServiceConsult();
            }
        });

        view = Utils.findRequiredView(sourceView, R.id.rlTestSubscribe, "method 'toSubscribe'");
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetActivity.toSubscribe();
            }
        });

        view = Utils.findRequiredView(sourceView, R.id.tvDrivingTrainReplaceSchool, "method 'replaceSchool'");
        replaceSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetActivity.replaceSchool();
            }
        });
    }

    @Override
    public void unbind() {

        DrivingTrainingActivity target = this.boundActivity;

        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.boundActivity = null;

        // Each field the constructor set is nulled so the activity no longer holds the views.
        target.driveTrainLearnPointRecycler = null;

        target.driveTrainInformationRecycler = null;

        target.tvDriverTrainMainDotName = null;

        target.bannerDriveTrain = null;

        target.rlDriveTrainLearnPointContainer = null;

        target.rlInformation = null;

        target.llInformation = null;

        target.drivingTrainingRefreshLayout = null;

        // Each listener captures the activity, so it is removed from its view before that view
        // field is dropped.
        signUpNameView.setOnClickListener(null);
        signUpNameView = null;

        theoryMockExamView.setOnClickListener(null);
        theoryMockExamView = null;

        serviceConsultView.setOnClickListener(null);
        serviceConsultView = null;

        subscribeView.setOnClickListener(null);
        subscribeView = null;

        replaceSchoolView.setOnClickListener(null);
        replaceSchoolView = null;

        // The base binding is cleared last, after this class has released its own views.
        super.unbind();

    }
}
