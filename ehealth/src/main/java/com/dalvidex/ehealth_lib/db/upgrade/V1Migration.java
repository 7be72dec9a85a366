/*
 * Implements the Migration contract for one step, handing the disease table's schema update to
 * greenDAO's MigrationHelper with DiseaseDao as the target.
 */
package com.dalvidex.ehealth_lib.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.model.disease.DiseaseDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class V1Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db, Context context) {
        // Migrate the disease table to the current schema
        MigrationHelper.migrate(db, DiseaseDao.class);
    }
}
