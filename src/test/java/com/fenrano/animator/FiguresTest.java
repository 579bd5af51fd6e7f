/*
 * Tests the stick-figure editor under Robolectric by drawing figures onto a recording Canvas and
 * comparing the recorded line ends, head centres and radii relative to the figure's moving point,
 * so shape can be checked apart from position. setUp points the storage-directory preference at a
 * per-test temporary folder, so saved .stick and .anim files land there. makeArm writes a custom
 * figure that StickfigureLoader then lists as the fourth pack. Views are laid out at 1000 by 500,
 * and new figures appear with their moving point at the centre, (500,250).
 */
package com.fenrano.animator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.Background;
import com.fenrano.animator.animation.MainView;
import com.fenrano.animator.animation.StickfigureView;
import com.fenrano.animator.body.CreateHead;
import com.fenrano.animator.body.CreateLimb;
import com.fenrano.animator.body.Point;
import com.fenrano.animator.body.Stickfigure;
import com.fenrano.animator.body.Z_Stickfigure;
import com.fenrano.animator.figures.FigurePacks;
import com.fenrano.animator.figures.FigureType;
import com.fenrano.animator.figures.IntPair;
import com.fenrano.animator.figures.StickfigureLoader;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animator.utils.AnimationFileListAdapter;
import com.fenrano.animator.utils.StringListAdapter;
import com.fenrano.animatorlite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Figures from every pack on the editor's MainView, custom figures made on StickfigureView. */
@RunWith(RobolectricTestRunner.class)
public class FiguresTest {
	/**
	 * A fresh folder is made for each test, so files saved by one test are never seen by another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Context app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the directory setting is in place before any
		// AnimationStorage call reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString(app.getString(R.string.pref_dir_key), tmp.getRoot().getPath()).commit();
		// Makes the figure folder that save() writes .stick files into.
		AnimationStorage.getStickfigureDir(app).mkdir();
	}

	/** Records what a figure draws: line ends and head centres, head radii, the moving point. */
	static class Rec extends Canvas {
		/**
		 * Each drawLine adds two entries and each stroked circle adds one, in the figure's drawing
		 * order, which the index-based assertions rely on.
		 */
		final List<float[]> points = new ArrayList<>();
		final List<Float> radii = new ArrayList<>();
		float mx, my, mr;

		@Override
		public void drawLine(float x1, float y1, float x2, float y2, Paint p) {
			points.add(new float[] { x1, y1 });
			points.add(new float[] { x2, y2 });
		}

		@Override
		public void drawCircle(float x, float y, float r, Paint p) {
			// Stroked circles are heads; any other style is taken as the moving-point marker, and
			// only the last such circle drawn is kept.
			if (p.getStyle() == Paint.Style.STROKE) {
				points.add(new float[] { x, y });
				radii.add(r);
			} else {
				mx = x;
				my = y;
				mr = r;
			}
		}

		/** Points relative to the moving point, turned by the matrix (a b; c d). */
		float[] rel(float a, float b, float c, float d) {
			// Two numbers per point plus one per radius; radii are appended untouched because a
			// turn or flip does not change them.
			float[] out = new float[points.size() * 2 + radii.size()];
			int i = 0;
			for (float[] p : points) {
				// Example: after a horizontal flip, a point 10 right of the moving point is
				// recorded at dx = -10, and rel(-1,0,0,1) gives back 10.
				float dx = p[0] - mx, dy = p[1] - my;
				out[i++] = a * dx + b * dy;
				out[i++] = c * dx + d * dy;
			}
			for (float r : radii)
				out[i++] = r;
			return out;
		}
	}

	static Rec draw(Stickfigure s) {
		Rec c = new Rec();
		s.draw(c);
		return c;
	}

	/**
	 * Without an exact measure and layout the view would be 0 by 0, and touches and centring would
	 * have no canvas to work on.
	 */
	static <V extends View> V sized(V v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 1000, 500);
		return v;
	}

	static void touch(View v, int action, float x, float y) {
		// The event goes straight to onTouchEvent with zero times and meta state, bypassing touch
		// dispatch.
		v.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * Only one move is sent, so the whole displacement arrives in a single step.
	 */
	static void drag(View v, float x1, float y1, float x2, float y2) {
		touch(v, MotionEvent.ACTION_DOWN, x1, y1);
		touch(v, MotionEvent.ACTION_MOVE, x2, y2);
		touch(v, MotionEvent.ACTION_UP, x2, y2);
	}

	static void assertAt(Rec r, float x, float y) {
		assertEquals(x, r.mx, 0.01);
		assertEquals(y, r.my, 0.01);
	}

	/** Drags a head's handle from (x1,y1) to (x2,y2); the head, drawn first, is then centred at (cx,cy). */
	static void assertHeadSwung(View v, Stickfigure s, float x1, float y1, float x2, float y2, float cx, float cy) {
		drag(v, x1, y1, x2, y2);
		// A tolerance of 1 pixel allows for rounding in the turned position.
		assertArrayEquals(new float[] { cx, cy }, draw(s).points.get(0), 1);
	}

	/** Draws an arm on the figure canvas (a limb from the moving point, a head on its end), saves it as arm.stick. */
	StickfigureView makeArm() throws Exception {
		// Laid out at 1000 by 500, so the figure is saved at that canvas size.
		StickfigureView sv = sized(new StickfigureView(app));
		sv.addLimb(StickfigureView.LIMB);
		drag(sv, 600, 250, 700, 250);
		sv.addLimb(StickfigureView.HEAD);
		drag(sv, 700, 250, 700, 200);
		// Stores the canvas size with the parts, which lets a loader rescale the figure to another
		// canvas.
		save(new Z_Stickfigure(sv.getParts(), sv.getMovingPoint(), sv.getStickWidth(), sv.getStickHeight()), "arm");
		return sv;
	}

	void save(Z_Stickfigure z, String name) throws Exception {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(
				new File(AnimationStorage.getStickfigureDir(app), name + ".stick")))) {
			out.writeObject(z);
		}
	}

	@Test
	public void figureFromEachPackIsDraggedFlippedRotatedAndCentred() throws Exception {
		makeArm();
		StickfigureLoader.scanFigureFiles(app);
		MainView v = sized(new MainView(app));
		// Each pair is a pack index and a figure index within that pack; pack 3 is the custom pack
		// holding arm.
		int[][] picks = { { 0, 0 }, { 1, 6 }, { 2, 0 }, { 3, 0 } };
		String[] names = { "Stickman", "Door", "A", "arm" };
		for (int i = 0; i < picks.length; i++) {
			v.onSelect(new IntPair(picks[i][0], picks[i][1]));
			Stickfigure s = v.getFrame().getActive();
			// Identifiers are the figure name followed by its 1-based position in the frame, e.g.
			// "Door 2" for the second pick.
			assertEquals(names[i] + " " + (i + 1), v.getFrame().getIndentifers()[i]);
			Rec start = draw(s);
			assertAt(start, 500, 250);
			float[] shape = start.rel(1, 0, 0, 1);
			// Set so the following drag can be seen to clear it.
			v.saved = true;

			// Dragging from the moving point carries the whole figure by (100,50) without changing
			// its shape.
			drag(v, 500, 250, 600, 300);
			Rec moved = draw(s);
			assertAt(moved, 600, 300);
			assertArrayEquals(names[i], shape, moved.rel(1, 0, 0, 1), 0.01f);
			assertFalse(v.saved);

			v.flipX();
			assertArrayEquals(names[i], shape, draw(s).rel(-1, 0, 0, 1), 0.01f);
			s.rotate(90);
			// flipped, then (x,y) -> (-y,x): undo with the inverse turn and flip
			assertArrayEquals(names[i], shape, draw(s).rel(0, -1, -1, 0), 0.01f);
			// Brings the moving point back to (500,250); the next check shows the turned and
			// flipped shape is kept.
			v.centerStick();
			assertAt(draw(s), 500, 250);
			// flipY negates y of the turned shape, giving (-y, x), and rel(0,1,-1,0) maps that
			// back to (x, y).
			v.flipY();
			assertArrayEquals(names[i], shape, draw(s).rel(0, 1, -1, 0), 0.01f);
		}
		assertEquals(4, v.getFrame().size());
		// There is no pack 9: nothing is added and no exception escapes.
		v.onSelect(new IntPair(9, 0));
		assertEquals(4, v.getFrame().size());

		// a figure is made active by object, and deleting it marks the animation unsaved
		Stickfigure first = v.getFrame().getStickfigure(0);
		v.setActive(first);
		assertSame(first, v.getFrame().getActive());
		v.saved = true;
		// Removing the active figure counts as an unsaved change.
		v.deleteStick();
		assertFalse(v.saved);

		// a stickman's head swings about its neck (500,250) after a turn, in a copy and resized
		v.onSelect(new IntPair(0, 0));
		Stickfigure s = v.getFrame().getActive();
		s.rotate(90);
		// The handle sits 120 from the neck at (500,250) and the head centre sits half as far
		// along the same direction, so dragging the handle straight down puts the head at
		// (500,310).
		assertHeadSwung(v, s, 620, 250, 500, 370, 500, 310);
		// The clone is added and becomes the active figure, which getActive then returns.
		v.getFrame().addStickfigure(s.clone());
		s = v.getFrame().getActive();
		assertHeadSwung(v, s, 500, 370, 620, 250, 560, 250);
		v.resizeStick(150);
		// At 150% the handle is 180 from the neck and the head centre 90, so the head lands at
		// (500,340).
		assertHeadSwung(v, s, 680, 250, 500, 430, 500, 340);
	}

	@Test
	public void stickFileShowsInTheCustomPackAndItsLimbsTurn() throws Exception {
		makeArm();
		// Files without the .stick ending are not listed, so arm is the only custom figure.
		new File(AnimationStorage.getStickfigureDir(app), "notes.txt").createNewFile();
		StickfigureLoader.scanFigureFiles(app);
		FigureType[] custom = StickfigureLoader.getFigureNames(app);
		assertEquals(1, custom.length);
		assertEquals("arm", custom[0].name);
		assertEquals("Custom Pack", FigurePacks.packNames(true)[3]);

		MainView v = sized(new MainView(app));
		v.onSelect(new IntPair(3, 0));
		Stickfigure s = v.getFrame().getActive();
		// In order: the limb start at the moving point, the limb end 200 to the right, the head
		// centre 25 above that end, and the head radius 25.
		assertArrayEquals(new float[] { 0, 0, 200, 0, 200, -25, 25 }, draw(s).rel(1, 0, 0, 1), 0.01f);
		// the limb's end turns about its start, carrying the head
		drag(v, 700, 250, 500, 450);
		// The limb end goes from (700,250) to directly below the moving point; the head's offset
		// (0,-25) turns with it to (25,0), so it is centred at (25,200).
		assertArrayEquals(new float[] { 0, 0, 0, 200, 25, 200, 25 }, draw(s).rel(1, 0, 0, 1), 0.01f);
		// the head's handle turns it about the limb's end after a flip, in a copy and resized
		v.flipX();
		drag(v, 450, 450, 500, 500);
		// After the flip the head's handle is at (450,450), 50 from the limb end, and dragging it
		// below the end puts the head centre at half that distance, (0,225).
		assertArrayEquals(new float[] { 0, 0, 0, 200, 0, 225, 25 }, draw(s).rel(1, 0, 0, 1), 1);
		v.flipY();
		drag(v, 500, 0, 550, 50);
		// flipY puts the limb end at (500,50) and the handle at (500,0); dragging the handle 50 to
		// the right of the end centres the head 25 to the right.
		assertArrayEquals(new float[] { 0, 0, 0, -200, 25, -200, 25 }, draw(s).rel(1, 0, 0, 1), 1);
		v.getFrame().addStickfigure(s.clone());
		s = v.getFrame().getActive();
		drag(v, 550, 50, 450, 50);
		// The copy's handle moves to the left side, so the head centre goes to (-25,-200).
		assertArrayEquals(new float[] { 0, 0, 0, -200, -25, -200, 25 }, draw(s).rel(1, 0, 0, 1), 1);
		v.resizeStick(120);
		drag(v, 440, 10, 500, 60);
		// At 120% the limb is 240 long and the head radius 30, with the handle at (440,10);
		// dragging it 50 below the limb end places the head centre 30 below that end, at (0,-210).
		assertArrayEquals(new float[] { 0, 0, 0, -240, 0, -210, 30 }, draw(s).rel(1, 0, 0, 1), 1);
	}

	@Test
	public void figureCanvasDeletesLoadsAtItsOwnSizeAndResets() throws Exception {
		StickfigureView sv = makeArm();
		// Only the limb is left, and it has no attached limbs, so the head was held in the limb's
		// own list.
		sv.deleteLimb();
		CreateLimb limb = (CreateLimb) sv.getParts().get(0);
		assertEquals(1, sv.getParts().size());
		assertTrue(limb.getLimbs().isEmpty());
		sv.deleteLimb();
		// The second delete is refused and the create_error toast is shown.
		assertEquals(app.getString(R.string.create_error), ShadowToast.getTextOfLatestToast());

		ArrayList parts = new ArrayList();
		parts.add(new CreateLimb(200, 100, 300, 100));
		// The figure was saved on a 400 by 200 canvas, so it is scaled by 2.5 around a moving
		// point placed at the view centre: the end x becomes 500 + (300 - 200) * 2.5 = 750.
		sv.load(new Z_Stickfigure(parts, new Point(200, 100), 400, 200));
		limb = (CreateLimb) sv.getParts().get(0);
		assertEquals(750, limb.end.x, 0.01);
		assertEquals(250, limb.end.y, 0.01);
		assertEquals(500, sv.getMovingPoint().x, 0.01);

		// Resetting empties the parts and returns the moving point to the centre.
		sv.reset();
		assertTrue(sv.isEmpty());
		assertEquals(250, sv.getMovingPoint().y, 0.01);
		// a head drawn sideways is centred halfway along the drag
		sv.addLimb(StickfigureView.HEAD);
		drag(sv, 500, 250, 550, 250);
		// A drag from 500 to 550 centres the head at 525.
		assertEquals(525, ((CreateHead) sv.getParts().get(0)).Center.x, 0.01);
		assertEquals(250, ((CreateHead) sv.getParts().get(0)).Center.y, 0.01);
	}

	@Test
	public void animationWithFramesAndImageBackgroundSurvivesSaveAndLoad() throws Exception {
		// The size preference sets the moving-point marker radius, checked after loading as 12.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString(app.getString(R.string.pref_size_key), "12").commit();
		MainView v = sized(new MainView(app));
		Animation a = new Animation();
		a.setFilename("walk");
		v.onSelect(new IntPair(0, 0));
		a.addFrame(v.getFrame());
		v.newFrame();
		v.onSelect(new IntPair(1, 0));
		// The second frame gets a chair from pack 1 and then figure 1 of pack 2, which is flipped
		// as the active figure; the identifiers checked after loading are "Chair 1" and "B 2".
		v.onSelect(new IntPair(2, 1));
		v.flipY();
		a.addFrame(v.getFrame());
		Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		image.setPixel(1, 2, Color.RED);
		a.setBackground(new Background(image));
		// The flipped pose is recorded before saving, to compare against the loaded copy.
		float[] pose = draw(v.getFrame().getStickfigure(1)).rel(1, 0, 0, 1);

		// The save goes to the directory set in setUp, which is why the file is read back from
		// tmp's root.
		AnimationStorage.saveAnimation(app, a, v, true);
		assertTrue(v.saved);
		assertEquals(app.getString(R.string.anim_saved), ShadowToast.getTextOfLatestToast());

		Animation b = AnimationStorage.loadAnimation(app, new File(tmp.getRoot(), "walk.anim"));
		// Drawn onto an 8 by 6 canvas; the stored image is still 4 wide afterwards, so drawing
		// does not replace it.
		b.getBackground().drawBackground(new Canvas(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
		assertEquals("walk", b.getFilename());
		assertEquals(2, b.getAnimationLength());
		assertArrayEquals(new String[] { "Chair 1", "B 2" }, b.retrieveFrame(1).getIndentifers());
		Rec loaded = draw(b.retrieveFrame(1).getStickfigure(1));
		assertArrayEquals(pose, loaded.rel(1, 0, 0, 1), 0.01f);
		assertAt(loaded, 500, 250);
		assertEquals(12, loaded.mr, 0.01);
		assertEquals(Background.IMAGE, b.getBackground().getType());
		assertEquals(4, b.getBackground().getImage().getWidth());
		assertEquals(Color.RED, b.getBackground().getImage().getPixel(1, 2));
	}

	@Test
	public void missingOrCorruptFilesLoadAsNullAndAFailedSaveIsReported() throws Exception {
		File root = tmp.getRoot();
		// A file that does not exist loads as null.
		assertNull(AnimationStorage.loadAnimation(app, new File(root, "none.anim")));
		File bad = new File(root, "bad.anim");
		try (FileOutputStream out = new FileOutputStream(bad)) {
			out.write("not an animation".getBytes());
		}
		// Bytes that are not a serialized object also load as null.
		assertNull(AnimationStorage.loadAnimation(app, bad));
		save(new Z_Stickfigure(new ArrayList(), new Point(0, 0), 1, 1), "fig");
		// A serialized figure, rather than an animation, loads as null.
		assertNull(AnimationStorage.loadAnimation(app, new File(AnimationStorage.getStickfigureDir(app), "fig.stick")));

		// The animation folder is set to a path that was never created, so the save below fails.
		AnimationStorage.setAnimationDir(app, new File(root, "gone"));
		MainView v = sized(new MainView(app));
		v.saved = false;
		Animation a = new Animation();
		a.setFilename("walk");
		AnimationStorage.saveAnimation(app, a, v, true);
		// A failed save leaves saved false and reports anim_save_error.
		assertFalse(v.saved);
		assertEquals(app.getString(R.string.anim_save_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void figureListHighlightsTheActiveFigureAndNullListsAreEmpty() {
		// A null item list gives an empty adapter rather than an error.
		StringListAdapter sticks = new StringListAdapter(app, null, 0);
		assertEquals(0, sticks.getCount());
		assertEquals(0, new AnimationFileListAdapter(app, null).getCount());
		sticks.setItems(new String[] { "Stickman 1", "Chair 2" });
		sticks.setSelectedIndex(1);
		ListView list = new ListView(app);
		TextView row = (TextView) sticks.getView(1, null, list);
		assertEquals("Chair 2", row.getText().toString());
		// The selected row gets the list_checked colour as its background, and the other rows are
		// transparent.
		assertEquals(app.getResources().getColor(R.color.list_checked), ((ColorDrawable) row.getBackground()).getColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) sticks.getView(0, null, list).getBackground()).getColor());
	}
}
