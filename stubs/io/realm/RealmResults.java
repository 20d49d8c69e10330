// Stand-in for io.realm.RealmResults: Realm's AAR cannot run on the JVM (native code and a Gradle
// bytecode transformer). A read-only snapshot of query results that can delete its rows.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Removes every row of these results from the store (inside a transaction); then empty. */
    public boolean deleteAllFromRealm() {
        realm.delete(items);
        boolean deleted = !items.isEmpty();
        items.clear();
        modCount++;
        return deleted;
    }
}
