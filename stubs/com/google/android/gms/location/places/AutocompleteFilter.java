// Stand-in for legacy Play services Places (com.google.android.gms:play-services-places, not served here;
// AutocompleteFilter): limits autocomplete predictions to one place type and/or country.
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
    public static final int TYPE_FILTER_NONE = 0;

    private final int typeFilter;
    private final String country;

    public AutocompleteFilter(int typeFilter, String country) {
        this.typeFilter = typeFilter;
        this.country = country;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public String getCountry() {
        return country;
    }
}
