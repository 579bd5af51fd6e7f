/*
 * Lets the user pick a figure with two wheels, a pack wheel and a figure wheel. Turning the pack
 * wheel refills the figure wheel from the matching figure source through populateWheel. OK reports
 * the two wheel positions as an IntPair. build, onStart and onResume each reset the wheels to pack
 * 0 and the stick man figures.
 */
package com.fenrano.animator.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.animator.figures.FigurePacks;
import com.fenrano.animator.figures.FigureType;
import com.fenrano.animator.figures.FurnitureFigures;
import com.fenrano.animator.figures.IntPair;
import com.fenrano.animator.figures.LetterFigures;
import com.fenrano.animator.figures.StickfigureLoader;
import com.fenrano.animator.figures.StickmanFigures;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class StickSelectDialog extends SimpleDialogFragment {


	StickSelectListener listener;

	WheelView packWheel;
	WheelView figuresWheel;

	StickWheelAdapter adapter;
	boolean includeAll;

	public static StickSelectDialog newInstance(boolean includeAll, StickSelectListener listener) {
		StickSelectDialog result = new StickSelectDialog();
		result.listener = listener;
		result.includeAll = includeAll;
		
		return result;
	}

	/**
	 * Builds a fresh adapter over names, replacing the adapter field, and centres the wheel: 5
	 * names start at index 2, while a single name or none starts at 0.
	 */
	private void populateWheel(WheelView wheel, FigureType[] names) {
		adapter = new StickWheelAdapter(this, getActivity(), names);

		adapter.setTextSize(18);
		wheel.setViewAdapter(adapter);
		if(names.length > 1)
			wheel.setCurrentItem(names.length / 2);
		else
			wheel.setCurrentItem(0);
	}

	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.sticks_title);

		View view = LayoutInflater.from(getActivity()).inflate(LayoutRes.dialog_stickselect, null);

		builder.customView(view, false);

		// Scans figure files each time the dialog is built, ahead of any pack 3 listing from
		// StickfigureLoader.
		StickfigureLoader.scanFigureFiles(getActivity());

		packWheel = (WheelView) view.findViewById(IdRes.wheel_pack);
		figuresWheel = (WheelView) view.findViewById(IdRes.wheel_figures);

		packWheel.setVisibleItems(3);
		figuresWheel.setVisibleItems(5);

		AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

		packWheel.setInterpolator(interpolator);

		// includeAll is passed to FigurePacks.packNames, which supplies the pack wheel's labels.
		ArrayWheelAdapter packNames = new ArrayWheelAdapter(getActivity(), FigurePacks.packNames(includeAll));
		packNames.setTextSize(16);
		packWheel.setViewAdapter(packNames);

		packWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Pack indexes 0 to 3 map to stick men, furniture, letters and StickfigureLoader
				// names; any other index leaves the figure wheel as it was.
				if (newValue == 0) {
					populateWheel(figuresWheel, StickmanFigures.figureTypes());
				} else if (newValue == 1) {
					populateWheel(figuresWheel, FurnitureFigures.figureTypes());
				} else if (newValue == 2) {
					populateWheel(figuresWheel, LetterFigures.getLetters());
				} else if (newValue == 3) {
					populateWheel(figuresWheel,	StickfigureLoader.getFigureNames(getActivity()));
				}
			}
		});

		builder.positiveText(android.R.string.ok);

		builder.callback(new MaterialDialog.ButtonCallback() {

			@Override
			public void onPositive(MaterialDialog dialog) {
				dismiss();
				// The pair holds the pack index first and the figure index second, both zero-based
				// wheel positions.
				listener.onSelect(new IntPair(packWheel.getCurrentItem(), figuresWheel.getCurrentItem()));
			}

		});

		packWheel.setCurrentItem(0);
		populateWheel(figuresWheel, StickmanFigures.figureTypes());

		return builder;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Repeats the reset from build, so each time the fragment resumes it shows pack 0 with the
		// stick men again.
		packWheel.setCurrentItem(0);
		populateWheel(figuresWheel, StickmanFigures.figureTypes());
	}

	@Override
	public void onStart() {
		super.onStart();
		packWheel.setCurrentItem(0);
		populateWheel(figuresWheel, StickmanFigures.figureTypes());
	}
}
