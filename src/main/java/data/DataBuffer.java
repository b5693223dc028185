package data;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

/**
 * A buffer of rows held in a DataHolder; get(i) gives the i-th row as T. Close (release) it when
 * done.
 */
public abstract class DataBuffer<T> extends AbstractDataBuffer<T> {
    protected final DataHolder dataHolder;

    protected DataBuffer(DataHolder dataHolder) {
        super(dataHolder);
        this.dataHolder = dataHolder;
    }
}
