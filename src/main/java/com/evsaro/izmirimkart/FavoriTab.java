/*
 * Shows two tabs, favourite stops and favourite lines, each running its own activity (Favoriler
 * and FavoriHatlar) inside the activity's TabHost. It also wires the header back button. When the
 * screen is created it writes one activity-log row to the local database. That row takes user,
 * session, channel, IP and city values from the last stored ProgramParam, plus a zero-padded local
 * timestamp built by getNowDateTime.
 */
package com.evsaro.izmirimkart;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.TabHost;

import database.ActvLog;
import database.DatabaseHandler;
import database.ProgramParam;

public class FavoriTab extends TabActivity {

    /**
     * Both titles are set in onCreate to the same text that serves as each tab's tag and indicator
     * label.
     */
    String stopsTabTitle = "";
    String linesTabTitle = "";

    // region Header Buttons Click

    private void goBack(View view) {
        onBackPressed();
    }

    // endregion

    public void CreateActvLog(String err_cd, String desc) {
        // The outer catch swallows every failure, from opening the database to inserting the row,
        // so logging can never throw into onCreate; a failed insert just leaves no row.
        try {
            String user_uid = "";
            String session_nbr = "";
            String channel_cd = "";
            String ipAdress = "";
            String cityCode = "";


            DatabaseHandler db = new DatabaseHandler(getApplicationContext());

            // Values read before a failure are kept, the rest stay empty
            try {
                ProgramParam pp = db.getLastProgramParam();

                user_uid = pp.get_user_uid();
                session_nbr = pp.get_session_nbr();
                channel_cd = pp.get_channel_cd();
                ipAdress = pp.get_ip_address();
                cityCode = pp.get_city_code();

            } catch (Exception ex)
            {
            }

            ActvLog actvLog = new ActvLog();
            actvLog.set_user_uid(user_uid);
            actvLog.set_session_nbr(session_nbr);
            actvLog.set_channel_cd(channel_cd);
            actvLog.set_error_cd(err_cd);
            actvLog.set_trans_cd("tSMST");
            actvLog.set_trans_page_nbr("01");
            actvLog.set_actv_log(desc);
            actvLog.set_actv_time(getNowDateTime());
            actvLog.set_ipAdress(ipAdress);
            actvLog.set_cityCode(String.valueOf(cityCode));

            db.addActvLog(actvLog);

        } catch (Exception ex) {

        }
    }

    /**
     * Builds "year-MM-dd HH:mm:ss" in the device's current time zone, for example year, "03",
     * "05", " 09:07:03" when month is 2, day 5, hour 9, minute 7 and second 3.
     */
    public String getNowDateTime() {
        String tarih = "";

        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();
        String yil = String.valueOf(now.year);
        String ay = "";
        // Time.month counts from 0, so 1 is added before padding; every part below 10 gets a
        // leading "0" so each field is two digits wide.
        if (now.month + 1 <10)
            ay = "0" + String.valueOf(now.month+1);
        else
            ay = String.valueOf(now.month+1);

        String gun = "";
        if (now.monthDay <10)
            gun = "0" + String.valueOf(now.monthDay);
        else
            gun = String.valueOf(now.monthDay);

        String saat = "";
        if (now.hour <10)
            saat = "0" + String.valueOf(now.hour );
        else
            saat = String.valueOf(now.hour );

        String dakika = "";
        if (now.minute <10)
            dakika = "0" + String.valueOf(now.minute );
        else
            dakika = String.valueOf(now.minute );

        String saniye = "";
        if (now.second <10)
            saniye = "0" + String.valueOf(now.second );
        else
            saniye = String.valueOf(now.second );

        tarih = yil + "-" + ay + "-" + gun + " " + saat + ":" + dakika + ":" + saniye;

        return tarih;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favoriler_tab);

        TabHost tabHost = getTabHost();

        // The string passed to newTabSpec is the tab's tag, and the same text is reused as its
        // indicator label.
        TabHost.TabSpec tabspec1 = tabHost
                .newTabSpec("Favori Duraklar");
        stopsTabTitle = "Favori Duraklar";
        tabspec1.setIndicator("Favori Duraklar",getResources()
                .getDrawable(
                        (R.drawable.station_icon)));
        Intent favoritesIntent = new Intent(this, Favoriler.class);
        tabspec1.setContent(favoritesIntent);

        TabHost.TabSpec tabspec3 = tabHost.newTabSpec("Favori Hatlar");
        linesTabTitle = "Favori Hatlar";
        tabspec3.setIndicator("Favori Hatlar", this
                .getResources().getDrawable(R.drawable.ic_bus));
        Intent busRoutesIntent = new Intent(this, FavoriHatlar.class);
        tabspec3.setContent(busRoutesIntent);

        // Tabs appear in the order they are added, so the stops tab comes first and is the one
        // shown on open.
        tabHost.addTab(tabspec1);
        tabHost.addTab(tabspec3);

        // Error code "0" is passed for this ordinary page-open entry.
        CreateActvLog("0", "<desc>Tab Sayfas Ald\u0131.</desc>");

        // region Going Back
        View headerLayout = findViewById(R.id.incHeader);
        // The back button lives inside the included header layout, so it is looked up through that
        // view rather than directly on the activity.
        View btnBack = headerLayout.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this::goBack);
        // endregion
    }
}
