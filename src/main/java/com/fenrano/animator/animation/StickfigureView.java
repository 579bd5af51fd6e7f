/*
 * Custom view that lets the user build and pose a stick figure by touch, drawing a list of
 * top-level body parts (each able to hold child parts) and a red root point. Calling addLimb arms
 * the next touch gesture: the gesture creates a limb or head anchored at the selected part's end
 * point or at the root point, stretches it while the finger moves, and then selects it. Without
 * that arming, a press near the root point followed by moves drags every part with it. Other
 * touches ask each part whether it was hit, which changes the selection. Part coordinates are
 * multiplied by width/100 and height/100 on the first layout.
 */
package com.fenrano.animator.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.fenrano.animator.body.ColorUtils;
import com.fenrano.animator.body.CreateBodyPart;
import com.fenrano.animator.body.CreateHead;
import com.fenrano.animator.body.CreateLimb;
import com.fenrano.animator.body.Point;
import com.fenrano.animator.body.Z_Stickfigure;
import com.fenrano.resources.StringIds;

import java.util.ArrayList;
import java.util.Iterator;

public class StickfigureView extends View {

	/**
	 * TYPE values for addLimb; onTouchEvent builds a limb only for LIMB and a head for anything
	 * else.
	 */
	public static final int HEAD = 20;
	public static final int LIMB = 40;
	/**
	 * Top-level CreateBodyPart objects only; child parts are reached through a parent's getLimbs,
	 * add and remove.
	 */
	protected ArrayList parts = new ArrayList();
	protected Paint StickPaint, PointsPaint, SelectedPaint, MovingPointsPaint;
	/**
	 * SSize is the stroke width for sticks, and PSize is the stroke width for points and also the
	 * radius of the root-point circle in onDraw. Changing either field only takes effect after
	 * updatePaint.
	 */
	public int PSize = 5, SSize = 8;
	public int SelectedColor = Color.LTGRAY;
	protected float thespan;
	/**
	 * The part that new limbs attach to and that is drawn with SelectedPaint; null makes new parts
	 * start at the root point and go into the top-level list.
	 */
	CreateBodyPart selected;
	/**
	 * True from a press inside the root point's touch box until the gesture ends. While true,
	 * moves drag the whole figure and hit testing is skipped.
	 */
	boolean MPbool = false;
	protected Point MovingPoint;
	private boolean adding = false;
	public boolean saved = true;
	private StickfigureListener listener;
	private int TYPE = 0;
	/**
	 * View size recorded on the first layout only; load compares stored figure sizes against
	 * these.
	 */
	int h, w;
	float scaleX, scaleY;

	// Stickfigure constructors
	public StickfigureView(Context context) {
		super(context);
		setUpPaint();
		MovingPoint = new Point(50, 50);

	}

	public StickfigureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpPaint();
		MovingPoint = new Point(50, 50);
	}

	public StickfigureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setUpPaint();
		MovingPoint = new Point(50, 50);
	}

	private void setUpPaint() { // sets up the paint variables
		StickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		PointsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		SelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		MovingPointsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		StickPaint.setColor(Color.BLACK);
		StickPaint.setStyle(Paint.Style.STROKE);
		SelectedPaint.setColor(SelectedColor);
		SelectedPaint.setStyle(Paint.Style.STROKE);
		PointsPaint.setColor(ColorUtils.getBlueColor(Color.BLACK));
		MovingPointsPaint.setColor(ColorUtils.getRedColor(Color.BLACK));
		StickPaint.setStrokeWidth(SSize);
		StickPaint.setTextSize(50);
		SelectedPaint.setStrokeWidth(SSize);
		MovingPointsPaint.setStrokeWidth(PSize);
		PointsPaint.setStrokeWidth(PSize);
	}

	// Adding and deleting limbs
	public void addLimb(int type) { // adds a limb or head
		// Nothing is created here; the next touch gesture builds the part and uses TYPE to choose
		// limb or head.
		adding = true;
		TYPE = type;
	}

	public void deleteLimb() { // deletes a limb
		if (selected != null) {

			// A top-level match is removed from the list, and the loop breaks at once after that
			// change. Each top-level part visited before the match is asked to remove the
			// selection from its children.
			for (Iterator<CreateBodyPart> iter = parts.iterator(); iter
					.hasNext();) {
				CreateBodyPart part = iter.next();
				if (selected == part) {
					parts.remove(part);
					break;
				}
				part.remove(selected);
			}

			selected = null;
			invalidate();
		} else {
			Toast.makeText(this.getContext(), StringIds.create_error,
					Toast.LENGTH_SHORT).show();
		}
	}

	public Point getMovingPoint() {
		return MovingPoint;
	}

	// Getters
	public ArrayList getParts() {
		return parts;
	}

	public int getStickHeight() {
		return h;
	}

	public float getStickScaleX() {
		return scaleX;
	}

	public float getStickScaleY() {
		return scaleY;
	}

	public int getStickWidth() {
		return w;
	}

	public boolean isEmpty() {
		return parts.isEmpty();
	}

	public boolean isSaved() {
		return saved;
	}

	public void load(Z_Stickfigure s) {
		adding = false;
		selected = null;
		saved = true;
		parts = s.getParts();
		MovingPoint = s.getMovingPoint();
		// Rescales only when the stored size differs from this view's. For example, a figure
		// stored at 540×960 and loaded into a 1080×1920 view gets factors 2 and 2, applied to
		// every part and to the root point.
		if (s.getWidth() != w || s.getHeight() != h) {
			float scaleY = h / s.getHeight();
			float scaleX = w / s.getWidth();
			for (Iterator<CreateBodyPart> iter = parts.iterator(); iter
					.hasNext();) {
				CreateBodyPart part = iter.next();
				part.scaleUp(scaleX, scaleY);
			}
			MovingPoint.x *= scaleX;
			MovingPoint.y *= scaleY;
		}
		invalidate();

	}

	@Override
	protected void onDraw(Canvas canvas) { // draws the stickfigure
		super.onDraw(canvas);
		// Draw order matters: plain sticks first, then the selected stick over them, then joint
		// points, then the root point, so joints stay visible on top of the highlight.
		if (canvas != null) {
			for (Iterator<CreateBodyPart> iter = parts.iterator(); iter
					.hasNext();) {
				CreateBodyPart part = iter.next();

				part.drawStick(canvas, StickPaint);

			}

			CreateBodyPart part;
			if (selected != null) // draws the selected limb
			{
				selected.drawStickSelected(canvas, SelectedPaint);
			}

			// Draws the points between limbs
			for (Iterator<CreateBodyPart> iter = parts.iterator(); iter
					.hasNext();) {
				part = iter.next();
				part.drawPoints(canvas, PointsPaint);

			}

			// Draw moving point
			canvas.drawCircle(MovingPoint.x, MovingPoint.y,
					MovingPointsPaint.getStrokeWidth(), MovingPointsPaint);
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Scaling runs only on the first layout (old size 0×0), and w/h keep that first size. A
		// 1080×1920 view gives scaleX 10.8 and scaleY 19.2, moving the root point from (50,50) to
		// (540,960).
		if (oldw == 0 && oldh == 0) {
			scaleY = h / 100f;
			scaleX = w / 100f;

			for (Iterator<CreateBodyPart> iter = parts.iterator(); iter
					.hasNext();) {
				CreateBodyPart part = iter.next();
				part.scaleUp(scaleX, scaleY);
			}
			MovingPoint.x *= scaleX;
			MovingPoint.y *= scaleY;
			this.w = w;
			this.h = h;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		if (adding) { // when you are done adding a limb or head it returns to
						// not adding
			saved = false;
			CreateBodyPart cbp;
			float x = event.getX(); // gets the x and y position that was
									// selected
			float y = event.getY();
			if (event.getAction() == MotionEvent.ACTION_DOWN) // if event is
																// pushing the
																// screen it
																// makes a new
																// limb
			{

				// A limb gets the anchor as its start and the touch point as its end; a head gets
				// only the anchor and 0. Anchors are cloned so that moving the new part leaves the
				// anchor point unchanged.
				if (TYPE == LIMB) {
					if (selected == null)
						cbp = new CreateLimb(MovingPoint.clone(), new Point(x,
								y));
					else {
						cbp = new CreateLimb(selected.getEndPoint().clone(), x,
								y);
					}

				} else {
					if (selected == null) {
						cbp = new CreateHead(MovingPoint.clone(), 0);
					} else {
						cbp = new CreateHead(selected.getEndPoint().clone(), 0);
					}

				}
				// The new part is appended last to its list, which is how the MOVE and final
				// branches find it again.
				if (selected != null) {
					selected.add(cbp);
				} else {
					parts.add(cbp);
				}

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// if event is dragging the screen then it draws the limb as the
				// user drags along
				CreateBodyPart limb;
				if (selected != null) {
					limb = (CreateBodyPart) selected.getLimbs().get(
							selected.getLimbs().size() - 1);
				} else {
					limb = (CreateBodyPart) parts.get(parts.size() - 1);
				}

				Point p = new Point(x, y);
				limb.setPoint(p);

			} else {
				// Any action other than down or move ends adding mode, notifies the listener and
				// selects the new part, so the next added limb chains from its end point.
				adding = false;
				if (listener != null) {
					listener.onFinishAdd();
				}
				if (selected != null) {
					selected = (CreateBodyPart) selected.getLimbs().get(
							selected.getLimbs().size() - 1);
				} else {
					selected = (CreateBodyPart) parts.get(parts.size() - 1);
				}
			}
		} else {
			float x = event.getX();
			float y = event.getY();
			// The touch tolerance is a sixteenth of the view width, halved. On a 1080-pixel view
			// thespan is 67 (integer division) and spansize 33.5, so a press within 33.5 px of the
			// root point on both axes grabs it.
			thespan = this.getWidth() / 16;
			float spansize = (float) (thespan / 2.0);
			if (event.getAction() == MotionEvent.ACTION_DOWN) { // if event is
																// pushing the
																// screen it
																// checks whether
																// the moving
																// point was
																// touched
				if (x > MovingPoint.x - spansize
						&& x < MovingPoint.x + spansize
						&& y > MovingPoint.y - spansize
						&& y < MovingPoint.y + spansize) {
					MPbool = true;

					selected = null;
				}
				saved = false;

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (MPbool) {
					// Each part is shifted by the finger's offset from the old root point before
					// the root point is updated, so the figure moves rigidly with it.
					for (Iterator<CreateBodyPart> iter = parts.iterator(); iter
							.hasNext();) {
						CreateBodyPart part = iter.next();
						part.move(x - MovingPoint.x, y - MovingPoint.y);
					}
					MovingPoint.x = x;
					MovingPoint.y = y;
				}
				saved = false;

			} else {
				MPbool = false;

			}
			// When the root point is not being dragged, each touch action is hit-tested against
			// the parts in list order, and the first part that reports a hit becomes the
			// selection.
			if (!MPbool) {
				CreateBodyPart hit;
				for (Iterator<CreateBodyPart> iter = parts.iterator(); iter
						.hasNext();) {
					CreateBodyPart part = iter.next();
					hit = part.onTouchCreateEvent(event, spansize);

					if (hit != null) {
						selected = hit;
						this.saved = false;
						break;
					}
				}
			}

		}
		invalidate();
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	public void reset() {

		parts.clear();
		adding = false;
		selected = null;
		// Reapplies the first-layout factors, which puts the root point at the centre of the first
		// measured size.
		MovingPoint = new Point(50, 50);
		MovingPoint.x *= scaleX;
		MovingPoint.y *= scaleY;
		this.saved = true;

		invalidate();
	}

	public void setParts(ArrayList l) {
		this.parts = l;
		invalidate();
	}

	public void setSaved() {
		this.saved = true;
	}

	public void setStickfigureListener(StickfigureListener listener) {
		this.listener = listener;
	}

	/**
	 * Callers set SSize, PSize or SelectedColor directly and then call this to copy them into the
	 * paints and redraw.
	 */
	public void updatePaint() { // updates the line thickness for the
								// stickfigure limbs and points
		StickPaint.setStrokeWidth(SSize);
		SelectedPaint.setStrokeWidth(SSize);
		MovingPointsPaint.setStrokeWidth(PSize);
		PointsPaint.setStrokeWidth(PSize);
		SelectedPaint.setColor(SelectedColor);
		invalidate();
	}

	/**
	 * Notified once for each adding gesture, when it ends.
	 */
	public interface StickfigureListener {
		public void onFinishAdd();
	}
}
