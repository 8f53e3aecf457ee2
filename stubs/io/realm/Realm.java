// Stand-in for Realm (io.realm): the served Realm AAR cannot run here. An in-memory store kept for
// the life of the process: one live object per class and primary key, shared by every instance
// from getDefaultInstance(); one write transaction at a time, owned by the thread that began it;
// cancelTransaction() puts back what the stored objects and lists held at beginTransaction().
// Each thread has one instance, counted open once per getDefaultInstance() and closed by the last
// close(); a closed instance can no longer be used.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Realm {
    static final Store STORE = new Store();
    private static final ThreadLocal<Realm> OPEN = new ThreadLocal<>();
    private int references;

    private Realm() {
    }

    /**
     * Unlike Realm, which throws IllegalStateException here until Realm.init(Context) has set up a
     * default configuration, this stub needs no setup and hands out an instance at once.
     */
    public static Realm getDefaultInstance() {
        Realm realm = OPEN.get();
        if (realm == null) {
            realm = new Realm();
            OPEN.set(realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        if (references == 0) {
            return;
        }
        if (OPEN.get() != this) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (--references == 0) {
            OPEN.remove();
        }
    }

    public boolean isClosed() {
        return references == 0;
    }

    private void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        checkOpen();
        STORE.begin();
    }

    /**
     * No closed check is made here, so an instance closed during its transaction can still commit,
     * whereas Realm's commitTransaction throws IllegalStateException on a closed instance.
     */
    public void commitTransaction() {
        STORE.end(false);
    }

    public void cancelTransaction() {
        STORE.end(true);
    }

    public boolean isInTransaction() {
        return STORE.owner == Thread.currentThread();
    }

    /** Stores a copy of the object, or updates the stored one with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (STORE.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        checkOpen();
        STORE.checkInTransaction();
        return STORE.upsert(object, new IdentityHashMap<>());
    }

    /**
     * Any RealmObject class is accepted here; Realm throws IllegalArgumentException when the class
     * is not part of the schema of the instance.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    static final class Store {
        private final Map<Class<?>, TreeMap<Object, RealmObject>> tables = new HashMap<>();
        private final Map<Class<?>, List<Field>> fields = new HashMap<>();
        /** Changes at each commit or cancel; RealmResults run their query again when it moves. */
        volatile long version;
        volatile Thread owner;
        private Map<Class<?>, TreeMap<Object, RealmObject>> savedTables;
        private IdentityHashMap<Object, Object[]> savedValues;

        synchronized void begin() {
            if (owner == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            while (owner != null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            owner = Thread.currentThread();
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, TreeMap<Object, RealmObject>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new TreeMap<>(table.getValue()));
                for (RealmObject row : table.getValue().values()) {
                    Object[] values = new Object[fields(row.getClass()).size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = read(fields(row.getClass()).get(i), row);
                        if (values[i] instanceof RealmList && ((RealmList<?>) values[i]).managed) {
                            savedValues.put(values[i], ((RealmList<?>) values[i]).items.toArray());
                        }
                    }
                    savedValues.put(row, values);
                }
            }
        }

        @SuppressWarnings("unchecked")
        synchronized void end(boolean cancel) {
            checkInTransaction();
            if (cancel) {
                tables.clear();
                tables.putAll(savedTables);
                for (Map.Entry<Object, Object[]> saved : savedValues.entrySet()) {
                    if (saved.getKey() instanceof RealmList) {
                        List<Object> items = ((RealmList<Object>) saved.getKey()).items;
                        items.clear();
                        items.addAll(java.util.Arrays.asList(saved.getValue()));
                    } else {
                        List<Field> list = fields(saved.getKey().getClass());
                        for (int i = 0; i < list.size(); i++) {
                            write(list.get(i), saved.getKey(), saved.getValue()[i]);
                        }
                    }
                }
            }
            savedTables = null;
            savedValues = null;
            owner = null;
            version++;
            notifyAll();
        }

        void checkInTransaction() {
            if (owner != Thread.currentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        @SuppressWarnings("unchecked")
        synchronized <E> List<E> rows(Class<E> clazz) {
            TreeMap<Object, RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>((java.util.Collection<E>) table.values());
        }

        /**
         * Copies the object's fields into the stored object with its primary key (made if none),
         * storing nested objects and list elements the same way, and returns the stored object.
         */
        @SuppressWarnings("unchecked")
        synchronized <E> E upsert(E object, IdentityHashMap<Object, Object> done) {
            RealmObject source = (RealmObject) object;
            if (done == null) {
                done = new IdentityHashMap<>();
            }
            if (done.containsKey(source)) {
                return (E) done.get(source);
            }
            Class<?> clazz = source.getClass();
            Field key = primaryKey(clazz);
            RealmObject target = source.managed ? source : null;
            TreeMap<Object, RealmObject> table = null;
            if (key != null) {
                table = tables.computeIfAbsent(clazz, c -> new TreeMap<>(Comparator.nullsFirst((a, b) -> ((Comparable<Object>) a).compareTo(b))));
                if (target == null) {
                    target = table.get(read(key, source));
                }
            }
            if (target == null) {
                try {
                    java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    target = (RealmObject) constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Realm needs a no-argument constructor in " + clazz, e);
                }
                target.managed = true;
            }
            done.put(source, target);
            for (Field field : fields(clazz)) {
                Object value = read(field, source);
                if (value instanceof RealmObject) {
                    value = upsert(value, done);
                } else if (value instanceof RealmList) {
                    Object[] elements = ((RealmList<?>) value).items.toArray();
                    Object current = read(field, target);
                    RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).managed
                            ? (RealmList<Object>) current : new RealmList<>();
                    list.managed = true;
                    list.items.clear();
                    for (Object element : elements) {
                        list.items.add(element instanceof RealmObject ? upsert(element, done) : element);
                    }
                    value = list;
                }
                write(field, target, value);
            }
            if (table != null) {
                table.put(read(key, target), target);
            }
            return (E) target;
        }

        Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }

        /** The stored fields of a model: its own non-static fields and those of its superclasses below RealmObject. */
        synchronized List<Field> fields(Class<?> clazz) {
            List<Field> list = fields.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                            field.setAccessible(true);
                            list.add(field);
                        }
                    }
                }
                fields.put(clazz, list);
            }
            return list;
        }

        Object read(Field field, Object row) {
            try {
                return field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private void write(Field field, Object row, Object value) {
            try {
                field.set(row, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
