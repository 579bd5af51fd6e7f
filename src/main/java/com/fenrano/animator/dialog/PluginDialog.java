/*
 * Shows a fixed plugin message with a positive and a cancel button.
 */
package com.fenrano.animator.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.StringIds;

public class PluginDialog extends SimpleDialogFragment{

	/**
	 * Holds no state, so newInstance only constructs it.
	 */
	public static PluginDialog newInstance(){
		PluginDialog result = new PluginDialog();
		return result;
	}
	
	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.dialog_plugin_title);
		builder.content(StringIds.dialog_plugin_message);
		builder.positiveText(StringIds.dialog_plugin_positive);
		builder.negativeText(android.R.string.cancel);
		
		// Both buttons are handled by PluginCallback, which is given this dialog.
		builder.callback(new PluginCallback(this));
		
		return builder;
	}

}
