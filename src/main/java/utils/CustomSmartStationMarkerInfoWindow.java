/*
 * Supplies Google Maps info windows for station markers and can start turn-by-turn navigation to a
 * stored coordinate. Both adapter callbacks inflate the same layout and copy the marker's title
 * and snippet into it. The context must be an Activity because both callbacks cast it to get an
 * inflater. Coordinates and station fields are set only by the five-argument constructor.
 */
package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomSmartStationMarkerInfoWindow implements GoogleMap.InfoWindowAdapter {

    /**
     * Set by the two-argument constructor and null with the five-argument one; the callbacks take
     * their inflater from the activity instead.
     */
    private final LayoutInflater layoutInflater;
    Context context;
    String latitude;
    String longitude;
    String stationTitle;
    String stationId;

    public CustomSmartStationMarkerInfoWindow(Context context, String latitude, String longitude, String stationTitle, String stationId) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.stationTitle = stationTitle;
        this.stationId = stationId;
        this.layoutInflater = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Throws ClassCastException if the context passed in is not an Activity.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.smart_station_marker_info, null);
        TextView title = view.findViewById(R.id.tv_smart_station_marker_title);
        TextView id = view.findViewById(R.id.tv_smart_station_marker_id);
        title.setText(marker.getTitle());
        // The marker snippet is shown in the id text view.
        id.setText(marker.getSnippet());

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.smart_station_marker_info, null);
        TextView title = view.findViewById(R.id.tv_smart_station_marker_title);
        TextView id = view.findViewById(R.id.tv_smart_station_marker_id);
        title.setText(marker.getTitle());
        id.setText(marker.getSnippet());

        return view;
    }

    /**
     * Builds a maps URL with daddr set to "latitude,longitude"; for example "38.4" and "27.1" give
     * daddr=38.4,27.1.
     */
    public void setOnRouteDirection() {
        Log.e("Lat  : ", latitude);
        Log.e("Long : ", longitude);

        Intent navigation = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + latitude
                        + "," + longitude));
        // Starts the intent only if some installed app can handle it, which avoids
        // ActivityNotFoundException.
        if (navigation.resolveActivity(context.getApplicationContext().getPackageManager()) != null) {
            context.startActivity(navigation);
        }
    }

    /**
     * Leaves the coordinate and station fields null.
     */
    public CustomSmartStationMarkerInfoWindow(LayoutInflater layoutInflater, Context context) {
        this.layoutInflater = layoutInflater;
        this.context = context;
    }
}
