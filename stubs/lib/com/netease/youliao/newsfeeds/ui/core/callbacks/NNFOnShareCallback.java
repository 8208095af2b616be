// Stand-in for the NetEase Youliao news feed SDK (not available here): NNFOnShareCallback, a share button of a news page.
package com.netease.youliao.newsfeeds.ui.core.callbacks;

import java.util.Map;

public interface NNFOnShareCallback {

    /** shareInfo: title, summary, imgUrl, url; shareChannelIndex: the share channel tapped (0 WeChat, 1 Moments, ...). */
    void onWebShareClick(Map<String, String> shareInfo, int shareChannelIndex);
}
