/*
 * Stores and queries Hos rows through the HosDao from the injected DaoSession. Callers can get a
 * builder from getQueryBuilder, add conditions, then run it with queryOneBy or queryAllBy.
 * Detaching the cache before each builder makes those queries reload rows from the database.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Hospital Data persistence manager.<br>
 */
public class HosMgt implements IMgt<Hos> {

    private HosDao hosDao;

    @Inject
    public HosMgt(DaoSession session) {
        this.hosDao = session.getHosDao();
    }

    /**
     * get query builder for complex query
     *
     * @return querybuilder
     */
    public QueryBuilder<Hos> getQueryBuilder() {
        hosDao.detachAll();
        return hosDao.queryBuilder();
    }

    @Override
    public void addToMgt(@NonNull Hos member) {
        hosDao.insertOrReplace(member);
    }

    public void addAll(List<Hos> hosList) {

        // A null or empty list returns here without opening a transaction.
        if (hosList == null || hosList.isEmpty()) {
            return;
        }

        // All rows go in one transaction; rows with existing keys are replaced.
        hosDao.insertOrReplaceInTx(hosList);
    }

    @Override
    public List<Hos> getAll() {
        return hosDao.loadAll();
    }

    public Hos queryOneBy(QueryBuilder<Hos> builder) {
        // Returns null when nothing matches and throws if more than one row matches, so the
        // builder's conditions must pick at most one row.
        return builder.unique();
    }

    public List<Hos> queryAllBy(QueryBuilder<Hos> builder) {
        return builder.list();
    }

    @Override
    public void remove(Hos member) {
        hosDao.delete(member);
    }

    @Override
    public void checkMgtStatus() {

        List<Hos> hosList = getAll();
        for (Hos hos : hosList) {
            LogUtil.test("name: " + hos.getHospitalName()
                    + "; code: " + hos.getHospitalCode()
                    + "; area: " + hos.getAreaCode());
        }
    }

    @Override
    public Hos getLastMember() {
        return null;
    }

    @Override
    public void clear() {
        hosDao.deleteAll();
    }
}
