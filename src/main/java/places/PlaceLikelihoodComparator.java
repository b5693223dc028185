/*
 * Negating Float.compare puts higher likelihoods first, so an entry at 0.8 sorts before one at
 * 0.3. The raw compare method casts both arguments to zzp, so any other element type throws
 * ClassCastException.
 */
package places;

import com.google.android.gms.location.places.internal.zzp;

import java.util.Comparator;

// Orders likelihood entries from highest to lowest likelihood
public final class PlaceLikelihoodComparator implements Comparator {
    public int compareByLikelihood(zzp first, zzp second) {
        return -Float.compare(first.getLikelihood(), second.getLikelihood());
    }

    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        return compareByLikelihood((zzp) first, (zzp) second);
    }
}
