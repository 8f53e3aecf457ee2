// Stand-in for Realm (io.realm): the served Realm AAR cannot run here. The stored objects a query
// found; like Realm's live results it runs its query again after each commit or cancel.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        refresh();
    }

    private List<E> rows() {
        if (version != Realm.STORE.version) {
            refresh();
        }
        return rows;
    }

    private void refresh() {
        version = Realm.STORE.version;
        rows = query.run();
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }
}
