/*
 * Static factories draw each capital letter as a tree of straight strokes and wrap it in a
 * Stickfigure named after the letter, read with y 20 as the top line and y 40 as the baseline.
 * Each factory builds the leaf strokes first and their parents after, because a parent takes its
 * finished children as an array when it is constructed. Only the root stroke goes into the parts
 * list. The point size, stroke size and span are handed to the Stickfigure as given.
 */
package com.fenrano.animator.figures;

import com.fenrano.animator.body.ConnectingLimb;
import com.fenrano.animator.body.BodyPart;
import com.fenrano.animator.body.DisabledConnectingLimb;
import com.fenrano.animator.body.DisabledLimb;
import com.fenrano.animator.body.Limb;
import com.fenrano.animator.body.Point;
import com.fenrano.animator.body.Stickfigure;

import java.util.ArrayList;

/**
 * Builds each capital letter as a stickfigure whose strokes mostly fit the box from x 50 to 55 and
 * y 20 to 40 of the 0 to 100 pack space. Each letter has one ConnectingLimb as its root, and
 * every other stroke hangs beneath it as a DisabledLimb or DisabledConnectingLimb.
 */
public class LetterFigures extends LimbFactory {

	/**
	 * Sets nothing up; every factory here is static and needs no instance.
	 */
	public LetterFigures() {
	}

	/**
	 * A is drawn square, not pointed: from the left upright the chain runs to the top bar, then
	 * the right upright from (55, 20) to (55, 40), then the crossbar at y 30, each stroke the only
	 * child of the one before.
	 */
	public static Stickfigure createA(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb br = new DisabledLimb(50, 30, 55, 30);
		DisabledConnectingLimb tr = new DisabledConnectingLimb(55, 20, 55, 40, new Limb[] { br });
		DisabledConnectingLimb t = new DisabledConnectingLimb(50, 20, 55, 20, new Limb[] { tr });

		ConnectingLimb a = new ConnectingLimb(50, 40, 50, 20, new Limb[] { t });

		parts.add(a);
		// The moving point (50,40) is the start of the root stroke, and most letters keep that
		// rule, so moving a root start means moving the point too. The stroke size goes in before
		// the point size, the same in every factory here.
		Stickfigure s = new Stickfigure("A", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * Returns 26 names, A to Z, each with the flag false, in a new array on every call; position i
	 * names the figure that createFigure builds for index i.
	 */
	public static FigureType[] getLetters() {
		return new FigureType[] { new FigureType("A", false), new FigureType("B", false), new FigureType("C", false),
				new FigureType("D", false), new FigureType("E", false), new FigureType("F", false),
				new FigureType("G", false), new FigureType("H", false), new FigureType("I", false),
				new FigureType("J", false), new FigureType("K", false), new FigureType("L", false),
				new FigureType("M", false), new FigureType("N", false), new FigureType("O", false),
				new FigureType("P", false), new FigureType("Q", false), new FigureType("R", false),
				new FigureType("S", false), new FigureType("T", false), new FigureType("U", false),
				new FigureType("V", false), new FigureType("W", false), new FigureType("X", false),
				new FigureType("Y", false), new FigureType("Z", false) };
	}

	/**
	 * The root runs down from (50, 20) to (50, 40), so here the moving point sits at its end. Four
	 * chained diagonals make two pointed bowls: (50, 20) to (55, 25) to (50, 30) above, and (50,
	 * 30) to (55, 35) to (50, 40) below.
	 */
	public static Stickfigure createB(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb br = new DisabledLimb(50, 40, 55, 35);
		DisabledConnectingLimb tr = new DisabledConnectingLimb(55, 35, 50, 30, new Limb[] { br });
		DisabledConnectingLimb r = new DisabledConnectingLimb(50, 30, 55, 25, new Limb[] { tr });
		DisabledConnectingLimb br2 = new DisabledConnectingLimb(55, 25, 50, 20, new Limb[] { r });

		ConnectingLimb b = new ConnectingLimb(50, 20, 50, 40, new Limb[] { br2 });

		parts.add(b);
		Stickfigure s = new Stickfigure("B", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * Both bars hang directly from the upright, not from each other: one at y 20 and one at y 40,
	 * each 5 wide to x 55.
	 */
	public static Stickfigure createC(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb br = new DisabledLimb(50, 20, 55, 20);
		DisabledLimb bl = new DisabledLimb(50, 40, 55, 40);
		ConnectingLimb c = new ConnectingLimb(50, 40, 50, 20, new Limb[] { br, bl });

		parts.add(c);
		Stickfigure s = new Stickfigure("C", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The right side is two diagonals meeting at the point (55, 30); the lower one is a child of
	 * the upper, which hangs from the upright.
	 */
	public static Stickfigure createD(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb tl = new DisabledLimb(55, 30, 50, 40);
		DisabledConnectingLimb l = new DisabledConnectingLimb(50, 20, 55, 30, new Limb[] { tl });

		ConnectingLimb d = new ConnectingLimb(50, 40, 50, 20, new Limb[] { l });

		parts.add(d);
		Stickfigure s = new Stickfigure("D", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * Three 5-wide bars at y 20, 30 and 40 all hang directly from the upright.
	 */
	public static Stickfigure createE(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb t = new DisabledLimb(50, 20, 55, 20);
		DisabledLimb m = new DisabledLimb(50, 30, 55, 30);

		DisabledLimb b = new DisabledLimb(50, 40, 55, 40);

		ConnectingLimb e = new ConnectingLimb(50, 40, 50, 20, new Limb[] { t, m, b });

		parts.add(e);
		Stickfigure s = new Stickfigure("E", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * Like E without the bottom bar: only the bars at y 20 and 30 hang from the upright.
	 */
	public static Stickfigure createF(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb t = new DisabledLimb(50, 20, 55, 20);
		DisabledLimb m = new DisabledLimb(50, 30, 55, 30);

		ConnectingLimb f = new ConnectingLimb(50, 40, 50, 20, new Limb[] { t, m });

		parts.add(f);
		Stickfigure s = new Stickfigure("F", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * Two branches hang from the upright: the top bar, and the bottom bar stored from (55, 40)
	 * leftward, which carries the right side up to (55, 30), which carries the short inner bar
	 * from x 53 to 55.
	 */
	public static Stickfigure createG(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb tr = new DisabledLimb(50, 20, 55, 20);
		DisabledLimb mi = new DisabledLimb(53, 30, 55, 30);
		DisabledConnectingLimb mr = new DisabledConnectingLimb(55, 40, 55, 30, new Limb[] { mi });
		DisabledConnectingLimb br = new DisabledConnectingLimb(55, 40, 50, 40, new Limb[] { mr });

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { tr, br });

		parts.add(l);
		Stickfigure s = new Stickfigure("G", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The right upright hangs from the left one, and the crossbar at y 30 hangs from the right
	 * one.
	 */
	public static Stickfigure createH(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb mi = new DisabledLimb(50, 30, 55, 30);
		DisabledConnectingLimb z = new DisabledConnectingLimb(55, 20, 55, 40, new Limb[] { mi });

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { z });

		parts.add(l);
		Stickfigure s = new Stickfigure("H", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The stem sits at x 52, centred on the 4-wide bars from x 50 to 54, and the moving point
	 * shifts with it to (52, 40).
	 */
	public static Stickfigure createI(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb t = new DisabledLimb(50, 20, 54, 20);
		DisabledLimb b = new DisabledLimb(50, 40, 54, 40);

		ConnectingLimb l = new ConnectingLimb(52, 40, 52, 20, new Limb[] { t, b });

		parts.add(l);
		Stickfigure s = new Stickfigure("I", SSize, PSize, parts, new Point(52, 40), span);
		return s;

	}

	/**
	 * The root and the moving point are on the right-hand stem at x 55. The top bar runs from x 52
	 * to 58, past the usual box; the hook chains the bottom bar left to (52, 40), a rise to (52,
	 * 36), and a cross stroke from x 49 to 53 there.
	 */
	public static Stickfigure createJ(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb mi = new DisabledLimb(49, 36, 53, 36);
		DisabledConnectingLimb m = new DisabledConnectingLimb(52, 40, 52, 36, new Limb[] { mi });
		DisabledConnectingLimb br = new DisabledConnectingLimb(55, 40, 52, 40, new Limb[] { m });
		DisabledLimb table = new DisabledLimb(52, 20, 58, 20);

		ConnectingLimb l = new ConnectingLimb(55, 40, 55, 20, new Limb[] { br, table });

		parts.add(l);
		Stickfigure s = new Stickfigure("J", SSize, PSize, parts, new Point(55, 40), span);
		return s;

	}

	/**
	 * Both arms start at the upright's midpoint (50, 30) and end 8 above and below it, at (55, 22)
	 * and (55, 38).
	 */
	public static Stickfigure createK(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb tr = new DisabledLimb(50, 30, 55, 22);
		DisabledLimb br = new DisabledLimb(50, 30, 55, 38);

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { tr, br });

		parts.add(l);
		Stickfigure s = new Stickfigure("K", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The foot starts where the upright starts, at (50, 40), and runs 5 to the right.
	 */
	public static Stickfigure createL(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb b = new DisabledLimb(50, 40, 55, 40);

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { b });

		parts.add(l);
		Stickfigure s = new Stickfigure("L", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * Twice the usual width, x 50 to 60: the chain goes from a diagonal between (50, 20) and the
	 * dip at (55, 30), to one from the dip to (60, 20), to the right upright at x 60.
	 */
	public static Stickfigure createM(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb r = new DisabledLimb(60, 40, 60, 20);
		DisabledConnectingLimb tr = new DisabledConnectingLimb(60, 20, 55, 30, new Limb[] { r });
		DisabledConnectingLimb tl = new DisabledConnectingLimb(55, 30, 50, 20, new Limb[] { tr });

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { tl });

		parts.add(l);
		Stickfigure s = new Stickfigure("M", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The diagonal joins the top of the left upright, (50, 20), to the foot of the right upright
	 * at (55, 40); the right upright hangs from it.
	 */
	public static Stickfigure createN(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb r = new DisabledLimb(55, 40, 55, 20);

		DisabledConnectingLimb b = new DisabledConnectingLimb(50, 20, 55, 40, new Limb[] { r });

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { b });

		parts.add(l);
		Stickfigure s = new Stickfigure("N", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The box is one chain from the upright: the bottom bar at y 40, the right side at x 55, then
	 * the top bar at y 20.
	 */
	public static Stickfigure createO(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb r = new DisabledLimb(50, 20, 55, 20);
		DisabledConnectingLimb br = new DisabledConnectingLimb(55, 20, 55, 40, new Limb[] { r });
		DisabledConnectingLimb b = new DisabledConnectingLimb(50, 40, 55, 40, new Limb[] { br });

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { b });

		parts.add(l);
		Stickfigure s = new Stickfigure("O", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The bowl chains the top bar, the right side from (55, 30) up to (55, 20), and the middle bar
	 * at y 30 that closes it against the upright.
	 */
	public static Stickfigure createP(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb l = new DisabledLimb(50, 30, 55, 30);
		DisabledConnectingLimb tr = new DisabledConnectingLimb(55, 30, 55, 20, new Limb[] { l });
		DisabledConnectingLimb r2 = new DisabledConnectingLimb(55, 20, 50, 20, new Limb[] { tr });

		ConnectingLimb l2 = new ConnectingLimb(50, 40, 50, 20, new Limb[] { r2 });

		parts.add(l2);
		Stickfigure s = new Stickfigure("P", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The same chained box as O, plus a tail from (53, 36) to (57, 42) hung directly from the
	 * upright; it reaches below the baseline and right of the box.
	 */
	public static Stickfigure createQ(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb r = new DisabledLimb(50, 20, 55, 20);
		DisabledConnectingLimb br = new DisabledConnectingLimb(55, 20, 55, 40, new Limb[] { r });
		DisabledConnectingLimb b = new DisabledConnectingLimb(50, 40, 55, 40, new Limb[] { br });
		DisabledLimb bre = new DisabledLimb(53, 36, 57, 42);

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { b, bre });

		parts.add(l);
		Stickfigure s = new Stickfigure("Q", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * Built like P, except the right side carries two children: the middle bar and the leg from
	 * (50, 30) down to (55, 40).
	 */
	public static Stickfigure createR(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb in = new DisabledLimb(50, 30, 55, 30);
		DisabledLimb ex = new DisabledLimb(50, 30, 55, 40);
		DisabledConnectingLimb tr = new DisabledConnectingLimb(55, 30, 55, 20, new Limb[] { in, ex });
		DisabledConnectingLimb t = new DisabledConnectingLimb(55, 20, 50, 20, new Limb[] { tr });

		ConnectingLimb r = new ConnectingLimb(50, 40, 50, 20, new Limb[] { t });

		parts.add(r);
		Stickfigure s = new Stickfigure("R", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The root covers only the upper left side, from (50, 30) to (50, 20), so the moving point is
	 * raised to (50, 30). The top bar hangs directly from it, while the middle bar, the lower
	 * right side and the bottom bar form a chain.
	 */
	public static Stickfigure createS(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb tl = new DisabledLimb(50, 20, 55, 20);
		DisabledLimb bl = new DisabledLimb(50, 40, 55, 40);
		DisabledConnectingLimb br = new DisabledConnectingLimb(55, 30, 55, 40, new Limb[] { bl });
		DisabledConnectingLimb tr = new DisabledConnectingLimb(55, 30, 50, 30, new Limb[] { br });

		ConnectingLimb l = new ConnectingLimb(50, 30, 50, 20, new Limb[] { tr, tl });

		parts.add(l);
		Stickfigure s = new Stickfigure("S", SSize, PSize, parts, new Point(50, 30), span);
		return s;

	}

	/**
	 * The stem sits at x 52.5, the middle of the bar from 50 to 55, and the moving point moves
	 * with the stem's start.
	 */
	public static Stickfigure createT(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb t = new DisabledLimb(50, 20, 55, 20);

		ConnectingLimb l = new ConnectingLimb(52.5f, 40, 52.5f, 20, new Limb[] { t });

		parts.add(l);
		Stickfigure s = new Stickfigure("T", SSize, PSize, parts, new Point(52.5f, 40), span);
		return s;

	}

	/**
	 * The bottom bar hangs from the left upright and carries the right upright from (55, 20) to
	 * (55, 40).
	 */
	public static Stickfigure createU(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb r = new DisabledLimb(55, 20, 55, 40);
		DisabledConnectingLimb b = new DisabledConnectingLimb(50, 40, 55, 40, new Limb[] { r });

		ConnectingLimb l = new ConnectingLimb(50, 40, 50, 20, new Limb[] { b });

		parts.add(l);
		Stickfigure s = new Stickfigure("U", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The root is the left arm from the bottom tip (52.5, 40) up to (50, 20), and its one child is
	 * the right arm from (55, 20) to that tip.
	 */
	public static Stickfigure createV(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb r = new DisabledLimb(55, 20, 52.5f, 40);

		ConnectingLimb l = new ConnectingLimb(52.5f, 40, 50, 20, new Limb[] { r });

		parts.add(l);
		Stickfigure s = new Stickfigure("V", SSize, PSize, parts, new Point(52, 40), span);
		return s;

	}

	/**
	 * Twice the usual width: after the left arm, the chain joins the bottom tip (52.5, 40) to the
	 * peak (55, 30), the peak to the second tip (57.5, 40), and that tip to (60, 20).
	 */
	public static Stickfigure createW(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb in = new DisabledLimb(60, 20, 57.5f, 40);
		DisabledConnectingLimb r = new DisabledConnectingLimb(55, 30, 57.5f, 40, new Limb[] { in });

		DisabledConnectingLimb l1 = new DisabledConnectingLimb(55, 30, 52.5f, 40, new Limb[] { r });

		ConnectingLimb l = new ConnectingLimb(52.5f, 40, 50, 20, new Limb[] { l1 });

		parts.add(l);
		Stickfigure s = new Stickfigure("W", SSize, PSize, parts, new Point(52, 40), span);
		return s;

	}

	/**
	 * The root rises from (50, 40) to (55, 20), and its child, from (50, 20) to (55, 40), crosses
	 * it at (52.5, 30).
	 */
	public static Stickfigure createX(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb l = new DisabledLimb(50, 20, 55, 40);

		ConnectingLimb m = new ConnectingLimb(50, 40, 55, 20, new Limb[] { l });

		parts.add(m);
		Stickfigure s = new Stickfigure("X", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * The stem runs only from (52.5, 40) up to (52.5, 30), and both arms, from the corners (50,
	 * 20) and (55, 20), end at that junction.
	 */
	public static Stickfigure createY(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb l = new DisabledLimb(50, 20, 52.5f, 30);
		DisabledLimb r = new DisabledLimb(55, 20, 52.5f, 30);

		ConnectingLimb l2 = new ConnectingLimb(52.5f, 40, 52.5f, 30, new Limb[] { l, r });

		parts.add(l2);
		Stickfigure s = new Stickfigure("Y", SSize, PSize, parts, new Point(52.5f, 40), span);
		return s;

	}

	/**
	 * The root is the diagonal from (50, 40) to (55, 20), and the top and bottom bars both hang
	 * from it.
	 */
	public static Stickfigure createZ(int PSize, int SSize, float span) {
		ArrayList<BodyPart> parts = new ArrayList<BodyPart>();
		DisabledLimb t = new DisabledLimb(50, 20, 55, 20);
		DisabledLimb b = new DisabledLimb(50, 40, 55, 40);
		ConnectingLimb l = new ConnectingLimb(50, 40, 55, 20, new Limb[] { t, b });

		parts.add(l);
		Stickfigure s = new Stickfigure("Z", SSize, PSize, parts, new Point(50, 40), span);
		return s;

	}

	/**
	 * Builds the letter at index, from 0 for A to 25 for Z, in the order of getLetters; the sizes
	 * and the span are passed on. Any other index matches no case and returns null.
	 */
	public static Stickfigure createFigure(int index, int PSize, int SSize, float span) {
		Stickfigure s = null;

		// The case values follow the order of getLetters, so index 7 builds H, the eighth name,
		// and 25 builds Z; adding or moving a letter means changing both.
		switch (index) {
		case 0:
			s = createA(PSize, SSize, span);
			break;
		case 1:
			s = createB(PSize, SSize, span);
			break;
		case 2:
			s = createC(PSize, SSize, span);
			break;
		case 3:
			s = createD(PSize, SSize, span);
			break;
		case 4:
			s = createE(PSize, SSize, span);
			break;
		case 5:
			s = createF(PSize, SSize, span);
			break;
		case 6:
			s = createG(PSize, SSize, span);
			break;
		case 7:
			s = createH(PSize, SSize, span);
			break;
		case 8:
			s = createI(PSize, SSize, span);
			break;
		case 9:
			s = createJ(PSize, SSize, span);
			break;
		case 10:
			s = createK(PSize, SSize, span);
			break;
		case 11:
			s = createL(PSize, SSize, span);
			break;
		case 12:
			s = createM(PSize, SSize, span);
			break;
		case 13:
			s = createN(PSize, SSize, span);
			break;
		case 14:
			s = createO(PSize, SSize, span);
			break;
		case 15:
			s = createP(PSize, SSize, span);
			break;
		case 16:
			s = createQ(PSize, SSize, span);
			break;
		case 17:
			s = createR(PSize, SSize, span);
			break;
		case 18:
			s = createS(PSize, SSize, span);
			break;
		case 19:
			s = createT(PSize, SSize, span);
			break;
		case 20:
			s = createU(PSize, SSize, span);
			break;
		case 21:
			s = createV(PSize, SSize, span);
			break;
		case 22:
			s = createW(PSize, SSize, span);
			break;
		case 23:
			s = createX(PSize, SSize, span);
			break;
		case 24:
			s = createY(PSize, SSize, span);
			break;
		case 25:
			s = createZ(PSize, SSize, span);
			break;
		}

		return s;
	}
}
