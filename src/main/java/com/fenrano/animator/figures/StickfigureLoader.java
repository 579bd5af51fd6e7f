/*
 * Lists and loads figures saved as files. scanFigureFiles fills one shared static array through
 * FigureFileFilter, and the other two methods scan only while that array is null. An index from
 * getFigureNames picks the same file in loadFigure unless a rescan happens between the calls.
 */
package com.fenrano.animator.figures;

import android.content.Context;

import com.fenrano.animator.body.CreateBodyPart;
import com.fenrano.animator.body.Stickfigure;
import com.fenrano.animator.body.Z_Stickfigure;
import com.fenrano.animator.utils.AnimationStorage;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads stickfigures from the stickfigure directory, if it exists
 */
public class StickfigureLoader extends LimbFactory {

	/**
	 * Is null until the first scan and empty when the directory is missing.
	 */
	private static File[] figureFiles;

	/**
	 * Loads a figure.
	 */
	public static Stickfigure loadFigure(Context context, int index, int PSize, int SSize, float span) {
		if (figureFiles == null) {
			scanFigureFiles(context);
		}
		// index must lie within figureFiles; it is not range checked.
		Z_Stickfigure stored = AnimationStorage.loadStickfigure(context, figureFiles[index]);
		// The filter admits only names with a dot, so lastIndexOf finds one; for example
		// "walk.stick" gives "walk".
		String name = figureFiles[index].getName().substring(0, figureFiles[index].getName().lastIndexOf("."));
		ArrayList<CreateBodyPart> parts = new ArrayList<CreateBodyPart>();
		for (Object cbp : stored.getParts()) {
			parts.add((CreateBodyPart) cbp);
		}
		Stickfigure s = new Stickfigure(name, SSize, PSize, parts, stored.getMovingPoint(), span);
		s.oldh = stored.getHeight();
		s.oldw = stored.getWidth();
		return s;
	}

	public static void scanFigureFiles(Context context) {
		File dir = AnimationStorage.getStickfigureDir(context);
		if (dir.exists()) {
			figureFiles = dir.listFiles(new FigureFileFilter());
		} else {
			figureFiles = new File[0];
		}
	}

	/**
	 * Lists names of available files
	 */
	public static FigureType[] getFigureNames(Context context) {
		if (figureFiles == null) {
			scanFigureFiles(context);
		}
		FigureType f[] = new FigureType[figureFiles.length];
		for (int i = 0; i < f.length; i++) {
			String filename = figureFiles[i].getName();
			String name = filename.substring(0, filename.lastIndexOf("."));
			f[i] = new FigureType(name, false);
		}
		return f;
	}
}
