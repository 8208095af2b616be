// Stand-in for the NetEase Youliao news feed SDK (not available here): NNFTracker, exposure and click reports kept in memory, nothing is sent.
package com.netease.youliao.newsfeeds.report;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NNFTracker {

    private static final NNFTracker instance = new NNFTracker();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static NNFTracker getInstance() {
        return instance;
    }

    public void trackNewsExposure(NNFNewsInfo info) {
        reports.add("exposure:" + info.infoId);
    }

    public void trackNewsClick(NNFNewsInfo info) {
        reports.add("click:" + info.infoId);
    }
}
