/*
 * Finds the card-entry widgets in a host Activity's layout and fills the expiry month and year
 * spinners with text choices. The constructor runs initViews at once, so the Activity must already
 * have set a content view that holds all five view ids. If it has not, findViewById returns null
 * and setAdapter on a missing spinner throws a NullPointerException.
 */
package payment;

import android.app.Activity;
import android.text.format.Time;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.evsaro.izmirimkart.R;

import java.util.ArrayList;
import java.util.List;

public class DefaultPaymentContainer {
    Activity activity;

    Spinner monthSpinner;
    Spinner yearSpinner;
    EditText nameEditText;
    MasterPassEditText cardNumberEditText;
    MasterPassEditText cvvEditText;

    public DefaultPaymentContainer(Activity activity){
        this.activity = activity;
        initViews();
    }

    /**
     * Builds twelve two-character labels: values below 10 get a leading zero, so 3 becomes "03"
     * while 11 stays "11".
     */
    private List<String> getMonths(){
        List<String> monthList = new ArrayList<String>();
        for(int i = 1; i < 13; i++){
            if(i < 10){
                monthList.add("0" + String.valueOf(i));
            }else{
                monthList.add(String.valueOf(i));
            }
        }
        return monthList;
    }

    /**
     * Builds thirty year labels, from the current year in the device's time zone up to that year
     * plus 29. For a current year Y, the list runs "Y" through "Y+29".
     */
    private List<String> getYears(){
        List<String> yearList = new ArrayList<String>();
        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();
        int year = now.year;
        for(int i = 0; i < 30; i++){
            yearList.add(String.valueOf(year + i));
        }
        return yearList;
    }

    private void initViews(){
        monthSpinner = (Spinner) activity.findViewById(R.id.sp_bakiye_yukle_kart_islem_ay);
        yearSpinner = (Spinner) activity.findViewById(R.id.sp_bakiye_yukle_kart_islem_yil);
        // A new adapter is made before the year spinner is filled, so each spinner keeps its own
        // list even though one variable is reused.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item, getMonths());
        adapter.setDropDownViewResource(R.layout.spinner_item);
        monthSpinner.setAdapter(adapter);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, getYears());
        adapter.setDropDownViewResource(R.layout.spinner_item);
        yearSpinner.setAdapter(adapter);

        nameEditText = (EditText) activity.findViewById(R.id.et_bakiye_yukle_ad_soyad);
        cardNumberEditText = (MasterPassEditText) activity.findViewById(R.id.et_bakiye_yukle_kredi_kart_no);
        cvvEditText = (MasterPassEditText)activity.findViewById(R.id.et_bakiyle_yukle_ccv_number);
    }

    public boolean checkFormValidate(){
        return true;
    }
}
