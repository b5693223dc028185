/*
 * Gives every RecyclerView item the same top, bottom and left/right spacing and adds extra bottom
 * spacing to the last item only, deciding for each child from its adapter position.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距: 上、下、左右, 最后一项另加底部间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int top;
    public final int bottom;
    public final int leftRight;
    public final int lastBottom;

    public SpaceItemDecoration(int top, int bottom, int leftRight, int lastBottom) {
        this.top = top;
        this.bottom = bottom;
        this.leftRight = leftRight;
        this.lastBottom = lastBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = top;
        outRect.bottom = bottom;
        outRect.left = leftRight;
        outRect.right = leftRight;
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With 10 items, position 9 gets bottom 8 plus lastBottom 24, so 32; with a null adapter
        // only the plain spacing applies.
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.bottom = bottom + lastBottom;
        }
    }
}
