package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;

import com.prirator.medical.zhengjiang.bean.CityBean;

import java.util.List;

/**
 * The city picker's cities; the chosen one is highlighted.
 */
public class CityAdapter extends BeanListAdapter<CityBean> {
    public CityAdapter(Context context, List<CityBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(CityBean item) {
        return item.getCity();
    }
}
