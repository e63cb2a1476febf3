/*
 * Groups the transport filters into broader transport types; for example, TRAMVAY covers
 * NOSTALJIK_TRAMVAY and TRAMVAY.
 */
package utils;

public enum TransportType {
    /**
     * values() gives a new array of all eleven filters, including TransportFilters.ALL itself.
     */
    ALL(TransportFilters.values()),
    IZBAN(new TransportFilters[]{TransportFilters.IZBAN}),
    METRO(new TransportFilters[]{TransportFilters.METRO}),
    TRAMVAY(new TransportFilters[]{TransportFilters.NOSTALJIK_TRAMVAY, TransportFilters.TRAMVAY}),
    OTOBUS(new TransportFilters[]{TransportFilters.IZTASIT_KIRAZ, TransportFilters.IZTASIT_SEFERIHISAR, TransportFilters.ESHOT_IZTASIT_SEFERIHISAR, TransportFilters.ESHOT, TransportFilters.ESHOT_IZULAS}),
    VAPUR(new TransportFilters[]{TransportFilters.IZDENIZ});

    private final TransportFilters[] routeAndStationFilters;

    TransportType(TransportFilters[] routeAndStationFilters) {
        this.routeAndStationFilters = routeAndStationFilters;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes the constant for every
     * user.
     */
    public TransportFilters[] getRouteAndStationsFilters() {
        return routeAndStationFilters;
    }
}
