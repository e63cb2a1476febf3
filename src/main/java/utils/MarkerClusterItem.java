package utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A station on the clustered map: title is the station name and snippet its id, which the info
 * window shows.
 */
public class MarkerClusterItem implements ClusterItem {

    private final LatLng position;
    private final String title;
    private final String snippet;

    public MarkerClusterItem(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }
}
