/*
 * RecyclerView adapter that lists LanguageModel entries, each with a flag, a name and a radio
 * button. Both the whole row and the radio button report the row's language to the listener. Check
 * marks are set from each model's selected flag on bind. context, listener and items are public
 * fields that the caller assigns.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.data.model.LanguageModel;

import app.listener.LanguageSelectionListener;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to load flag drawables and to inflate rows, so it must be set before the list is
     * shown.
     */
    public Context context;
    /**
     * Called on every row or radio click, so it must be set before any click.
     */
    public LanguageSelectionListener listener;
    public List<LanguageModel> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until items is set.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageModel language = this.items.get(position);

        if (viewHolder instanceof LanguageViewHolder) {
            LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
            Drawable drawable = this.context.getDrawable(language.flagRes);
            holder.iconView.setImageDrawable(drawable);
            holder.titleView.setText(language.name);
            // The row and the radio button get separate listeners that report the same language.
            holder.rowView.setOnClickListener(new LanguageRowClick(this, language));
            holder.radioButton.setOnClickListener(new LanguageRadioClick(this, language));
            // Reset from the model on every bind, so a check made by tapping the radio is replaced
            // by the model's value when the row is rebound.
            holder.radioButton.setChecked(language.selected);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // viewType is ignored and every row inflates item_language. The row is not attached here,
        // because the RecyclerView adds it itself.
        return new LanguageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_language, recyclerView, false));
    }

    /**
     * Holds the row's views. The fields must match the view types declared in item_language.
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are found by id in the inflated row; an id missing from the layout leaves the
         * field null, and binding then fails.
         */
        public final ImageView iconView;
        public final TextView titleView;
        public final RelativeLayout rowView;
        public final RadioButton radioButton;

        public LanguageViewHolder(final View view) {
            super(view);
            this.iconView = view.findViewById(R.id.img_flag);
            this.titleView = view.findViewById(R.id.tv_name);
            this.rowView = view.findViewById(R.id.rl_main);
            this.radioButton = view.findViewById(R.id.rb_language);
        }
    }
}
