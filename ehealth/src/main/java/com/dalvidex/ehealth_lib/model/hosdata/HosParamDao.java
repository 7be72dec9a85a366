/*
 * Maps HosParam objects to rows of the HosParams SQLite table, which has three text columns
 * holding a parameter code, its value and a hospital code. The DAO declares no key (key type
 * Void): readKey, getKey and updateKeyAfterInsert return null and hasKey returns false. As a
 * result the entity carries no row identity, and only the composite unique index on hospital code
 * and parameter code keeps rows distinct. Column order, bind positions and cursor offsets all
 * follow the Properties ordinals.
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

public class HosParamDao extends AbstractDao<HosParam, Void> {

    public static final String TABLENAME = "HosParams";

    /**
     * Ordinals 0 to 2 match the column order in createTable and the bind positions 1 to 3; none of
     * them is flagged as a primary key.
     */
    public static class Properties {
        public final static Property ParamCode = new Property(0, String.class, "paramCode", false, "PARAM_CODE");
        public final static Property ParamValue = new Property(1, String.class, "paramValue", false, "PARAM_VALUE");
        public final static Property HospitalCode = new Property(2, String.class, "hospitalCode", false, "HOSPITAL_CODE");
    }


    public HosParamDao(DaoConfig config) {
        super(config);
    }

    public HosParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No _id column is declared, so SQLite's implicit row id exists but is never read into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"HosParams\" (" + //
                "\"PARAM_CODE\" TEXT," + // 0: paramCode
                "\"PARAM_VALUE\" TEXT," + // 1: paramValue
                "\"HOSPITAL_CODE\" TEXT);"); // 2: hospitalCode
        // Allows one row per hospital and parameter pair: (H1, P1) and (H1, P2) can coexist, but
        // inserting (H1, P1) again fails; pairs with a NULL part do not clash.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HosParams_HOSPITAL_CODE_PARAM_CODE ON HosParams" +
                " (\"HOSPITAL_CODE\" ASC,\"PARAM_CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HosParams\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HosParam entity) {
        // Cleared so that null fields end up NULL rather than keeping a prior entity's value.
        stmt.clearBindings();

        String paramCode = entity.getParamCode();
        if (paramCode != null) {
            stmt.bindString(1, paramCode);
        }

        String paramValue = entity.getParamValue();
        if (paramValue != null) {
            stmt.bindString(2, paramValue);
        }

        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(3, hospitalCode);
        }
    }

    /**
     * Must bind the same positions as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HosParam entity) {
        stmt.clearBindings();

        String paramCode = entity.getParamCode();
        if (paramCode != null) {
            stmt.bindString(1, paramCode);
        }

        String paramValue = entity.getParamValue();
        if (paramValue != null) {
            stmt.bindString(2, paramValue);
        }

        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(3, hospitalCode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read, whatever the offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HosParam readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward; for example, offset 5 reads paramCode from column 5
        // and hospitalCode from column 7.
        HosParam entity = new HosParam( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // paramCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paramValue
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // hospitalCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HosParam entity, int offset) {
        entity.setParamCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParamValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHospitalCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HosParam entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HosParam entity) {
        // Returns null, so no entity of this type can be looked up by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HosParam entity) {
        // False even for a stored row, since no key is ever assigned.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
