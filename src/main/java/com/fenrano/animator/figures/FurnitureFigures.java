/*
 * Builds the indoor furniture figures as Stickfigures made of line limbs and Head parts, with
 * coordinates between 0 and 100. A ConnectingLimb receives its end pieces in its constructor, so
 * chained shapes are built from the innermost piece outward. Only the outermost limb of each chain
 * goes into the list, and the rest hang from it. createFigure dispatches on a figure index, and
 * figureTypes lists the names in that same index order, so the two must change together.
 * Rectangles come from the inherited LimbFactory helpers.
 */
package com.fenrano.animator.figures;

import com.fenrano.animator.body.BodyPart;
import com.fenrano.animator.body.ConnectingLimb;
import com.fenrano.animator.body.DisabledConnectingLimb;
import com.fenrano.animator.body.DisabledLimb;
import com.fenrano.animator.body.Head;
import com.fenrano.animator.body.Limb;
import com.fenrano.animator.body.Point;
import com.fenrano.animator.body.Stickfigure;

import java.util.ArrayList;

/**
 * Extending LimbFactory lets its static helpers, such as limb and disabledConnectingLimb, be
 * called here without a class prefix.
 */
public final class FurnitureFigures extends LimbFactory {

	/**
	 * Three parts meet at (50, 80), the point also given to the Stickfigure. One limb rises to
	 * (50, 60) and one drops to (50, 100). The seat runs right to (60, 80) and carries footRest
	 * down to (60, 100), which is reached only through the seat.
	 */
	public static Stickfigure chair(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		Limb left = new Limb(50, 80, 50, 60);
		Limb right = new Limb(50, 80, 50, 100);
		Limb footRest = new Limb(60, 80, 60, 100);
		ConnectingLimb seat = new ConnectingLimb(50, 80, 60, 80, footRest);

		limbs.add(left);
		limbs.add(right);
		limbs.add(seat);

		return new Stickfigure("Chair", SSize, PSize, limbs, new Point(50, 80),
				span);
	}

	/**
	 * Maps a figure index to its builder, and index 10 builds the shower through stairsSide. Any
	 * index outside 0 to 12 returns null. A new figure needs a case here and an entry at the same
	 * position in figureTypes.
	 */
	public static Stickfigure createFigure(int index, int PSize, int SSize,
			float span) {
		Stickfigure figure = null;
		switch (index) {
			case 0:
				figure = chair(PSize, SSize, span);
				break;

			case 1:
				figure = table(PSize, SSize, span);
				break;

			case 2:
				figure = ceilingLamp(PSize, SSize, span);
				break;

			case 3:
				figure = tableLamp(PSize, SSize, span);
				break;
			case 4:
				figure = tv(PSize, SSize, span);
				break;

			case 5:
				figure = fridge(PSize, SSize, span);
				break;

			case 6:
				figure = door(PSize, SSize, span);
				break;

			case 7:
				figure = bed(PSize, SSize, span);
				break;

			case 8:
				figure = bedsideTable(PSize, SSize, span);
				break;

			case 9:
				figure = stairs(PSize, SSize, span);
				break;

			case 10:
				figure = stairsSide(PSize, SSize, span);
				break;

			case 11:
				figure = bookcase(PSize, SSize, span);
				break;

			case 12:
				figure = toilet(PSize, SSize, span);
				break;
			// Add case
		}

		return figure;
	}

	/**
	 * Entry i names the figure that createFigure builds for index i, e.g. entry 10 is Shower,
	 * built by stairsSide. Every entry is created with enabled false.
	 */
	public static FigureType[] figureTypes() {

		FigureType[] types = new FigureType[] {
				new FigureType("Chair", false),
				new FigureType("Table", false),
				new FigureType("Ceiling Lamp", false),
				new FigureType("Table Lamp", false),
				new FigureType("Tv", false),
				new FigureType("Fridge", false),
				new FigureType("Door", false),
				new FigureType("Bed", false),
				new FigureType("Bedside Table", false),
				new FigureType("Stairs", false),
				new FigureType("Shower", false),
				new FigureType("Bookcase", false),
				new FigureType("Toilet", false),
				// Add figure
		};

		return types;
	}

	/**
	 * The two top halves run from the centre (50, 65) out to x 70 and x 30. Each leg starts at x
	 * 60 or x 40, inside its half rather than at its tip, and drops to y 100.
	 */
	public static Stickfigure table(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		Limb footRight = new Limb(60, 65, 60, 100);
		Limb right = new ConnectingLimb(50, 65, 70, 65, footRight);

		Limb footLeft = new Limb(40, 65, 40, 100);
		Limb left = new ConnectingLimb(50, 65, 30, 65, footLeft);

		limbs.add(right);
		limbs.add(left);

		return new Stickfigure("Table", SSize, PSize, limbs, new Point(50, 65),
				span);
	}

	/**
	 * A cord from (50, 0) to (50, 20) carries a closed triangle with corners (50, 20), (60, 30)
	 * and (40, 30). The edges are created innermost first because each one needs its successor at
	 * construction.
	 */
	public static Stickfigure ceilingLamp(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		Limb inside = new DisabledLimb(40, 30, 50, 20);
		Limb inside2 = new DisabledConnectingLimb(60, 30, 40, 30, inside);
		Limb outside = new DisabledConnectingLimb(50, 20, 60, 30, inside2);
		Limb stick = new ConnectingLimb(50, 0, 50, 20, outside);

		limbs.add(stick);

		return new Stickfigure("Ceiling Lamp", SSize, PSize, limbs, new Point(50,
				0), span);
	}

	/**
	 * A flat base at y 50, spanning x 45 to 55, is added on its own. The stem rises from (50, 50)
	 * to (50, 30) and carries a shade over (40, 30), (60, 30) and (50, 20). The shade's edges do
	 * not run end to start, yet they still close the triangle.
	 */
	public static Stickfigure tableLamp(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();
		limbs.add(new DisabledLimb(45, 50, 55, 50));

		Limb inside = new DisabledLimb(60, 30, 50, 20);
		Limb inside2 = new DisabledConnectingLimb(50, 20, 40, 30, inside);
		Limb outside = new DisabledConnectingLimb(40, 30, 60, 30, inside2);
		Limb stick = new ConnectingLimb(50, 50, 50, 30, outside);

		limbs.add(stick);

		return new Stickfigure("Table Lamp", SSize, PSize, limbs,
				new Point(50, 50), span);
	}

	/**
	 * Four chained edges outline the square from (40, 40) to (60, 60), starting with boven along y
	 * 40. Only boven is added, and the other three are reached through it.
	 */
	public static Stickfigure tv(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		Limb links = new DisabledLimb(40, 60, 40, 40);
		Limb onder = new DisabledConnectingLimb(60, 60, 40, 60, links);
		Limb rechts = new DisabledConnectingLimb(60, 60, 60, 40, onder);

		Limb boven = new DisabledConnectingLimb(60, 40, 40, 40, rechts);

		limbs.add(boven);

		return new Stickfigure("Tv", SSize, PSize, limbs, new Point(40, 40),
				span);
	}

	/**
	 * The outline runs from (40, 20) to (60, 80), with a divider at y 60 and two handles.
	 * verticaleRechts takes two end pieces, so the divider branches off the right side instead of
	 * extending the chain.
	 */
	public static Stickfigure fridge(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		// verticale lijnen
		Limb verticaleLinks = new DisabledLimb(40, 80, 40, 20);
		Limb onder = new DisabledConnectingLimb(60, 80, 40, 80, verticaleLinks);

		Limb horizontaleLinks = new DisabledLimb(40, 60, 60, 60);
		Limb verticaleRechts = new DisabledConnectingLimb(60, 20, 60, 80,
				onder, horizontaleLinks);

		// bovenste lijn, breedte frigo
		Limb boven = new DisabledConnectingLimb(60, 20, 40, 20,
				verticaleRechts);

		limbs.add(boven);

		// eerste lade handvat
		Limb limb1 = new DisabledLimb(58, 40, 55, 40);
		// Each handle is three segments: across from x 55 to 58, along the x 58 side for 7 units,
		// and back to x 55. The first spans y 47 to 40 and the second y 67 to 60.
		Limb dikke1 = new DisabledConnectingLimb(58, 47, 58, 40, limb1);

		Limb ladeHandvat1 = new DisabledConnectingLimb(55, 47, 58, 47, dikke1);
		limbs.add(ladeHandvat1);

		// tweede lade handvat
		Limb limb = new DisabledLimb(58, 60, 55, 60);
		Limb dikke2 = new DisabledConnectingLimb(58, 67, 58, 60, limb);

		Limb ladeHandvat2 = new DisabledConnectingLimb(55, 67, 58, 67, dikke2);
		limbs.add(ladeHandvat2);

		return new Stickfigure("Fridge", SSize, PSize, limbs,
				new Point(40, 20), span);
	}

	/**
	 * The frame is the rectangle from (30, 10) to (50, 100). Each hinge is two adjacent 5-wide
	 * rectangles sharing the edge x 40, one pair spanning y 20 to 50 and the other y 60 to 90. The
	 * Head at (47.5, 55) lies between the two hinges, near the right edge at x 50. Each rectangle
	 * holds four limbs but adds one list entry.
	 */
	public static Stickfigure door(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		// deur
		Limb deur = disabledConnectingLimb(30, 10, 50, 100);
		limbs.add(deur);

		// bovenste scharnier
		Limb upperAxis = disabledConnectingLimb(35, 20, 40, 50);
		limbs.add(upperAxis);

		Limb upperAxisAddition = disabledConnectingLimb(40, 20, 45, 50);
		limbs.add(upperAxisAddition);

		// handvat
		Head handle = new Head(47.5f, 55f, 2.5f);
		limbs.add(handle);

		// onderste scharnier
		Limb lowerAxis = disabledConnectingLimb(35, 60, 40, 90);
		limbs.add(lowerAxis);

		Limb lowerAxisAddition = disabledConnectingLimb(40, 60, 45, 90);
		limbs.add(lowerAxisAddition);

		return new Stickfigure("Door", SSize, PSize, limbs,
				new Point(30, 10), span);
	}

	/**
	 * A vertical post from (20, 70) to (20, 100) carries a horizontal line at y 90 from x 20 to
	 * 80. That line starts partway down the post rather than at its end. From (80, 90), footBoard
	 * drops to (80, 100).
	 */
	public static Stickfigure bed(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		Limb footBoard = new Limb(80, 90, 80, 100);
		ConnectingLimb end = new ConnectingLimb(20, 90, 80, 90, footBoard);
		Limb foot = new DisabledConnectingLimb(20, 70, 20, 100, end);

		limbs.add(foot);

		return new Stickfigure("Bed", SSize, PSize, limbs,
				new Point(20, 70), span);
	}

	/**
	 * The box from (10, 70) to (30, 100) is split by lines at y 80 and y 90 into three bands, each
	 * 10 high. Each Head sits at x 20 in the middle of its band: y 75, 85 and 95.
	 */
	public static Stickfigure bedsideTable(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		Limb deur = disabledConnectingLimb(10, 70, 30, 100);
		limbs.add(deur);

		Limb vorm1 = new DisabledLimb(10, 80, 30, 80);
		limbs.add(vorm1);

		Limb vorm2 = new DisabledLimb(10, 90, 30, 90);
		limbs.add(vorm2);

		// drie knopjes
		Head h1 = new Head(20, 75, 2.5f);
		limbs.add(h1);

		Head h2 = new Head(20, 85, 2.5f);
		limbs.add(h2);

		Head h3 = new Head(20, 95, 2.5f);
		limbs.add(h3);

		return new Stickfigure("Bedside Table", SSize, PSize, limbs,
				new Point(10, 70), span);
	}

	/**
	 * Six chained segments step right 20 and down 20 three times, from (20, 40) to (80, 100). Java
	 * evaluates the nested arguments first, so limb(80, 80, 80, 100) is built before the outer
	 * segments.
	 */
	public static Stickfigure stairs(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();
		Limb trap = null;
		trap = connectingLimb(20, 40, 40, 40,
				connectingLimb(40, 40, 40, 60,
						connectingLimb(40, 60, 60, 60,
								connectingLimb(60, 60, 60, 80,
										connectingLimb(60, 80, 80, 80,
												limb(80, 80, 80, 100))))));
		limbs.add(trap);
		return new Stickfigure("Stairs", SSize, PSize, limbs,
				new Point(20, 40), span);
	}

	// Shower: cabin, shower head and a tap
	public static Stickfigure stairsSide(int PSize, int SSize, float span) {
		// Despite the method name, this builds the figure named Shower, which createFigure reaches
		// through index 10. The cabin is the rectangle from (40, 20) to (60, 100).
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		Limb cabin = disabledConnectingLimb(40, 20, 60, 100);
		limbs.add(cabin);

		// The head is a triangle with its apex at (50, 25) and its base from x 47 to 52 at y 40.
		// The apex lies on the pipe from (50, 20) to (50, 30) rather than at its end, and the pipe
		// starts on the cabin's top edge.
		Limb limbH3 = new DisabledLimb(47, 40, 50, 25);
		Limb limbH2 = new DisabledConnectingLimb(52, 40, 47, 40, limbH3);
		Limb limbH1 = new DisabledConnectingLimb(50, 25, 52, 40, limbH2);

		Limb limbV1 = new ConnectingLimb(50, 20, 50, 30, limbH1);
		limbs.add(limbV1);

		// The tap runs 3 units inward from the right wall at x 60, at height 60.
		Limb tap = limb(60, 60, 57, 60);
		limbs.add(tap);

		return new Stickfigure("Shower", SSize, PSize, limbs,
				new Point(40, 20), span);
	}

	/**
	 * Four rectangles, each 10 wide and 20 high, are stacked from the bottom (y 80 to 100) up to
	 * the top (y 20 to 40), each sharing an edge with the next. The point (45, 20) is the top-left
	 * corner of the last one.
	 */
	public static Stickfigure bookcase(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		Limb plank1 = disabledConnectingLimb(45, 80, 55, 100);
		limbs.add(plank1);

		Limb plank2 = disabledConnectingLimb(45, 60, 55, 80);
		limbs.add(plank2);

		Limb plank3 = disabledConnectingLimb(45, 40, 55, 60);
		limbs.add(plank3);

		Limb plank4 = disabledConnectingLimb(45, 20, 55, 40);
		limbs.add(plank4);

		return new Stickfigure("Bookcase", SSize, PSize, limbs,
				new Point(45, 20), span);
	}

	/**
	 * The seat runs along y 70 from x 45 to 60 and carries both legs as two end pieces. Each leg
	 * slants inward 5 units to y 80, then drops to y 90. The lid rectangle spans x 47.5 to 57.5.
	 */
	public static Stickfigure toilet(int PSize, int SSize, float span) {
		ArrayList<BodyPart> limbs = new ArrayList<BodyPart>();

		// poten
		Limb footLeft = limb(50, 80, 50, 90);
		Limb legLeft = connectingLimb(45, 70, 50, 80, footLeft);

		Limb footRight = limb(55, 80, 55, 90);
		Limb legRight = connectingLimb(60, 70, 55, 80, footRight);

		// zitting
		Limb seat = connectingLimb(45, 70, 60, 70, legLeft, legRight);
		limbs.add(seat);

		//Deckel
		Limb lid = disabledConnectingLimb(47.5f, 35, 57.5f, 70);
		limbs.add(lid);

		// achterkant
		DisabledLimb backTop = new DisabledLimb(45, 40, 47.5f, 40);
		// Back and front rise from the seat's ends to y 40. Short tops then run inward to x 47.5
		// and 57.5, meeting the lid's side edges.
		Limb back = new DisabledConnectingLimb(45, 70, 45, 40, backTop);
		limbs.add(back);

		// voorkant
		Limb frontTop = new DisabledLimb(60, 40, 57.5f, 40);
		Limb front = new DisabledConnectingLimb(60, 70, 60, 40, frontTop);
		limbs.add(front);

		return new Stickfigure("Toilet", SSize, PSize, limbs,
				new Point(45, 40), span);
	}

}
