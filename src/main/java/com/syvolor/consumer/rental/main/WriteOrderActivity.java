/*
 * Runs the order form for renting vehicles. Car types are shown in a ViewPager, and the add and
 * minus buttons keep carOrders at one entry per chosen type, rebuilding totalFee and the summary
 * text after each change. A route result from the map gives the mileage and may give the end time,
 * then asks the route presenter for a fare. submitOrder turns carOrders into a URL-encoded JSON
 * list for the submit presenter. After a successful submit, saveOrderId is expected before
 * navigateAfterSubmit, which passes the stored order id to the next screen.
 */
package com.syvolor.consumer.rental.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.amap.api.maps.MapView;
import com.amap.api.services.route.DriveRouteResult;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.CarOrderBean;
import com.syvolor.consumer.bussell.bean.CarTypeBean;
import com.syvolor.consumer.bussell.bean.OrderIdBean;
import com.syvolor.consumer.bussell.bean.OrderPostListBean;
import com.syvolor.consumer.bussell.bean.WriteOrderBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.utils.AMapUtil;
import com.syvolor.consumer.common.utils.GsonUtil;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.contacts.EditContactActivity;
import com.syvolor.consumer.rental.main.adapter.CarPagerAdapter;
import com.syvolor.consumer.rental.main.callback.CarTypeLoadCallback;
import com.syvolor.consumer.rental.main.callback.OrderSubmitCallback;
import com.syvolor.consumer.rental.main.callback.RouteCallback;
import com.syvolor.consumer.rental.main.presenter.OrderSubmitPresenter;
import com.syvolor.consumer.rental.main.presenter.RoutePresenter;
import com.syvolor.consumer.rental.trip.CharterDetalisActivity;
import com.syvolor.consumer.rental.trip.OrderDetailActivity;
import com.syvolor.consumer.rental.widget.RemarksDialog;
import com.syvolor.consumer.rental.widget.map.MapController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WriteOrderActivity extends BaseActivity implements CarTypeLoadCallback<List<CarTypeBean>>,
        OrderSubmitCallback , RouteCallback {
    private WriteOrderBean writeOrder;
    /**
     * Read from Hawk when the field is initialized and may be null, so getData checks it before
     * using it.
     */
    private LoginBean loginUser = Hawk.get("com.syvolor.consumer.login");
    private List<CarTypeBean> carTypes;
    private CarPagerAdapter carPagerAdapter;
    private List<CarOrderBean> carOrders;
    /**
     * Count for the car type on the current page only, not for the whole order; onPageSelected
     * reloads it from carOrders.
     */
    private int carCount=0;//选择车辆数量
    /**
     * Recomputed from scratch in add and minus as the sum of count times price over carOrders.
     */
    private int totalFee =0;//总金额
    /**
     * Scratch counter for updateCarOrder, which overwrites it with the new count of the entry it
     * touches.
     */
    private int totalSelected=0;

    private OrderSubmitPresenter orderSubmitPresenter;
    private RoutePresenter routePresenter;
    private RemarksDialog remarksDialog;

    @BindView(R.id.car_vp)
    ViewPager carVp;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.car_count)
    TextView carCount_Tv;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.car_order_info)
    TextView order_Tv;
    @BindView(R.id.contacts)
    TextView passenger_Tv;//联系人
    @BindView(R.id.ll_order_parent)
    LinearLayout llOrderParent;


    private MapController mapRouteHelper;
    private String orderSummary="";
    private List<OrderPostListBean> orderPostList;
    private Intent contactIntent=new Intent();
    private String orderId;//下单成功获取的订单id
    /**
     * 0 while no organization is locked and 1 once add has stored firstOrgId; minus resets it to 0
     * when addCount falls to 0.
     */
    private int orgSelected=0;
    /**
     * Net count of add and minus presses; when it reaches 0 the organization lock is released.
     */
    private int addCount=0;
    private String firstOrgId;//第一辆车的机构id
    /**
     * Set by onPageSelected; add checks the organization here, but updateCarOrder and minus read
     * carPagerAdapter.getCurrentPosition() instead.
     */
    private int currentPage;
    /**
     * submitOrder refuses to submit while this is true; add and minus assign it false.
     */
    private boolean differentOrgError =false;
    @OnTouch({R.id.ll_order_parent})
    boolean onOrderParentTouch(MotionEvent event) {
        return true;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap MapView must get its lifecycle calls forwarded; this and the onResume, onPause,
        // onSaveInstanceState and onDestroy overrides do that.
        mapView.onCreate(savedInstanceState);
        mapRouteHelper = new MapController(mapView,this,this, writeOrder);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_write_order;
    }


    @Override
    protected void initViews() {
        if (toolbar != null){
            initToolBar(toolbar,true,"");
            setTitleString(getString(R.string.orderInput));
        }

        carTypes=new ArrayList<>();
        carOrders=new ArrayList<>();
        // Null if the launching intent has no "WriteOrderBean" extra; later methods dereference it
        // without a check.
        writeOrder = (WriteOrderBean) getIntent().getSerializableExtra("WriteOrderBean");
        routePresenter = new RoutePresenter(this, this);
        // Shows the starting values: count 0, total 0 and an empty summary.
        carCount_Tv.setText(String.valueOf(carCount));
        totalPrice.setText(String.valueOf(totalFee));
        order_Tv.setText(orderSummary);

        remarksDialog=new RemarksDialog(this);
        orderSubmitPresenter=new OrderSubmitPresenter(this, this);
        orderPostList=new ArrayList<>();

        carVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                boolean selected=false;
                if (carOrders.size()>0){
                    for (int i=0;i<carOrders.size();i++){
                        if (carOrders.get(i).getCarTypeId().equals(carTypes.get(position).getId())){
                            carCount=carOrders.get(i).getCarTypeCount();
                            carCount_Tv.setText(String.valueOf(carCount));
                            selected=true;
                            break;
                        }
                    }
                    if (!selected){
                        carCount=0;
                        carCount_Tv.setText(String.valueOf(carCount));
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void getData() {
        // The remark comes from Hawk; a null or empty value is stored as "" so the bean never
        // holds null here.
        String orderAnnotation= Hawk.get("orderAnnotation");
        if (!StringUtils.isEmpty(orderAnnotation)){
            writeOrder.setOrderAnnotation(orderAnnotation);
        }else {
            writeOrder.setOrderAnnotation("");
        }
        // Prefills the contact with the logged-in user; a contact picked in EditContactActivity
        // later overwrites these fields in onActivityResult.
        if (loginUser!= null){
            writeOrder.setOrderPerson(loginUser.getName());
            writeOrder.setOrderPersonPhone(loginUser.getMobile());
            writeOrder.setIdcard(loginUser.getIdCard());
        }

    }

    @OnClick(R.id.contacts_btn)
    void contacts() {
        contactIntent.putExtra("WriteOrderBean",writeOrder);
        contactIntent.putExtra("order","rental");
         // Request code 60004 is the one onActivityResult handles.
         startActivityForResult(contactIntent.setClass(WriteOrderActivity.this, EditContactActivity.class),60004);
    }

    @OnClick(R.id.travel_notes_btn)
    void travelNotes() {
    remarksDialog.show();
    }

    @OnClick(R.id.hartered_bus_explain_btn)
    void harteredBusExplain() {
        startActivity(new Intent(WriteOrderActivity.this, CharterDetalisActivity.class));
    }

    @OnClick(R.id.order_info)
    void setOrderInfo() {
    }

    @OnClick(R.id.submit_btn)
    void submitOrder() {
        if (differentOrgError){
            ToastUtils.showShortToast("请选择同一个机构的车辆");
        }else{
            // Checks run in order: organization error, then a non-empty contact name, then at
            // least one chosen car.
            if (writeOrder.getOrderPerson()!=null&&!StringUtils.isEmpty(writeOrder.getOrderPerson())){
                if (carOrders.size()>0){
                    orderPostList.clear();
                    // Makes one post entry per chosen car type, all sharing the journey start and
                    // end times from writeOrder.
                    for (int i=0;i<carOrders.size();i++){
                        OrderPostListBean orderPostListBean = new OrderPostListBean();
                        orderPostListBean.setJourneyEndTime(writeOrder.getJourneyEndTime());
                        orderPostListBean.setJourneyStartTime(writeOrder.getJourneyStartTime());
                        orderPostListBean.setRentVehicleTypeId(carOrders.get(i).getCarTypeId());
                        orderPostListBean.setRentVehicleTypeName(carOrders.get(i).getCarTypeName());
                        orderPostListBean.setVehicleNum(String.valueOf(carOrders.get(i).getCarTypeCount()));
                        orderPostList.add(orderPostListBean);
                    }
                    String postData= GsonUtil.getInstance().toJson(orderPostList);
                    String startAddr = writeOrder.getStartPointName();
                    String destination = writeOrder.getEndPointName();
                    try {
                        // UTF-8 is a charset every Java platform must support, so the catch should
                        // not run; if it did, the values would be sent unencoded.
                        postData = URLEncoder.encode(postData, "UTF-8");
                        startAddr = URLEncoder.encode(startAddr, "UTF-8");
                        destination = URLEncoder.encode(destination, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The remark is read again from Hawk instead of writeOrder, and it is passed
                    // without URL encoding.
                    String orderAnnotation= Hawk.get("orderAnnotation");
                    orderSubmitPresenter.submit( writeOrder.getEndPointCity(),
                            writeOrder.getEndPointCityCode(),
                            destination,
                            writeOrder.getEndXAxial(),
                            writeOrder.getEndYAxial(),
                            writeOrder.getJourneyType(),
                            writeOrder.getOrderType(),
                            orderAnnotation,
                            writeOrder.getOrderPerson(),
                            writeOrder.getOrderPersonPhone(),
                            writeOrder.getStartPointCity(),
                            writeOrder.getStartPointCityCode(),
                            startAddr,
                            writeOrder.getStartXAxial(),
                            writeOrder.getStartYAxial(),
                            totalFee+"",
                            writeOrder.getValuationMileage(),
                            postData,"",writeOrder.getIsMultiEndPoint(),"2","");
                }
                else {
                    Toast.makeText(WriteOrderActivity.this,"请选择需要的车辆", Toast.LENGTH_SHORT).show();
                }

            }
            else {
                Toast.makeText(WriteOrderActivity.this,"请选联系人", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @OnClick(R.id.add)
    void add() {
        // Without this return, the carTypes.get(currentPage) call below would fail before any
        // types are loaded.
        if (carTypes.isEmpty()) return;
        // The first car added sets the organization for the whole order. For example, adding a
        // type from organization X stores X; a later add on a type from organization Y is refused.
        boolean firstCar = orgSelected==0;
        if (firstCar){
            firstOrgId=carTypes.get(currentPage).getOrgId();
            orgSelected=1;
        }
        if (firstCar||carTypes.get(currentPage).getOrgId().equals(firstOrgId)){
            // Already guaranteed by the early return above.
            if (carTypes.size()>0&&carTypes!=null){
                carCount+=1;
                carCount_Tv.setText(carCount+"");
                // Increments, or creates, the entry for the adapter's current page; carCount above
                // was already raised for the display.
                updateCarOrder(1);
                totalFee=0;
                orderSummary="";
                // Example: 2 cars at price 300 and 1 at price 500 give totalFee 1100 and a summary
                // like "A2辆,B1辆,".
                for (int i=0;i<carOrders.size();i++){
                    totalFee =totalFee +carOrders.get(i).getCarTypeCount()*carOrders.get(i).getCarTypePrice();
                    orderSummary+=carOrders.get(i).getCarTypeName()+carOrders.get(i).getCarTypeCount()+"辆,";
                }

                // For order type "23" the total is shown with the prefix "估".
                if (writeOrder.getOrderType().equals("23")){
                    totalPrice.setText("估"+String.valueOf(totalFee));
                }
                else {
                    totalPrice.setText(String.valueOf(totalFee));
                }

                // Drops the trailing comma; carOrders is non-empty right after an add, so the
                // summary is never empty here.
                order_Tv.setText(orderSummary.substring(0,orderSummary.length()-1));
                addCount+=1;
            }

        }else{
            // The add is refused, so the order keeps cars of one organization and submitOrder
            // stays allowed.
            differentOrgError =false;
            ToastUtils.showShortToast("请选择同一个机构的车辆");
        }


    }
    @OnClick(R.id.minus)
    void minus() {
        // Type checks are needed before reading the current page; carPagerAdapter is created
        // together with carTypes in onCarTypesLoaded, so a non-empty carTypes also means the
        // adapter exists.
        if (carTypes.size()>0&&carTypes!=null){
            // A count of 0 means the current type is not in the order, so the whole block is
            // skipped without a toast.
            if (carCount!=0){
                boolean selected=false;


                for (int i=0;i<carOrders.size();i++){
                    if (carOrders.get(i).getCarTypeId().equals(carTypes.get(carPagerAdapter.getCurrentPosition()).getId())){
                        if (carOrders.get(i).getCarTypeCount()>0){
                            carCount-=1;
                            updateCarOrder(-1);
                            // An entry whose count reaches 0 is removed, so carOrders only ever
                            // holds positive counts.
                            if (carOrders.get(i).getCarTypeCount()==0)
                                carOrders.remove(i);
                            totalFee=0;
                            orderSummary="";
                            for (int j=0;j<carOrders.size();j++){
                                totalFee =totalFee +carOrders.get(j).getCarTypeCount()*carOrders.get(j).getCarTypePrice();
                                orderSummary+=carOrders.get(j).getCarTypeName()+carOrders.get(j).getCarTypeCount()+"辆,";
                            }
                            if (writeOrder.getOrderType().equals("23")){
                                // For type "23" the prefix is left off when the total falls to 0.
                                if ( totalFee!=0){
                                    totalPrice.setText("估"+String.valueOf(totalFee));
                                }else {
                                    totalPrice.setText(String.valueOf(totalFee));
                                }

                            }
                            else {
                                totalPrice.setText(String.valueOf(totalFee));
                            }

                            // When the last entry is removed the summary is empty, and
                            // substring(0, -1) would throw, so it is shown as it is.
                            if (orderSummary.length()>1)
                                order_Tv.setText(orderSummary.substring(0,orderSummary.length()-1));
                            else
                                order_Tv.setText(orderSummary);
                        }
                        // Marks the type as found even when its count was already 0.
                        selected=true;
                    }
                }
                if (!selected) {
                    Toast.makeText(WriteOrderActivity.this,"未选择此车型", Toast.LENGTH_SHORT).show();
                }else {
                    if (addCount>0)
                        addCount-=1;
                    else
                        Toast.makeText(WriteOrderActivity.this,"未选择此车型", Toast.LENGTH_SHORT).show();
                }

            }
            carCount_Tv.setText(carCount+"");
        }

        // Runs even when no types are loaded; once every added car is removed, the next add may
        // choose a new organization.
        if (addCount==0){
            orgSelected=0;
            differentOrgError =false;
        }


    }
    //type 1+ -1-
    public void updateCarOrder(int type){
        totalSelected+=type;
        CarOrderBean orderBean=new CarOrderBean();
        orderBean.setCarTypeName(carTypes.get(carPagerAdapter.getCurrentPosition()).getRentVehicleTypeName());
        orderBean.setCarTypeId(carTypes.get(carPagerAdapter.getCurrentPosition()).getId());
        orderBean.setSeatNum(String.valueOf(carTypes.get(carPagerAdapter.getCurrentPosition()).getSeatNum()));
        // Integer.parseInt throws NumberFormatException if the car type's price string is not a
        // whole number.
        orderBean.setCarTypePrice(Integer.parseInt(carTypes.get(carPagerAdapter.getCurrentPosition()).getPrice()));
        boolean selected=false;
        if (carOrders.size()>0){
            for (int i=0;i<carOrders.size();i++){
                if (carOrders.get(i).getCarTypeId().equals(carTypes.get(carPagerAdapter.getCurrentPosition()).getId())){
                    totalSelected=carOrders.get(i).getCarTypeCount();
                    totalSelected+=type;
                    orderBean.setCarTypeCount(totalSelected);
                    carOrders.set(i,orderBean);
                    selected=true;
                    break;
                }
            }
            if (!selected){
                totalSelected=0;
                totalSelected+=type;
                orderBean.setCarTypeCount(totalSelected);
                carOrders.add(orderBean);
            }
        }else {
            orderBean.setCarTypeCount(totalSelected);
            carOrders.add(orderBean);
        }

    }

    @Override
    public void onFailure(Exception ex) {
    }


    @Override
    public void onCarTypesLoaded(List<CarTypeBean> data) {
        // An empty result keeps the previous types and adapter; a non-empty one replaces them and
        // builds a new adapter.
        if (data.size() > 0) {
            carTypes.clear();
            carTypes.addAll(data);
            carPagerAdapter=new CarPagerAdapter(WriteOrderActivity.this,carTypes);
            carVp.setAdapter(carPagerAdapter);
        }
    }

    @Override
    public void showError(Exception error) {
        Toast.makeText(WriteOrderActivity.this,error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Releases the route helper and closes the remarks dialog after the map, so neither
        // outlives the activity.
        mapRouteHelper.release();
        remarksDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void saveOrderId(OrderIdBean orderIdBean) {
        // navigateAfterSubmit reads this id, so it must be stored first or null is passed on.
        orderId = orderIdBean.getOrderId();
    }

    @Override
    public void navigateAfterSubmit() {
        writeOrder.setOrderAnnotation("");//清空备注
        Intent intent=new Intent();
        intent.putExtra("com.syvolor.consumer.orderId",orderId);
        intent.putExtra("com.syvolor.consumer.state","2");
        intent.putExtra("com.syvolor.consumer.isDeatil",true);
        intent.putExtra("pageType","1");
        if (writeOrder.getOrderType().equals("23")){
            Hawk.put("com.syvolor.consumer.cur.busType",0);
            startActivity(intent.setClass(WriteOrderActivity.this,OrderDetailActivity.class));
        }
        else {
            Hawk.put("com.syvolor.consumer.cur.busType",1);
            startActivity(intent.setClass(WriteOrderActivity.this, PayMentActivity.class));
        }

        finish();
    }

    @Override
    public void onRouteResult(DriveRouteResult result) {
        // The cast unboxes the Hawk value, so a missing key throws a NullPointerException.
        int busType=(int)Hawk.get("com.syvolor.consumer.order.busType");
        String journeyEndTime=writeOrder.getJourneyEndTime();
        String journeyType=writeOrder.getJourneyType();
        String journeyStartTime=writeOrder.getJourneyStartTime();
        String airportIcao= Hawk.get("com.syvolor.consumer.airport.icao");
        String airportAdcode= Hawk.get("com.syvolor.consumer.airport.adcode");
        String orderType=writeOrder.getOrderType();

        // Only the first driving path is used; with no paths, nothing is updated and no fare is
        // requested.
        if (result.getPaths().size() > 0) {
            int distance = (int) result.getPaths().get(0).getDistance();
            int second = (int) result.getPaths().get(0).getDuration();
            String des = AMapUtil.getFriendlyTime(second) + "(" + AMapUtil.getFriendlyLength(distance) + ")";
            String mileage= AMapUtil.getKilometre(distance);
            writeOrder.setValuationMileage(mileage);
            float toll=result.getPaths().get(0).getTolls();//过路费
            String isHighWay;
            // Any toll on the path marks the trip as using a highway ("1"); no toll gives "0".
            if (toll>0){
                isHighWay="1";
            }else {
                isHighWay="0";
            }
            // For journey type "1" the end time is the start plus the driving duration in seconds.
            // For example, a start of 08:00 and a duration of 5400 s gives 09:30.
            if (journeyType.equals("1")){
                Date date = TimeUtils.string2Date(journeyStartTime);
                Calendar calendar = Calendar.getInstance();//将出发时间赋值给日历
                calendar.setTime(date);
                calendar.add(Calendar.SECOND, second);
                journeyEndTime= TimeUtils.date2String(calendar.getTime());
                writeOrder.setJourneyEndTime(journeyEndTime);
            }
            // busType 0 asks for the normal fare; any other value asks for the airport fare using
            // the ICAO code and adcode stored in Hawk.
            if (busType==0){
                routePresenter.calculateFare(mileage,journeyType,isHighWay,journeyEndTime,journeyStartTime);
            }else {
                routePresenter.calculateAirportFare(mileage,journeyType,isHighWay,journeyEndTime,journeyStartTime,airportAdcode,airportIcao,orderType);
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 60004:
                // A result code of 0 equals Activity.RESULT_CANCELED, and only that code with
                // non-null data updates the contact.
                if (resultCode==0&&data!=null){
                    passenger_Tv.setText(data.getStringExtra("com.syvolor.consumer.contactsName"));
                    writeOrder.setOrderPerson(data.getStringExtra("com.syvolor.consumer.contactsName"));
                    writeOrder.setOrderPersonPhone(data.getStringExtra("com.syvolor.consumer.contacts.phone"));
                    writeOrder.setIdcard(data.getStringExtra("com.syvolor.consumer.contacts.IdCard"));
                }

                break;
            default:
                break;
        }
    }
}
