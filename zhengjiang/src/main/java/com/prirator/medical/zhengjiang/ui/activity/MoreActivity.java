/*
 * Lists news records of one type, taken from the "type" argument, and opens OrderNoticeActivity
 * with a tapped record's fields. loadData asks HomeNewsPresenter for records of that type. Results
 * arrive through the HomeNewsView callbacks, where showNews picks NoticeAdapter for type "1" and
 * ArticleAdapter otherwise, and each callback sets a LoadDataLayout status over the list. The
 * presenter is created in initView, so getPresenter returns null before then. The reload and item
 * listeners in setListeners depend on the views initView finds.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prirator.medical.common.mvp.presenter.HomeNewsPresenter;
import com.prirator.medical.common.mvp.view.HomeNewsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HomeNewsBean;
import com.prirator.medical.zhengjiang.ui.adapter.ArticleAdapter;
import com.prirator.medical.zhengjiang.ui.adapter.NoticeAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 公告 更多页面,资讯更多
 */
public class MoreActivity extends BaseMvpActivity<HomeNewsPresenter, HomeNewsView> implements HomeNewsView<HomeNewsBean> {

    /**
     * Built in initView and handed to the base class through getPresenter.
     */
    private HomeNewsPresenter presenter;
    private ListView listView;
    /**
     * Null when no arguments were passed or "type" is missing; loadData then sends null, and
     * neither adapter setup nor click handling applies.
     */
    private String newsType;
    private LoadDataLayout loadLayout;
    /**
     * Shared by every item click and never cleared; each click overwrites the same six keys.
     */
    private Bundle extras;

    @Override
    public void loadData() {
        // The two trailing arguments are always empty strings here.
        presenter.loadNews(newsType, "", "");
    }

    @Override
    public void initView(View view) {
        presenter = new HomeNewsPresenter();
        extras = new Bundle();
        listView = findView(R.id.lv_news);
        loadLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        // On retry this applies the same status showLoading uses before reloading, so the
        // list shows that status while the request runs.
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int s) {
                loadLayout.setStatus(LoadDataLayout.LOADING, listView);
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast to HomeNewsBean.RecordBean holds because both adapters are built from
                // that record list in showNews.
                HomeNewsBean.RecordBean recordBean = (HomeNewsBean.RecordBean) listView
                        .getItemAtPosition(position);
                // Tapping does nothing when newsType is empty; in that case showNews also sets no
                // adapter.
                if (!TextUtils.isEmpty(newsType)) {

                    // 进入公告详情
                    if (newsType.equals("1")) {
                        String author = recordBean.getAuthor();
                        String readNum = recordBean.getReadNumber();
                        String infoTitle = recordBean.getInfoTitle();
                        String infoContent = recordBean.getInfoContent();
                        String createDateTime = recordBean.getCreateDateTime();
                        extras.putString("author", author);
                        extras.putString("readNum", readNum);
                        extras.putString("infoTitle", infoTitle);
                        extras.putString("infoContent", infoContent);
                        extras.putString("createDateTime", createDateTime);
                        extras.putString("type", "1");
                        startActivity(OrderNoticeActivity.class, extras);
                    } else {
                        String author = recordBean.getAuthor();
                        String readNum = recordBean.getReadNumber();
                        String infoTitle = recordBean.getInfoTitle();
                        String infoContent = recordBean.getInfoContent();
                        String createDateTime = recordBean.getCreateDateTime();
                        extras.putString("author", author);
                        extras.putString("readNum", readNum);
                        extras.putString("infoTitle", infoTitle);
                        extras.putString("infoContent", infoContent);
                        extras.putString("createDateTime", createDateTime);
                        extras.putString("type", "2");
                        startActivity(OrderNoticeActivity.class, extras);
                    }
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, listView);
    }

    @Override
    public HomeNewsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("更多");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartActivity(MoreActivity.class);
            }
        });
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void readArguments(Bundle extra) {
        // Null arguments leave newsType null rather than failing.
        if (extra != null) {
            newsType = extra.getString("type");
        }
    }

    @Override
    public void showError(String info) {
        // The message is set before switching to the status showError uses (ERROR).
        loadLayout.setErrorText(info);
        loadLayout.setStatus(LoadDataLayout.ERROR, listView);
    }

    @Override
    public void restoreStatus() {
        // Re-applies whichever of the four statuses used in this class is current (EMPTY, ERROR or SUCCESS).
        // Any other value falls back to LOADING, the one showLoading uses.
        int status = loadLayout.getStatus();
        if (status == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
        } else if (status == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, listView);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, listView);
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void showNews(HomeNewsBean newsList) {
        List<HomeNewsBean.RecordBean> records = newsList.getRecord();
        // A null or empty record list gets EMPTY instead of an empty adapter.
        if (records == null || records.size() <= 0) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
        } else {
            // With no type no adapter is set, yet status SUCCESS is still applied.
            if (!TextUtils.isEmpty(newsType)) {
                // Type "1" uses NoticeAdapter and every other non-empty type uses ArticleAdapter,
                // matching the "1"/"2" split in the item click.
                if (newsType.equals("1")) {
                    NoticeAdapter adapter = new NoticeAdapter(MoreActivity.this, records);
                    listView.setAdapter(adapter);
                } else {
                    ArticleAdapter adapter = new ArticleAdapter(MoreActivity.this, records);
                    listView.setAdapter(adapter);
                }
            }
            loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        }
    }
}
