// Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch (map search service,
// not to be had). It searches its own small list of places: those whose name holds the keyword and
// that lie within SEARCH_RADIUS metres of the device's position (AMapLocationClient), nearest first.
// When none is near, the cities that have such places come back as suggestions.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    /** The answer code of a search that went through. */
    public static final int CODE_SUCCESS = 1000;
    public static final float SEARCH_RADIUS = 50000f;

    static final List<PoiItem> PLACES = new ArrayList<PoiItem>();

    static {
        PLACES.add(new PoiItem("东方爱婴早教中心(望京店)", "望京西路48号", "010-64700001", "北京市", "朝阳区",
                new LatLonPoint(39.9965, 116.4700)));
        PLACES.add(new PoiItem("东方爱婴早教中心(中关村店)", "中关村大街27号", "", "北京市", "海淀区",
                new LatLonPoint(39.9800, 116.3100)));
        PLACES.add(new PoiItem("东方爱婴停车场", "望京西路50号", "", "北京市", "朝阳区",
                new LatLonPoint(39.9970, 116.4710)));
        PLACES.add(new PoiItem("东方爱婴早教中心(徐汇店)", "漕溪北路88号", "021-64800002", "上海市", "徐汇区",
                new LatLonPoint(31.1900, 121.4370)));
        PLACES.add(new PoiItem("阳光儿童乐园", "东直门内大街1号", "010-64000003", "北京市", "东城区",
                new LatLonPoint(39.9400, 116.4300)));
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rcode);

        void onPoiItemSearched(PoiItem item, int rcode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = search();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    PoiResult search() {
        final AMapLocation here = AMapLocationClient.getLastKnownLocation();
        ArrayList<PoiItem> found = new ArrayList<PoiItem>();
        List<SuggestionCity> cities = new ArrayList<SuggestionCity>();
        List<String> cityNames = new ArrayList<String>();
        for (PoiItem place : PLACES) {
            if (!place.getTitle().contains(query.keyword)) {
                continue;
            }
            if (here == null || distance(here, place) <= SEARCH_RADIUS) {
                found.add(place);
            } else if (!cityNames.contains(place.getCityName())) {
                cityNames.add(place.getCityName());
                cities.add(new SuggestionCity(place.getCityName(), "", ""));
            }
        }
        if (here != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(here, a), distance(here, b));
                }
            });
        }
        while (found.size() > query.pageSize) {
            found.remove(found.size() - 1);
        }
        return new PoiResult(query, found, found.isEmpty() ? cities : new ArrayList<SuggestionCity>());
    }

    static float distance(Location here, PoiItem place) {
        float[] metres = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude(), metres);
        return metres[0];
    }
}
