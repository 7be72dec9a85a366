/*
 * Maps Hos objects to rows of the Hospital SQLite table through greenDAO's AbstractDao, with the
 * Long _id column as the key. The Properties ordinals, the column order in createTable, the bind
 * positions in both bindValues overloads and the cursor offsets in readEntity all follow one
 * sequence, from id to orderNo, so a column that is added or moved must change in every one of
 * them. Writes pass through bindValues and reads through readEntity, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HosDao extends AbstractDao<Hos, Long> {

    /**
     * Must equal the quoted table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "Hospital";

    /**
     * Each Property's first argument is its column position, which is one less than its bind
     * index; only Id is flagged as the primary key, and it is stored in the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AreaName = new Property(2, String.class, "areaName", false, "AREA_NAME");
        public final static Property HospitalCode = new Property(3, String.class, "hospitalCode", false, "HOSPITAL_CODE");
        public final static Property HospitalName = new Property(4, String.class, "hospitalName", false, "HOSPITAL_NAME");
        public final static Property HospitalCoordinate = new Property(5, String.class, "hospitalCoordinate", false, "HOSPITAL_COORDINATE");
        public final static Property HospitalAddress = new Property(6, String.class, "hospitalAddress", false, "HOSPITAL_ADDRESS");
        public final static Property OrderNo = new Property(7, String.class, "orderNo", false, "ORDER_NO");
    }


    public HosDao(DaoConfig config) {
        super(config);
    }

    public HosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index, so with ifNotExists true a
        // repeated call succeeds, while with false a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite choose the key when the id is left NULL, and it never
        // hands out a row id that was used before.
        db.execSQL("CREATE TABLE " + constraint + "\"Hospital\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AREA_CODE\" TEXT," + // 1: areaCode
                "\"AREA_NAME\" TEXT," + // 2: areaName
                "\"HOSPITAL_CODE\" TEXT," + // 3: hospitalCode
                "\"HOSPITAL_NAME\" TEXT," + // 4: hospitalName
                "\"HOSPITAL_COORDINATE\" TEXT," + // 5: hospitalCoordinate
                "\"HOSPITAL_ADDRESS\" TEXT," + // 6: hospitalAddress
                "\"ORDER_NO\" TEXT);"); // 7: orderNo
        // The unique index allows one row per hospital code, so a second plain insert with the
        // same code fails; rows whose code is NULL never clash, because SQLite treats NULLs as
        // distinct in a unique index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_Hospital_HOSPITAL_CODE ON Hospital" +
                " (\"HOSPITAL_CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index, so no separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Hospital\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Hos entity) {
        // Clearing first matters when a statement is reused: a null field below is skipped, and
        // without the clear it would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();

        // A null id leaves position 1 NULL, and SQLite then assigns a fresh _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(3, areaName);
        }

        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(4, hospitalCode);
        }

        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(5, hospitalName);
        }

        String hospitalCoordinate = entity.getHospitalCoordinate();
        if (hospitalCoordinate != null) {
            stmt.bindString(6, hospitalCoordinate);
        }

        String hospitalAddress = entity.getHospitalAddress();
        if (hospitalAddress != null) {
            stmt.bindString(7, hospitalAddress);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(8, orderNo);
        }
    }

    /**
     * Binds the same positions as the DatabaseStatement overload, using the platform statement
     * type, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Hos entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(3, areaName);
        }

        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(4, hospitalCode);
        }

        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(5, hospitalName);
        }

        String hospitalCoordinate = entity.getHospitalCoordinate();
        if (hospitalCoordinate != null) {
            stmt.bindString(6, hospitalCoordinate);
        }

        String hospitalAddress = entity.getHospitalAddress();
        if (hospitalAddress != null) {
            stmt.bindString(7, hospitalAddress);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(8, orderNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds _id, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Hos readEntity(Cursor cursor, int offset) {
        // The offset lets the Hos columns start anywhere in the cursor; with offset 3, id is read
        // from column 3 and orderNo from column 10. Each NULL column becomes a null field rather
        // than 0 or a string.
        Hos entity = new Hos( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hospitalCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hospitalName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hospitalCoordinate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hospitalAddress
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // orderNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Hos entity, int offset) {
        // Overwrites every field of an existing instance using the same column layout, and sets a
        // field back to null where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHospitalCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHospitalName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHospitalCoordinate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHospitalAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Hos entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value, so storing it
        // makes the in-memory entity match its new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Hos entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Hos entity) {
        // True only when an id is present, for example after updateKeyAfterInsert has stored one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
