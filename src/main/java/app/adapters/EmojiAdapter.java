/*
 * Lists icon items in a RecyclerView, one text label per row, and lets a tap on a row make that
 * label the emoji part of the decorative-text preview. Each bind attaches a new EmojiClickListener
 * that holds the row's holder, so the tap reads whatever text the recycled row shows at that
 * moment. The chosen label is kept in the static separator, which the other preview listeners also
 * read.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.IconItem;

import com.fenrabex.gbapkfile.R;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    public ArrayList<IconItem> emojis;
    /**
     * Emoji slot of the preview, placed first; it starts as a single space and is overwritten by
     * each row tap.
     */
    public static String separator = " ";


    public EmojiAdapter(ArrayList<IconItem> pixels, Activity activity) {

        this.emojis = pixels;
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lefticons, parent, false);
        return new EmojiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
        holder.label.setText(emojis.get(position).emoji);
        holder.itemView.setOnClickListener(new EmojiClickListener(this, holder));
    }



    @Override
    public int getItemCount() {
        return emojis.size();
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public EmojiViewHolder(@NonNull View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tv_left);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.rel_selected);

        }
    }
}
