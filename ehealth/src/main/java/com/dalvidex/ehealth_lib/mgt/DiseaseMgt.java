/*
 * Saves, deletes, lists and logs Disease rows by passing each call to the DiseaseDao taken from
 * the injected DaoSession. Writes use insert-or-replace, so saving a row whose key already exists
 * overwrites it. getQueryBuilder clears the DAO's entity cache first, so queries built from it
 * return freshly loaded objects.
 */
package com.dalvidex.ehealth_lib.mgt;

import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.model.disease.Disease;
import com.dalvidex.ehealth_lib.model.disease.DiseaseDao;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Disease Data persistence manager.<br>
 */
public class DiseaseMgt implements IMgt<Disease> {

    private DiseaseDao diseaseDao;

    @Inject
    public DiseaseMgt(DaoSession session) {
        this.diseaseDao = session.getDiseaseDao();
    }

    /**
     * get query builder for complex db query
     * @return      query builder of this Disease
     */
    public QueryBuilder<Disease> getQueryBuilder() {
        // Without detaching, the query could hand back entity instances already cached in memory
        // instead of reloading them.
        diseaseDao.detachAll();
        return diseaseDao.queryBuilder();
    }

    // ~ methods inherited interface definition: IMgt
    // --------------------------------------------------------------------------------------

    @Override
    public void addToMgt(Disease member) {
        diseaseDao.insertOrReplace(member);
    }

    public void addAll(List<Disease> diseaseList) {
        // Writes the whole list in one transaction, so an error partway through rolls the batch
        // back.
        diseaseDao.insertOrReplaceInTx(diseaseList);
    }

    @Override
    public void remove(Disease member) {
        diseaseDao.delete(member);
    }

    @Override
    public void checkMgtStatus() {

        List<Disease> diseaseList = getAll();
        // An empty table logs nothing; each row adds one line.
        for (Disease disease : diseaseList) {
            LogUtil.test("name: " + disease.getDiseaseName()
                    + "; bdDepId: " + disease.getBaiduDepartmentId()
                    + "; body: " + disease.getBodyName()
                    + "; crowd: " + disease.getCrowdId());
        }
    }

    @Override
    public Disease getLastMember() {
        return null;
    }

    @Override
    public List<Disease> getAll() {
        return diseaseDao.loadAll();
    }

    @Override
    public void clear() {
        diseaseDao.deleteAll();
    }
}
