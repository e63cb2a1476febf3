/*
 * Declares an empty Fragment subclass that adds no behaviour or layout.
 */
package com.evsaro.izmirimkart.transportvehicles.subway;

import androidx.fragment.app.Fragment;

public class SubwayLocationFragment extends Fragment {
}
