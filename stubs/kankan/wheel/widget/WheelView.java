// Small working replacement for the unavailable kankan wheel library: a vertical wheel that shows a few
// items around the current one, scrolls by dragging or tapping and tells its listeners of changes.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends LinearLayout {
	private AbstractWheelTextAdapter adapter;
	private final List<OnWheelChangedListener> listeners = new ArrayList<>();
	private int visibleItems = 5;
	private int currentItem;
	private Interpolator interpolator;
	private float lastY;
	private boolean dragged;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		fill();
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		fill();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	/** Moves to index (kept within the items) and tells the listeners if it changed. */
	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		int next = Math.max(0, Math.min(index, count - 1));
		int old = currentItem;
		currentItem = next;
		fill();
		if (old != next) {
			if (interpolator != null) {
				TranslateAnimation slide = new TranslateAnimation(0, 0, (next - old) * itemHeight() / 2f, 0);
				slide.setDuration(200);
				slide.setInterpolator(interpolator);
				startAnimation(slide);
			}
			for (OnWheelChangedListener l : new ArrayList<>(listeners)) {
				l.onChanged(this, old, next);
			}
		}
	}

	private int itemHeight() {
		return getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight()
				: Math.max(1, getHeight() / Math.max(1, visibleItems));
	}

	/** Shows the visible items around the current one; the current one at full strength. */
	private void fill() {
		removeAllViews();
		if (adapter == null) return;
		int half = visibleItems / 2;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			boolean inRange = i >= 0 && i < adapter.getItemsCount();
			if (adapter.getItemsCount() == 0) break;
			// Rows past either end are invisible items, so every row keeps an item's height.
			View item = adapter.getItem(inRange ? i : 0, this);
			item.setAlpha(i == currentItem ? 1f : 0.4f);
			item.setVisibility(inRange ? VISIBLE : INVISIBLE);
			addView(item);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				dragged = false;
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			case MotionEvent.ACTION_MOVE:
				int steps = (int) ((lastY - event.getY()) / itemHeight());
				if (steps != 0) {
					dragged = true;
					lastY -= steps * itemHeight();
					setCurrentItem(currentItem + steps);
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (!dragged) {
					int row = (int) (event.getY() / itemHeight());
					setCurrentItem(currentItem + row - visibleItems / 2);
				}
				return true;
			default:
				return true;
		}
	}
}
