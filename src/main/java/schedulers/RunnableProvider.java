/*
 * Contract for objects that supply a non-null Runnable on request.
 */
package schedulers;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;

@Experimental
public interface RunnableProvider {

    @NonNull
    Runnable provideRunnable();

}
