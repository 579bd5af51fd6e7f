/*
 * Runs the settings fragment's resetSettings when the reset preference is clicked, and returns
 * true to mark the click handled.
 */
package com.fenrano.animatorlite.fragments;

import android.preference.Preference;

class ResetClickListener implements Preference.OnPreferenceClickListener {
    
    final SettingsFragment fragment;
    
    ResetClickListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.resetSettings();
        return true;
    }
    
}
