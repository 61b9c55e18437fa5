// Stand-in for io.realm.RealmResults (Realm Java). It is a stand-in: like the real one it is live, so
// size() and get() run its query again and see rows added or deleted since; iteration walks a snapshot
// taken when it starts, so rows may be deleted inside a loop.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.rows().get(location);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.rows()).iterator();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query.withSort(fieldName, sortOrder));
    }

    /** Deletes every row in these results; true when there was at least one. */
    public boolean deleteAllFromRealm() {
        query.realm().checkWritable();
        boolean any = false;
        for (E row : query.rows()) {
            row.deleteFromRealm();
            any = true;
        }
        return any;
    }
}
