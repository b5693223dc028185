package schedulers;

import Ad.e_2;

/**
 * Supplies a Runnable on demand. Which instance comes back is up to the implementation.
 */
@Ad.d_2
public interface RunnableProvider {

    @e_2
    Runnable provideRunnable();

}
