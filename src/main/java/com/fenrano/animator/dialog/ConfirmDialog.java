/*
 * Asks a yes or no question with the given message and runs a click listener only when the user
 * answers yes; no dismisses without calling it.
 */
package com.fenrano.animator.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.StringIds;

public class ConfirmDialog extends SimpleDialogFragment{

	View.OnClickListener listener;
	String message;
	
	public static ConfirmDialog newInstance(View.OnClickListener listener, String message){
		ConfirmDialog result = new ConfirmDialog();
		result.listener = listener;
		result.message = message;
		return result;
	}
	
	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.confirm_title);
		builder.content(message);
		builder.positiveText(StringIds.confirm_yes);
		builder.negativeText(StringIds.confirm_no);
		
		builder.callback(new MaterialDialog.ButtonCallback(){

			@Override
			public void onNegative(MaterialDialog dialog) {
				dismiss();
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				dismiss();
				// The listener is passed null rather than a view, so its argument carries nothing
				// usable.
				listener.onClick(null);
			}
		
		});
		
		return builder;
	}

}
