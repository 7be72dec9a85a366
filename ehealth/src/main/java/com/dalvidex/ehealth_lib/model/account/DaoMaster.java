/*
 * Entry point to the greenDAO schema. It registers the four DAO classes (hospital, hospital
 * parameter, disease and user login) against one Database at schema version 2, and hands out
 * DaoSessions built from that registration. createAllTables and dropAllTables run each DAO's DDL
 * in the same order. OpenHelper calls createAllTables when Android first creates the database
 * file. The identity scope chosen for a session decides whether a row loaded twice comes back as
 * the same object.
 */
package com.dalvidex.ehealth_lib.model.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.dalvidex.ehealth_lib.model.disease.DiseaseDao;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this to Android, so raising it triggers onUpgrade on existing files.
     * OpenHelper does not define onUpgrade, so a concrete subclass must.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HosDao.createTable(db, ifNotExists);
        HosParamDao.createTable(db, ifNotExists);
        DiseaseDao.createTable(db, ifNotExists);
        UserLoginDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        HosDao.dropTable(db, ifExists);
        HosParamDao.dropTable(db, ifExists);
        DiseaseDao.dropTable(db, ifExists);
        UserLoginDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase, so both constructors end in
        // the Database one.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HosDao.class);
        registerDaoClass(HosParamDao.class);
        registerDaoClass(DiseaseDao.class);
        registerDaoClass(UserLoginDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, each key maps to a single cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because the file has just been created, so no table can exist yet.
            // Creating over an existing table would throw.
            createAllTables(db, false);
        }
    }
}
