/*
 * Maps Disease objects to rows of the SQLite disease table through greenDAO's AbstractDao.
 * createTable builds the table plus a unique index on ORDER_ID, and dropTable removes it. When
 * writing, the two bindValues overloads bind each entity field to a one-based statement parameter.
 * When reading, readKey and both readEntity methods take values from the cursor at offset plus the
 * column ordinal. Properties, the CREATE TABLE text, the bind indexes and the cursor offsets all
 * use the same twelve-column order, so a change to one needs the same change in all of them. After
 * an insert, updateKeyAfterInsert copies the row id into the entity's id.
 */
package com.dalvidex.ehealth_lib.model.disease;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DiseaseDao extends AbstractDao<Disease, Long> {

    /**
     * The plain table name, the same name that is quoted in the SQL below.
     */
    public static final String TABLENAME = "disease";

    /**
     * Properties of entity Disease.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It fixes the cursor offset (offset + ordinal)
         * and the bind index (ordinal + 1). Only Id is marked as primary key, and its column is
         * named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property DiseaseId = new Property(2, int.class, "diseaseId", false, "DISEASE_ID");
        public final static Property CrowdId = new Property(3, int.class, "crowdId", false, "CROWD_ID");
        public final static Property CrowdName = new Property(4, String.class, "crowdName", false, "CROWD_NAME");
        public final static Property BodyId = new Property(5, int.class, "bodyId", false, "BODY_ID");
        public final static Property BodyName = new Property(6, String.class, "bodyName", false, "BODY_NAME");
        public final static Property DiseaseName = new Property(7, String.class, "diseaseName", false, "DISEASE_NAME");
        public final static Property DepartmentId = new Property(8, int.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property DepartmentName = new Property(9, String.class, "departmentName", false, "DEPARTMENT_NAME");
        public final static Property IsCommon = new Property(10, int.class, "isCommon", false, "IS_COMMON");
        public final static Property BaiduDepartmentId = new Property(11, String.class, "baiduDepartmentId", false, "BAIDU_DEPARTMENT_ID");
    }


    /**
     * A config-only constructor with no session.
     */
    public DiseaseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession creates this DAO, so the DAO is tied to that session.
     */
    public DiseaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index, so with ifNotExists a second
        // call skips both instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int fields become INTEGER NOT NULL columns and the strings become nullable TEXT. _id
        // uses AUTOINCREMENT, so SQLite generates the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"disease\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: orderId
                "\"DISEASE_ID\" INTEGER NOT NULL ," + // 2: diseaseId
                "\"CROWD_ID\" INTEGER NOT NULL ," + // 3: crowdId
                "\"CROWD_NAME\" TEXT," + // 4: crowdName
                "\"BODY_ID\" INTEGER NOT NULL ," + // 5: bodyId
                "\"BODY_NAME\" TEXT," + // 6: bodyName
                "\"DISEASE_NAME\" TEXT," + // 7: diseaseName
                "\"DEPARTMENT_ID\" INTEGER NOT NULL ," + // 8: departmentId
                "\"DEPARTMENT_NAME\" TEXT," + // 9: departmentName
                "\"IS_COMMON\" INTEGER NOT NULL ," + // 10: isCommon
                "\"BAIDU_DEPARTMENT_ID\" TEXT);"); // 11: baiduDepartmentId
        // 创建唯一索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_disease_ORDER_ID ON disease" +
                " (\"ORDER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"disease\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Disease entity) {
        // Clearing is needed because a statement may be reused, and null fields below are skipped
        // instead of bound. Without it, a skipped parameter would keep the previous entity's
        // value. With it, the parameter reads as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next row id. A non-null id
        // is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints are always bound, so these NOT NULL columns get 0 when never set.
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getDiseaseId());
        stmt.bindLong(4, entity.getCrowdId());
 
        // A null string is left unbound and stored as NULL. An empty string is stored as "".
        String crowdName = entity.getCrowdName();
        if (crowdName != null) {
            stmt.bindString(5, crowdName);
        }
        stmt.bindLong(6, entity.getBodyId());
 
        String bodyName = entity.getBodyName();
        if (bodyName != null) {
            stmt.bindString(7, bodyName);
        }
 
        String diseaseName = entity.getDiseaseName();
        if (diseaseName != null) {
            stmt.bindString(8, diseaseName);
        }
        stmt.bindLong(9, entity.getDepartmentId());
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(10, departmentName);
        }
        stmt.bindLong(11, entity.getIsCommon());
 
        String baiduDepartmentId = entity.getBaiduDepartmentId();
        if (baiduDepartmentId != null) {
            stmt.bindString(12, baiduDepartmentId);
        }
    }

    /**
     * The same binding for Android's SQLiteStatement. Its indexes and null checks must stay
     * identical to the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Disease entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getDiseaseId());
        stmt.bindLong(4, entity.getCrowdId());
 
        String crowdName = entity.getCrowdName();
        if (crowdName != null) {
            stmt.bindString(5, crowdName);
        }
        stmt.bindLong(6, entity.getBodyId());
 
        String bodyName = entity.getBodyName();
        if (bodyName != null) {
            stmt.bindString(7, bodyName);
        }
 
        String diseaseName = entity.getDiseaseName();
        if (diseaseName != null) {
            stmt.bindString(8, diseaseName);
        }
        stmt.bindLong(9, entity.getDepartmentId());
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(10, departmentName);
        }
        stmt.bindLong(11, entity.getIsCommon());
 
        String baiduDepartmentId = entity.getBaiduDepartmentId();
        if (baiduDepartmentId != null) {
            stmt.bindString(12, baiduDepartmentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. A NULL _id gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Disease readEntity(Cursor cursor, int offset) {
        // offset lets the row start part way into a wider cursor. For example, with offset 3 the
        // id comes from column 3, orderId from column 4 and baiduDepartmentId from column 14.
        // Nullable TEXT and _id columns are checked with isNull, while int columns go straight
        // through getInt.
        Disease entity = new Disease( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // orderId
            cursor.getInt(offset + 2), // diseaseId
            cursor.getInt(offset + 3), // crowdId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // crowdName
            cursor.getInt(offset + 5), // bodyId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bodyName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // diseaseName
            cursor.getInt(offset + 8), // departmentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // departmentName
            cursor.getInt(offset + 10), // isCommon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // baiduDepartmentId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Disease entity, int offset) {
        // Fills an existing instance instead of creating a new one, using the same offsets as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.getInt(offset + 1));
        entity.setDiseaseId(cursor.getInt(offset + 2));
        entity.setCrowdId(cursor.getInt(offset + 3));
        entity.setCrowdName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBodyId(cursor.getInt(offset + 5));
        entity.setBodyName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDiseaseName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDepartmentId(cursor.getInt(offset + 8));
        entity.setDepartmentName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsCommon(cursor.getInt(offset + 10));
        entity.setBaiduDepartmentId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Disease entity, long rowId) {
        // Stores the SQLite row id in the entity, so later update or delete calls can find the
        // row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Disease entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Disease entity) {
        // Unlike getKey, this calls getId() directly, so the entity must not be null. A new,
        // unsaved Disease returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on existing disease rows.
        return true;
    }
    
}
