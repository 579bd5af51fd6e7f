/*
 * Checks a new size value entered in settings. It accepts whole numbers from 5 to 20 inclusive and
 * shows the size error dialog for anything else.
 */
package com.fenrano.animatorlite.fragments;

import android.preference.Preference;

import com.fenrano.animatorlite.R;

class SizePreferenceListener implements Preference.OnPreferenceChangeListener {
    
    final SettingsFragment fragment;
    
    SizePreferenceListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean isOk = false;
        int value;
        try {
            value = Integer.parseInt(newValue.toString());
        } catch (NumberFormatException e) {
            // Text that is not a number, including empty text, becomes 0 and fails the check
            // below.
            value = 0;
        }
        // "5" and "20" pass, while "4", "21" and 0 are rejected and not stored.
        if (value >= 5 && value <= 20) {
            isOk = true;
        } else {
            fragment.showErrorDialog(R.string.pref_alert_size);
        }

        return isOk;
    }
    
}
