/*
 * Shows hospitals as clustered markers on a Baidu map. initView sets up the map at zoom 16, makes
 * the ClusterManager the map's status-change and marker-click listener, and creates the GeoCoder.
 * loadData requests the hospital list, and showHospitals turns each record that has coordinates
 * into a MyItem and fits the map to them. Tapping a single marker starts a reverse geocode whose
 * result recenters the map and shows the address in a toast. Pause, resume and destroy are passed
 * on to the map view, and destroy also releases the GeoCoder.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prirator.medical.common.mvp.presenter.HealthMapPresenter;
import com.prirator.medical.common.mvp.view.HealthMapView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.bean.MyItem;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.prirator.medical.zhengjiang.utils.clusterutil.clustering.Cluster;
import com.prirator.medical.zhengjiang.utils.clusterutil.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public class HealthDHMapActivity extends BaseMvpActivity<HealthMapPresenter,HealthMapView<HospitalListBean.RecordBean>>
        implements HealthMapView<HospitalListBean.RecordBean>, BaiduMap.OnMapLoadedCallback,OnGetGeoCoderResultListener {

    private TextureMapView mapView;

    private BaiduMap baiduMap;

    private MapStatus mapStatus;

    private ClusterManager<MyItem> clusterManager;

    private HealthMapPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_healthdh_map_layout;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public HealthMapPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void readArguments(Bundle b) {

    }

    @Override
    public void initView(View contentView) {
        presenter = new HealthMapPresenter();
        mapView = findView(R.id.mMapView);
        // Zoom 16 is used here and again in onMapLoaded.
        mapStatus = new MapStatus.Builder().zoom(16).build();
        baiduMap = mapView.getMap();
        //设置地图的手势
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        //百度地图聚合点
        clusterManager = new ClusterManager<MyItem>(this, baiduMap);
        // The cluster manager must get status changes to regroup markers when the view moves or
        // zooms, and marker clicks to route them to the cluster and item listeners below.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);
        geoCoder= GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
       clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
           @Override
           public boolean onClusterClick(Cluster<MyItem> cluster) {
               // Shows how many hospitals a tapped cluster contains.
               Toast.makeText(HealthDHMapActivity.this,"有"+cluster.getSize()+"个点",Toast.LENGTH_SHORT).show();
               return false;
           }
       });
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                // Reverse-geocodes the tapped hospital with radius 500; the answer arrives in
                // onGetReverseGeoCodeResult.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(item.getPosition()).radius(500));
                return false;
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showList(List<HospitalListBean.RecordBean> recordBeen) {

    }

    @Override
    protected void onDestroy() {
        // The map view and the GeoCoder are released before super.onDestroy.
        mapView.onDestroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    public void showHospitals(List<HospitalListBean.RecordBean> recordBeen) {
        // A null or empty list returns early and leaves the map unchanged.
        if(recordBeen==null||recordBeen.size()<=0){
            return;
        }
        List<MyItem> lists=new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(int i=0;i<recordBeen.size();i++){
            // A record missing either coordinate is skipped; a non-empty value that is not a
            // number makes Double.parseDouble throw NumberFormatException.
            if(TextUtils.isEmpty(recordBeen.get(i).getLatitude())||TextUtils.isEmpty(recordBeen.get(i).getLongitude()))continue;
            LatLng point = new LatLng(Double.parseDouble(recordBeen.get(i).getLatitude()), Double.parseDouble(recordBeen.get(i).getLongitude()));
            lists.add(new MyItem(point));//点数据
            // The bounds grow to cover each plotted point, so hospitals at (32.0, 119.4) and
            // (32.2, 119.6) give bounds from latitude 32.0 to 32.2 and longitude 119.4 to 119.6.
            builder.include(point);
        }
        clusterManager.addItems(lists);

        // Moves the map to the bounds of all plotted hospitals so they are all visible.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        baiduMap.setMapStatus(mapStatusUpdate);

    }

    @Override
    public void loadData() {
        super.loadData();
        // Requests the hospital list with four empty arguments and "N"; the results come back
        // through showHospitals.
        presenter.getHospitalList("","","","N","");
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code other than NO_ERROR shows a not-found toast and leaves
        // the map where it is.
        if(reverseGeoCodeResult==null||reverseGeoCodeResult.error!=SearchResult.ERRORNO.NO_ERROR){
            //详细地址获取失败
            Toast.makeText(this,"抱歉，未能找到结果",Toast.LENGTH_LONG).show();
        }else {
            //详细地址获取成功
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
            Toast.makeText(this, reverseGeoCodeResult.getAddress(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onMapLoaded() {
        // Applies zoom 16 again once the map has finished loading.
        mapStatus = new MapStatus.Builder().zoom(16).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    public void onPause() {
        // The map view is paused and resumed together with the activity so its rendering follows
        // the activity lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("健康导航");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }
    /**
     * Created in initView and used by the item-click listener and onDestroy; results come back to
     * this activity as its listener.
     */
    private GeoCoder geoCoder=null;


}
