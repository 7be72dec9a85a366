/*
 * Shows a symptom picker made of two lists: body-part groups and the diseases of the chosen group.
 * initData reads the body part name and crowd id from the launching Intent and loads diseases from
 * DiseaseMgt, falling back to parsing disease.txt from assets. It keeps only diseases with that
 * crowd id and builds the group list with the fixed "常见" entry first, followed by the distinct
 * body names. One touch listener serves both lists. A group tap rebuilds mDList and refreshes the
 * child adapter, and a child tap opens SmartGuideResultActivity for that disease.
 * setChildAdapterData does nothing until bindChildView has set childRecyclerView.
 */
package com.dalvidex.ehealth_zj.ui.guide.v;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.model.disease.Body;
import com.dalvidex.ehealth_lib.model.disease.Disease;
import com.dalvidex.ehealth_lib.util.FileUtil;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseListActivity;
import com.dalvidex.ehealth_zj.ui.guide.di.DaggerGuideComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * ui
 * 知士导诊列表
 */
public class SmartGuideListActivity extends BaseListActivity<SmartGuideListActivity.GuideListGroupAdapter, Body> {
  /**
   * Body part chosen by the caller; it stays empty when the extra is absent, and then the child
   * list starts empty.
   */
  private String bodyName = "";
  /**
   * Stays -1 when the caller passes no crowd id; only diseases whose getCrowdId equals this value
   * are kept.
   */
  private int crowdId = -1;
  /**
   * Position of the group whose name equals bodyName; stays 0 when none matches, so the group list
   * then scrolls to the top.
   */
  private int selectedIndex = 0;
  /**
   * Index 0 always holds the "常见" entry, and the click handler relies on position 0 meaning the
   * common list.
   */
  private List<Body> groupNameList;


  private RecyclerView childRecyclerView;

  /**
   * Every disease of the current crowd id; group taps filter this list by body name.
   */
  private List<Disease> genderDList;

  @Inject
  DiseaseMgt diseaseMgt;

  /**
   * Backing list for the child adapter, cleared and refilled on each group tap.
   */
  private List<Disease> mDList;
  private GuideListChildAdapter childListAdapter;
  /**
   * Diseases of the current crowd id whose isCommon flag is 1, shown when the first group is
   * tapped.
   */
  private List<Disease> commonList;
  private static final String GROUP_FIRST_ITEM_NAME = "常见";

  /**
   * The extra keys must match those read in initData.
   */
  public static void start(Context ctx, String bodyName, int crowdId) {
    Intent mIntent = new Intent(ctx, SmartGuideListActivity.class);
    mIntent.putExtra("disease_bodyName", bodyName);
    mIntent.putExtra("disease_crowdId", crowdId);
    ctx.startActivity(mIntent);
  }

  @Override
  protected String getTitleTx() {
    return "症状列表";
  }

  /**
   * Parses the JSON array in assets/disease.txt and stores it in diseaseMgt, so later calls to
   * getAll no longer come back empty.
   */
  public List<Disease> reloadDiseaseData() {
    String diseaseData = FileUtil.readAssetsByName(this, "disease.txt", "UTF-8");
    List<Disease> diseaseList = JSON.parseArray(diseaseData, Disease.class);
    diseaseMgt.addAll(diseaseList);
    return diseaseList;
  }


  /**
   * Returns one shared instance, so both lists report to the same handler, which tells taps apart
   * by view id.
   */
  @Override
  protected RecyclerView.OnItemTouchListener setItemListener() {
    return guideListClickListener;
  }

  @Override
  protected void bindSwipeView() {
    // The base list is bound first, then the child list.
    super.bindSwipeView();
    bindChildView();
  }

  private void bindChildView() {
    childRecyclerView = findView(R.id.smart_guide_child_rv);
    childRecyclerView.setLayoutManager(getListLayoutMgt());
    childRecyclerView.setHasFixedSize(true);
    // Child rows reach the shared listener too and are recognised by the smart_guide_item_child_tv
    // id.
    childRecyclerView.addOnItemTouchListener(setItemListener());
  }


  /**
   * The first call creates childListAdapter and attaches it; later calls only swap the data on
   * that same adapter.
   */
  public void setChildAdapterData(List<Disease> dataList) {
    if (null != childRecyclerView) {
      if (null == childRecyclerView.getAdapter()) {
        childListAdapter = new GuideListChildAdapter(R.layout.view_item_smart_guide_child);
        childListAdapter.setNewData(dataList);
        childRecyclerView.setAdapter(childListAdapter);
      } else {
        childListAdapter.setNewData(dataList);
        childListAdapter.notifyDataSetChanged();
      }
    }

  }


  @Override
  public void onLoadMore() {

  }

  @Override
  protected void initInjector() {
    super.initInjector();
    DaggerGuideComponent.builder().appComponent(((EhApplication) getApplication()).getAppComponent())
            .activityModule(super.getActivityModule()).build().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_smart_guide_list;
  }

  @Override
  protected void initData() {
    if (getIntent().hasExtra("disease_bodyName")) {
      bodyName = getIntent().getStringExtra("disease_bodyName");
    }

    if (getIntent().hasExtra("disease_crowdId")) {
      crowdId = getIntent().getIntExtra("disease_crowdId", -1);
    }

    List<Disease> diseaseList = diseaseMgt.getAll();
    if (diseaseList == null || diseaseList.isEmpty()) {
      diseaseList = reloadDiseaseData();
    }
    genderDList = new ArrayList<>();
    commonList = new ArrayList<>();
    groupNameList = new ArrayList<>();
    mDList = new ArrayList<>();

    //用来过滤数据库中 身体部位名字相同的数据
    HashSet<Body> filterSet = new HashSet<>();
    // Each disease with a matching crowd id goes into genderDList. It also goes into mDList when
    // its body name equals bodyName, and into commonList when isCommon is 1, so one disease can
    // sit in all three lists.
    for (int i = 0; i < diseaseList.size(); i++) {
      if (diseaseList.get(i).getCrowdId() == crowdId) {
        filterSet.add(new Body(diseaseList.get(i).getBodyName()));
        genderDList.add(diseaseList.get(i));

        if (!TextUtils.isEmpty(bodyName) && bodyName.equals(diseaseList.get(i).getBodyName())) {
          mDList.add(diseaseList.get(i));
        }

        if (diseaseList.get(i).getIsCommon()==1){
          commonList.add(diseaseList.get(i));
        }
      }

    }

    // A fixed first group whose position, 0, onItemChildClick treats as the common list.
    groupNameList.add(new Body(GROUP_FIRST_ITEM_NAME));
    // HashSet iteration order is not insertion order, so the body groups after "常见" may appear in
    // any order.
    groupNameList.addAll(filterSet);

    //找到当前身体部位names中对应的position
    for (int i = 0; i < groupNameList.size(); i++) {
      // The first name that matches wins and is the only group marked selected at startup.
      if (groupNameList.get(i).getName().equals(bodyName)) {
        selectedIndex = i;
        groupNameList.get(i).setSelect(true);
        break;
      }
    }

    // After the groups go to the base list, the group list scrolls so that selectedIndex sits 30
    // pixels below the top. The child list then shows the preselected body part's diseases.
    super.setAdapterData(groupNameList);
    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(selectedIndex, 30);
    listAdapter.notifyDataSetChanged();
    setChildAdapterData(mDList);


  }

  @Override
  protected void onSingleClick(View v) {

  }

  @Override
  public void destroy() {

  }

  @Override
  public RecyclerView.LayoutManager getListLayoutMgt() {
    return new LinearLayoutManager(this);
  }

  @Override
  public GuideListGroupAdapter getListAdapter() {
    return new GuideListGroupAdapter(R.layout.view_item_smart_guide_group);
  }

  /**
   * Handles taps for both lists, dispatching by the tapped view's id.
   */
  private RecyclerView.OnItemTouchListener guideListClickListener = new OnItemClickListener() {
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      switch (view.getId()) {
        // Group tap: only the tapped row is marked selected. For example, tapping position 3
        // clears every other flag and fills mDList with the genderDList entries whose body name
        // equals row 3's name.
        case R.id.smart_guide_item_group_tv:
          String groupName = listAdapter.getItem(position).getName();
          int i;
          for (i = 0; i < listAdapter.getData().size(); i++) {
            listAdapter.getData().get(i).setSelect(position == i);
          }
          listAdapter.notifyDataSetChanged();

          //如果点击了常见
          mDList.clear();
          // Position 0 is the "常见" entry, so it shows commonList instead of filtering by body
          // name.
          if (position==0){
            mDList.addAll(commonList);
          }else {
            //筛选出该身体部位的数据
            for (i = 0; i < genderDList.size(); i++) {
              if (genderDList.get(i).getBodyName().equals(groupName)) {
                mDList.add(genderDList.get(i));
              }
            }
          }


          // The new list may be shorter than the old one, so the child list is scrolled back to
          // its first item.
          setChildAdapterData(mDList);
          //将recyclerview滚动到第一条
          childRecyclerView.scrollToPosition(0);
          break;
        case R.id.smart_guide_item_child_tv:
          // Here position comes from the child list, so the disease is read from childListAdapter.
          SmartGuideResultActivity.start(SmartGuideListActivity.this, childListAdapter.getItem(position));
          break;
      }
    }
  };


  /**
   * Binds a body name to its row. Its selected flag sets the TextView's selected state, and the
   * click registration routes taps through onItemChildClick.
   */
  public class GuideListGroupAdapter extends BaseQuickAdapter<Body, BaseViewHolder> {
    GuideListGroupAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Body item) {
      helper.setText(R.id.smart_guide_item_group_tv, item.getName());
      helper.addOnClickListener(R.id.smart_guide_item_group_tv);
      TextView nameTv = helper.getView(R.id.smart_guide_item_group_tv);
      nameTv.setSelected(item.isSelect());
    }
  }

  /**
   * Binds a disease name to its row and registers the name view for child clicks.
   */
  public class GuideListChildAdapter extends BaseQuickAdapter<Disease, BaseViewHolder> {
    GuideListChildAdapter(int layoutResId) {
      super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, Disease item) {
      helper.setText(R.id.smart_guide_item_child_tv, item.getDiseaseName());
      helper.addOnClickListener(R.id.smart_guide_item_child_tv);
    }

  }
}
