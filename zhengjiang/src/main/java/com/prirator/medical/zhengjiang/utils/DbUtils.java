/*
 * Runs fixed SQL against a records table of names and a symptom table of body-part rows, through a
 * SQLiteOpenHelper supplied by the caller. Each write method opens a writable database, runs one
 * statement and closes it. The query methods copy each cursor row into a new list and then close
 * the cursor. The db field holds the connection last opened by the methods that assign it.
 */
package com.prirator.medical.zhengjiang.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prirator.medical.zhengjiang.bean.SymptomListsBean;

import java.util.ArrayList;
import java.util.List;

public class DbUtils {

    private SQLiteDatabase db;

    private SQLiteOpenHelper helper;

    public DbUtils(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void delete(String string) // 删除操作
    {
        SQLiteDatabase db = helper.getWritableDatabase();

        // Deletes every records row with that exact name, bound as a parameter; no match is a
        // no-op.
        db.execSQL("delete from records where name = ?", new String[] {

        string
        });

        db.close();
    }

    public void deleteData(List data) // 清空表操作
    {
        db = helper.getWritableDatabase();
        // Empties the table first, then clears the caller's list so it matches the now-empty
        // table.
        db.execSQL("delete from records");// 要执行的sql语句
        db.close();
        data.clear();
    }

    public boolean hasData(String string)// 容错处理判断重复数据
    {
        String sql = "select id as _id,name from records where name =?";
        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cursor = db.rawQuery(sql, new String[] {

        string

        });

        // True when at least one row matches, which lets callers skip inserting a duplicate name.
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;

    }

    public void insertData(String tableName, String string) // 添加数据
    {

        db = helper.getWritableDatabase();
        // The tableName argument is not used; the value always goes into records.name.
        db.execSQL("insert into records(name) values(?)", new Object[] {string});// 要执行的sql语句
        db.close();

    }

    public void insertDataBodyPartsFlow(String bodyPartsName, String bodyPartsFlow) // 添加数据
    {

        db = helper.getWritableDatabase();
        // The flow value is stored with one space on each side.
        db.execSQL("insert into symptom(bodyPartsName,bodyPartsFlow) values(?,?)",
                new Object[] {bodyPartsName, " " + bodyPartsFlow + " "});// 要执行的sql语句
        db.close();

    }

    public List<String> queryData(String column) // 查询操作，读取records表中指定列
    {
        String sql = "SELECT * FROM records";
        List<String> data = new ArrayList<String>();

        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
        data.clear();

        while (cursor.moveToNext()) {

            // Reads the named column from each records row in cursor order.
            data.add(cursor.getString(cursor.getColumnIndex(column)));

        }
        cursor.close();
        return data;

    }

    public void deleteData()// 清空表symptom操作
    {
        db = helper.getWritableDatabase();
        db.execSQL("delete from symptom");
        db.close();
    }

    public List<SymptomListsBean> queryData() // 查询操作
    {

        String column = "bodyPartsFlow,bodyPartsName";
        // Rows come back sorted by bodyPartsFlow, each mapped to a SymptomListsBean with the flow
        // read as an int.
        String sql = "select " + column + " from symptom ORDER BY bodyPartsFlow";
        List<SymptomListsBean> data = new ArrayList<SymptomListsBean>();

        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
        data.clear();

        while (cursor.moveToNext()) {
            int bodyPartsFlow = cursor.getInt(cursor.getColumnIndex("bodyPartsFlow"));
            String bodyPartsName = cursor.getString(cursor.getColumnIndex("bodyPartsName"));

            SymptomListsBean bean = new SymptomListsBean();
            bean.setBodyPartsFlow(bodyPartsFlow);
            bean.setBodyPartsName(bodyPartsName);
            data.add(bean);

        }
        cursor.close();
        return data;

    }

}
