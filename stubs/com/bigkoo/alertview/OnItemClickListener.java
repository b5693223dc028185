// Stand-in for Bigkoo AlertView (com.bigkoo.alertview): the button click callback.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /**
     * @param o        the AlertView that was clicked
     * @param position -1 for the cancel button, else the index among the other buttons
     */
    void onItemClick(Object o, int position);
}
