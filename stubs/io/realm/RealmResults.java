// Stand-in for Realm's io.realm.RealmResults (Realm's engine is native Android code and can't run
// here): the objects a query found, in store order. The elements are the stored objects themselves,
// but objects inserted later are not added to it.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    RealmResults(Collection<E> found) {
        super(found);
    }
}
