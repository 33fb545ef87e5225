// Stand-in for LitePal (org.litepal), written from its callers in this app: each entity class's rows
// are kept as Gson JSON in SharedPreferences instead of SQLite.
package org.litepal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Local store of LitePalSupport rows: one JSON array per entity class and an id counter for each.
 */
public class LitePal {

    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("litepal", Context.MODE_PRIVATE);
    }

    /**
     * orderBy is a column and an optional direction, e.g. "id desc".
     */
    public static FluentQuery order(String orderBy) {
        return new FluentQuery(orderBy);
    }

    /**
     * Returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, long id) {
        List<?> rows = rows(modelClass);
        int deleted = 0;
        for (Iterator<?> it = rows.iterator(); it.hasNext(); ) {
            if (value(it.next(), "id").equals(id)) {
                it.remove();
                deleted++;
            }
        }
        store(modelClass, rows);
        return deleted;
    }

    /**
     * A new row gets the next id of its class; a row that has one replaces the stored row.
     */
    public static synchronized void save(LitePalSupport row) {
        Class<? extends LitePalSupport> modelClass = row.getClass();
        long id = (Long) value(row, "id");
        if (id == 0) {
            id = preferences.getLong(modelClass.getName() + ".id", 0) + 1;
            preferences.edit().putLong(modelClass.getName() + ".id", id).apply();
            setId(row, id);
        }
        delete(modelClass, id);
        List<LitePalSupport> rows = new ArrayList<LitePalSupport>(rows(modelClass));
        rows.add(row);
        store(modelClass, rows);
    }

    private static <T> List<T> rows(Class<T> modelClass) {
        return GSON.fromJson(preferences.getString(modelClass.getName(), "[]"),
                TypeToken.getParameterized(List.class, modelClass).getType());
    }

    private static void store(Class<?> modelClass, List<?> rows) {
        preferences.edit().putString(modelClass.getName(), GSON.toJson(rows)).apply();
    }

    private static void setId(LitePalSupport row, long id) {
        try {
            Field base = LitePalSupport.class.getDeclaredField("baseObjId");
            base.setAccessible(true);
            base.setLong(row, id);
            Field own = field(row.getClass(), "id");
            if (own != null && own.getType() == int.class) {
                own.setInt(row, (int) id);
            } else if (own != null) {
                own.setLong(row, id);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The value of a column: the field of that name (case ignored); "id" is baseObjId.
     */
    private static Object value(Object row, String column) {
        try {
            Field field = "id".equalsIgnoreCase(column)
                    ? LitePalSupport.class.getDeclaredField("baseObjId") : field(row.getClass(), column);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String column) {
        for (Field field : type.getDeclaredFields()) {
            if (field.getName().equalsIgnoreCase(column)) {
                field.setAccessible(true);
                return field;
            }
        }
        return type.getSuperclass() == null ? null : field(type.getSuperclass(), column);
    }

    public static class FluentQuery {
        private final String orderBy;

        private FluentQuery(String orderBy) {
            this.orderBy = orderBy;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> List<T> find(Class<T> modelClass) {
            List<T> rows = rows(modelClass);
            // Only the first word is used as the sort column here, and only a second word of
            // "desc" reverses the order. LitePal passes the whole string to SQLite as the ORDER BY
            // clause.
            final String[] parts = orderBy.trim().split("\\s+");
            final int direction = parts.length > 1 && "desc".equalsIgnoreCase(parts[1]) ? -1 : 1;
            Collections.sort(rows, new Comparator<T>() {
                @Override
                public int compare(T a, T b) {
                    Comparable first = (Comparable) value(a, parts[0]);
                    Comparable second = (Comparable) value(b, parts[0]);
                    if (first == null || second == null) {
                        return direction * ((first == null ? 0 : 1) - (second == null ? 0 : 1));
                    }
                    return direction * first.compareTo(second);
                }
            });
            return rows;
        }
    }
}
