package com.fenrano.animator.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;

/**
 * Reads a rotation value typed as text and passes it to RotateListener.
 */
public class RotateDialog extends SimpleDialogFragment{

	RotateListener listener; 
	
	public static RotateDialog newInstance(RotateListener listener){
		RotateDialog result = new RotateDialog();
		result.listener = listener;
		return result;
	}
	
	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.transform_title);
		
		View root = LayoutInflater.from(getActivity()).inflate(LayoutRes.dialog_rotate, null);
		builder.customView(root, false);
		// The button dismisses the dialog itself, only once a value is entered.
		builder.autoDismiss(false);
		
		final EditText text = (EditText) root.findViewById(IdRes.rotate_edit);
		
		builder.positiveText(StringIds.transform_rotate);
		
		builder.callback(new MaterialDialog.ButtonCallback(){

			@Override
			public void onPositive(MaterialDialog dialog) {
				// Empty input, or text that is no number such as a lone "-", leaves the dialog
				// open. Whole and decimal angles such as "90" or "-22.5" are passed on.
				if(text.getText().toString().length() != 0){
					float angle;
					try {
						angle = Float.parseFloat(text.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
					dismiss();
					listener.onRotate(angle);
				}
			}
			
		});
		
		return builder;
	}

}
