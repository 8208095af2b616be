// Stand-in for the NetEase Youliao news feed SDK (not available here): NNFeedsFragment, the recommended news as a list; a tap goes to the feeds callback.
package com.netease.youliao.newsfeeds.ui.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.youliao.newsfeeds.core.NNewsFeedsSDK;
import com.netease.youliao.newsfeeds.model.NNFNews;
import com.netease.youliao.newsfeeds.model.NNFNewsInfo;
import com.netease.youliao.newsfeeds.remote.response.NNFHttpRequestListener;
import com.netease.youliao.newsfeeds.report.NNFTracker;
import com.netease.youliao.newsfeeds.ui.core.callbacks.NNFOnFeedsCallback;

public class NNFeedsFragment extends Fragment {

    private static final int PAGE = 20;
    private NNFOnFeedsCallback callback;
    private ArrayAdapter<NNFNewsInfo> adapter;

    void setCallback(NNFOnFeedsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<NNFNewsInfo>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                NNFNewsInfo info = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(info.title);
                ((TextView) row.findViewById(android.R.id.text2)).setText(info.source);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra handed to the callback is always null in this stub.
                if (callback != null) callback.onNewsClick(getActivity(), adapter.getItem(position), null);
            }
        });
        // This stub loads one page of PAGE items, once, and nothing loads more. A failed load
        // leaves the list empty and shows no message.
        NNewsFeedsSDK.getInstance().loadNewsList(null, PAGE, 0, new NNFHttpRequestListener<NNFNews>() {
            @Override
            public void onHttpSuccessResponse(NNFNews news) {
                for (NNFNewsInfo info : news.infos) {
                    NNFTracker.getInstance().trackNewsExposure(info);
                    adapter.add(info);
                }
            }

            @Override
            public void onHttpErrorResponse(int errorCode, String errorMsg) {
            }
        });
        return list;
    }
}
