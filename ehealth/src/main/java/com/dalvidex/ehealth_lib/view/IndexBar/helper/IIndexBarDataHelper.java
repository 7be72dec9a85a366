package com.dalvidex.ehealth_lib.view.IndexBar.helper;

import com.dalvidex.ehealth_lib.view.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Every method returns an IIndexBarDataHelper, so converting, sorting, collecting index tags and
 * filling tags can be chained in one expression.
 */
public interface IIndexBarDataHelper {
    /**
     * 修改源数据
     *
     * @param sourceData
     * @return
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceData);

    /**
     * 排序源数据
     *
     * @param sourceDatas
     * @return
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**
     * 获得索引资源
     *
     * @param sourceDatas
     * @param indexTagStrings
     * @return
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexTagStrings);

    /**
     * 填充索引
     *
     * @param sourceData
     * @return
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceData);

}
