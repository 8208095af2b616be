/*
 * Lets the user pick a city from a loaded list and returns its name and center to the caller.
 * CityPresenter loads the cities and answers through onCitiesLoaded. That method fills allCities
 * as the master copy and cityList as the shown copy, and the adapter, index bar and title
 * decoration all hold cityList by reference. Typing in the search box filters allCities into
 * cityList, and clearing the box restores the full list. Tapping a row puts the city's name and
 * center into the result intent and finishes the activity.
 */
package com.syvolor.consumer.rental.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.syvolor.consumer.rental.main.adapter.CityAdapter2;
import com.syvolor.consumer.rental.main.contract.CityCallback;
import com.syvolor.consumer.rental.main.presenter.CityPresenter;

import java.util.ArrayList;
import java.util.List;

public class CitySelectionActivity extends BaseActivity implements CityCallback<List<CityBean>> {
    @BindView(R.id.city_et)
    EditText city_Edt;
    @BindView(R.id.city)
    TextView city_Tv;
    @BindView(R.id.city_rc)
    RecyclerView cityRcv;
    @BindView(R.id.start_index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.tv_side_bar_hint)           //显示正在被触摸的索引字母
            TextView mTvSideBarHint_Tv;

    private CityAdapter2 cityAdapter;
    private CityPresenter presenter;
    /**
     * The shown list. The adapter, index bar and title decoration hold this same object, so it is
     * changed in place with clear() and addAll() rather than replaced.
     */
    private List<CityBean> cityList;
    private List<CityBean> filteredCities;
    /**
     * Unfiltered copy, filled only by onCitiesLoaded; every filter starts from it.
     */
    private List<CityBean> allCities = new ArrayList<>();
    private TitleItemDecoration titleDecoration;
    private LinearLayoutManager layoutManager;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_city_selection;
    }

    @Override
    protected void initViews() {
        cityList = new ArrayList<>();
        filteredCities = new ArrayList<>();

        city_Edt.addTextChangedListener(textWatcher);

        presenter = new CityPresenter(this, this);
        // onCitiesLoaded uses cityAdapter and titleDecoration, which are created below, so the
        // loaded cities must arrive after initViews() returns.
        presenter.loadCities();
        cityAdapter = new CityAdapter2(cityList);

        layoutManager = new LinearLayoutManager(this);

        cityRcv.setLayoutManager(layoutManager);
        cityRcv.addItemDecoration(new ItemDecoration(this,1));
        cityAdapter.bindToRecyclerView(cityRcv);

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                // position indexes cityList, which after a search holds the filtered rows, so the
                // returned city is the row the user tapped.
                mIntent.putExtra("com.syvolor.consumer.city",cityList.get(position).getName());
                mIntent.putExtra("com.syvolor.consumer_position_latlng",cityList.get(position).getCenter());
                // The result code is 0; LocationSelectionActivity.onActivityResult reads only the
                // intent, not the code.
                setResult(0,mIntent);
                finish();
            }
        });

        //设置分割线
        titleDecoration = new TitleItemDecoration(this, cityList);

        mIndexBar.setHintTextView(mTvSideBarHint_Tv)//mTvSideBarHint为HintTextView
                .setIndexEnabled(true)
                .setLayoutManager(layoutManager)//设置RecyclerView的LayoutManager
                .setSourceData(cityList);//数据源

    }

    @Override
    protected void getData() {
        Intent intent = getIntent();
        // The caller's current city arrives under the same key that
        // LocationSelectionActivity.checkcity() writes.
        String cityCondition = intent.getStringExtra("com.syvolor.consumer.locationCity");
        city_Tv.setText(cityCondition);
    }

    @OnClick(R.id.city_cancle)
    void citycancle() {
        finish();
    }


    TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the text shows the index bar and the full list again.
            if(s != null && !"".equals(s.toString())){
                mIndexBar.setVisibility(View.GONE);
                // Example: with the cities Baotou and Beijing loaded, typing "Bao" leaves one row.
                // The index bar stays hidden while any text is present.
                filteredCities = filterCities(s.toString());
                if(filteredCities.size()>0){
                    cityList.clear();
                    cityList.addAll(filteredCities);
                    cityAdapter.setNewData(cityList);
                }else{
                    // When nothing matches, cityList is left unchanged, so the rows from the
                    // previous query stay on screen.
                    cityAdapter.setNewData(cityList);
                }
            }else{
                mIndexBar.setVisibility(View.VISIBLE);
                // Restores the list from allCities; before any load this leaves the list empty.
                cityList.clear(); cityList.addAll(allCities); cityAdapter.setNewData(cityList);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Case-sensitive substring match on names over all loaded cities; returns a new list, empty
     * when nothing matches.
     */
    private List<CityBean> filterCities(String s){
        List<CityBean> filteredList = new ArrayList<>();
        for (CityBean city: allCities) {
            if(city.getName().contains(s)){
                filteredList.add(city);
            }
        }
        return filteredList;
    }

    @OnClick(R.id.city_location_et)
    void goWhere(){
        finish();
    }


    @Override
    public void onCitiesLoaded(List<CityBean> cityList) {
        // An empty result is ignored, which leaves the earlier list and the index bar untouched.
        if (cityList.size() > 0) {
            this.cityList.clear();
            this.cityList.addAll(cityList);
            allCities.clear(); allCities.addAll(cityList);

            cityAdapter.setNewData(this.cityList);

            mIndexBar.setSourceData(this.cityList);
            // Section headers are attached only once real data exists.
            cityRcv.addItemDecoration(titleDecoration);
        }
    }

    @Override
    public void onError(Exception e) {
        // A load failure only shows the exception message, and the list keeps its current
        // contents.
        ToastUtils.showShortToast(e.getMessage());
    }
}
