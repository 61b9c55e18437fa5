// Stand-in for io.realm.RealmQuery (Realm Java). It is a stand-in: conditions are tested in memory
// against the model objects' fields. Conditions are ANDed; or() starts a new group, so
// a.or().b.c means a OR (b AND c). With no condition every row matches.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A field of another type, such as a String, just never matches here, whereas Realm throws
        // IllegalArgumentException for the type mismatch when the condition is added; the same
        // holds for the other equalTo overloads and the Date comparisons.
        return add(fieldName, v -> value == null ? v == null : v instanceof Number && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, v -> v instanceof Date && !((Date) v).before(value));
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, v -> v instanceof Date && !((Date) v).after(value));
    }

    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalArgumentException("Missing left-hand side of OR");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.Store.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /** Live results: they run this query (as it is now) again whenever they are read. */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(copy());
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return rows().size();
    }

    /** The largest value of a numeric field (Long for whole numbers, Double otherwise), or null when no row matches. */
    public Number max(String fieldName) {
        Field field = Realm.Store.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean whole = type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
        boolean decimal = type == float.class || type == double.class || type == Float.class || type == Double.class;
        if (!whole && !decimal) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch - " + type.getSimpleName() + " expected.");
        }
        Number max = null;
        for (E row : rows()) {
            Number value = (Number) Realm.Store.get(field, row);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        if (max == null) {
            return null;
        }
        // A float field's maximum comes back as a Double here, whereas Realm returns a Float for
        // float fields and a Double only for double fields.
        return whole ? (Number) max.longValue() : (Number) max.doubleValue();
    }

    Realm realm() {
        return realm;
    }

    RealmQuery<E> withSort(String fieldName, Sort sortOrder) {
        return copy().sort(fieldName, sortOrder);
    }

    /** The matching rows, sorted if a sort was set (stable, nulls first when ascending). */
    @SuppressWarnings("unchecked")
    List<E> rows() {
        realm.checkOpen();
        if (groups.size() > 1 && groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalArgumentException("Missing right-hand side of OR");
        }
        List<E> result = new ArrayList<>();
        for (RealmObject row : realm.store.rows(clazz)) {
            if (matches(row)) {
                result.add((E) row);
            }
        }
        if (sortField != null) {
            Field field = Realm.Store.field(clazz, sortField);
            Comparator<E> comparator = (a, b) -> compare(Realm.Store.get(field, a), Realm.Store.get(field, b));
            Collections.sort(result, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return result;
    }

    private boolean matches(RealmObject row) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = Realm.Store.field(clazz, fieldName);
        groups.get(groups.size() - 1).add(row -> test.test(Realm.Store.get(field, row)));
        return this;
    }

    private RealmQuery<E> copy() {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.groups.clear();
        for (List<Predicate<Object>> group : groups) {
            copy.groups.add(new ArrayList<>(group));
        }
        copy.sortField = sortField;
        copy.sortOrder = sortOrder;
        return copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
