package com.dalvidex.ehealth_lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.db.upgrade.Migration;
import com.dalvidex.ehealth_lib.db.upgrade.V1Migration;
import com.dalvidex.ehealth_lib.model.account.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database; an older schema is brought up to date by the migrations, one per
 * version step (MIGRATIONS[i] takes version i + 1 to i + 2).
 */
public class DbHelper extends DaoMaster.OpenHelper {
    private static final String DB_NAME = "ehealth.db";

    private static final Migration[] MIGRATIONS = {new V1Migration()};

    private final Context context;

    public DbHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DB_NAME, factory);
        this.context = context;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) db.getRawDatabase();
        for (int v = oldVersion; v < newVersion && v - 1 < MIGRATIONS.length; v++) {
            MIGRATIONS[v - 1].migrate(sqLiteDatabase, context);
        }
    }
}
