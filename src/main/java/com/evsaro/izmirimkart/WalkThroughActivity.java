/*
 * Shows a swipeable series of walkthrough pages with a tab indicator, and lets the user skip
 * straight to the home screen. onCreate inflates the layout, then setViews reads the app-info
 * parcelable from the launching intent, links the TabLayout to the ViewPager and installs the
 * pager adapter. The cancel button saves in default shared preferences that the walkthrough has
 * been seen, starts HomeActivity with the same app info and closes this screen.
 */
package com.evsaro.izmirimkart;

import adapters.WalkThoughPagerAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import webapi.appInfo.GetApplicationInfoResult;

public class WalkThroughActivity extends BaseActivity {
    ViewPager viewPager;
    WalkThoughPagerAdapter adapter;
    TabLayout tabLayout;

    /**
     * Preference key that is set to true when the user leaves through the cancel button; this
     * class only writes it.
     */
    public static final String WALK_THROUGH_STATUS = "walkThroughStatus";

    /**
     * apply writes to disk in the background, but the in-memory preferences already hold true when
     * HomeActivity starts. finish removes this screen from the back stack, so pressing Back on the
     * home screen does not return here.
     */
    private void openHomeAndFinish(GetApplicationInfoResult.Result appInfo, View view) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(WALK_THROUGH_STATUS, true);
        editor.apply();
        Intent home = new Intent(this, HomeActivity.class);
        home.putExtra("isFirstOpen", true);
        home.putExtra("AppInfo", appInfo);
        startActivity(home);
        finish();
    }

    private void setViews() {
        // Read once here and captured by the click lambda, then passed on unchanged under the same
        // "AppInfo" key.
        GetApplicationInfoResult.Result appInfo = (GetApplicationInfoResult.Result) this.getIntent().getExtras().getParcelable("AppInfo");

        viewPager = findViewById(R.id.viewPagerWalkThrough);
        tabLayout = findViewById(R.id.tabLayoutWalkThrough);
        // With autoRefresh set to true the tabs follow adapter changes, so the adapter installed
        // after this call still produces its tab indicators.
        tabLayout.setupWithViewPager(viewPager, true);

        adapter = new WalkThoughPagerAdapter(getApplicationContext());
        viewPager.setAdapter(adapter);

        findViewById(R.id.btnWalkThroughCancel).setOnClickListener(view -> openHomeAndFinish(appInfo, view));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_walkthrough);

        // Must run after setContentView, because every findViewById in setViews needs the inflated
        // layout.
        setViews();

    }
}
