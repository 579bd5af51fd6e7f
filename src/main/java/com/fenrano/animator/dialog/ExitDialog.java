/*
 * Asks whether to leave and passes a three-way answer to an ExitListener as an ExitChoice. Every
 * button dismisses the dialog first.
 */
package com.fenrano.animator.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.StringIds;

public class ExitDialog extends SimpleDialogFragment{

	ExitListener listener;
	
	public static ExitDialog newInstance(ExitListener listener){
		ExitDialog result = new ExitDialog();
		result.listener = listener;
		return result;
	}
	
	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.mainexitdialog_title);
		builder.content(StringIds.mainexitdialog_message);
		builder.positiveText(StringIds.mainexitdialog_yes);
		builder.negativeText(StringIds.mainexitdialog_no);
		builder.neutralText(android.R.string.cancel);
		
		builder.callback(new MaterialDialog.ButtonCallback(){

			@Override
			public void onNegative(MaterialDialog dialog) {
				dismiss();
				// The negative button reports WITHSAVE; with no listener, each button only
				// dismisses.
				if(listener != null)
					listener.onExitChoice(ExitChoice.WITHSAVE);
			}

			@Override
			public void onNeutral(MaterialDialog dialog) {
				dismiss();
				// The neutral cancel button reports CANCEL.
				if(listener != null)
					listener.onExitChoice(ExitChoice.CANCEL);
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				dismiss();
				// The positive button reports WITHOUTSAVE.
				if(listener != null)
					listener.onExitChoice(ExitChoice.WITHOUTSAVE);
			}
		});
		
		return builder;
	}

}
