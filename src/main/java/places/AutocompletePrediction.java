/*
 * A read-only view of one autocomplete suggestion: its full, primary and secondary text, each
 * styled with an optional CharacterStyle, plus a place id and place types that may be null.
 * Because it is Freezable, an instance can be frozen into a stable copy.
 */
package places;

import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.data.Freezable;

import java.util.List;

public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    CharSequence getAttributedFullText(@Nullable CharacterStyle characterStyle);

    CharSequence getAttributedPrimaryText(@Nullable CharacterStyle characterStyle);

    CharSequence getAttributedSecondaryText(@Nullable CharacterStyle characterStyle);

    @Nullable
    List<Integer> getPlaceTypes();

    @Nullable
    String getPlaceId();
}
