/*
 * Builds the home tab. onCreateView adds the fixed service entries, wires the notice marquee and
 * the reload listener, attaches HomeNewsPresenter and calls loadData(). The presenter answers
 * through showLoading, showEmpty, showError or showNews, which set the LoadDataLayout state with
 * the news section as its content view. showNews keeps up to three notices for the marquee and up
 * to five articles. newsItem builds each line, and a click on it opens CommonActivity with the
 * item's title, url and content.
 */
package com.prirator.medical.zhengjiang.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.prirator.medical.common.mvp.presenter.HomeNewsPresenter;
import com.prirator.medical.common.mvp.view.HomeNewsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.HomeNewsBean;
import com.prirator.medical.zhengjiang.ui.activity.CommonActivity;
import com.prirator.medical.zhengjiang.ui.activity.InterestMoreActivity;
import com.prirator.medical.zhengjiang.ui.activity.MoreActivity;
import com.prirator.medical.zhengjiang.ui.activity.NewsMoreActivity;
import com.prirator.medical.zhengjiang.ui.activity.ReportQueryActivity;
import com.prirator.medical.zhengjiang.ui.activity.RollActivity;
import com.prirator.medical.zhengjiang.ui.activity.RegistrationActivity;
import com.prirator.medical.zhengjiang.ui.activity.SearchActivity;
import com.prirator.medical.zhengjiang.ui.activity.TodayCodeActivity;
import com.prirator.medical.zhengjiang.ui.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the service entries, then the latest notices (rolling in a marquee; a tap opens the
 * notice's page in RollActivity) and articles from the server; an article opens its text.
 */
public class HomeFragment extends Fragment implements HomeNewsView<HomeNewsBean> {
    private final HomeNewsPresenter presenter = new HomeNewsPresenter();
    private LoadDataLayout loadLayout;
    private UPMarqueeView notices;
    private LinearLayout articles;
    /**
     * The view passed to every setStatus call.
     */
    private View newsContent;

    /** Adds an entry that starts {@code screen}. */
    public static void addEntry(ViewGroup entries, String label, final Class<?> screen) {
        // A null type is still put as the "type" extra, so receivers reading it get null.
        addEntry(entries, label, screen, null);
    }

    /** Adds an entry that starts {@code screen} with the extra "type" (null for none). */
    public static void addEntry(ViewGroup entries, String label, final Class<?> screen, final String type) {
        // Inflated with the parent for its layout params but not attached; it is added explicitly
        // at the end.
        TextView entry = (TextView) LayoutInflater.from(entries.getContext()).inflate(R.layout.item_entry, entries, false);
        entry.setText(label);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the view's own context, so it works in any host of the
                // entries.
                v.getContext().startActivity(new Intent(v.getContext(), screen).putExtra("type", type));
            }
        });
        entries.addView(entry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        LinearLayout entries = view.findViewById(R.id.ll_home_entries);
        addEntry(entries, "预约挂号", RegistrationActivity.class);
        addEntry(entries, "今日取号", TodayCodeActivity.class);
        addEntry(entries, "搜索", SearchActivity.class);
        addEntry(entries, "报告查询", ReportQueryActivity.class);
        addEntry(entries, "猜你感兴趣", InterestMoreActivity.class);
        addEntry(entries, "消息", NewsMoreActivity.class);
        // The two MoreActivity entries differ only in the type extra, "1" and "2".
        addEntry(entries, "更多公告", MoreActivity.class, "1");
        addEntry(entries, "更多资讯", MoreActivity.class, "2");
        loadLayout = view.findViewById(R.id.load_status);
        newsContent = view.findViewById(R.id.ll_news);
        notices = view.findViewById(R.id.ll_notices);
        articles = view.findViewById(R.id.ll_articles);
        notices.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View line) {
                // The record is read back from the tag that newsItem set, since the marquee hands
                // over the line view rather than the record.
                HomeNewsBean.RecordBean item = (HomeNewsBean.RecordBean) line.getTag();
                startActivity(new Intent(getContext(), RollActivity.class)
                        .putExtra("url", item.getWebSite()).putExtra("title", item.getInfoTitle()));
            }
        });
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadData();
            }
        });
        presenter.attachView(this);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void loadData() {
        presenter.loadNews("", "", "");
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, newsContent);
    }

    @Override
    public void showEmpty() {
        loadLayout.setEmptyText("暂无资讯");
        loadLayout.setStatus(LoadDataLayout.EMPTY, newsContent);
    }

    @Override
    public void showError(String message) {
        loadLayout.setErrorText(message);
        loadLayout.setStatus(LoadDataLayout.ERROR, newsContent);
    }

    @Override
    public void showNews(HomeNewsBean news) {
        List<View> rolling = new ArrayList<>();
        // Articles are cleared on each load so a reload does not append duplicates; the marquee
        // gets a fresh list through setViews.
        articles.removeAllViews();
        for (HomeNewsBean.RecordBean item : news.getRecord()) {
            // Info type "1" marks a notice; any other type is treated as an article.
            if ("1".equals(item.getInfoType())) {
                // Only the first three notices and the first five articles, in response order, are
                // kept; later ones are dropped.
                if (rolling.size() < 3) {
                    // the marquee replaces the line's click with its own, which reads the tag
                    rolling.add(newsItem(notices, item));
                }
            } else if (articles.getChildCount() < 5) {
                articles.addView(newsItem(articles, item));
            }
        }
        // An empty list is passed when there are no notices.
        notices.setViews(rolling);
        loadLayout.setStatus(LoadDataLayout.SUCCESS, newsContent);
    }

    private View newsItem(ViewGroup parent, final HomeNewsBean.RecordBean item) {
        // The parent supplies layout params only; the caller decides whether and where the view is
        // added.
        TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_entry, parent, false);
        text.setText(item.getInfoTitle());
        text.setTag(item);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured when the line is built, so each line opens its own record
                // with its title, url and HTML content.
                Intent intent = new Intent(getContext(), CommonActivity.class);
                intent.putExtra("type_key", "webview_common");
                intent.putExtra("title", item.getInfoTitle());
                intent.putExtra("url", item.getWebSite());
                intent.putExtra("infoContent", item.getInfoContent());
                startActivity(intent);
            }
        });
        return text;
    }
}
