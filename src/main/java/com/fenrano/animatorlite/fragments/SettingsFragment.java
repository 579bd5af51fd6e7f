/*
 * Builds the settings screen from an XML resource and attaches a small listener class to each
 * preference, either to check input or to run an action. Number fields accept only digits and are
 * checked by range listeners, which call showErrorDialog when they reject a value. Click listeners
 * call back into showAboutDialog, rateApp or resetSettings, and the directory listener calls
 * ensureStorageDirs. A reset writes default values, leaves the screen and asks the host activity,
 * through FragmentCallback, to show a fresh settings screen.
 */
package com.fenrano.animatorlite.fragments;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import com.github.machinarius.preferencefragment.PreferenceFragment;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuInflater;

import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animatorlite.R;

import java.io.File;

public class SettingsFragment extends PreferenceFragment {
    
    /**
     * Set in onAttach when the host activity implements FragmentCallback; resetSettings uses it to
     * reopen this screen.
     */
    FragmentCallback callback;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement the interface, the cast fails and callback keeps
            // its previous value.
            callback = (FragmentCallback) activity;
        } catch (ClassCastException e) {
           
        }
    }
    
    /**
     * Shows an alert with the fixed error title, the given message resource and a close button
     * that only dismisses it.
     */
    final void showErrorDialog(int resourceString) {
        Builder b = new Builder(this.getActivity());

        b.setTitle(R.string.pref_alert_error);

        b.setMessage(resourceString);

        b.setPositiveButton(R.string.close, null);

        b.show();

    }
    
    /**
     * Overwrites the stored settings with defaults. Text-field values are written as strings,
     * because that is what EditTextPreference keeps and what the range listeners parse. Each
     * default lies inside its listener's range: size 10, stroke 8, playback 15. The app_version
     * string resource must parse as an integer, or parseInt throws.
     */
    final void resetSettings() {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor edit = settings.edit();
        edit.putString(getString(R.string.pref_size_key), "10");
        edit.putInt(getString(R.string.pref_color_key), Color.LTGRAY);
        edit.putString(getString(R.string.pref_stroke_key), "8");
        edit.putString(getString(R.string.pref_playback_key), "15");
        edit.putBoolean(getString(R.string.pref_repeat_key), true);
        edit.putString(getString(R.string.pref_dir_key), Environment
                .getExternalStorageDirectory().getPath()
                + "/Animations/");
        edit.putBoolean(getString(R.string.pref_onion_key), true);
        int version = Integer.parseInt(getString(R.string.app_version));
        edit.putInt(getString(R.string.app_version_key), version);
        // commit writes synchronously, so the values are saved before the screen is rebuilt below.
        edit.commit();
        // The current screen is left, then a new SettingsFragment is shown and added to the back
        // stack; it reads the reset values when it loads.
        getActivity().onBackPressed();
        callback.onFragmentSwitch(new SettingsFragment(), true);
    }
    
    final void showAboutDialog() {
        Builder b = new Builder(this.getActivity());

        b.setTitle(R.string.pref_about_desc);

        b.setMessage(R.string.pref_about_message);

        b.setPositiveButton(R.string.close, null);
        
        // The negative button opens the studio website in a viewer, while the positive button only
        // closes the dialog.
        b.setNegativeButton(R.string.pref_about_website, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                    int which) {
                startActivity((new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://www.studio.example"))));
            }
        });

        b.show();
    }
    
    final void rateApp() {
        // Tries a store app through the market scheme first and falls back to the web listing when
        // no activity handles that scheme.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.fenrano.animatorlite")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.fenrano.animatorlite")));
        }
    }
    
    /**
     * Creates the given animation directory and its GIF and video directories in that order,
     * stopping at the first failure. It returns true only if all three exist. mkdir creates a
     * single level, so each parent must already exist.
     */
    final boolean ensureStorageDirs(File saveFolder) {
        boolean ok = true;
        // Example: for a missing folder whose parent exists, three mkdir calls run and the result
        // is true. If the parent is missing, the first mkdir fails and no other directory is
        // tried.
        if (!saveFolder.exists()) {
            ok = saveFolder.mkdir();
        }

        if (ok) {
            if (!AnimationStorage.getGifDir(saveFolder).exists()) {
                ok = AnimationStorage.getGifDir(saveFolder).mkdir();
            }

            if (ok && !AnimationStorage.getVideoDir(saveFolder).exists()) {
                ok = AnimationStorage.getVideoDir(saveFolder).mkdir();
            }

        }
        
        return ok;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setHasOptionsMenu(true);
        
        addPreferencesFromResource(R.xml.settings_screen);

        // size
        EditTextPreference sizePreference;
        sizePreference = (EditTextPreference) this
                .findPreference(getString(R.string.pref_size_key));
        // The field accepts digits only, but an empty entry still reaches the listener; parseInt
        // throws on it, the listener uses 0, and the entry is rejected.
        sizePreference.getEditText().setKeyListener(DigitsKeyListener.getInstance());
        sizePreference.setOnPreferenceChangeListener(new SizePreferenceListener(SettingsFragment.this));
       
            // stroke
            EditTextPreference strokePreference;
            strokePreference = (EditTextPreference) this
                    .findPreference(getString(R.string.pref_stroke_key));
            strokePreference.getEditText().setKeyListener(DigitsKeyListener.getInstance());
            strokePreference.setOnPreferenceChangeListener(new StrokePreferenceListener(SettingsFragment.this));
            
            // playback speed
            EditTextPreference playbackPreference = (EditTextPreference) this
                    .findPreference(getString(R.string.pref_playback_key));
            playbackPreference.getEditText().setKeyListener(DigitsKeyListener.getInstance());
            // Playback uses FpsPreferenceListener, which accepts 2 to 49, unlike size and stroke,
            // which accept 5 to 20.
            playbackPreference.setOnPreferenceChangeListener(new FpsPreferenceListener(SettingsFragment.this));

            Preference aboutPref = this
                    .findPreference(getString(R.string.pref_about_key));
            aboutPref.setOnPreferenceClickListener(new AboutClickListener(SettingsFragment.this));

            Preference ratePref = this
                    .findPreference(getString(R.string.pref_rate_key));
            ratePref.setOnPreferenceClickListener(new RateClickListener(SettingsFragment.this));
            // Licenses
            Preference libPref = this
                    .findPreference(getString(R.string.pref_lien));
            libPref.setOnPreferenceClickListener(new LicensesClickListener(SettingsFragment.this));
            
            // privacy
            Preference privPref = this
                    .findPreference(getString(R.string.pref_priv_key));
            privPref.setOnPreferenceClickListener(new PrivacyPolicyClickListener(SettingsFragment.this));

            // reset
            Preference resetPref = this
                    .findPreference(getString(R.string.pref_reset_key));
            resetPref.setOnPreferenceClickListener(new ResetClickListener(SettingsFragment.this));

            // directory
            Preference dirPref = this
                    .findPreference(getString(R.string.pref_dir_key));
            // When ensureStorageDirs returns false, the change listener rejects the new path and
            // the previously stored directory stays.
            dirPref.setOnPreferenceChangeListener(new DirectoryChangeListener(SettingsFragment.this));

        }
        
        @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the options menu so no menu items are shown on the settings screen.
        menu.clear();
    }
        
@Override
    public void onStart() {
        super.onStart();

        // The light background is applied on every start, when the preference list view already
        // exists.
        this.getListView().setBackgroundColor(
                getResources().getColor(R.color.background_holo_light));
    }


   
    
    
}
