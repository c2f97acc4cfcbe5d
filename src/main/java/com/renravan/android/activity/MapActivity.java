/*
 * Locates the device with the AMap location client, searches the located city for stores matching
 * a fixed keyword, and shows them as map markers and swipeable detail pages. Control runs from
 * initMap to AMap calling activate, then onLocationChanged, searchPoi and onPoiSearched.
 * onPoiSearched filters the results, builds a PoiMarkerManager and the pager pages, then
 * deactivate stops locating. The pager, marker clicks and the returned activity result share
 * poiItems; each finds an item by matching snippets and redraws the markers with it highlighted.
 * MapView lifecycle calls are forwarded from the activity's own callbacks.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renravan.android.app.R;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.tool.MessageDialog;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change, location, marker-click, location-source and POI-search listener, so
 * all those callbacks below run on this instance.
 */
public class MapActivity extends Activity implements ViewPager.OnPageChangeListener, AMapLocationListener,
        AMap.OnMarkerClickListener, LocationSource,
        PoiSearch.OnPoiSearchListener {
    TopMenu topBar;
    MessageDialog popDialog;
    Activity activity;
    private RelativeLayout topLayout;
    String logTag = "MapActivity";
    private MapView mapView;
    private AMap aMap;
    /**
     * Stored by activate and cleared by deactivate.
     */
    private OnLocationChangedListener locationChangedListener;
    /**
     * Created lazily in activate and set back to null in deactivate, so null means no location
     * updates are running.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    private PoiResult poiResult; // poi返回的结果
    /**
     * Reset to 0 by each search; page 0 is the only page requested.
     */
    private int pageIndex = 0;
    private PoiSearch.Query poiQuery;


    private PoiSearch poiSearch;
    /**
     * Created only after a search returns at least one item; onPageSelected and onActivityResult
     * dereference it, so they rely on such a search having happened.
     */
    private PoiMarkerManager poiMarkers;

    /**
     * Last successful fix; searchPoi reads its city, so it must be set before a search starts.
     */
    AMapLocation location;
    /**
     * Replaced by the search result list; its order defines the pager page indices and the
     * numbering shown on each page.
     */
    List<PoiItem> poiItems = new ArrayList<PoiItem>();
    /**
     * Keyword used for every POI search.
     */
    private String searchKeyword = "东方爱婴";


    private TextView poiNameText;//名字
    private TextView poiTelText;//电话
    private TextView poiAddressText;//地址
    /**
     * These four view fields are overwritten for each page in setViewPagerData, so afterwards they
     * refer to the last page's views only.
     */
    private RelativeLayout poiTelLayout;

    private ViewPager poiPager;
    private PoiPagerAdapter poiAdapter;
    /**
     * One inflated detail view per POI, in poiItems order; the adapter serves pages straight from
     * this list.
     */
    private ArrayList<View> pageViews = new ArrayList<View>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ProgressDialog progressDialog = null;
    /**
     * Set when a search result for the current query arrives.
     */
    boolean poiLoaded = false;



    /**
     * Passed to TopMenu as its handler.
     */
    Handler handler = new MapHandler(this);

    /**
     * Serves the prebuilt views in pageViews instead of inflating on demand, and uses each view as
     * its own key object.
     */
    public class PoiPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            LogUtil.E(logTag, "destroyItem=" + position);
            // Only detaches the view; it stays in pageViews and instantiateItem re-adds it when
            // the page returns.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = pageViews.get(position);
            // Gives each page a view id equal to its position.
            view.setId(position);
            container.addView(view);
            LogUtil.E(logTag, "instantiateItem=" + position);
            return view;

        }
    }

    /**
     * Rebuilds every page from the given list and installs a fresh adapter, discarding any
     * previous pages and adapter.
     */
    private void setViewPagerData(List<PoiItem> listString) {
        LogUtil.E(logTag, "setViewPagerData-------------=" + listString.size());
        View tabGroup;
        pageViews.clear();
        for (int i = 0; i < listString.size(); i++) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
            tabGroup = mLayoutInflater.inflate(R.layout.near_map_detail_layout,
                    null);

            poiTelLayout = (RelativeLayout) tabGroup.findViewById(R.id.poi_tel_layout);
            poiNameText = (TextView) tabGroup.findViewById(R.id.poi_name);
            poiAddressText = (TextView) tabGroup.findViewById(R.id.poi_address);
            poiTelText = (TextView) tabGroup.findViewById(R.id.poi_tel);
            // Pages are numbered from 1, so the third item shows "3.<title>".
            poiNameText.setText((i + 1) + "." + listString.get(i).getTitle());
            poiAddressText.setText("地址：" + listString.get(i).getCityName() + listString.get(i).getAdName() + listString.get(i).getSnippet());
            // An empty phone number shows "无" instead of a blank; getTel() must not return null
            // here.
            if (listString.get(i).getTel().length() > 0) {
                poiTelText.setText("" + listString.get(i).getTel());
            } else {
                poiTelText.setText("无");
            }
            pageViews.add(tabGroup);

            // The listener receives the whole list and this page's index so it can act on the
            // tapped item.
            poiTelLayout.setOnClickListener(new PoiItemClickListener(this,listString,i));


        }
        poiAdapter = new PoiPagerAdapter();
        poiPager.setAdapter(poiAdapter);
        // Page changes go to onPageSelected, which moves the highlighted marker and the camera.
        poiPager.setOnPageChangeListener(this);
        poiAdapter.notifyDataSetChanged();
    }


    /**
     * Must run after mapView.onCreate, since it reads the map from mapView.
     */
    private void initMap() {

        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        topBar = TopMenu.create(this, topLayout, handler);
        topBar.showBackButton();
        topBar.initUpdate();
        topBar.setTitle("附近示例门店");
        popDialog = MessageDialog.create(activity);
        initViewPager();
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMarkerClickListener(this);
            // With this activity as location source and the location layer enabled, AMap calls
            // activate to begin locating.
            aMap.setLocationSource(this);//设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        }


    }


    /**
     * 处理poi搜索返回的建议城市
     *
     * @param cities
     */
    private void logSuggestionCities(List<SuggestionCity> cities) {
        // Builds one log entry with each suggested city's name, city code and ad code; it is only
        // logged, never shown.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        LogUtil.E(logTag, infomation);
    }

    private void initViewPager() {
        poiPager = (ViewPager) findViewById(R.id.poi_ViewPager);
    }

    /**
     * 弹窗显示正在定位
     */
    private void showLocatingDialog() {
        // Reuses one dialog across calls and re-applies its settings before each show.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在定位");
        progressDialog.show();
    }

    /**
     * 弹窗隐藏正在定位
     */
    private void dismissLocatingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    protected void searchPoi() {

        // Relies on location being non-null, which holds because onLocationChanged calls this only
        // after storing a successful fix.
        pageIndex = 0;
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        poiQuery = new PoiSearch.Query(searchKeyword, "", location.getCity() + "");
        poiQuery.setPageSize(100);// 设置每页最多返回多少条poiitem
        // A new PoiSearch per call; the result arrives asynchronously in onPoiSearched, which
        // ignores it unless its query equals the latest poiQuery.
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // The null check lets repeated activate calls start only one client, though the listener
        // is replaced each time.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);//设置定位监听
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息（默认返回地址信息）
            locationOption.setNeedAddress(true);
            //设置是否只定位一次,默认为false
            locationOption.setOnceLocation(false);
            locationOption.setWifiActiveScan(true);
            locationClient.setLocationOption(locationOption);
            // Continuous mode means onLocationChanged can fire repeatedly, each success starting
            // another search, until deactivate stops the client.
            locationClient.startLocation();
            showLocatingDialog();
        }


    }


    @Override
    public void deactivate() {
        // Nulling the client lets a later activate build a fresh one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result returning with these request and result codes is handled, and its data
        // must then carry a PoiItem under "map".
        if (resultCode == 111222 && requestCode == 12121) {
            PoiItem poiItem = (PoiItem) data.getParcelableExtra("map");

            LogUtil.E(logTag, "onActivityResult==========" + poiItem.getSnippet());
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            // Clears every overlay, including the own-position marker, then redraws all POI
            // markers with the returned item highlighted; poiMarkers must exist from an earlier
            // search.
            aMap.clear();
            poiMarkers.addToMap(poiItem);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 16));
            // Selects the page whose item has the same snippet; if several match, the last one
            // wins.
            for (int i = 0; i < poiItems.size(); i++) {
                if (poiItem.getSnippet().equals(poiItems.get(i).getSnippet())) {
                    poiPager.setCurrentItem(i);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.locationmodesource_activity);
        ThemeUtil.setTitleColor(this);
        // Kept as the context for inflating pages, building dialogs and reaching system services.
        activity = this;
        mapView = (MapView) findViewById(R.id.map);
        // The MapView gets the saved state before initMap fetches its map; onPause, onResume,
        // onSaveInstanceState and onDestroy forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // popDialog is created in initMap, so this assumes onCreate completed.
        popDialog.dismiss();
        dismissLocatingDialog();
        mapView.onDestroy();
        // Stops and releases the location client if a search has not already done so.
        deactivate();


    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 marks a usable fix; anything else goes to the diagnostics branch.
            if (location.getErrorCode() == 0) {
                this.location = location;
                // Draws the device position as a centered icon marker; a later aMap.clear()
                // removes it.
                aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.drawable.location_marker)))
                        .position(new LatLng(this.location.getLatitude(), this.location.getLongitude())));
                LogUtil.E(logTag, "mloction=" + this.location);

                // Starts a search for every successful fix received while locating is active.
                searchPoi();
                dismissLocatingDialog();
            } else {

                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                // 判断GPS是否正常启动
                boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                LogUtil.E(logTag, "isGPS=" + isGPS);

                // Only a missing network connection produces a dialog; the GPS state is just
                // logged.
                if (AppUtils.isNetworkConnected(activity)) {
                    if (isGPS) {
                        LogUtil.E(logTag, "开启");
                    } else {
                        LogUtil.E(logTag, "没有开启GPS");
                    }
                } else {
                    // Hides the spinner before offering to open the network settings.
                    dismissLocatingDialog();
                    popDialog.setStyle(1);
                    popDialog.setTitle("信息");
                    popDialog.setMessage("没有网络，是否跳转设置界面开启网络");
                    popDialog.setButton(1, "确定", new DialogOkListener(this));
                    popDialog.setButton(3, "取消", new DialogCancelListener(this));
                    popDialog.show(topLayout);

                }
                String errText = "定位失败," + location.getErrorInfo();
                LogUtil.E(logTag, "code=" + location.getErrorCode() + "  " + errText);
            }
        } else {
            LogUtil.E(logTag, "amapLocation==null" + location);
        }

    }

    /**
     * 点击marker时切换到对应门店的页卡
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        LogUtil.E(logTag, "marker=" + marker.getSnippet());
        // Only POI markers carry an object, set by PoiMarkerManager, so clicks on the own-position
        // marker change nothing.
        if (marker.getObject() != null) {
            // Any exception while casting or matching is caught and dropped, leaving the pager
            // unchanged.
            try {

                PoiItem poiItem = (PoiItem) marker.getObject();
                for (int i = 0; i < poiItems.size(); i++) {

                    if (poiItem.getSnippet().equals(poiItems.get(i).getSnippet())) {
                        LogUtil.E(logTag, "这是点击的第几个=" + i);
                        poiPager.setCurrentItem(i);
                    }
                }
                LogUtil.E(logTag, "poi=" + poiItem.getSnippet());
            } catch (Exception e) {


            }
        }
        // Returning true consumes the click, so the map skips its default marker handling.
        return true;
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }


    @Override
    public void onPageSelected(int arg0) {


        // Page indices match poiItems indices because the pages were built from the same list in
        // the same order.
        LatLonPoint latLonPoint = poiItems.get(arg0).getLatLonPoint();
        // Redraws every POI marker with the selected one highlighted and centers the camera on it
        // at zoom 16.
        aMap.clear();
        poiMarkers.addToMap(poiItems.get(arg0));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 16));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking, paired with the call in onResume.
        MobclickAgent.onPause(this);
        mapView.onPause();


    }


    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {

        // Any other result code is ignored with no message and leaves location updates running.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Discards results that belong to any query other than the current one.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiLoaded = true;
                    poiResult = result;
                    LogUtil.E(logTag, "poiItems====" + poiResult.getPois());
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    /**
                     * 过滤掉停车场和望京烟酒茶
                     */
                    for (int i = 0; i < poiItems.size(); i++) {
                        // Drops titles containing either excluded text; the i-- rechecks the same
                        // index after removal shifts the list. With [A, P1, P2, B] where P1 and P2
                        // match, both are removed and [A, B] remains.
                        if (poiItems.get(i).getTitle().contains("停车场") || poiResult.getPois().get(i).getTitle().contains("望京烟酒茶")) {
                            LogUtil.E(logTag, "------------------------i-" + i + "  =" + poiItems.get(i));
                            poiItems.remove(i);
                            i--;
                        }
                    }
                    LogUtil.E(logTag, "poiItems.size=" + poiItems.size());
                    // With results left, old markers are removed and the map cleared, then markers
                    // are redrawn with the first item highlighted and the camera fitted to all
                    // items.
                    if (poiItems != null && poiItems.size() > 0) {
                        if (poiMarkers != null) {
                            poiMarkers.removeFromMap();

                        }
                        aMap.clear();
                        poiMarkers = new PoiMarkerManager(aMap, poiItems);
                        poiMarkers.addToMap(poiItems.get(0));
                        poiMarkers.zoomToSpan();
                        setViewPagerData(poiItems);
                        // Locating stops once results are shown, so later fixes no longer trigger
                        // new searches.
                        deactivate();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // Suggested cities are only logged; the user sees nothing and locating
                        // continues.
                        logSuggestionCities(suggestionCities);
                    } else {
                        Toast.makeText(this, "对不起，没有搜索到相关数据", Toast.LENGTH_SHORT).show();
                        deactivate();
                    }
                }
            } else {
                // A null result or query shows the same message and stops locating.
                Toast.makeText(this, "对不起，没有搜索到相关数据", Toast.LENGTH_SHORT).show();
                deactivate();
            }
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mapView.onResume();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards state saving so the MapView can restore itself in onCreate.
        mapView.onSaveInstanceState(outState);
    }


    /**
     * "确定" of the no-network dialog: opens the system's network settings. Nested, as the
     * package's DialogOkListener and DialogCancelListener belong to other screens.
     */
    static final class DialogOkListener implements View.OnClickListener {
        final MapActivity activity;

        DialogOkListener(MapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Closes the dialog before leaving for the system's wireless settings screen.
            activity.popDialog.dismiss();
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    /**
     * "取消" of the no-network dialog: only closes it.
     */
    static final class DialogCancelListener implements View.OnClickListener {
        final MapActivity activity;

        DialogCancelListener(MapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.popDialog.dismiss();
        }
    }

    /**
     * Draws markers for one result list; every marker carries its PoiItem as object so clicks can
     * map back to it.
     */
    private class PoiMarkerManager {
        private List<PoiItem> items;
        private AMap map;

        /**
         * Collects every marker this manager adds, in insertion order; getPoiIndex and
         * removeFromMap work from it.
         */
        private ArrayList<Marker> markers = new ArrayList<Marker>();

        public PoiMarkerManager(AMap map, List<PoiItem> items) {
            this.map = map;
            this.items = items;
        }

        /**
         * 根据当前一页的poi数据构建LatLngBounds
         *
         * @return
         */
        private LatLngBounds buildBounds() {
            // Grows a bounds box to include every item's coordinate.
            LatLngBounds.Builder builder = LatLngBounds.builder();


            for (int i = 0; i < items.size(); i++) {
                builder.include(new LatLng(items.get(i).getLatLonPoint()
                        .getLatitude(), items.get(i).getLatLonPoint()
                        .getLongitude()));
            }

            return builder.build();
        }

        /**
         * Default marker for an item: its title, snippet and the generic place icon.
         */
        private MarkerOptions createMarkerOptions(int index) {
            return new MarkerOptions()
                    .position(
                            new LatLng(items.get(index).getLatLonPoint()
                                    .getLatitude(), items.get(index)
                                    .getLatLonPoint().getLongitude()))
                    .title(getPoiTitle(index)).snippet(getPoiSnippet(index))
                    .icon(getPoiIcon(index));
        }

        protected String getPoiTitle(int index) {
            return items.get(index).getTitle();
        }

        public void addToMap() {
            for (int i = 0; i < items.size(); i++) {
                Marker marker = map.addMarker(createMarkerOptions(i));
                marker.setObject(items.get(i));
                markers.add(marker);
            }
        }

        /**
         * Adds one marker per item. The item whose snippet equals poiItem's gets the navigation
         * icon at poiItem's position; the rest get the default marker.
         */
        public void addToMap(PoiItem poiItem) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSnippet().equals(poiItem.getSnippet())) {
                    Marker marker = map.addMarker(new MarkerOptions().position(
                            new LatLng(poiItem.getLatLonPoint()
                                    .getLatitude(), poiItem.getLatLonPoint()
                                    .getLongitude()))
                            .title(poiItem.getTitle()).snippet(poiItem.getSnippet())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.navigation)));
                    marker.setObject(items.get(i));
                    markers.add(marker);
                } else {
                    Marker marker = map.addMarker(createMarkerOptions(i));
                    marker.setObject(items.get(i));
                    markers.add(marker);
                }

            }
        }

        protected String getPoiSnippet(int index) {
            return items.get(index).getSnippet();
        }

        protected BitmapDescriptor getPoiIcon(int index) {
            return BitmapDescriptorFactory
                    .fromResource(R.drawable.google_places);
        }

        /**
         * Returns the marker's position in markers, or -1 when it is not there.
         */
        public int getPoiIndex(Marker marker) {
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i).equals(marker)) {
                    return i;
                }
            }
            return -1;
        }

        public PoiItem getPoiItem(int index) {
            // An out-of-range index returns null instead of throwing.
            if (index < 0 || index >= items.size()) {
                return null;
            }
            return items.get(index);
        }

        public void removeFromMap() {
            for (Marker marker : markers) {
                marker.remove();
            }
        }

        public void zoomToSpan() {
            // Skips empty lists and a missing map; the 100 below is padding around the fitted
            // bounds.
            if (items != null && items.size() > 0) {
                if (map == null)
                    return;
                LatLngBounds bounds = buildBounds();
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        }
    }


}
