/*
 * Keeps hospital parameter rows, each logged with a hospital code, parameter code and value, in
 * the HosParamDao from the injected DaoSession. Single rows and lists are written with
 * insert-or-replace, so existing keys are overwritten. Queries are built by getQueryBuilder, which
 * first detaches the cache, and then run with queryAllBy or queryOneBy.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamDao;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Hospital parameter Data persistence manager.<br>
 */
public class HosParamMgt implements IMgt<HosParam> {

    private HosParamDao hosParamDao;

    @Inject
    public HosParamMgt(DaoSession session) {
        this.hosParamDao = session.getHosParamDao();
    }

    /**
     * get query builder for complex db query
     * @return      query builder of this HosParam
     */
    public QueryBuilder<HosParam> getQueryBuilder() {
        // Clearing cached entities makes the next query read current rows instead of returning
        // objects already held in memory.
        hosParamDao.detachAll();
        return hosParamDao.queryBuilder();
    }

    public void addAll(List<HosParam> hosParamList) {

        // Null or empty input is skipped, so calling this with nothing to save touches no table.
        if (hosParamList == null || hosParamList.isEmpty()) {
            return;
        }

        // One transaction covers the list; a failure rolls back every row in it.
        hosParamDao.insertOrReplaceInTx(hosParamList);
    }

    @Override
    public void addToMgt(@NonNull HosParam member) {
        hosParamDao.insertOrReplace(member);
    }

    @Override
    public void remove(HosParam member) {
        hosParamDao.delete(member);
    }

    @Override
    public void checkMgtStatus() {

        List<HosParam> hosParamList = getAll();
        for (HosParam hosParam : hosParamList) {
            LogUtil.test("hosCode: " + hosParam.getHospitalCode()
                    + "; paramCode: " + hosParam.getParamCode()
                    + "; paramValue: " + hosParam.getParamValue());
        }
    }

    @Override
    public HosParam getLastMember() {
        return null;
    }

    public List<HosParam> queryAllBy(QueryBuilder<HosParam> builder) {
        return builder.list();
    }

    public HosParam queryOneBy(QueryBuilder<HosParam> builder) {
        // Yields null for no match and throws for several matches, so conditions must narrow to a
        // single parameter row.
        return builder.unique();
    }

    // ---------------------        inherited interface: IMgt       -------------------------------------------------------------

    @Override
    public List<HosParam> getAll() {
        return hosParamDao.loadAll();
    }

    @Override
    public void clear() {
        hosParamDao.deleteAll();
    }
}
