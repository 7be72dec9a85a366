/*
 * Builds web page URLs by appending paths and query strings to the base address from the injected
 * data source. getSource() is read again on every call, so each URL uses whatever source is
 * current at that moment. The name-like parameters in getArticleList are copied into the query
 * string as given, without encoding.
 */
package com.dalvidex.ehealth_zj.config;

import android.text.TextUtils;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;

import javax.inject.Inject;

/**
 * Web URL管理(请注意，url全部小写)
 */
public class WebUrlsCfg {
    public final static String HOME_NEWS_NODE_ID = "424";
    public final static String DISCOVERY_INDEX = "0";
    public final static String REMOVE_TAB = "&home=1";

    HspsDataSource hspsDataSource;

    @Inject
    public WebUrlsCfg(HspsDataSource hspsDataSource) {
        this.hspsDataSource = hspsDataSource;
    }

    public String getDiscoveryUrl() {
        return hspsDataSource.getSource().getMhos() + "zjlmwx/discovery" + "?index=" + DISCOVERY_INDEX+ "&showfeature=1";
    }

    public String getSignDocUrl() {
        return hspsDataSource.getSource().getMhos() + "zjlmwx/package";
    }

    public String getLmsqUrl() {
        return hspsDataSource.getSource().getMhos() + "zjlmwx/home";
    }

    /**
     * For example, nodeId "424", limitedRowNum "5" and imgShow true give base +
     * "app/article_list?nodeId=424&level=1&productId=038&version=1.00.00&imgShow=1&fold=1&unfold=5".
     */
    public String getArticleList(String nodeId, String limitedRowNum, boolean imgShow) {
        String urlParam = "app/article_list?nodeId=" + nodeId + "&level=1";
        urlParam += "&productId=038&version=1.00.00";
        if (imgShow) {
            urlParam += "&imgShow=1";
        }

        // A null or empty limitedRowNum leaves out both the fold and unfold parameters.
        if (!TextUtils.isEmpty(limitedRowNum)) {
            urlParam += "&fold=1&unfold=" + limitedRowNum;
        }

        return hspsDataSource.getSource().getMhos() + urlParam;
    }
}
