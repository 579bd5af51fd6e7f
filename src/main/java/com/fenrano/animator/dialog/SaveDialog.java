/*
 * Asks the user to confirm saving and runs a click listener only on the positive button; cancel
 * just dismisses.
 */
package com.fenrano.animator.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.StringIds;

public class SaveDialog extends SimpleDialogFragment{

	View.OnClickListener listener;
	
	public static SaveDialog newInstance(View.OnClickListener listener){
		SaveDialog result = new SaveDialog();
		result.listener = listener;
		return result;
	}
	
	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.save_title);
		builder.content(StringIds.save_message);
		builder.positiveText(StringIds.save_positive);
		builder.negativeText(android.R.string.cancel);
		
		builder.callback(new MaterialDialog.ButtonCallback(){

			@Override
			public void onNegative(MaterialDialog dialog) {
				dismiss();
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				dismiss();
				// The dialog is dismissed first, and the listener is passed null instead of a
				// view.
				listener.onClick(null);
			}
		
		});
		
		return builder;
	}

}
