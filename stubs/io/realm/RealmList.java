// Stand-in for Realm (io.realm): the served Realm AAR cannot run here. A list field of a stored
// model. Unmanaged it is a plain list; managed (inside a stored object) it may only change inside a
// write transaction, and an added object is stored too (upsert by primary key). Removing or
// clearing only unlinks: the element rows stay stored.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();
    transient boolean managed;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, store(element));
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, store(element));
    }

    @Override
    public E remove(int index) {
        checkWrite();
        modCount++;
        return items.remove(index);
    }

    @Override
    public void clear() {
        checkWrite();
        modCount++;
        items.clear();
    }

    private E store(E element) {
        checkWrite();
        if (managed && element instanceof RealmObject) {
            return Realm.STORE.upsert(element, null);
        }
        return element;
    }

    private void checkWrite() {
        if (managed) {
            Realm.STORE.checkInTransaction();
        }
    }
}
