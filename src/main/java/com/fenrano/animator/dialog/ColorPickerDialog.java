/*
 * Shows a colour wheel dialog and reports a colour to a ColorListener. newInstance stores the
 * previous colour, the listener and a fallback colour in fields. build reads those fields to mark
 * the previous colour on the wheel and to answer the three buttons. OK passes the wheel's current
 * colour, the reset button passes the fallback colour, and cancel closes without calling the
 * listener.
 */
package com.fenrano.animator.dialog;

import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

public class ColorPickerDialog extends SimpleDialogFragment{

	ColorListener listener;
	int oldColor;
	int defaultColor;
	
	public static ColorPickerDialog newInstance(int oldColor,ColorListener colorListener, int defaultColor){
		ColorPickerDialog result =  new ColorPickerDialog();
		result.listener = colorListener;
		result.oldColor = oldColor;
		result.defaultColor = defaultColor;
		return result;
	}
	
	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.colour_title);
		
		View root = LayoutInflater.from(getActivity()).inflate(LayoutRes.dialog_colour, null);
		builder.customView(root, false);
		
		final ColorPicker picker = (ColorPicker) root.findViewById(IdRes.picker);
		final SVBar svBar = (SVBar) root.findViewById(IdRes.sVBar);
		// Layouts without the SV bar skip hooking up all four bars, and the wheel then works
		// alone.
		if(svBar != null){
			picker.addSVBar(svBar);
			picker.addSaturationBar((SaturationBar) root.findViewById(IdRes.saturationBar));
			picker.addOpacityBar((OpacityBar) root.findViewById(IdRes.opacityBar));
			picker.addValueBar((ValueBar) root.findViewById(IdRes.valueBar));
		}
		// Sets the wheel's old centre colour to the colour passed to newInstance.
		picker.setOldCenterColor(oldColor);
        
        
        builder.positiveText(android.R.string.ok);
		builder.negativeText(android.R.string.cancel);
		builder.neutralText(StringIds.reset);
		
		builder.callback(new MaterialDialog.ButtonCallback(){

			@Override
			public void onNegative(MaterialDialog dialog) {
				dismiss();
			}

			@Override
			public void onNeutral(MaterialDialog dialog) {
				// Reset ignores the wheel and hands back defaultColor instead.
				dismiss();
				listener.onColorSelected(defaultColor);
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				// getColor is read only when OK is pressed, so the listener gets the wheel's
				// colour at that moment.
				dismiss();
				listener.onColorSelected(picker.getColor());
			}
		});
		
		return builder;
	}

}
