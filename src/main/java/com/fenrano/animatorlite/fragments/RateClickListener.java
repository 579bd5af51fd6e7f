/*
 * Passes a click on the rate preference to the settings fragment's rateApp and returns true to
 * mark it handled.
 */
package com.fenrano.animatorlite.fragments;

import android.preference.Preference;

class RateClickListener implements Preference.OnPreferenceClickListener {
    
    final SettingsFragment fragment;
    
    RateClickListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.rateApp();
        return true;
    }
    
}
