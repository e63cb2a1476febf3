/*
 * Shows contact details and a styled map with one marker, and turns taps on the details into
 * external actions. onCreateView requests the map asynchronously and binds the text views and the
 * map-type switch. onMapReady stores the map and applies style, type, camera, marker and padding.
 * Toggling the switch sets mapSatellite and requests the map again, so onMapReady rebuilds the
 * whole map with the new type. The address tap reuses the stored map, and it does nothing until
 * the map has been delivered.
 */
package fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsaro.izmirimkart.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import utils.Constant;

public class ContactInfoFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener{

    /**
     * Read by onMapReady: false gives the normal map type and true gives the hybrid type.
     */
    boolean mapSatellite = false;
    TextView telephoneView;
    TextView emailView;
    TextView webAddressView;
    TextView addressView;
    Switch mapTypeSwitch;
    private GoogleMap map;
    SupportMapFragment mapFragment;

    /**
     * Draws the drawable into a 100×100 ARGB bitmap so that a vector or other drawable can serve
     * as a map marker icon, which needs a bitmap.
     */
    private BitmapDescriptor createMarkerIcon(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void bindViews(View view){
        this.telephoneView = view.findViewById(R.id.tv_contact_tel2);
        this.telephoneView.setOnClickListener(this);
        this.emailView = view.findViewById(R.id.tv_contact_email);
        this.emailView.setOnClickListener(this);
        this.webAddressView = view.findViewById(R.id.tv_contact_web);
        this.webAddressView.setOnClickListener(this);
        this.addressView = view.findViewById(R.id.tv_contact_address);
        this.addressView.setOnClickListener(this);
        view.findViewById(R.id.ll_contact_info).setOnClickListener(this);
        mapTypeSwitch = view.findViewById(R.id.switch_map_type);
        // Re-requesting the map instead of changing the type in place makes onMapReady the single
        // place where the map is configured.
        mapTypeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mapSatellite = isChecked;
                mapFragment.getMapAsync(ContactInfoFragment.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_contact_address:
                // map stays null until onMapReady has run, so an early tap on the address does
                // nothing.
                if(map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(Constant.LAT_LNG_BOTTOM, 15));
                }
                break;
            case R.id.tv_contact_email:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                // EXTRA_EMAIL expects a String array, so the single address shown on screen is
                // wrapped in one.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { this.emailView.getText().toString() });
                intent.putExtra(Intent.EXTRA_SUBJECT, "Android Ulaşım Uyg. Hk.");
                startActivity(Intent.createChooser(intent, ""));
                break;
            case R.id.tv_contact_tel2:
                // The displayed text is used as-is after "tel:". ACTION_DIAL only opens the dialer
                // with the number filled in and does not place the call.
                Uri u = Uri.parse("tel:"+ this.telephoneView.getText().toString());
                Intent i = new Intent(Intent.ACTION_DIAL, u);
                getContext().startActivity(i);
                break;
            case R.id.tv_contact_web:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + this.webAddressView.getText().toString())));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_info, container, false);
        // Looks in the child fragment manager, so the map fragment must be declared inside
        // fragment_contact_info for this lookup to return it.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_contact_info);
        mapFragment.getMapAsync(this);
        bindViews(view);
        return view;
    }

    /**
     * Runs on the first load and again after each switch toggle, so every step here must be safe
     * to repeat.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        googleMap.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)));
        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.getUiSettings().setCompassEnabled(true);
        if(!mapSatellite)
            this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        else
            this.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(Constant.LAT_LNG_BOTTOM, 15));
        // Clearing before adding keeps each rebuild at exactly one marker instead of stacking a
        // new one on every toggle.
        map.clear();
        BitmapDescriptor markerIcon = createMarkerIcon(getResources().getDrawable(R.drawable.ic_location_on_black_24dp));
        map.addMarker(new MarkerOptions().icon(markerIcon).position(Constant.LAT_LNG)
                .title(getString(cardtek.masterpass.R.string.app_name)));
        // Converts 280 dp to pixels for the bottom padding; at a density of 2.0 that is 560 px.
        // This keeps the map controls and centring clear of whatever covers the lower part of the
        // screen.
        googleMap.setPadding(0,0,0,(int) (280 * getActivity().getResources().getDisplayMetrics().density));
    }
}
