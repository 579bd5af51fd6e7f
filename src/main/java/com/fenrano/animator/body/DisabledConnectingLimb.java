/*
 * A limb whose own handle is never drawn or dragged. Drawing points only asks its children to draw
 * theirs, and each touch event is passed to every child.
 */
package com.fenrano.animator.body;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * limb that is not clickable, it will only draw itself as well as call its subparts to draw themselves as well.
 */
public class DisabledConnectingLimb extends ConnectingLimb {


	private static final long serialVersionUID = 7407415775118755066L;
	public DisabledConnectingLimb(float x1, float y1, float x2, float y2, Limb... conlimbs) {
		super(x1, y1, x2, y2, conlimbs);

	}

	/**
	 * Used by clone; puts the cloned children into the inherited limbs list.
	 */
	private DisabledConnectingLimb(Point p1, Point p2,ArrayList conlimbs){
		super(p1,p2);
		for(Limb l :(ArrayList<Limb>)conlimbs)
			limbs.add(l);
	}
	
	public DisabledConnectingLimb(Point p1, Point p2, Limb... conlimbs) {
		super(p1, p2);
		for(Limb l : conlimbs)
			limbs.add(l);
	}

	/**
	 * Both branches clone a child the same way, and the points go through Point.clone, which
	 * truncates them to whole numbers.
	 */
	public DisabledConnectingLimb clone() {
		ArrayList limbList = new ArrayList();
		for(Limb l : (ArrayList<Limb>) limbs){
			if(l.isConnect())
				limbList.add( l.clone());
			else
				limbList.add( l.clone());
		}
		return new DisabledConnectingLimb(start.clone(), end.clone(),limbList);
	}

	@Override
	public void drawPoints(Canvas c, Paint p) {
		for(Limb l : (ArrayList<Limb>) limbs){
			l.drawPoints(c, p);
		}
	}

	/**
	 * Every child sees each event even after another has handled it, and true is returned whatever
	 * the children report.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event, float radius) {
		for(Limb l : (ArrayList<Limb>) limbs)
			l.onTouchEvent(event, radius);
		return true;
	}

}
