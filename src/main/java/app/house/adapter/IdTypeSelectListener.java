/*
 * Callback given to the ID-type picker by IdTypeClickListener, which it keeps as owner; the picker
 * calls onOptionsSelect with the chosen index on each level.
 */
package app.house.adapter;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class IdTypeSelectListener implements OnOptionsSelectListener {

    public final IdTypeClickListener owner;

    public IdTypeSelectListener(IdTypeClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {

    }
}
