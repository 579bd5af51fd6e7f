/*
 * When its settings preference is clicked, opens the privacy policy web page with an ACTION_VIEW
 * intent and reports the click as handled.
 */
package com.fenrano.animatorlite.fragments;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    
    final SettingsFragment fragment;
    
    PrivacyPolicyClickListener(SettingsFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-portal.truste.com/core/privacy-policy/Sample-Company/00000000-0000-0000-0000-000000000000")));
        return true;
    }
    
}
