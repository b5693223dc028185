package callback;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * AlertView button callback under the name the store and house listeners use: a click on button
 * {@code index} (-1 = cancel) arrives as onConfirm.
 */
public interface ConfirmCallback extends OnItemClickListener {

    void onConfirm(Object source, int index);

    @Override
    default void onItemClick(Object o, int position) {
        onConfirm(o, position);
    }
}
