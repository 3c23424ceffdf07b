// Stand-in for Realm's io.realm.RealmQuery (Realm's engine is native Android code and can't run
// here). equalTo compares the named field (looked up by reflection, superclasses included) by value,
// so an Integer 1 matches a long field holding 1. Conditions are combined with "and".
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {

    private final List<E> stored;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<E> stored) {
        this.clazz = clazz;
        this.stored = stored;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    /** The first matching stored object, or null. */
    public E findFirst() {
        for (E object : stored) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    /**
     * The matches are copied once, so unlike Realm, whose RealmResults update live as the store
     * changes, this list never sees later writes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : stored) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return new RealmResults<>(found);
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        fields.add(findField(clazz, fieldName));
        values.add(value);
        return this;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!sameValue(Realm.readField(fields.get(i), object), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).longValue() == ((Number) wanted).longValue();
        }
        return stored == null ? wanted == null : stored.equals(wanted);
    }

    static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in " + clazz.getName());
    }
}
