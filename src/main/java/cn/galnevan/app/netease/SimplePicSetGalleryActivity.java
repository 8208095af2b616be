/*
 * Shows a picture-set news item in a ViewPager. The item comes through the same extra that
 * SimpleArticleActivity uses, and the details are loaded asynchronously. On success the pictures
 * array is replaced and an adapter is attached. Both page changes and the initial load go through
 * showPicture, which updates the index and caption for the selected picture.
 */
package cn.galnevan.app.netease;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFNewsDetails;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;
import com.torvivo.bus.ykt.R;

/**
 * 网易图集新闻：左右滑动浏览图片，显示序号与说明
 */
public class SimplePicSetGalleryActivity extends Activity {

    /**
     * Starts as an empty array rather than null, so the adapter count and showPicture work before
     * any pictures load, or when none do.
     */
    private NNFNewsDetails.Picture[] pictures = new NNFNewsDetails.Picture[0];
    private TextView indexView;
    private TextView descView;

    public static void start(Context context, NNFNewsInfo info) {
        context.startActivity(new Intent(context, SimplePicSetGalleryActivity.class)
                .putExtra(SimpleArticleActivity.EXTRA_NEWS_INFO, JSON.toJSONString(info)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_picset);
        NNFNewsInfo info = JSON.parseObject(getIntent().getStringExtra(SimpleArticleActivity.EXTRA_NEWS_INFO),
                NNFNewsInfo.class);
        ((TextView) findViewById(R.id.tv_news_title)).setText(info.title);
        indexView = (TextView) findViewById(R.id.tv_picture_index);
        descView = (TextView) findViewById(R.id.tv_picture_desc);
        // Declared final so the asynchronous callback can attach the adapter to it.
        final ViewPager pager = (ViewPager) findViewById(R.id.vp_news_pictures);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPicture(position);
            }
        });
        NNewsFeedsSDK.getInstance().loadNewsDetails(info.infoId, new NNFHttpRequestListener<NNFNewsDetails>() {
            @Override
            public void onHttpSuccessResponse(NNFNewsDetails details) {
                // A response without pictures keeps the empty array, which leaves the pager empty.
                if (details.pictures != null) {
                    pictures = details.pictures;
                }
                pager.setAdapter(new PictureAdapter());
                // The listener reports later page changes; the first page's index and caption are
                // set here directly.
                showPicture(0);
            }

            @Override
            public void onHttpErrorResponse(int errorCode, String errorMsg) {
                Toast.makeText(SimplePicSetGalleryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showPicture(int position) {
        // Ignores positions past the end of the array, so the call with 0 on an empty set changes
        // nothing; with five pictures, position 2 shows 3/5.
        if (position < pictures.length) {
            indexView.setText((position + 1) + "/" + pictures.length);
            descView.setText(pictures[position].desc);
        }
    }

    private class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictures.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key object, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setImageResource(R.drawable.plugins_picture_placeholder);
            // The caption also serves as the image's accessibility description.
            image.setContentDescription(pictures[position].desc);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view created for this position, which instantiateItem returned as the
            // key.
            container.removeView((View) object);
        }
    }
}
