// Stand-in for Realm (io.realm): the served Realm AAR cannot run here. A query over the stored
// objects of one class, in primary-key order unless sorted.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * A field of another type is still accepted here: a non-numeric field never matches, and a
     * floating-point one is compared after truncation to long, whereas Realm throws
     * IllegalArgumentException when the field is not an integer field.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field field = Realm.STORE.field(clazz, fieldName);
        conditions.add(row -> {
            Object v = Realm.STORE.read(field, row);
            return value == null ? v == null : v instanceof Number && ((Number) v).longValue() == value;
        });
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        Field field = Realm.STORE.field(clazz, fieldName);
        conditions.add(row -> {
            Object v = Realm.STORE.read(field, row);
            return v instanceof Number && ((Number) v).doubleValue() > value;
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.STORE.field(clazz, fieldName);
        Comparator<E> byField = Comparator.comparing(row -> (Comparable) Realm.STORE.read(field, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> run() {
        List<E> result = new ArrayList<>();
        for (E row : Realm.STORE.rows(clazz)) {
            boolean match = true;
            for (Predicate<E> condition : conditions) {
                match &= condition.test(row);
            }
            if (match) {
                result.add(row);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }
}
