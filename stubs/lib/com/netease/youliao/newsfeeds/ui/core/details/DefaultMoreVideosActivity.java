// Stand-in for the NetEase Youliao news feed SDK (not available here): DefaultMoreVideosActivity, a video page; no player is at hand, so it shows the video's title.
package com.netease.youliao.newsfeeds.ui.core.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.model.NNFNewsInfo;

public class DefaultMoreVideosActivity extends Activity {

    private static final String EXTRA_TITLE = "title";

    public static void start(Context context, NNFNewsInfo info) {
        context.startActivity(new Intent(context, DefaultMoreVideosActivity.class).putExtra(EXTRA_TITLE, info.title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(title);
    }
}
