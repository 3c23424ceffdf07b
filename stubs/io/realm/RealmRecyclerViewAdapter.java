// Stand-in for Realm's io.realm.RealmRecyclerViewAdapter (Realm's engine is native Android code and
// can't run here): a RecyclerView adapter over an ordered collection. The store sends no change
// notices, so autoUpdate changes nothing.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final OrderedRealmCollection<T> data;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** The item at index, or null when there is none there. */
    public T getItem(int index) {
        if (data == null || index < 0 || index >= data.size()) {
            return null;
        }
        return data.get(index);
    }

    public OrderedRealmCollection<T> getData() {
        return data;
    }
}
