// Stand-in for Realm's io.realm.Realm (Realm's engine is native Android code and can't run here).
// Every Realm of one configuration name shares one in-memory store: objects are kept per class in
// insertion order, and queries hand back the stored objects themselves, so changes made to them stay.
// Realm.init with another application context than before (a new process) starts with empty stores.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static Context applicationContext;
    private static final Map<String, Map<Class<?>, List<Object>>> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<Object>> store;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != applicationContext) {
            applicationContext = appContext;
            stores.clear();
        }
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<Class<?>, List<Object>> store = stores.get(configuration.name);
        if (store == null) {
            store = new HashMap<>();
            stores.put(configuration.name, store);
        }
        return new Realm(store);
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, (List<E>) objectsOf(clazz));
    }

    /** Replaces the stored object with the same @PrimaryKey value in its place, or adds it at the end. */
    public void insertOrUpdate(Object object) {
        List<Object> objects = objectsOf(object.getClass());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object value = readField(key, object);
            for (int i = 0; i < objects.size(); i++) {
                Object old = readField(key, objects.get(i));
                if (value == null ? old == null : value.equals(old)) {
                    objects.set(i, object);
                    return;
                }
            }
        }
        objects.add(object);
    }

    private List<Object> objectsOf(Class<?> clazz) {
        List<Object> objects = store.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(clazz, objects);
        }
        return objects;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    static Object readField(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
