package com.fenrano.animatorlite.fragments;

import android.preference.Preference;

import java.io.File;

class DirectoryChangeListener implements Preference.OnPreferenceChangeListener {
    
    final SettingsFragment fragment;
    
    DirectoryChangeListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    /**
     * The new directory is stored only if it and its storage directories exist or could be created.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        return fragment.ensureStorageDirs(new File(newValue.toString()));

    }
    
}
