/*
 * Reads an autocomplete prediction from one DataHolder row and can copy it into an immutable
 * Frozen value. Text columns pass through a null-tolerant reader that yields "", the matched
 * length defaults to 0, and styled marks the matched prefix. Full and primary text are styled with
 * the same matched length, while secondary text is always returned plain. freeze reads every
 * column once, so the copy outlives the buffer.
 */
package places.parcel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import places.AutocompletePrediction;

/**
 * One row of an autocomplete prediction buffer: columns "place_id", "full_text", "primary_text",
 * "secondary_text", "place_types" (type numbers separated by commas) and "matched_length" (how
 * many leading characters of the full text match the query; the character style is applied to
 * them).
 */
public class AutocompletePredictionRef extends DataBufferRef implements AutocompletePrediction {
    public static final String COLUMN_PLACE_ID = "place_id";
    public static final String COLUMN_FULL_TEXT = "full_text";
    public static final String COLUMN_PRIMARY_TEXT = "primary_text";
    public static final String COLUMN_SECONDARY_TEXT = "secondary_text";
    public static final String COLUMN_PLACE_TYPES = "place_types";
    public static final String COLUMN_MATCHED_LENGTH = "matched_length";

    public AutocompletePredictionRef(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    private String text(String column) {
        // A missing column and a null cell both read as "", so the attributed text getters never
        // return null.
        return hasColumn(column) && !hasNull(column) ? getString(column) : "";
    }

    private int matchedLength() {
        // A missing or null length reads as 0, which makes styled return the text without a span.
        return hasColumn(COLUMN_MATCHED_LENGTH) && !hasNull(COLUMN_MATCHED_LENGTH) ? getInteger(COLUMN_MATCHED_LENGTH) : 0;
    }

    /**
     * Shared by the row view and Frozen, so both style text the same way.
     */
    static CharSequence styled(String text, int matchedLength, @Nullable CharacterStyle characterStyle) {
        // With no style, or with a match length of zero or less, the plain String comes back
        // unchanged.
        if (characterStyle == null || matchedLength <= 0) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // CharacterStyle.wrap gives each spannable its own style object, so one caller style can
        // be attached across many rows. The end is clamped to the text length: a matched length of
        // 8 on "Paris" spans 0..5 instead of throwing.
        spannable.setSpan(CharacterStyle.wrap(characterStyle), 0, Math.min(matchedLength, text.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public CharSequence getAttributedFullText(@Nullable CharacterStyle characterStyle) {
        return styled(text(COLUMN_FULL_TEXT), matchedLength(), characterStyle);
    }

    @Override
    public CharSequence getAttributedPrimaryText(@Nullable CharacterStyle characterStyle) {
        // The matched length read for the full text is also applied from the start of the primary
        // text.
        return styled(text(COLUMN_PRIMARY_TEXT), matchedLength(), characterStyle);
    }

    @Override
    public CharSequence getAttributedSecondaryText(@Nullable CharacterStyle characterStyle) {
        // The style argument is not used, so secondary text is never styled.
        return text(COLUMN_SECONDARY_TEXT);
    }

    @Nullable
    @Override
    public List<Integer> getPlaceTypes() {
        // A missing or null column gives null rather than an empty list. An empty string gives an
        // empty list, because its single blank piece is skipped.
        if (!hasColumn(COLUMN_PLACE_TYPES) || hasNull(COLUMN_PLACE_TYPES)) {
            return null;
        }
        List<Integer> types = new ArrayList<>();
        // Example: "1, 34,,1013" yields [1, 34, 1013]. Blank pieces are skipped, but a non-numeric
        // piece throws NumberFormatException.
        for (String part : getString(COLUMN_PLACE_TYPES).split(",")) {
            if (!part.trim().isEmpty()) {
                types.add(Integer.parseInt(part.trim()));
            }
        }
        return types;
    }

    @Nullable
    @Override
    public String getPlaceId() {
        // Unlike the text columns, a missing or null place id stays null.
        return hasColumn(COLUMN_PLACE_ID) && !hasNull(COLUMN_PLACE_ID) ? getString(COLUMN_PLACE_ID) : null;
    }

    @Override
    public AutocompletePrediction freeze() {
        // Each column is read exactly once here. placeId and placeTypes may be null in the copy.
        return new Frozen(getPlaceId(), text(COLUMN_FULL_TEXT), text(COLUMN_PRIMARY_TEXT),
                text(COLUMN_SECONDARY_TEXT), getPlaceTypes(), matchedLength());
    }

    /** A prediction copied out of its buffer, usable after the buffer is released. */
    static final class Frozen implements AutocompletePrediction {
        private final String placeId;
        private final String fullText;
        private final String primaryText;
        private final String secondaryText;
        private final List<Integer> placeTypes;
        private final int matchedLength;

        Frozen(String placeId, String fullText, String primaryText, String secondaryText,
               List<Integer> placeTypes, int matchedLength) {
            this.placeId = placeId;
            this.fullText = fullText;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            // The list is wrapped rather than copied. getPlaceTypes builds a fresh list on each
            // call, so no one else holds the list that freeze passes in.
            this.placeTypes = placeTypes == null ? null : Collections.unmodifiableList(placeTypes);
            this.matchedLength = matchedLength;
        }

        @Override
        public CharSequence getAttributedFullText(@Nullable CharacterStyle characterStyle) {
            // The span is rebuilt on every call, so each caller can pass its own style.
            return styled(fullText, matchedLength, characterStyle);
        }

        @Override
        public CharSequence getAttributedPrimaryText(@Nullable CharacterStyle characterStyle) {
            return styled(primaryText, matchedLength, characterStyle);
        }

        @Override
        public CharSequence getAttributedSecondaryText(@Nullable CharacterStyle characterStyle) {
            return secondaryText;
        }

        @Nullable
        @Override
        public List<Integer> getPlaceTypes() {
            return placeTypes;
        }

        @Nullable
        @Override
        public String getPlaceId() {
            return placeId;
        }

        @Override
        public AutocompletePrediction freeze() {
            // The copy is already detached from any buffer, so it returns itself.
            return this;
        }

        @Override
        public boolean isDataValid() {
            // Nothing here depends on a buffer, so the copy is always valid.
            return true;
        }
    }
}
