package com.microsoft.clarity.wj;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.vf.g;

/**
 * List helpers of the notifications inbox (shortened name): {@link #c} separates the rows and lets
 * a row be swiped away, which removes its message.
 */
public final class f {

    private f() {
    }

    /**
     * Safe to call again with a new adapter (the inbox rebuilds it on every resume): the swipe of
     * the previous call is replaced and the separators are added once.
     */
    public static void c(Context context, RecyclerView list, g adapter) {
        Object previous = list.getTag();
        if (previous instanceof ItemTouchHelper) {
            ((ItemTouchHelper) previous).attachToRecyclerView(null);
        } else {
            list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        ItemTouchHelper swipe = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                adapter.remove(viewHolder.getBindingAdapterPosition());
            }
        });
        swipe.attachToRecyclerView(list);
        list.setTag(swipe);
    }
}
