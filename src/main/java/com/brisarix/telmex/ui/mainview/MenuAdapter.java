/*
 * Shows the side-menu rows in a RecyclerView, one item_menu layout per row, with title, icon, a
 * notifications badge and a bold font for the selected row. The adapter keeps the selected
 * position itself and moves the selected flag on the MenuItem objects as rows are tapped or chosen
 * by the main screen. Taps go to the listener given at construction, with the tapped item, or null
 * when that row is already selected.
 */
package com.brisarix.telmex.ui.mainview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.databinding.ItemMenuBinding;
import com.microsoft.clarity.yl.f;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.res.ResourcesCompat;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Receives the tapped item, or null for a tap on the row already selected; it is only set by
     * the constructors.
     */
    private f<MainPresenter.MenuItem> clickListener;
    private int notificationCount = 0;

    // AppCompat static configuration applied once for this adapter
    static {
        // The static block runs once when the class loads; the AppCompat flag it sets is global,
        // so it holds for the whole app from then on.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public String getFirstItemTitle() {
        // Throws on an empty list, so callers must wait for the items.
        return items.get(0).getTitle();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        ItemMenuBinding binding;

        private void onItemClicked(MainPresenter.MenuItem item, View view) {
            try {
                // Tapping the selected row again reports null instead of re-selecting, except the
                // tax data row, which is reported as a normal tap. Any exception from selection or
                // the listener is printed and swallowed.
                if (item.isSelected() && !binding.textTitle.getText().equals("Actualizar Datos Fiscales")) {
                    clickListener.accept(null);
                } else {
                    // Selection moves before the listener runs, so the listener sees the new row
                    // already flagged as selected.
                    selectPosition(getBindingAdapterPosition());
                    clickListener.accept(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        void bind(MainPresenter.MenuItem item) {
            itemView.setOnClickListener(view -> onItemClicked(item, view));
            binding.textTitle.setText(item.getTitle());
            binding.imageIcon.setImageResource(item.getIconRes());
            binding.imageIcon.setSelected(item.isSelected());
            // The badge appears only on the "Notificaciones" row and only for a positive count.
            // Above 9 it is capped, e.g. 12 shows "9+" while 3 shows "3".
            if(item.getTitle().equals("Notificaciones") && notificationCount > 0){
                binding.textBadge.setVisibility(View.VISIBLE);
                if (notificationCount > 9){
                    binding.textBadge.setText("9+");
                } else {
                    binding.textBadge.setText(String.valueOf(notificationCount));
                }
            } else {
                binding.textBadge.setVisibility(View.GONE);
            }
            // The indicator is hidden on every row; selection shows only through the icon state
            // and the bold font.
            binding.indicator.setVisibility(View.INVISIBLE);
            if (item.isSelected()) {
                binding.textTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            } else {
                binding.textTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_ligth));
            }
        }

        private MenuViewHolder(View binding) {
            super(binding);
            this.binding = ItemMenuBinding.bind(binding);
        }
    }

    /**
     * Starts at 0, so the first selectPosition call clears row 0 and needs the list to hold at
     * least one row.
     */
    private int selectedPosition = 0;
    private List<MainPresenter.MenuItem> items = new ArrayList<>();

    public MenuAdapter(f<MainPresenter.MenuItem> clickListener) {
        super();
        this.clickListener = clickListener;
    }

    public MenuAdapter(List<MainPresenter.MenuItem> items, f<MainPresenter.MenuItem> clickListener, int notificationCount) {
        super();
        this.items = items;
        this.clickListener = clickListener;
        this.notificationCount = notificationCount;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type is the layout id from getItemViewType, so it is inflated directly.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ItemMenuBinding binding = ItemMenuBinding.bind(viewInflate);
        return new MenuViewHolder(binding.getRoot());
    }

    public void selectPosition(int position) {
        // The old row is cleared and rebound before the new one is flagged and rebound, so both
        // rows redraw with their new font and icon state; both positions must lie inside the list.
        if (selectedPosition > -1) {
            items.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        items.get(position).setSelected(true);
        notifyItemChanged(position);
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and returning its id lets onCreateViewHolder inflate it
        // without a lookup.
        return R.layout.item_menu;
    }

    /**
     * Same as {@link #selectPosition(int)}, as the main screen calls it; a position outside the
     * list (the empty menu shown until the items arrive) is ignored.
     */
    public void setSelectedPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selectPosition(position);
        }
    }

    /** The title of the selected row; "" while the menu is empty. */
    public String getSelectedTitle() {
        // Guarded like setSelectedPosition, because the stored position can point past a shorter
        // or empty list.
        return selectedPosition >= 0 && selectedPosition < items.size()
                ? items.get(selectedPosition).getTitle() : "";
    }
}
