/*
 * Checks a new playback speed entered in settings. It accepts whole numbers from 2 to 49 and shows
 * the fps error dialog for anything else.
 */
package com.fenrano.animatorlite.fragments;

import android.preference.Preference;

import com.fenrano.animatorlite.R;

class FpsPreferenceListener implements Preference.OnPreferenceChangeListener {
    
    final SettingsFragment fragment;
    
    FpsPreferenceListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean isOk = false;
        int value;
        try {
            value = Integer.parseInt(newValue.toString());
        } catch (NumberFormatException e) {
            // Text that is not a number, or is too large for an int, falls back to 0 and then
            // fails the range check below.
            value = 0;
        }
        // Both bounds are exclusive, so "2" and "49" are stored while "1" and "50" are rejected.
        if (value > 1 && value < 50) {
            isOk = true;
        } else {
            fragment.showErrorDialog(R.string.pref_alert_fps);
        }
        return isOk;
    }
    
}
