package places;

import api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import common.ToStringHelper;

import data.DataBuffer;

import places.parcel.AutocompletePredictionRef;

public class AutocompletePredictionBuffer extends DataBuffer<AutocompletePrediction> implements Result {
    public AutocompletePredictionBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override // api.Result
    public Status getStatus() {
        // Status is derived from the holder on each call, not stored.
        return StatusUtils.toStatus(this.dataHolder.b());
    }

    @Override
    public AutocompletePrediction get(int i) {
        // Each call returns a new object that reads row i of the shared holder. No items are
        // cached.
        return new AutocompletePredictionRef(this.dataHolder, i);
    }

    @Override
    public String toString() {
        return ToStringHelper.of(this).add("status", getStatus()).toString();
    }
}
