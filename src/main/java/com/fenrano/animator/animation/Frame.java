/*
 * Holds the stick figures of one animation frame and tracks which one is being edited. The active
 * figure is the first whose Playing flag is false, so setActive marks every figure as playing and
 * then clears the flag on one, and getActive and getActiveIdentifer search for it. Adding or
 * removing figures notifies an optional listener with display labels and the active index, while
 * drawing, sizing and preview colouring are passed on to every figure.
 */
package com.fenrano.animator.animation;

import android.graphics.Canvas;

import com.fenrano.animator.body.Stickfigure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Frame implements Serializable {

	private static final long serialVersionUID = -6291858654599930558L;
	private transient onFigureChangeListener listener;
	private ArrayList figures;

	public interface onFigureChangeListener {
		public void onStickChange(String[] identfiers, int location);
	}

	public Frame() {
		figures = new ArrayList();
		listener = null;
	}

	public Frame(ArrayList figures) {
		this.figures = figures;
		listener = null;
	}

	/**
	 * Shares other's list instead of copying it, so figure changes show in both frames.
	 */
	public Frame(Frame other) {
		this.figures = other.figures;
	}

	public void addStickfigure(Stickfigure stickfigure) {
		figures.add(stickfigure);
		// indexOf finds the first equal entry, so if the same figure is already listed, that
		// earlier position becomes active.
		setActive(figures.indexOf(stickfigure));
		if (listener!=null) {
			listener.onStickChange(getIndentifers(),getActiveIdentifer());
		}
	}

	public void addStickfigure(Stickfigure stickfigure, int location) {
		stickfigure.Playing = true;
		figures.add(location, stickfigure);
		setActive(figures.indexOf(stickfigure));
		
		if (listener!=null) {
		listener.onStickChange(getIndentifers(),getActiveIdentifer());
		}
	}

	public void deleteActive() {
		Stickfigure figure = getActive();
		figures.remove(figure);
		// With figures left the first one becomes active; with none left there is no active figure
		// and the listener receives index -1.
		if (figures.size() != 0) {
			setActive(0);
		}
		if (listener!=null) {
		listener.onStickChange(getIndentifers(),getActiveIdentifer());
		}
	}
	
	public void draw(Canvas canvas) {
		
		Iterator me = figures.iterator();
		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			figure.draw(canvas);
		}
	}

	// The active figure is the first one that is not in playing mode
	public Stickfigure getActive() {
		Iterator me = figures.iterator();

		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			if (!figure.Playing) {
				
				return figure;
				
			}

		}
		return null;
	}
	
	public int getActiveIdentifer() {
		Iterator me = figures.iterator();
		int i = 0;

		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			
			if (!figure.Playing) {
				
				return i;
				
			}
			i=i+1;

		}
		// -1 when the list is empty or every figure is in playing mode.
		return -1;
	}

	public ArrayList<Stickfigure> getFigures() {
		return figures;
	}

	public String[] getIndentifers() {
		String[] array = new String[figures.size()];

		Iterator me = figures.iterator();
		int i = 0;

		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			// Labels are one-based, so two figures named Stick give Stick 1 and Stick 2.
			array[i] = figure.getName() + " " +( i+1);
			i = i + 1;
		}
		return array;
	}

	public Stickfigure getStickfigure(int location) {
		return (Stickfigure) figures.get(location);

	}

	public void reassignAll() {
		Iterator me = figures.iterator();
		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			figure.reassign();
		}
		// A frame with exactly one figure gets it made active again; with more, the Playing flags
		// are left as they were.
		if (figures.size() == 1) {
			setActive(0);
		}
	}

	public void removeStickfigure(int location) {
		figures.remove(location);
		if (listener!=null) {

		listener.onStickChange(getIndentifers(),getActiveIdentifer());}
	}

	public void removeStickfigure(Stickfigure stickfigure) {
		figures.remove(stickfigure);
		if (listener!=null) {

		listener.onStickChange(getIndentifers(),getActiveIdentifer());}
	}
	public void setActive(int location) {
		setPlaying();
		Stickfigure figure = (Stickfigure) figures.get(location);
		figure.Playing = false;
		figures.set(location, figure);
	}
	/**
	 * After setPlaying, the given figure is the only one that can be non-playing. If it is in the
	 * list, the loop writes it back at the index getActive reports, which is its own; if it is
	 * not, no listed figure stays active.
	 */
	public void setActive(Stickfigure figure) {
		setPlaying();
		figure.Playing = false;
		Iterator me = figures.iterator();

		while (me.hasNext()) {
			Stickfigure other = (Stickfigure) me.next();

			if (!other.Playing) {
				this.figures.set(this.figures.indexOf(getActive()), figure);
			}
		}
		
	}

	public void setFigures(ArrayList figures) {
		this.figures = figures;
	}

	public void setNorm() {
		Iterator me = figures.iterator();
		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			figure.setNormal();
		}
	}

	/**
	 * The listener is transient, so a deserialized frame has none until this is called again.
	 */
	public void setOnFigureChangeListener(
			onFigureChangeListener onFigureChangeListener) {
		listener = onFigureChangeListener;

	}

	public void setPSize(int PSize) {
		Iterator me = figures.iterator();
		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			figure.setPSize(PSize);
		}
	}

	/**
	 * Returns the frame itself so calls can be chained.
	 */
	public Frame setPlaying() {
		Iterator me = figures.iterator();
		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			figure.Playing = true;
		}
		return this;
	}

	public void setPrev(int colour) {
		Iterator me = figures.iterator();
		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			figure.setPrev(colour);
		}
	}

	public void setSSize(int SSize) {
		Iterator me = figures.iterator();
		while (me.hasNext()) {
			Stickfigure figure = (Stickfigure) me.next();
			figure.setSSize(SSize);
		}
	}

	public int size() {
		return figures.size();
	}

}
