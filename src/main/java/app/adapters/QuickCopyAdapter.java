/*
 * Shows a fixed array of strings in a RecyclerView, and each row has a label, a copy button and a
 * share button. Every bind sets new listeners on both buttons and passes this adapter and the row
 * holder to them, so they can reach the row's label and the adapter's public fields. Rows are
 * inflated with the context given to the constructor, not the parent's context.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiClickListener;

import com.fenrabex.gbapkfile.R;

public final class QuickCopyAdapter extends RecyclerView.Adapter<QuickCopyAdapter.QuickCopyViewHolder> {
    public String[] items;
    /**
     * Click timestamp in milliseconds, which starts at construction time rather than zero. It is
     * public, and this adapter is handed to both row listeners.
     */
    public long lastClickTime;

    /**
     * Fixed at 1100 ms in the constructor and kept beside lastClickTime.
     */
    public final long debounceMillis;
    public Context context;

    @Override
    public int getItemCount() {
        return items.length;
    }

    public QuickCopyAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
        lastClickTime = System.currentTimeMillis();
        debounceMillis = 1100;
    }

    @Override
    public QuickCopyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(context).inflate(R.layout.qc_item, parent, false);
        return new QuickCopyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(QuickCopyViewHolder holder, int position) {
        QuickCopyViewHolder qcViewHolder = holder;
        TextView tvQC = qcViewHolder.label;
        String item = items[position];
        tvQC.setText(item);

        // The third argument, 1, is passed as-is to MultiClickListener.
        qcViewHolder.shareButton.setOnClickListener(new MultiClickListener(this, qcViewHolder, 1));
        qcViewHolder.copyButton.setOnClickListener(new app.adapters.CopyTextClickListener(this,qcViewHolder));
    }

    public static final class QuickCopyViewHolder extends RecyclerView.ViewHolder {
        public ImageView copyButton;
        public ImageView shareButton;
        public TextView label;

        public QuickCopyViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(R.id.tv_qc);
            this.copyButton = (ImageView) itemView.findViewById(R.id.iv_copy);
            this.shareButton = (ImageView) itemView.findViewById(R.id.iv_share);
        }
    }
}
