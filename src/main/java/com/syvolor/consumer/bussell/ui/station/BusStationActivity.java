/*
 * Lets the user pick a departure station, an arrival station and a travel date, then opens the
 * ticket search for that choice. Picks come back through onActivityResult from the start, end and
 * date pickers and fill startModel, endModel and the three text views, which dateLunch and
 * commitTicket check before going on. Recent start and end pairs are kept in Hawk under the
 * STATION key. initViews loads them once and preselects the newest, and each search moves its pair
 * to the front and saves the list again. For a logged-in user, the toolbar menu opens a side
 * drawer with trips, passengers and logout.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.R2;
import com.syvolor.consumer.bussell.bean.HisStationBean;
import com.syvolor.consumer.bussell.ui.station.adapter.HisStationAdapter;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.EndStationBean;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.bean.StartStationBean;
import com.syvolor.consumer.common.ui.login.LoginActivity;
import com.syvolor.consumer.common.ui.passenger.PassengerActivity;
import com.syvolor.consumer.common.utils.LoginUtil;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.trip.OrderListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class BusStationActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
	@BindView(R2.id.tv_station_start_city)
	TextView startTv;
	@BindView(R2.id.tv_station_end_city)
	TextView endTv;
	@BindView(R2.id.tv_station_date)
	TextView dateTv;
	@BindView(R2.id.rv_history_station)
	RecyclerView mHisRv;
	@BindView(R2.id.bus_sell_main_content)
	DrawerLayout mainContent;
	@BindView(R2.id.nav_menu)
	FrameLayout navMenu;
	@BindView(R2.id.ll_nav_menu_trip)
	LinearLayout llNavMenuTrip;
	@BindView(R2.id.ll_nav_menu_passenger)
	LinearLayout llNavMenuPassenger;
	@BindView(R2.id.btn_logout)
	Button btnLogout;
	@BindView(R2.id.tv_user_name)
	TextView tvUserName;

	/**
	 * Request codes given to startActivityForResult; onActivityResult compares against them to
	 * tell which picker answered, so they must differ from one another.
	 */
	private static int REQUEST_START = 2000, REQUEST_END = 2001, REQUEST_DATE = 2002;
	/**
	 * Selected departure; null until it is chosen from history or the start picker. endLunch sends
	 * its id as START_STATION_ID and dateLunch sends its sell day.
	 */
	private StartStationBean startModel;
	/**
	 * Selected arrival; a new departure result sets it back to null, so an arrival always belongs
	 * to the current departure.
	 */
	private EndStationBean endModel;
	/**
	 * History pairs shown in the grid; commitTicket clears and refills this same list, then
	 * notifies the adapter.
	 */
	private List<HisStationBean> hisStationList;
	/**
	 * Hawk key under which the history list is read and saved.
	 */
	private final String STATION = "STATION";
	private HisStationAdapter mHisStationAdapter;

	@Override
	protected int attachLayoutRes() {
		return R.layout.bus_sell_activity_bus;
	}

	@Override
	protected void initToolBar(Toolbar toolBar, boolean isShowBacking, String title) {
		// Clears the default title and icon, since the screen title is set through setTitleString.
		// The back arrow appears only when isShowBacking is true, and tapping it finishes the
		// activity.
		toolBar.setTitle("");
		toolBar.setNavigationIcon(null);
		setSupportActionBar(toolBar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(isShowBacking);
			if (isShowBacking) {
				toolBar.setNavigationOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}
		}
	}

	@Override
	protected void initViews() {
		// The creator is static, so this header becomes the default for every SmartRefreshLayout
		// created after this point, not only ones on this screen.
		SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
			@Override
			@NonNull
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				layout.setPrimaryColorsId(R.color.color98, android.R.color.white);//全局设置主题颜色
				return new ClassicsHeader(context);//指定为经典Header
			}
		});
		// Turns off LogUtils output through its shared config, so the debug line in the logout
		// callback is not printed.
		LogUtils.getLogConfig().configAllowLog(false);
		if (toolbar != null) {
			initToolBar(toolbar, true, "");
			toolbar.setOnMenuItemClickListener(this);
			setTitleString("汽车票");
		}
		// Defaults the date to today in yyyy-MM-dd form until the date picker returns another.
		dateTv.setText(TimeUtils.getNowTimeString("yyyy-MM-dd"));
		upDataHisStationList();
	}

	@OnClick(R2.id.nav_menu)
	void onNavMenuClick() {
		mainContent.closeDrawers();
	}

	@OnClick(R2.id.ll_nav_menu_trip)
	void onLLNavMenuTrip() {
		startActivity(new Intent(this, OrderListActivity.class));
		mainContent.closeDrawers();
	}

	@OnClick(R2.id.ll_nav_menu_passenger)
	void onLLNavMenuPassenger() {
		startActivity(new Intent(this, PassengerActivity.class));
		mainContent.closeDrawers();
	}

	@OnClick(R2.id.btn_logout)
	void onBtnLogoutClick() {
		// The callback only logs the reported state; the drawer is closed right after the call
		// whatever that result is.
		LoginUtil.loginOut(new LoginUtil.LoginOutCallBack() {
			@Override
			public void onComplted(Boolean isLogin) {
				LogUtils.d("isLogin : " + isLogin);
			}
		});
		mainContent.closeDrawers();
	}

	/**
	 * Rebuilds the history grid: reads the saved list (nothing when the key is absent), preselects
	 * entry 0 as the current pair, trims the list and binds a two-column adapter whose taps load
	 * the tapped pair.
	 */
	private void upDataHisStationList() {
		hisStationList = new ArrayList<>();
		if (Hawk.get(STATION) != null) {
			hisStationList.addAll(Hawk.<List<HisStationBean>>get(STATION));
		}
		if (hisStationList.size() > 0) {
			// Preselects the most recent pair, models and texts.
			this.startModel = StationUtil.parseStartData(hisStationList.get(0));
			this.endModel = StationUtil.parseEndData(hisStationList.get(0));
			startTv.setText(startModel.getStationName());
			endTv.setText(endModel.getStationName());
		}
		// Removes index 3 until four remain, so a saved list of six keeps entries 0, 1, 2 and 5.
		while (hisStationList.size() > 4) {
			hisStationList.remove(3);
		}
		mHisStationAdapter = new HisStationAdapter(hisStationList);
		mHisRv.setLayoutManager(new GridLayoutManager(this, 2));
		mHisStationAdapter.bindToRecyclerView(mHisRv);
		mHisStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Skips taps on a position the list does not hold.
				if (hisStationList.size() > 0 && position < hisStationList.size()) {
					startModel = StationUtil.parseStartData(hisStationList.get(position));
					endModel = StationUtil.parseEndData(hisStationList.get(position));
					startTv.setText(startModel.getStationName());
					endTv.setText(endModel.getStationName());
				}
			}
		});
	}

	@Override
	protected void getData() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.bus_sell_menu_my_center, menu);
		return true;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Only the personal-center item is handled. With no saved login bean it opens login;
		// otherwise it shows the member name and toggles the start drawer. Returning false leaves
		// the click unconsumed.
		if (item.getItemId() == R.id.bus_sell_menu_personal) {
			LoginBean bean = Hawk.get("com.syvolor.consumer.login");
			if (bean == null) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				tvUserName.setText(bean.getMemberName());
				if (mainContent.isDrawerOpen(Gravity.START)) {
					mainContent.closeDrawer(Gravity.START);
				} else {
					mainContent.openDrawer(Gravity.START);
				}
			}
		}
		return false;
	}

	@OnClick(R2.id.ll_station_start_touch)
	void startLunch() {
		startActivityForResult(new Intent(this, StartStationActivity.class), REQUEST_START);
	}

	@OnClick(R2.id.ll_station_end_touch)
	void endLunch() {
		// The arrival picker is given the departure's id, so it stays blocked until a departure is
		// chosen.
		if (startModel != null) {
			Intent intent = new Intent(this, EndStationActivity.class);
			intent.putExtra("START_STATION_ID", startModel.getId());
			startActivityForResult(intent, REQUEST_END);
		} else {
			ToastUtils.showLongToast("请先选择出发城市");
		}
	}

	@OnClick(R2.id.ll_station_date_touch)
	void dateLunch() {
		// Checks the visible texts rather than the models. startTv is only filled where startModel
		// is set, so passing this check means startModel can supply the sellday extra.
		if (StringUtils.isEmpty(startTv.getText().toString())) {
			ToastUtils.showShortToast("请先选择出发城市");
		} else if (StringUtils.isEmpty(endTv.getText().toString())) {
			ToastUtils.showShortToast("请选择到达城市");
		} else {
			Intent intent = new Intent(BusStationActivity.this, DateSelectActivity.class);
			intent.putExtra("sellday", startModel.getSellDay());
			startActivityForResult(intent, REQUEST_DATE);
		}
	}

	@OnClick(R2.id.btn_station_search)
	void commitTicket() {
		if (StringUtils.isEmpty(startTv.getText().toString())) {
			ToastUtils.showLongToast("请先选择出发城市");
		} else if (StringUtils.isEmpty(endTv.getText().toString())) {
			ToastUtils.showLongToast("请选择到达城市");
		} else if (StringUtils.isEmpty(dateTv.getText().toString())) {
			ToastUtils.showShortToast("请选择出发日期");
		} else {
			// Opens the results first, then records the searched pair in history.
			BusTicketActivity.lunch(this, startModel, endModel, dateTv.getText().toString());
			HisStationBean tempData = StationUtil.parseHistoryData(startModel, endModel);
			List<HisStationBean> tempList = new ArrayList<>();
			for (HisStationBean bean : hisStationList) {
				// Keeps every entry except one whose start id and end id both match the new pair,
				// so the pair appears only once.
				if (!(bean.getStartStationId().equals(tempData.getStartStationId()) && bean.getStationId().equals(tempData.getStationId()))) {
					tempList.add(bean);
				}
			}
			tempList.add(0, tempData);
			// Caps the list. Three saved pairs plus a new one make four, and the last is dropped
			// to leave three. Repeating a saved pair only moves it to the front, leaving three.
			if (tempList.size() >= 4) {
				tempList.remove(tempList.size() - 1);
			}
			// Saves the new order, then refills hisStationList in place and refreshes the grid
			// from it.
			Hawk.put(STATION, tempList);
			hisStationList.clear();
			hisStationList.addAll(tempList);
			mHisStationAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_START) {
			if (resultCode == RESULT_OK && data != null) {
				// A new departure clears the arrival model and text and resets the date to today,
				// so the end picker must be used again.
				endModel = null;
				startModel = (StartStationBean) data.getSerializableExtra("START_STATION_INFO");
				endModel = null;
				endTv.setText("");
				dateTv.setText(TimeUtils.getNowTimeString("yyyy-MM-dd"));
				startTv.setText(startModel.getStationName());
			}
		} else if (requestCode == REQUEST_END) {
			if (resultCode == RESULT_OK && data != null) {
				endModel = (EndStationBean) data.getSerializableExtra("END_STATION_INFO");
				endTv.setText(endModel.getStationName());
			}
		} else if (requestCode == REQUEST_DATE) {
			// The date picker returns its choice as a string under "date".
			if (resultCode == RESULT_OK && data != null) {
				dateTv.setText(data.getStringExtra("date"));
			}
		}
	}
}
