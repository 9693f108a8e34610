/*
 * Lists icon items in a RecyclerView with one text label per row, and tapping a row makes its
 * label the left-icon part of the decorative-text preview. Each bind attaches a new
 * LeftIconClickListener holding the row's holder, so the tap reads whatever text the recycled row
 * shows at that moment. The chosen label lives in the static separator, which all three preview
 * listeners read.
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

public class LeftIconAdapter extends RecyclerView.Adapter<LeftIconAdapter.LeftIconViewHolder> {

    public ArrayList<IconItem> emojis;
    /**
     * Left-icon slot, placed last in the preview string; it stays a single space until a row is
     * tapped.
     */
    public static String separator = " ";


    public LeftIconAdapter(ArrayList<IconItem> pixels, Activity activity) {

        this.emojis = pixels;
    }

    @NonNull
    @Override
    public LeftIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lefticons, parent, false);
        return new LeftIconViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeftIconViewHolder holder, int position) {
        holder.label.setText(emojis.get(position).emoji);
        holder.itemView.setOnClickListener(new LeftIconClickListener(this, holder));
    }



    @Override
    public int getItemCount() {
        return emojis.size();
    }

    public class LeftIconViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public LeftIconViewHolder(@NonNull View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tv_left);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.rel_selected);

        }
    }
}
