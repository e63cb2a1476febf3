/*
 * Fragment that inflates the fragment_virtual_card layout and loads the logged-in user's
 * LogonModel through BaseFragment.getLoginUser.
 */
package com.evsaro.izmirimkart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fragments.BaseFragment;

import zenritro.LogonModel;

public class PhysicalCardFragment extends BaseFragment {
  View rootView ;
  LogonModel logonModel ;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_virtual_card, container, false);
    logonModel= getLoginUser();
    initViews();


    return rootView;
  }

  /**
   * Has no body, so the screen shows only what the layout itself defines.
   */
  private void initViews() {
  }
}
