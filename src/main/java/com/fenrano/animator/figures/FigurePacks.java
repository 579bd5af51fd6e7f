/*
 * Builds a Stickfigure from a pack id and a figure id by passing the figure id to the builder of
 * the chosen pack. It also supplies the pack display names in pack-id order.
 */
package com.fenrano.animator.figures;

import android.content.Context;

import com.fenrano.animator.body.Stickfigure;

public class FigurePacks {
	public static Stickfigure createFigure(Context context, IntPair packIdAndId, int PSize, int SSize, float span) {
		// Pack 0 : Stickmen Pack
		// Pack 1 : Indoor Pack
		// Pack 2 : Character Pack
		// Pack 3 : Custom Pack
		Stickfigure figure = null;
		if (packIdAndId.first == 1) {
			figure = FurnitureFigures.createFigure(packIdAndId.second, PSize, SSize, span);
		}
		else if (packIdAndId.first == 0) {
			figure = StickmanFigures.createStickman(packIdAndId.second, PSize, SSize, span);
		}
		else if (packIdAndId.first == 2) {
			figure = LetterFigures.createFigure(packIdAndId.second, PSize, SSize, span);
		}
		//Custom pack
		else if (packIdAndId.first == 3) {
			// Only this branch uses the context.
			figure = StickfigureLoader.loadFigure(context, packIdAndId.second, PSize, SSize, span);
		}
		// Any pack id outside 0 to 3 reaches here with figure still null.
		return figure;
	}

	public static String[] packNames(boolean customPackExists) {
		if (customPackExists) {
			// Array index matches pack id, so the custom pack's name exists at index 3 only when
			// customPackExists is true.
			return new String[] { "Stickmen Pack", "Indoor Pack", "Character Pack", "Custom Pack" };
		} else {
			return new String[] { "Stickmen Pack", "Indoor Pack", "Character Pack" };
		}
	}

}
