// Stand-in for the NetEase Youliao news feed SDK (not available here): NNFNewsDetails, the body of a news item.
package com.netease.youliao.newsfeeds.model;

public class NNFNewsDetails {

    public String infoId;
    public String title;
    public String source;
    /** The article's text (HTML). */
    public String content;
    public Picture[] pictures;

    public static class Picture {
        public String url;
        public String desc;
    }
}
