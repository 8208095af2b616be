/*
 * Shows the news feed screen. onCreateView inflates the layout, sets the title bar, puts the feeds
 * fragment into the fl_news container and passes the current position to the feeds SDK. It then
 * publishes itself in sInstance until its view is destroyed. Taps on news items come back through
 * FeedsCallbcakSample, which opens an activity chosen by the item's infoType. Share taps go
 * through a callback that is registered globally on NNewsFeedsUI.
 */
package cn.galnevan.app.netease;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galnevan.app.cordova.location.AMapLocationService;
import cn.galnevan.app.cordova.location.Location;
import cn.galnevan.app.cordova.location.LocationService;
import cn.galnevan.app.widget.CustomTitleBar;
import cn.galnevan.utils.NeteaseShareUtil;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.ui.core.NNFeedsFragment;
import com.netease.youliao.newsfeeds.ui.core.NNewsFeedsUI;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnFeedsCallback;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnShareCallback;
import com.netease.youliao.newsfeeds.ui.core.details.DefaultMoreVideosActivity;
import com.torvivo.bus.ykt.R;

import java.util.Map;

public class NewsListFragment extends Fragment {

    private static final String TAG = "NewsListFragment";
    private CustomTitleBar titleBar;
    private NNFeedsFragment mFeedsFragment;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Static handle on the fragment whose view is live. It is set at the end of onCreateView and
     * cleared in onDestroyView, so it is null before the first view and after teardown.
     */
    public static NewsListFragment sInstance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        titleBar = (CustomTitleBar) view.findViewById(R.id.toolbar);
        titleBar.setTitle("行闻");
        titleBar.setBackgroundColor(Color.WHITE);
        initFeedsStepByStep();
        setLocation();

        sInstance = this;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clear it while it still points here, so an older instance's teardown does not wipe
        // a newer instance that has already set itself.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    private void initFeedsStepByStep() {
        // Share clicks are forwarded to NeteaseShareUtil with this fragment's activity.
        // getActivity() is read at click time, so it is null if the fragment has been detached by
        // then.
        NNewsFeedsUI.setShareCallback(new NNFOnShareCallback() {
            @Override
            public void onWebShareClick(Map<String, String> shareInfo,
                                        final int shareChannelIndex) {
                NeteaseShareUtil.shareImp(getActivity(), shareInfo, shareChannelIndex);
            }
        });
        // The child manager ties the feeds fragment to this fragment's lifecycle.
        // commitAllowingStateLoss avoids the exception a plain commit throws after the state was
        // saved, but the transaction may be lost on state restore.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        mFeedsFragment = NNewsFeedsUI.createFeedsFragment(new FeedsCallbcakSample(), null);
        ft.replace(R.id.fl_news, mFeedsFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Null until onCreateView has run.
     */
    public NNFeedsFragment getFeedsFragment() { return mFeedsFragment; }

    /**
     * 设置当前位置
     */
    private void setLocation() {
        LocationService locationService = AMapLocationService.getInstance();
        // The position is read only once here. If none is available yet, the SDK location stays
        // unset and this class does not retry.
        Location location = locationService.getCurrentPosition();
        if(location != null){
            NNewsFeedsSDK.getInstance().setLocation(location.getLongitude(), location.getLatitude());
        }
    }

    private class FeedsCallbcakSample extends NNFOnFeedsCallback {
        @Override
        public void onNewsClick(Context context, NNFNewsInfo newsInfo, Object extra) {
            // Items without a type are ignored, and any type other than article, picset or video
            // falls through with no action.
            if (newsInfo == null || newsInfo.infoType == null) {
                return;
            }

            if ("article".equals(newsInfo.infoType)) {
                SimpleArticleActivity.start(context, newsInfo);
            } else if ("picset".equals(newsInfo.infoType)) {
                SimplePicSetGalleryActivity.start(context, newsInfo);
            } else if ("video".equals(newsInfo.infoType)) {
                DefaultMoreVideosActivity.start(context, newsInfo);
            }
        }
    }

}
