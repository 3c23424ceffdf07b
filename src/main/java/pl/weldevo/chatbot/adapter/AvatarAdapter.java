/*
 * Shows a list of avatars that the user can pick from and renders the state of each one. The rows
 * come from a Realm collection, which is read through getItem. selectedId decides which row has no
 * dark overlay, and isBuy decides whether the lock image over a row is hidden. A tap is passed to
 * the listener with the Avatar under the row. setDisplayMetrics has to be called before holders
 * are created, because each holder sizes its views once, in its constructor.
 */
package pl.weldevo.chatbot.adapter;

import listeners.AvatarListener;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import pl.weldevo.chatbot.R;
import pl.weldevo.chatbot.models.Avatar;

public class AvatarAdapter extends RealmRecyclerViewAdapter<Avatar, AvatarAdapter.AvatarViewHolder> {


    /**
     * Receives every tapped Avatar. It is not null-checked, so the adapter needs a real listener.
     */
    private AvatarListener listener;
    /**
     * Holds the id of the avatar drawn as selected. Its default is 0, so no row matches it until
     * setSelectedId is called.
     */
    private long selectedId;
    private DisplayMetrics displayMetrics;

    public AvatarAdapter(OrderedRealmCollection<Avatar> data, boolean autoUpdate, AvatarListener listener) {
        super(data, autoUpdate);
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_avatar, parent, false);
        return new AvatarViewHolder(view);
    }


    /**
     * Rebinds every row, because both the previously selected row and the newly selected row
     * change their overlay.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Affects only holders created after this call. Rows that already exist keep their old size.
     */
    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.block)
        ImageView block;
        @BindView(R.id.dark)
        ImageView dark;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Runs once for each holder, so a recycled row keeps the size it got when it was
            // created.
            applySize();
        }

        // Scales the avatar tile to a fraction of the screen height.
        private void applySize() {
            if (displayMetrics != null) {
                // Uses integer division. For example, a screen 1920 px tall gives 1920 / 14 = 137
                // px for each side of the square tile.
                int h = displayMetrics.heightPixels / 14;
                imageView.getLayoutParams().width = h;
                dark.getLayoutParams().width = h;
                imageView.getLayoutParams().height = h;
                dark.getLayoutParams().height = h;
                block.getLayoutParams().height = h;
                block.getLayoutParams().width = h;
            }
        }

        public void bind() {
            int pos = getAdapterPosition();
            Avatar avatar = getItem(pos);
            if (avatar != null) {
                // Loads the .webp version of the stored image path instead of the .png one.
                String path = avatar.getPath().replaceAll(".png", ".webp");
                Glide.with(itemView).load(path).into(imageView);
                // Avatar 15 gets a different overlay image from every other avatar.
                if (avatar.getId() == 15)
                    Glide.with(itemView).load(R.drawable.bg_selected_photo).into(dark);
            else
                    Glide.with(itemView).load(R.drawable.bg_selected).into(dark);

                long id = avatar.getId();
                // Chooses the lock badge by avatar id. Ids 1 to 3 show main, 4 and 5 show fantasy,
                // 13 and 14 show superhero, 15 shows vip, and any other id shows other.
                if(id == 1 || id == 2 || id == 3) Glide.with(itemView).load(R.drawable.main).into(block);
                else if (id == 4 || id == 5) Glide.with(itemView).load(R.drawable.fantasy).into(block);
                else if (id == 13 || id == 14) Glide.with(itemView).load(R.drawable.superhero).into(block);
                else if (id == 15) Glide.with(itemView).load(R.drawable.vip).into(block);
                else Glide.with(itemView).load(R.drawable.other).into(block);

            // Only the selected avatar drops its dark overlay. Every other row stays dimmed.
            if (selectedId == (avatar.getId()))
                dark.setVisibility(View.GONE);
            else
                    dark.setVisibility(View.VISIBLE);
                // An avatar that has been bought has its lock image removed. Otherwise the lock
                // stays visible on top of it.
                if (avatar.isBuy()) block.setVisibility(View.GONE);
                else block.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onClick(View v) {
            final int pos = getAdapterPosition();
            // getAdapterPosition can be -1 while a layout is still pending, and the data can
            // shrink. The range check keeps getItem from reading outside the collection.
            if (pos >= 0 && getData() != null && pos < getData().size()) {
                Avatar avatar = getItem(pos);
                if (avatar!= null) {
                    listener.onAvatarSelected(avatar);

                }

            }
        }
    }
}
