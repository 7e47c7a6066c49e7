// Stand-in for the xUtils library (not served): stores objects in one SQLite database, a table
// per class, a column per String, number, boolean or enum field (static, transient and other
// fields are skipped). The key is the @Id field, else the field "id"; a number key of 0 is given
// the next free value on insert.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    private static final String DB_NAME = "xUtils.db";
    /** One instance per database file, so every caller shares the same rows. */
    private static final Map<String, DbUtils> OPEN = new HashMap<String, DbUtils>();

    private final SQLiteDatabase db;
    private final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static synchronized DbUtils create(Context context) {
        String path = context.getDatabasePath(DB_NAME).getPath();
        DbUtils dbUtils = OPEN.get(path);
        if (dbUtils == null) {
            dbUtils = new DbUtils(context.getApplicationContext()
                    .openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
            OPEN.put(path, dbUtils);
        }
        return dbUtils;
    }

    public synchronized void saveOrUpdate(Object entity) throws DbException {
        try {
            Table table = table(entity.getClass());
            ContentValues values = new ContentValues();
            for (Field field : table.columns) {
                put(values, field.getName(), field.get(entity));
            }
            if (table.autoKey && ((Number) table.key.get(entity)).longValue() == 0) {
                values.remove(table.key.getName());
                long id = db.insertOrThrow(table.name, null, values);
                if (table.key.getType() == int.class || table.key.getType() == Integer.class) {
                    table.key.set(entity, (int) id);
                } else {
                    table.key.set(entity, id);
                }
            } else {
                db.replaceOrThrow(table.name, null, values);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        // Each entity is written on its own, with no transaction, so a failure partway through
        // leaves the earlier ones stored; xUtils wraps the whole list in one transaction.
        for (Object entity : entities) {
            saveOrUpdate(entity);
        }
    }

    public synchronized <T> List<T> findAll(Class<T> type) throws DbException {
        List<T> result = new ArrayList<T>();
        try {
            // A missing table is created here, and the list then comes back empty; xUtils answers
            // null for a class whose table does not exist yet.
            Table table = table(type);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            // Rows come back sorted by key here, while the findAll of xUtils sets no order.
            Cursor cursor = db.query(table.name, null, null, null, null, null,
                    quote(table.key.getName()));
            try {
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    for (Field field : table.columns) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(entity, read(cursor, index, field.getType()));
                        }
                    }
                    result.add(entity);
                }
            } finally {
                cursor.close();
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return result;
    }

    public synchronized void delete(Object entity) throws DbException {
        try {
            Table table = table(entity.getClass());
            db.delete(table.name, quote(table.key.getName()) + "=?",
                    new String[] {String.valueOf(table.key.get(entity))});
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** The table of a class, made on first use. */
    private Table table(Class<?> type) throws DbException {
        Table table = tables.get(type);
        if (table != null) {
            return table;
        }
        table = new Table();
        table.name = quote(type.getName().replace('.', '_'));
        Field idField = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Only String, number, boolean and enum fields become columns here; xUtils also
                // stores fields such as Date and byte[] through its column converters.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                table.columns.add(field);
                if (field.isAnnotationPresent(Id.class)) {
                    table.key = field;
                } else if (idField == null && field.getName().equals("id")) {
                    idField = field;
                }
            }
        }
        if (table.key == null) {
            table.key = idField;
        }
        if (table.key == null) {
            throw new DbException(new IllegalArgumentException("no key field in " + type.getName()));
        }
        Class<?> keyType = table.key.getType();
        table.autoKey = keyType == int.class || keyType == long.class
                || keyType == Integer.class || keyType == Long.class;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (");
        for (int i = 0; i < table.columns.size(); i++) {
            Field field = table.columns.get(i);
            sql.append(i == 0 ? "" : ", ").append(quote(field.getName())).append(' ')
                    .append(sqlType(field.getType()));
            if (field == table.key) {
                sql.append(table.autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        try {
            db.execSQL(sql.append(')').toString());
        } catch (SQLException e) {
            throw new DbException(e);
        }
        tables.put(type, table);
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type.isEnum()) {
            return "TEXT";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == boolean.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Enum) {
            values.put(column, ((Enum<?>) value).name());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class) type, cursor.getString(index));
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static final class Table {
        String name;
        Field key;
        boolean autoKey;
        final List<Field> columns = new ArrayList<Field>();
    }
}
