// Stand-in for io.realm.Realm (Realm Java). It is a stand-in: the real library needs native code and a
// bytecode transformer, so this one keeps every object in memory for the life of the process. Model
// objects are the stored rows themselves (managed); copies are made by reflection on their fields.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    /** Work run by {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        initialized = true;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** One store per Realm file name, kept for the life of the process; it starts empty at the current schema. */
    public static synchronized Realm getDefaultInstance() {
        if (!initialized || defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Store store = STORES.get(defaultConfiguration.getRealmFileName());
        if (store == null) {
            store = new Store();
            STORES.put(defaultConfiguration.getRealmFileName(), store);
        }
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        store.begin(this);
    }

    public void commitTransaction() {
        checkOpen();
        store.end(this, false);
    }

    public void cancelTransaction() {
        checkOpen();
        store.end(this, true);
    }

    public boolean isInTransaction() {
        checkOpen();
        return store.lock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    /**
     * Unlike Realm, which throws when the model has a primary key and asks for createObject(Class,
     * Object), this stores the object with its key field left at its default value and no
     * uniqueness check.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkWritable();
        E object = Store.newInstance(clazz);
        store.add(object);
        return object;
    }

    /** Sets primaryKeyValue on the model's primary key field (see {@link Store#primaryKey}). */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWritable();
        Field key = Store.primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined");
        }
        E object = Store.newInstance(clazz);
        Store.set(key, object, primaryKeyValue);
        store.checkUnique(object, key);
        store.add(object);
        return object;
    }

    /**
     * Copies any object, managed or not, unlike Realm, which throws for an object that is not a
     * valid managed one; the copy is also shallow, so linked objects and lists stay shared with
     * the stored row, where Realm copies them in depth.
     */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return Store.copy(realmObject);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void insert(RealmObject object) {
        checkWritable();
        put(object, false);
    }

    public void insert(Collection<? extends RealmObject> objects) {
        checkWritable();
        for (RealmObject object : objects) {
            put(object, false);
        }
    }

    public void insertOrUpdate(RealmObject object) {
        checkWritable();
        put(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkWritable();
        for (RealmObject object : objects) {
            put(object, true);
        }
    }

    /** Closing an instance that still holds its write transaction cancels it. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (store.owner == this && store.lock.isHeldByCurrentThread()) {
            store.end(this, true);
        }
        closed = true;
    }

    // Stores a copy of object (it stays unmanaged, as with the real insert).
    private void put(RealmObject object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        RealmObject copy = Store.copy(object);
        Field key = Store.primaryKey(object.getClass());
        if (key != null && update) {
            RealmObject existing = store.find(copy, key);
            if (existing != null) {
                for (Field field : Store.fields(object.getClass())) {
                    Store.set(field, existing, Store.get(field, copy));
                }
                return;
            }
        }
        if (key != null) {
            store.checkUnique(copy, key);
        }
        store.add(copy);
    }

    /**
     * Checks only that this instance is open, so any thread may use it, unlike Realm, which throws
     * when an instance is used on a thread other than the one that opened it.
     */
    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkWritable() {
        checkOpen();
        store.checkInTransaction();
    }

    /**
     * The rows of one Realm file, one list per model class in insertion order. A write transaction holds
     * {@link #lock} and a snapshot of every row's field values, which cancel puts back.
     */
    static final class Store {
        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

        final ReentrantLock lock = new ReentrantLock();
        Realm owner;
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        private Map<Class<?>, List<RealmObject>> savedTables;
        private Map<RealmObject, Object[]> savedValues;

        void begin(Realm realm) {
            if (lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            lock.lock();
            owner = realm;
            synchronized (this) {
                savedTables = new HashMap<>();
                savedValues = new IdentityHashMap<>();
                for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                    savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                    List<Field> fields = fields(table.getKey());
                    for (RealmObject row : table.getValue()) {
                        Object[] values = new Object[fields.size()];
                        for (int i = 0; i < values.length; i++) {
                            values[i] = get(fields.get(i), row);
                        }
                        savedValues.put(row, values);
                    }
                }
            }
        }

        void end(Realm realm, boolean cancel) {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException(cancel
                        ? "Can't cancel a non-existing write transaction"
                        : "Can't commit a non-existing write transaction");
            }
            synchronized (this) {
                if (cancel) {
                    for (List<RealmObject> rows : tables.values()) {
                        for (RealmObject row : rows) {
                            row.store = null;
                        }
                    }
                    tables.clear();
                    tables.putAll(savedTables);
                    for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                        List<Field> fields = fields(table.getKey());
                        for (RealmObject row : table.getValue()) {
                            row.store = this;
                            Object[] values = savedValues.get(row);
                            for (int i = 0; i < values.length; i++) {
                                set(fields.get(i), row, values[i]);
                            }
                        }
                    }
                }
                savedTables = null;
                savedValues = null;
            }
            owner = null;
            lock.unlock();
        }

        void checkInTransaction() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException(
                        "Cannot modify managed objects outside of a write transaction.");
            }
        }

        synchronized void add(RealmObject object) {
            tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
            object.store = this;
        }

        synchronized void remove(RealmObject object) {
            List<RealmObject> rows = tables.get(object.getClass());
            if (rows != null) {
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i) == object) {
                        rows.remove(i);
                        break;
                    }
                }
            }
            object.store = null;
        }

        /** The current rows of clazz, copied so the caller may iterate while rows change. */
        synchronized List<RealmObject> rows(Class<?> clazz) {
            List<RealmObject> rows = tables.get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }

        synchronized RealmObject find(RealmObject object, Field key) {
            Object value = get(key, object);
            for (RealmObject row : rows(object.getClass())) {
                if (row != object && Objects.equals(get(key, row), value)) {
                    return row;
                }
            }
            return null;
        }

        void checkUnique(RealmObject object, Field key) {
            if (find(object, key) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(key, object)
                        + " .(" + object.getClass().getSimpleName() + ")");
            }
        }

        /** The persisted fields of a model class: its non-static, non-transient fields below RealmObject. */
        static List<Field> fields(Class<?> clazz) {
            return FIELDS.computeIfAbsent(clazz, c -> {
                Map<String, Field> found = new LinkedHashMap<>();
                for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                    for (Field field : k.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        found.putIfAbsent(field.getName(), field);
                    }
                }
                return new ArrayList<>(found.values());
            });
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException(
                    "Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        /**
         * The models carry no @PrimaryKey annotation, so the key is taken by name: the field "id" if there
         * is one, otherwise the first field whose name ends in "Id" (courseId, objectId, dealId); null if
         * neither exists.
         */
        static Field primaryKey(Class<?> clazz) {
            Field candidate = null;
            for (Field field : fields(clazz)) {
                if (field.getName().equals("id")) {
                    return field;
                }
                if (candidate == null && field.getName().endsWith("Id")) {
                    candidate = field;
                }
            }
            return candidate;
        }

        static <E> E newInstance(Class<E> clazz) {
            try {
                java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
            }
        }

        @SuppressWarnings("unchecked")
        static <E extends RealmObject> E copy(E object) {
            E copy = (E) newInstance(object.getClass());
            for (Field field : fields(object.getClass())) {
                set(field, copy, get(field, object));
            }
            return copy;
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void set(Field field, Object object, Object value) {
            try {
                Class<?> type = field.getType();
                if (value instanceof Number && type.isPrimitive() && type != boolean.class && type != char.class) {
                    Number number = (Number) value;
                    if (type == int.class) value = number.intValue();
                    else if (type == long.class) value = number.longValue();
                    else if (type == short.class) value = number.shortValue();
                    else if (type == byte.class) value = number.byteValue();
                    else if (type == float.class) value = number.floatValue();
                    else if (type == double.class) value = number.doubleValue();
                }
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
