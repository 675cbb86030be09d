package com.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orm.helper.NameHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ORM's record: its text fields are kept in SQLite, in the table and columns
 * that com.orm.helper.NameHelper names, with the row id in column ID.
 */
public class d {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String table(Class<?> type) {
        String table = NameHelper.getTableName(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (ID INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(NameHelper.getColumnName(field)).append(" TEXT");
        }
        OrmApplication.database().execSQL(sql.append(")").toString());
        return table;
    }

    public static <T extends d> List<T> listAll(Class<T> type) {
        List<T> records = new ArrayList<>();
        List<Field> columns = columns(type);
        try (Cursor cursor = OrmApplication.database().query(table(type), null, null, null, null, null, "ID")) {
            while (cursor.moveToNext()) {
                T record = type.getDeclaredConstructor().newInstance();
                record.setId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                for (Field field : columns) {
                    field.set(record, cursor.getString(cursor.getColumnIndexOrThrow(NameHelper.getColumnName(field))));
                }
                records.add(record);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return records;
    }

    public long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                values.put(NameHelper.getColumnName(field), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (getId() != null) values.put("ID", getId());
        setId(OrmApplication.database().insertWithOnConflict(table(getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE));
        return getId();
    }

    public static void deleteAll(Class<?> type) {
        OrmApplication.database().delete(table(type), null, null);
    }
}
