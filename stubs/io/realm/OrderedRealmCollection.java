// Stand-in for Realm's io.realm.OrderedRealmCollection (Realm's engine is native Android code and
// can't run here): an ordered collection of stored objects.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
