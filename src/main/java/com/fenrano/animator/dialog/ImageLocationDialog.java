/*
 * Asks whether a picture should come from the camera or the gallery, with a crop checkbox. The box
 * starts from the saved crop preference, or false when none is saved. Either button writes the box
 * state back to that preference, dismisses the dialog and calls the matching ImageLocationListener
 * method with the same flag.
 */
package com.fenrano.animator.dialog;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;

public class ImageLocationDialog extends SimpleDialogFragment{

	ImageLocationListener listener;
	
	public static ImageLocationDialog newInstance(ImageLocationListener listener){
		ImageLocationDialog result = new ImageLocationDialog();
		result.listener = listener;
		return result;
	}
	
	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.main_imageloc_message);
		
		View root = LayoutInflater.from(getActivity()).inflate(LayoutRes.dialog_image, null);
		
		builder.customView(root, false);
		
		final CheckBox box = (CheckBox) root.findViewById(IdRes.image_crop);
		// Both button callbacks reuse this preferences object.
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		box.setChecked(prefs.getBoolean(getActivity().getString(StringIds.pref_crop_key), false));
		
		
		builder.positiveText(StringIds.main_imageloc_camera);
		builder.negativeText(StringIds.main_imageloc_gallery);
		
		builder.callback(new MaterialDialog.ButtonCallback(){
			@Override
			public void onNegative(MaterialDialog dialog) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean(getActivity().getString(StringIds.pref_crop_key), box.isChecked());
				// commit writes the preference synchronously, before the listener runs.
				edit.commit();
				dismiss();
				// The negative button is the gallery choice.
				listener.onGallery(box.isChecked());
			}
			
			@Override
			public void onPositive(MaterialDialog dialog) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean(getActivity().getString(StringIds.pref_crop_key), box.isChecked());
				edit.commit();
				dismiss();
				// The positive button is the camera choice.
				listener.onCamera(box.isChecked());
			}
		});
		
		return builder;
	}

}
