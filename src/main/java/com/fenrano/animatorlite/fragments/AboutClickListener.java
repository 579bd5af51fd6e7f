/*
 * Opens the settings screen's about dialog when its preference is clicked, by calling the owning
 * fragment's showAboutDialog.
 */
package com.fenrano.animatorlite.fragments;

import android.preference.Preference;

class AboutClickListener implements Preference.OnPreferenceClickListener {
    
    final SettingsFragment fragment;
    
    AboutClickListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.showAboutDialog();
        // Returning true tells the preference framework the click was handled.
        return true;
    }
    
}
