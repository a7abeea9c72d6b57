/*
 * Binds a list of names to plain TextView rows and highlights the row whose index equals
 * selectedPosition. setSelectedItem takes that index from a StickerOverlay, or -1 for null, and
 * rebinds every row so the old highlight clears.
 */
package editor.module.app.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import editor.module.app.common.widget.sticker.StickerOverlay;

/**
 * List of the GIF sticker names on the GIF panel; the selected one is highlighted.
 */
public class ShareDispatcher extends RecyclerView.Adapter<ShareDispatcher.NameHolder> {
    public final Context context;
    /**
     * Held by reference, so changes to the list show only after a notify call.
     */
    public final List<String> names;
    public ItemListener itemListener;
    public int selectedPosition = -1;

    public ShareDispatcher(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setSelectedItem(StickerOverlay overlay) {
        selectedPosition = overlay == null ? -1 : overlay.position;
        notifyDataSetChanged();
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        holder.name.setText(names.get(position));
        holder.name.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class NameHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public NameHolder(View view) {
            super(view);
            // The cast requires a TextView row, which onCreateViewHolder always supplies.
            name = (TextView) view;
        }
    }

    public interface ItemListener {
    }
}
