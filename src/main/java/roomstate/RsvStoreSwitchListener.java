package roomstate;

import com.bravira.shortrent.operator.ui.fragment.houses.RSVFragment;

import mine.StoreSwitchListener;

/**
 * Store picker of the room-state title: the same store switch as the Mine tab.
 */
public class RsvStoreSwitchListener extends StoreSwitchListener {

    public RsvStoreSwitchListener(RSVFragment fragment) {
        super(fragment);
    }
}
