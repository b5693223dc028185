/*
 * Presents a DataHolder of autocomplete results as a DataBuffer that is also an API Result. Rows
 * are not built up front: get(i) creates an AutocompletePredictionRef from the holder and the row
 * index, and getStatus converts the holder's status code each time it is called.
 */
package places;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.internal.Objects;

import data.DataBuffer;

import places.parcel.AutocompletePredictionRef;

public class AutocompletePredictionBuffer extends DataBuffer<AutocompletePrediction> implements Result {
    public AutocompletePredictionBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override // Result
    public Status getStatus() {
        return StatusUtils.toStatus(this.dataHolder.getStatusCode());
    }

    @Override
    public AutocompletePrediction get(int i) {
        // Each call creates a new reference object and nothing is cached, so two calls for the
        // same row return different instances.
        return new AutocompletePredictionRef(this.dataHolder, i);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("status", getStatus()).toString();
    }
}
