/*
 * Maps UserLogin objects to rows of the UserLogin table for greenDAO. Properties fixes each
 * field's ordinal and column name, and every method here uses the same ten positions: createTable
 * declares the columns in that order, bindValues fills statement slots 1 to 10, and readEntity
 * reads cursor columns offset+0 to offset+9. The key is the ID_NO text held by the entity, not a
 * SQLite row ID. Changing a field means updating Properties, the DDL, both bindValues and both
 * readEntity methods together, and bumping DaoMaster.SCHEMA_VERSION.
 */
package com.dalvidex.ehealth_lib.model.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access object for UserLogin rows in the "UserLogin" table. The key is the ID number.
 */
public class UserLoginDao extends AbstractDao<UserLogin, String> {

    /**
     * The bare table name; the SQL below quotes it.
     */
    public static final String TABLENAME = "UserLogin";

    public static class Properties {
        /**
         * Each entry gives the ordinal, Java type, field name, whether it is the primary key, and
         * the column. Ordinal 0 is the key. greenDAO builds its statements from these entries in
         * ordinal order, and the bind slots below must follow that order.
         */
        public final static Property IdNo = new Property(0, String.class, "idNo", true, "ID_NO");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property AccountNo = new Property(2, String.class, "accountNo", false, "ACCOUNT_NO");
        public final static Property PhoneNumber = new Property(3, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property SessionId = new Property(4, String.class, "sessionId", false, "SESSION_ID");
        public final static Property PltUserId = new Property(5, String.class, "pltUserId", false, "PLT_USER_ID");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        /**
         * The only primitive column, so it is declared NOT NULL and is bound and read without a
         * null check.
         */
        public final static Property IsOnline = new Property(7, boolean.class, "isOnline", false, "IS_ONLINE");
        public final static Property AccountVersion = new Property(8, String.class, "accountVersion", false, "ACCOUNT_VERSION");
        public final static Property LoginTime = new Property(9, String.class, "loginTime", false, "LOGIN_TIME");
    }


    public UserLoginDao(DaoConfig config) {
        super(config);
    }

    public UserLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table throws an SQLite error.
        // DaoMaster's open helper passes false because the file is new.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID_NO is TEXT PRIMARY KEY NOT NULL. Inserting a user with a null idNo fails, and a plain
        // insert with an idNo already stored fails, whereas insertOrReplace overwrites that row.
        db.execSQL("CREATE TABLE " + constraint + "\"UserLogin\" (" + //
                "\"ID_NO\" TEXT PRIMARY KEY NOT NULL," + // 0: idNo
                "\"NAME\" TEXT," + // 1: name
                "\"ACCOUNT_NO\" TEXT," + // 2: accountNo
                "\"PHONE_NUMBER\" TEXT," + // 3: phoneNumber
                "\"SESSION_ID\" TEXT," + // 4: sessionId
                "\"PLT_USER_ID\" TEXT," + // 5: pltUserId
                "\"SEX\" TEXT," + // 6: sex
                "\"IS_ONLINE\" INTEGER NOT NULL," + // 7: isOnline
                "\"ACCOUNT_VERSION\" TEXT," + // 8: accountVersion
                "\"LOGIN_TIME\" TEXT);"); // 9: loginTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "UserLogin". With false, a missing
        // table makes the statement throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserLogin\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLogin entity) {
        // Statements are reused across entities, and a null field is skipped rather than bound.
        // Without this clear, the slot would keep the previous entity's value; after it, the
        // skipped slot binds SQL NULL.
        stmt.clearBindings();

        String idNo = entity.getIdNo();
        if (idNo != null) {
            // Slots are one-based, one above the Properties ordinal. For example, idNo has ordinal
            // 0 and binds to slot 1.
            stmt.bindString(1, idNo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(3, accountNo);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }

        String pltUserId = entity.getPltUserId();
        if (pltUserId != null) {
            stmt.bindString(6, pltUserId);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
        // true binds 1 and false binds 0, matching the read side's test for non-zero.
        stmt.bindLong(8, entity.getIsOnline() ? 1L : 0L);

        String accountVersion = entity.getAccountVersion();
        if (accountVersion != null) {
            stmt.bindString(9, accountVersion);
        }

        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(10, loginTime);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for a raw Android SQLiteStatement. The
     * two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLogin entity) {
        stmt.clearBindings();

        String idNo = entity.getIdNo();
        if (idNo != null) {
            stmt.bindString(1, idNo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(3, accountNo);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }

        String pltUserId = entity.getPltUserId();
        if (pltUserId != null) {
            stmt.bindString(6, pltUserId);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
        stmt.bindLong(8, entity.getIsOnline() ? 1L : 0L);

        String accountVersion = entity.getAccountVersion();
        if (accountVersion != null) {
            stmt.bindString(9, accountVersion);
        }

        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(10, loginTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is always
        // column offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserLogin readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order. A NULL
        // TEXT column becomes a null field, not an empty string.
        UserLogin entity = new UserLogin( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getShort(offset + 7) != 0,
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserLogin entity, int offset) {
        // Refreshes an existing object in place, so a cached entity keeps its identity while
        // taking the row's current values.
        entity.setIdNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoneNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSessionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPltUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any non-zero stored value reads as online.
        entity.setIsOnline(cursor.getShort(offset + 7) != 0);
        entity.setAccountVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLoginTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final String updateKeyAfterInsert(UserLogin entity, long rowId) {
        // Ignores the SQLite row ID, because the key is the ID_NO text the entity already holds.
        return entity.getIdNo();
    }

    @Override
    public String getKey(UserLogin entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getIdNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLogin entity) {
        // An entity without an idNo reports no key, and a null entity throws here.
        return entity.getIdNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update loaded objects in place through the three-argument readEntity.
        return true;
    }

}
