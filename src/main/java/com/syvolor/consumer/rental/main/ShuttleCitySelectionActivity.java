/*
 * Lists the cities loaded by CityPresenter, lets the user narrow them by name substring or jump by
 * index bar, and returns the tapped city's name and center to the caller with result code 1.
 * cityList is one list shared by the adapter, index bar, title decoration and click handler, so
 * filtering changes it in place. allCities keeps the full last load, so every filter starts from
 * all cities and clearing the text restores them. Cities arrive through onCitiesLoaded, which
 * fills both lists and only then adds the title decoration.
 */
package com.syvolor.consumer.rental.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.CityBean;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.bussell.ui.station.decoration.TitleItemDecoration;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.common.widget.IndexBar;
import com.syvolor.consumer.rental.main.view.CityCallback;
import com.syvolor.consumer.rental.main.presenter.CityPresenter;
import com.syvolor.consumer.rental.main.adapter.ShuttleCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShuttleCitySelectionActivity extends BaseActivity implements CityCallback<List<CityBean>> {

    private LinearLayoutManager layoutManager;
    private List<CityBean> cityList;
    private List<CityBean> filteredCityList;
    /**
     * Full copy of the last non-empty load; the filter reads only this list.
     */
    private List<CityBean> allCities = new ArrayList<>();
    private ShuttleCityAdapter cityAdapter;
    private TitleItemDecoration titleDecoration;
    private CityPresenter cityPresenter;
    private String logTag = "CitySelectionActivity";

    @BindView(R.id.city_rcv)
    RecyclerView cityRcv;
    @BindView(R.id.city_et)
    EditText city_Edt;
    @BindView(R.id.city)
    TextView city_Tv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.sideBar)
    TextView mTvSideBarHint_Tv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_city_selection;
    }

    @Override
    protected void initViews() {
        Log.d(logTag, "initViews: ");
        cityList = new ArrayList<>();
        filteredCityList = new ArrayList<>();
        //监测内容的改变
        city_Edt.addTextChangedListener(cityFilterWatcher);
        cityPresenter = new CityPresenter(this, this);
        cityPresenter.loadCities();
        cityAdapter = new ShuttleCityAdapter(cityList);
        Log.d(logTag, "cityListSize : " + cityList.size());
        cityRcv.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        cityRcv.addItemDecoration(new ItemDecoration(this, 1));
        cityAdapter.bindToRecyclerView(cityRcv);

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads cityList, which after filtering holds only the matches, so the position
                // refers to the row actually shown.
                intent.putExtra("com.syvolor.consumer.shuttleMeetLocationCity", cityList.get(position).getName());
                intent.putExtra("com.syvolor.consumer_shuttle_position_latlng", cityList.get(position).getCenter());
                ShuttleCitySelectionActivity.this.setResult(1, intent);
                ShuttleCitySelectionActivity.this.finish();
            }
        });

        // The decoration keeps the cityList reference but is added to the list view only after a
        // non-empty load.
        titleDecoration = new TitleItemDecoration(this, cityList);
        // The index bar shares cityList and the layout manager, so choosing a letter scrolls
        // within whatever the list currently holds.
        mIndexBar.setHintTextView(mTvSideBarHint_Tv)
                .setNeedRealIndex(true)
                .setLayoutManager(layoutManager)
                .setSourceData(cityList);
    }

    @Override
    protected void getData() {
        Intent intent = getIntent();
        // The caller's current city is shown from the same extra key this screen returns.
        city_Tv.setText(intent.getStringExtra("com.syvolor.consumer.shuttleMeetLocationCity"));
    }

    @OnClick(R.id.citycancle)
    void citycancle() {
        this.finish();
    }

    @OnClick(R.id.cancel)
    void goWhere() {
        this.finish();
    }

    @Override
    public void onCitiesLoaded(List<CityBean> cityBeans) {
        Log.d(logTag, "loadData: ");
        // An empty load leaves any previous data untouched.
        if (cityBeans.size() > 0) {
            cityList.clear();
            cityList.addAll(cityBeans);
            // allCities gets its own entries, so later clears of cityList during filtering leave
            // it intact.
            allCities.clear(); allCities.addAll(cityBeans);
            cityAdapter.setNewData(cityList);
            mIndexBar.setSourceData(cityList);
            cityRcv.addItemDecoration(titleDecoration);
        }
    }

    @Override
    public void onError(Exception e) {
        ToastUtils.showShortToast(e.getMessage());
    }

    //用户搜索过滤的实现展示
    private List<CityBean> filterCities(String filterStr) {
        List<CityBean> filteredSearchList = new ArrayList<>();
        for (CityBean item : allCities) {
            if (item.getName().contains(filterStr)) {
                filteredSearchList.add(item);
            }
        }
        return  filteredSearchList;
    }

    private TextWatcher cityFilterWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text hides the index bar, since its letters no longer line up with the
            // filtered rows.
            if (s != null && !"".equals(s.toString())) {
                //有内容
                mIndexBar.setVisibility(View.GONE);
                filteredCityList = filterCities(s.toString());
                if (filteredCityList.size() > 0) {
                    // Matches replace cityList's contents, so later item clicks read
                    // the filtered list.
                    cityList.clear();
                    cityList.addAll(filteredCityList);
                    cityAdapter.setNewData(cityList);
                } else {
                    cityAdapter.setNewData(cityList);
                }
            } else {
                //无内容
                mIndexBar.setVisibility(View.VISIBLE);
                // Cleared text restores the full list from allCities and shows the index bar
                // again.
                cityList.clear(); cityList.addAll(allCities); cityAdapter.setNewData(cityList);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
