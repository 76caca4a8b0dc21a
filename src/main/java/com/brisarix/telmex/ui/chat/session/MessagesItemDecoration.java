/*
 * Spaces chat message rows: 16 dp left and right and 4 dp top and bottom, with a 16 dp bottom for
 * adapter position 0.
 */
package com.brisarix.telmex.ui.chat.session;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class MessagesItemDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(
      Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    outRect.left = getDpFromPx(parent.getContext(), 16f);
    outRect.right = getDpFromPx(parent.getContext(), 16f);
    outRect.top = getDpFromPx(parent.getContext(), 4f);
    outRect.bottom = getDpFromPx(parent.getContext(), 4f);

    // Extra bottom space for the first adapter item
    int childPosition = parent.getChildAdapterPosition(view);
    // getChildAdapterPosition returns -1 for a view whose adapter position is unknown, such as a
    // row being removed, so such rows keep the 4 dp bottom.
    if (childPosition == 0)
      outRect.bottom = getDpFromPx(parent.getContext(), 16f);
  }

  /**
   * Multiplies by the screen density and rounds to whole pixels: 16 at density 2.0 gives 32, and 4
   * at density 1.5 gives 6.
   */
  private int getDpFromPx(Context context, float pixels) {
    return Math.round(pixels * context.getResources().getDisplayMetrics().density);
  }
}
