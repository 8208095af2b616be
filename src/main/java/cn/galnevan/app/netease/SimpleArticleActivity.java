/*
 * Shows one text news item. start serializes the NNFNewsInfo into the intent as fastjson text.
 * onCreate parses it back, shows the title and source, and asks the NetEase SDK for the article
 * details asynchronously. The body appears when the details arrive, and the share button forwards
 * the title, the current body text and the image to the share callback registered with
 * NNewsFeedsUI.
 */
package cn.galnevan.app.netease;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;
import com.netease.youliao.newsfeeds.ui.core.NNewsFeedsUI;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnShareCallback;
import com.torvivo.bus.ykt.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 网易文章新闻详情：标题、来源、正文，可分享到微信
 */
public class SimpleArticleActivity extends Activity {

    /**
     * SimplePicSetGalleryActivity uses this key too, so both screens read the news item from the
     * same extra.
     */
    static final String EXTRA_NEWS_INFO = "news_info";

    private NNFNewsInfo info;
    private TextView contentView;

    public static void start(Context context, NNFNewsInfo info) {
        // The item travels as a JSON string and is parsed back with the same library in onCreate.
        context.startActivity(new Intent(context, SimpleArticleActivity.class)
                .putExtra(EXTRA_NEWS_INFO, JSON.toJSONString(info)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_article);
        info = JSON.parseObject(getIntent().getStringExtra(EXTRA_NEWS_INFO), NNFNewsInfo.class);
        ((TextView) findViewById(R.id.tv_news_title)).setText(info.title);
        ((TextView) findViewById(R.id.tv_news_source)).setText(info.source);
        contentView = (TextView) findViewById(R.id.tv_news_content);
        findViewById(R.id.btn_news_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // The request runs asynchronously; until it succeeds the body is empty, and on error only
        // a Toast is shown.
        NNewsFeedsSDK.getInstance().loadNewsDetails(info.infoId, new NNFHttpRequestListener<NNFNewsDetails>() {
            @Override
            public void onHttpSuccessResponse(NNFNewsDetails details) {
                // A null body is shown as empty text; HTML markup is rendered as styled text.
                contentView.setText(Html.fromHtml(details.content == null ? "" : details.content));
            }

            @Override
            public void onHttpErrorResponse(int errorCode, String errorMsg) {
                Toast.makeText(SimpleArticleActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void share() {
        NNFOnShareCallback callback = NNewsFeedsUI.getShareCallback();
        // Without a registered share callback, the button does nothing.
        if (callback == null) {
            return;
        }
        Map<String, String> shareInfo = new HashMap<>();
        shareInfo.put("title", info.title);
        // The summary is the displayed body text, so sharing before the details arrive sends an
        // empty summary.
        shareInfo.put("summary", contentView.getText().toString());
        shareInfo.put("imgUrl", info.imgUrl);
        callback.onWebShareClick(shareInfo, 0);
    }
}
