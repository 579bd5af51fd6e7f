package com.fenrano.animatorlite.fragments;

import android.preference.Preference;

class DirectoryChangeListener implements Preference.OnPreferenceChangeListener {
    
    final SettingsFragment fragment;
    
    DirectoryChangeListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    /**
     * The directory change is stored only if every storage directory exists or could be created.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        return fragment.ensureStorageDirs();

    }
    
}
