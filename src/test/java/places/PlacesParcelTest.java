/*
 * Round-trips places parcelables through their CREATORs. Each must come back equal to the
 * original, and the reader must consume every byte that was written. The second test puts a
 * serialized PlaceEntity into a one-row DataHolder, reads it back through PlaceBuffer, and sorts
 * two zzp values with PlaceLikelihoodComparator. The place builder fills every constructor
 * argument, so both tests work on a fully populated entity.
 */
package places;

import static org.junit.Assert.*;
import android.content.ContentValues;
import android.net.Uri;
import android.os.*;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.zzm;
import com.google.android.gms.location.places.internal.*;
import com.google.android.gms.location.places.internal.zzp;
import com.google.android.gms.location.places.internal.zzu;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.*;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;
import places.parcel.PlaceRef;

public class PlacesParcelTest extends LibTest {
    /**
     * The parcel is rewound before reading. The size check then fails for a creator that stops
     * reading before the last written byte.
     */
    static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object back = creator.createFromParcel(parcel);
        // The check compares bytes read with bytes written, not just field values.
        assertEquals(parcel.dataSize(), parcel.dataPosition()); // all of it read
        return back;
    }

    /**
     * Only the name varies between places. It becomes part of the id, and the buffer test reads it
     * back.
     */
    static PlaceEntity place(String name) {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // Includes a non-ASCII string, a Uri, nested LatLng bounds, a Bundle and two list-wrapping
        // objects, so each kind of field must survive the parcel.
        return new PlaceEntity(1, "id-" + name, Arrays.asList(1, 2), Arrays.asList(3), extras, name, "attr", "010-1234", "note",
                Arrays.asList("a", "b"), new LatLng(39.9, 116.4), 2f, new LatLngBounds(new LatLng(39, 116), new LatLng(40, 117)),
                "望京", Uri.parse("http://127.0.0.1/p"), true, 4.5f, 2, new zzs(Arrays.asList("s")), new zzu(Arrays.asList("u")));
    }

    @Test
    public void creatorsWriteAndReadBackEqualObjects() {
        PlaceEntity place = place("store");
        assertEquals(place, roundTrip(place, PlaceEntity.CREATOR));
        // The simple name zzp means the imported internal class.
        zzp likelihood = new zzp(1, place, 0.7f);
        assertEquals(likelihood, roundTrip(likelihood, zzp.CREATOR));
        // Fully qualified because the places package has its own zzp, different from the imported
        // one.
        com.google.android.gms.location.places.zzp attribution = new com.google.android.gms.location.places.zzp(1, "by", 2);
        assertEquals(attribution, roundTrip(attribution, com.google.android.gms.location.places.zzp.CREATOR));
        zzm request = new zzm(1, new PlaceFilter(true, Arrays.asList("p1")), 10L, 102, 100L, true, false);
        assertEquals(request, roundTrip(request, zzm.CREATOR));
    }

    @Test
    public void bufferReadsPlacesAndLikelihoodsSortHighestFirst() {
        ContentValues row = new ContentValues();
        row.put(PlaceRef.COLUMN_PLACE_DATA, PlaceRef.toBytes(place("store")));
        // Built with status code 0, which GMS treats as success; getStatus().isSuccess() is
        // asserted below.
        PlaceBuffer buffer = new PlaceBuffer(DataHolder.builder(new String[]{PlaceRef.COLUMN_PLACE_DATA}).withRow(row).build(0));
        assertEquals(1, buffer.getCount());
        assertEquals("store", buffer.get(0).getName().toString());
        assertTrue(buffer.getStatus().isSuccess());
        List<zzp> likelihoods = Arrays.asList(new zzp(1, place("a"), 0.2f), new zzp(1, place("b"), 0.9f));
        // The comparator puts the higher likelihood first: 0.9 sorts ahead of 0.2.
        Collections.sort(likelihoods, new PlaceLikelihoodComparator());
        assertEquals(0.9f, likelihoods.get(0).getLikelihood(), 0f);
    }
}
