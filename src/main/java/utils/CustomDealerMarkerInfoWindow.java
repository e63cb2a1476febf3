/*
 * Fills Google Maps info windows for dealer markers and can open an external map route to a
 * dealer. Markers tagged with a String get null contents, which leaves the map's default
 * rendering. Any other tag is cast to DealerModel. getInfoContents stores that dealer's
 * coordinates in fields that setOnRouteDirection later reads, so routing targets whichever dealer
 * window was built last.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evsaro.izmirimkart.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import webapi.pojo.DealerModel;

public class CustomDealerMarkerInfoWindow implements GoogleMap.InfoWindowAdapter {
    Context context;
    String latitude;
    String longitude;

    public CustomDealerMarkerInfoWindow(Context ctx){
        context = ctx;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // Compares simple class names, so only a String tag takes the default-content path.
        if (marker.getTag().getClass().getSimpleName().equals(String.class.getSimpleName())) {
            return null;
        } else {
            final DealerModel dealerModel = (DealerModel) marker.getTag();
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dealer_marker_info, null);

            TextView tvDealerTitle = (TextView) view.findViewById(R.id.tv_dealer_marker_title);
            TextView tvDealerAddress = (TextView) view.findViewById(R.id.tv_dealer_marker_address);
            TextView tvDealerTelephoneNumber = (TextView) view.findViewById(R.id.tv_dealer_marker_phone);
            TextView tvDirection = view.findViewById(R.id.tv_direction);

            latitude = dealerModel.getEnlemFStr();
            longitude = dealerModel.getBoylamFStr();

            tvDealerTitle.setText(marker.getTitle());

            // Dealers of type "V" hide the phone line, and any other type shows it. The phone text
            // is set in both cases.
            if (dealerModel.getTip().equals("V")) {
                tvDealerTelephoneNumber.setVisibility(View.GONE);
            } else {
                tvDealerTelephoneNumber.setVisibility(View.VISIBLE);
            }

            String dealerAddress = "Adres:" + dealerModel.getAdres();
            String dealerTelephone = "Telefon: " + dealerModel.getTelefon();

            tvDealerAddress.setText(dealerAddress);
            tvDealerTelephoneNumber.setText(dealerTelephone);

            return view;
        }

    }
    /**
     * Reads the coordinates saved by the most recent getInfoContents call for a dealer. For that
     * reason, it should run only after such a window has been built.
     */
    public void setOnRouteDirection(){
        Log.e("Lat  : ",latitude);
        Log.e("Long : ",longitude);

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?" + "daddr=" + latitude + "," + longitude));
        // Starts the view intent only when some installed app can handle it. Otherwise nothing
        // happens.
        if (intent.resolveActivity(context.getApplicationContext().getPackageManager()) != null){
            context.startActivity(intent);
        }

    }
}
