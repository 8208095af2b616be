// Stand-in for the NetEase Youliao news feed SDK (not available here): NNFNews, one page of a channel's news.
package com.netease.youliao.newsfeeds.model;

public class NNFNews {

    public NNFNewsInfo[] infos;
}
