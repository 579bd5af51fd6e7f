/*
 * Builds the single figure of the stickmen pack, a mirrored stick man, and lists its one name.
 */
package com.fenrano.animator.figures;

import com.fenrano.animator.body.BodyPart;
import com.fenrano.animator.body.ConnectingLimb;
import com.fenrano.animator.body.Head;
import com.fenrano.animator.body.Limb;
import com.fenrano.animator.body.Point;
import com.fenrano.animator.body.Stickfigure;

import java.util.ArrayList;

public class StickmanFigures {

	/**
	 * Both arms and the body start at the shoulder point (50, 30), which is also given to the
	 * Stickfigure. The legs hang from the body's end at (50, 50) as its two end pieces. Every left
	 * part mirrors its right counterpart about x 50, e.g. hands at x 60 and 40, feet at x 60 and
	 * 40.
	 */
	public static Stickfigure stickman(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();
		Head head = new Head(50f, 18f, 12f);
		limbs.add(head);

		Limb handRight = new Limb(55, 45, 60, 60);
		Limb armRight = new ConnectingLimb(50, 30, 55, 45, handRight);
		limbs.add(armRight);

		Limb handLeft = new Limb(45, 45, 40, 60);
		Limb armLeft = new ConnectingLimb(50, 30, 45, 45, handLeft);
		limbs.add(armLeft);

		Limb footRightBottom = new Limb(55, 70, 60, 90);
		Limb legFootRightTop = new ConnectingLimb(50, 50, 55, 70,
				footRightBottom);

		Limb footLeftBottom = new Limb(45, 70, 40, 90);
		Limb legFootLeftTop = new ConnectingLimb(50, 50, 45, 70, footLeftBottom);

		Limb body = new ConnectingLimb(50, 30, 50, 50, legFootRightTop,
				legFootLeftTop);
		limbs.add(body);

		return new Stickfigure("Stickman", SSize, PSize, limbs, new Point(50, 30),
				span);
	}

	// The pack holds a single figure, so the index is not needed
	public static Stickfigure createStickman(int index, int PSize, int SSize, float span) {
		// Any index yields the stickman, unlike the furniture pack, which returns null for unknown
		// indices.
		return stickman(PSize, SSize, span);
	}
	
	/**
	 * Holds one entry, at index 0, created with enabled false.
	 */
	public static FigureType[] figureTypes() {

		FigureType[] types = new FigureType[] {
				new FigureType("Stickman", false),
				
				// Add figure
		};

		return types;
	}


}
