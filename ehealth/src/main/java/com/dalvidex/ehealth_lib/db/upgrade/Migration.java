package com.dalvidex.ehealth_lib.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * A DB schema migration.
 */
public interface Migration {

    /**
     * Migrates the db.
     *
     * @param db      the db to migrate.
     * @param context a context.
     */
    void migrate(SQLiteDatabase db, Context context);

}
