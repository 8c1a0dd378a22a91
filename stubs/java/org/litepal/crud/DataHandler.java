// Part of the LitePal stand-in (org.litepal): the small object-relational mapping behind LitePal
// and LitePalSupport. Each model class is a table named after the class, made (and widened with
// new columns) from its fields on first use; its rows carry the primary key "litepal_id". Values
// are always bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataHandler {
    /**
     * The primary key column is named litepal_id in this stub, unlike LitePal, which names it id;
     * a model field named id is stored here as an ordinary column, not as the key.
     */
    public static final String ID = "litepal_id";
    private static Context sContext;
    private static SQLiteDatabase sDatabase;
    private static final Set<Class<?>> sReady = new HashSet<>();

    private DataHandler() {
    }

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sDatabase != null) {
            sDatabase.close();
        }
        sDatabase = null;
        sReady.clear();
    }

    /** The database, with the table of this class ready. */
    public static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (sDatabase == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            // The file name is fixed in this stub, unlike LitePal, which takes the database name
            // and version from litepal.xml.
            sDatabase = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        // Each model's table is made the first time that class is used in this stub, unlike
        // LitePal, which creates the tables of the classes listed in litepal.xml when it opens the
        // database.
        if (sReady.add(modelClass)) {
            createTable(modelClass);
        }
        return sDatabase;
    }

    public static String table(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName() + "\"";
    }

    /** The fields stored as columns: the non-static, non-transient fields of a supported type. */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase(ID)) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static void createTable(Class<?> modelClass) {
        List<Field> fields = fields(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        sDatabase.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = sDatabase.rawQuery("PRAGMA table_info(" + table(modelClass) + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        // Columns for new fields are added on first use, and columns are never dropped or retyped;
        // LitePal instead changes the schema only when the version in litepal.xml is raised.
        for (Field f : fields) {
            if (!existing.contains(f.getName().toLowerCase())) {
                sDatabase.execSQL("ALTER TABLE " + table(modelClass) + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
            }
        }
    }

    static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                String key = f.getName();
                if (v == null) {
                    values.putNull(key);
                } else if (v instanceof Boolean) {
                    values.put(key, (Boolean) v ? 1 : 0);
                } else if (v instanceof Date) {
                    values.put(key, ((Date) v).getTime());
                } else if (v instanceof Character) {
                    values.put(key, v.toString());
                } else if (v instanceof byte[]) {
                    values.put(key, (byte[]) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(key, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(key, ((Number) v).longValue());
                } else {
                    values.put(key, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = db(modelClass);
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(table(modelClass), null, whereClause(conditions), whereArgs(conditions), null, null, orderBy, limit);
        try {
            List<Field> fields = fields(modelClass);
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index >= 0) {
                        f.set(model, read(cursor, index, f.getType()));
                    }
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex(ID));
                }
                list.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public static int count(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = db(modelClass);
        String where = whereClause(conditions);
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table(modelClass) + (where == null ? "" : " WHERE " + where), whereArgs(conditions));
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static int update(Class<?> modelClass, ContentValues values, String[] conditions) {
        return db(modelClass).update(table(modelClass), values, whereClause(conditions), whereArgs(conditions));
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        return db(modelClass).delete(table(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return defaultValue(t);
        }
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == byte[].class) return c.getBlob(i);
        String s = c.getString(i);
        return s.isEmpty() ? '\0' : s.charAt(0);
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        return 0;
    }

    /** A new model: by its no-argument constructor, else by its shortest one with default values. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<?> best = null;
            for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
                if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                    best = c;
                }
            }
            if (best == null) {
                throw new IllegalStateException("no constructor in " + modelClass);
            }
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = defaultValue(types[i]);
            }
            best.setAccessible(true);
            return (T) best.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass, e);
        }
    }
}
