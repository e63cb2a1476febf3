/*
 * Supplies Google Maps info-window content for two kinds of marker, told apart by the snippet: "0"
 * marks a bus, and anything else marks a station. getInfoWindow returns null, so the map keeps its
 * default frame and asks getInfoContents for the inner view. Each marker's tag is cast to the info
 * type of its branch. A null tag leaves the inflated fields unfilled.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import zenritro.BusLocationMarkerInfo;
import zenritro.StationLocationMarkerInfo;

public class CustomBusMarkerInfoWindow implements GoogleMap.InfoWindowAdapter {
    /**
     * Must be an Activity, because both branches cast it to get a layout inflater.
     */
    Context context;

    public CustomBusMarkerInfoWindow(Context ctx) {
        context = ctx;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Station branch: the tag is cast to StationLocationMarkerInfo, so a station marker
        // carrying another tag type throws ClassCastException here.
        if (!marker.getSnippet().equals("0")) {
            StationLocationMarkerInfo stationLocationMarkerInfo = (StationLocationMarkerInfo) marker.getTag();
            View view2 = ((Activity) context).getLayoutInflater().inflate(R.layout.adapter_station_infowindow, null);
            TextView tvStationName = view2.findViewById(R.id.tv_info_station_name);
            TextView tvSpd = view2.findViewById(R.id.tv_info_station_no);
            if (stationLocationMarkerInfo != null) {
                tvStationName.setText(stationLocationMarkerInfo.getStationName());
                tvSpd.setText(stationLocationMarkerInfo.getSpd());
            }
            return view2;
        } else {
            // Bus branch: the title comes from the marker itself, so it is shown even when the tag
            // is null.
            BusLocationMarkerInfo busLocationMarkerInfo = (BusLocationMarkerInfo) marker.getTag();
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.bus_location_marker_info, null);

            TextView tvBusName = view.findViewById(R.id.tv_bus_location_marker_title);
            TextView tvPlate = view.findViewById(R.id.tv_bus_location_marker_plate);
            TextView tvSpeed = view.findViewById(R.id.tv_bus_location_marker_speed);
            TextView tvAc = view.findViewById(R.id.tv_bus_location_marker_ac);
            TextView tvLastUpdate = view.findViewById(R.id.tv_bus_location_marker_last_update);

            tvBusName.setText(marker.getTitle());

            if (busLocationMarkerInfo != null) {
                String plate = "Plaka: " + busLocationMarkerInfo.getPlate();
                String speed = "Hız: " + busLocationMarkerInfo.getSpeed() + " km/s";

                String acString = "Klima : ";
                // acStatus 1 and 0 map to the two fixed labels. Any other value, such as -1, gets
                // the unavailable-information text.
                switch (busLocationMarkerInfo.getAcStatus()) {
                    case 1:
                        acString = acString + "Var";
                        break;
                    case 0:
                        acString = acString + "Yok";
                        break;
                    default:
                        acString = acString + "Bilgi Alınamadı";
                        break;
                }

                String lastUpdate = busLocationMarkerInfo.getLastUpdate();
                String lastUpdateString = "En Son Güncelleme: ";

                tvPlate.setText(plate);
                tvSpeed.setText(speed);
                tvAc.setText(acString);
                tvLastUpdate.setText(lastUpdate);
                tvLastUpdate.setText(lastUpdateString + lastUpdate);
            }
            return view;
        }
    }
}
