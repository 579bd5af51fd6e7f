/*
 * When its settings preference is clicked, shows a licenses dialog built from the raw notices
 * resource and reports the click as handled.
 */
package com.fenrano.animatorlite.fragments;

import android.preference.Preference;

import com.fenrano.animatorlite.R;

import de.psdev.licensesdialog.LicensesDialog;

class LicensesClickListener implements Preference.OnPreferenceClickListener {
    
    final SettingsFragment fragment;
    
    LicensesClickListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public boolean onPreferenceClick(Preference preference) {
        final LicensesDialog licensesDialog = new LicensesDialog(fragment.getActivity(), R.raw.notices, false, false);
        licensesDialog.show();
        return true;
        
    }
}
