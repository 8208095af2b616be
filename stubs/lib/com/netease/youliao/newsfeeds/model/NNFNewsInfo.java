// Stand-in for the NetEase Youliao news feed SDK (not available here): NNFNewsInfo, one news item (infoType article, picset or video).
package com.netease.youliao.newsfeeds.model;

public class NNFNewsInfo {

    public String infoId;
    public String infoType;
    public String title;
    public String source;
    public String imgUrl;
}
