/*
 * Static helpers that build limbs and limb chains. disabledConnectingLimb and connectPoints turn
 * two corner points into a four-edge rectangle, returned as its single outer limb.
 */
package com.fenrano.animator.figures;

import com.fenrano.animator.body.ConnectingLimb;
import com.fenrano.animator.body.DisabledConnectingLimb;
import com.fenrano.animator.body.DisabledLimb;
import com.fenrano.animator.body.Limb;
import com.fenrano.animator.body.Point;

public class LimbFactory {

	public static ConnectingLimb connectingLimb(float startX, float startY,
			float endX, float endY, Limb... endPieces) {
		return new ConnectingLimb(startX, startY, endX, endY, endPieces);
	}

	// Rectangle spanned by the two corners
	public static DisabledConnectingLimb disabledConnectingLimb(float startX,
			float startY, float endX, float endY) {
		return connectPoints(new Point(startX, startY), new Point(endX, endY));
	}

	/**
	 * With p1 = (x1, y1) and p2 = (x2, y2), l4 runs along y1, l3 along x2, l2 along y2 and l1
	 * along x1, each hung on the next. For example, (30, 10) and (50, 100) give (50,10)-(30,10),
	 * (50,10)-(50,100), (50,100)-(30,100) and (30,100)-(30,10). Equal x or y values give
	 * zero-length edges.
	 */
	public static DisabledConnectingLimb connectPoints(Point p1, Point p2) {
		DisabledLimb l1 = new DisabledLimb(p1.x, p2.y, p1.x, p1.y);
		DisabledConnectingLimb l2 = new DisabledConnectingLimb(p2.x, p2.y, p1.x, p2.y, l1);
		DisabledConnectingLimb l3 = new DisabledConnectingLimb(p2.x, p1.y, p2.x, p2.y, l2);
		DisabledConnectingLimb l4 = new DisabledConnectingLimb(p2.x, p1.y, p1.x, p1.y, l3);
		return l4;
	}

	public static Limb limb(float startX, float startY, float endX, float endY) {
		return new Limb(startX, startY, endX, endY);
	}

}
