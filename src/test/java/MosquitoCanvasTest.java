/*
 * Starts the MIDlet once in MicroEmulator's headless runner and drives the canvas it shows through
 * keyReleased and pointerReleased. Results are checked either by painting into an off-screen image
 * and reading single pixels, or by reading private fields through reflection. All tests share the
 * one canvas that startMidlet stores, so a test that opens the help dialog or starts the sound
 * closes or stops it again before it ends. The sound checks reach the host's Clip behind slot 0 of
 * the SoundPlayer.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.sound.sampled.Clip;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Drives the canvas that the MIDlet shows in MicroEmulator's headless runner (176x220 screen).
 */
public class MosquitoCanvasTest {

	/**
	 * 24-bit colours compared with painted pixels: background, bottom bar, bar while the sound
	 * plays, and help dialog.
	 */
	static final int BACK = 0x1E3C1E;
	static final int BAR = 0x505050;
	static final int BAR_PRESSED = 0xA0A000;
	static final int DIALOG = 0x444114;

	static MosquitoCanvas canvas;

	static MosquitoCanvas start() throws Exception {
		Headless.main(new String[] { "--usesystemclassloader", "X" });
		MIDlet m;
		// Polls every 20 ms with no timeout, so a MIDlet that never sets a current displayable
		// hangs the test.
		while ((m = MIDletBridge.getCurrentMIDlet()) == null || Display.getDisplay(m).getCurrent() == null) {
			Thread.sleep(20);
		}
		return (MosquitoCanvas) Display.getDisplay(m).getCurrent();
	}

	@BeforeClass
	public static void startMidlet() throws Exception {
		canvas = start();
	}

	/**
	 * Reads a declared field of type, private ones included; a null owner reads a static field, as
	 * clip() does for MosquitoCanvas.sound.
	 */
	static Object field(Object owner, Class type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	static Image paint() {
		Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
		// paint is called directly into a fresh image of the canvas's size, so pixels can be read
		// without the device screen.
		canvas.paint(image.getGraphics());
		return image;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Masks off the alpha byte so results compare with the 24-bit colour constants.
		return rgb[0] & 0xFFFFFF;
	}

	static int scrollOffset() throws Exception {
		return ((Integer) field(canvas, MosquitoCanvas.class, "scrollOffset")).intValue();
	}

	static Clip clip() throws Exception {
		// Goes from MosquitoCanvas's static sound to SoundPlayer's players slot 0, then to the
		// clip field of whatever player class the host created.
		Object players = field(field(null, MosquitoCanvas.class, "sound"), SoundPlayer.class, "players");
		Object player = ((Object[]) players)[0];
		return (Clip) field(player, player.getClass(), "clip");
	}

	/** The player's line starts on a thread of its own. */
	static boolean running(Clip clip) throws InterruptedException {
		// Up to 100 tries of 20 ms, about two seconds.
		for (int i = 0; i < 100 && !clip.isRunning(); i++) {
			Thread.sleep(20);
		}
		return clip.isRunning();
	}

	/** Opens the help dialog and checks that it shows. */
	static void openHelp(Runnable press) {
		paint();
		press.run();
		// Pixel (10, 100) shows the dialog colour only while help is open.
		assertEquals(DIALOG, pixel(paint(), 10, 100));
	}

	@Test
	public void startShowsBackgroundAndBottomBar() {
		Image image = paint();
		assertEquals(BACK, pixel(image, 10, 10));
		assertEquals(BAR, pixel(image, 88, 219));
	}

	@Test
	public void leftSoftKeyOpensAndClosesHelpWrappedToTextWidth() {
		openHelp(() -> canvas.keyReleased(-6));
		// On the 176-pixel screen this is 176 - 44 = 132 pixels.
		int textWidth = Screen.width - Screen.width / 4;
		// The last two entries of lines are skipped here, as in the scroll test's line count.
		for (int i = 0; i < X.layout.lines.size() - 2; i++) {
			String line = X.layout.lines.elementAt(i).toString();
			assertTrue(line, TextLayout.measure(line) <= textWidth);
		}
		canvas.keyReleased(-6);
		assertEquals(BACK, pixel(paint(), 10, 100));
	}

	@Test
	public void scrollStopsAtLastFullPageAndFirstLine() throws Exception {
		openHelp(() -> canvas.keyReleased(-6));
		int lineCount = X.layout.lines.size() - 2;
		// Scrolling can only move if the text has more lines than a page shows.
		assertTrue(lineCount > X.layout.visibleLines);
		for (int i = 0; i < lineCount; i++) {
			// lineCount presses are more than the lineCount - visibleLines steps to the end, so
			// the extra presses check that scrolling stops there.
			canvas.keyReleased(Canvas.KEY_NUM8);
		}
		assertEquals(lineCount - X.layout.visibleLines, scrollOffset());
		for (int i = 0; i < lineCount; i++) {
			canvas.keyReleased(Canvas.KEY_NUM2);
		}
		assertEquals(0, scrollOffset());
		canvas.keyReleased(-6);
	}

	@Test
	public void fiveTogglesLoopingSoundAndPressedBar() throws Exception {
		paint();
		// A second round, since the host closes a player once it stops.
		for (int round = 0; round < 2; round++) {
			canvas.keyReleased(Canvas.KEY_NUM5);
			Clip clip = clip();
			try {
				assertEquals(BAR_PRESSED, pixel(paint(), 88, 219));
				assertTrue(running(clip));
				Thread.sleep(600);
				assertTrue("still looping after twice the sound's length", clip.isRunning());
			} finally {
				// Pressing 5 again in finally keeps a failed assertion from leaving the sound
				// looping for later tests.
				canvas.keyReleased(Canvas.KEY_NUM5);
			}
			assertFalse(clip.isRunning());
			assertEquals(BAR, pixel(paint(), 88, 219));
		}
	}

	@Test
	public void otherOrientationShowsOnlyRotatePromptAndIgnoresKeys() {
		J2SEDeviceDisplay display = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
		Rectangle full = display.getDisplayRectangle();
		Rectangle paintable = display.getDisplayPaintable();
		// Wider than tall, unlike the 176x220 screen.
		Rectangle landscape = new Rectangle(0, 0, 300, 200);
		resize(display, landscape, landscape);
		try {
			Image image = paint();
			assertEquals(0, pixel(image, 10, 10));
			// Black at the corner and in the bottom row, where the bar would be, and white at the
			// centre.
			assertEquals(0, pixel(image, 88, 199));
			assertEquals(0xFFFFFF, pixel(image, 150, 100));
			// Once the size is restored, the background at (10, 100) and the unpressed bar show
			// that neither press took effect.
			canvas.keyReleased(-6);
			canvas.keyReleased(Canvas.KEY_NUM5);
		} finally {
			resize(display, full, paintable);
		}
		Image image = paint();
		assertEquals(BACK, pixel(image, 10, 100));
		assertEquals(BAR, pixel(image, 88, 219));
	}

	static void resize(J2SEDeviceDisplay display, Rectangle full, Rectangle paintable) {
		display.setDisplayRectangle(full);
		display.setDisplayPaintable(paintable);
		// Makes the display pass the new size on to the canvas.
		MIDletBridge.getMIDletAccess().getDisplayAccess().sizeChanged();
	}

	@Test
	public void touchAreasDoWhatTheirKeysDo() throws Exception {
		// Bottom-left acts as the left soft key, lower middle as 8 and upper middle as 2.
		openHelp(() -> canvas.pointerReleased(5, 215));
		canvas.pointerReleased(80, 150);
		assertEquals(1, scrollOffset());
		canvas.pointerReleased(80, 25);
		assertEquals(0, scrollOffset());
		canvas.pointerReleased(5, 215);
		assertEquals(BACK, pixel(paint(), 10, 100));

		// Bottom centre toggles the sound as 5 does.
		canvas.pointerReleased(88, 200);
		Clip clip = clip();
		try {
			assertTrue(running(clip));
		} finally {
			canvas.pointerReleased(88, 200);
		}
		assertFalse(clip.isRunning());
	}

	@Test
	public void wrappingEndsLineAtNewlineAndKeepsEmptyLines() {
		openHelp(() -> canvas.keyReleased(-6));
		canvas.keyReleased(-6);
		// Vector.indexOf compares with equals, so this finds the first line that is exactly the
		// heading.
		int control = X.layout.lines.indexOf("Control");
		assertEquals("close to you.", X.layout.lines.elementAt(control - 2));
		assertEquals("", X.layout.lines.elementAt(control - 1));
		assertEquals("", X.layout.lines.elementAt(control + 1));
		assertEquals("by touching the screen", X.layout.lines.elementAt(X.layout.lines.size() - 3));
	}

	@Test
	public void intersectGivesOverlapAndNullForRectanglesThatOnlyTouch() {
		// From (0,0,10,10) and (5,6,10,10): x = 5, y = 6, width = 10 - 5 = 5, height = 10 - 6 = 4.
		Rect overlap = new Rect(0, 0, 10, 10).intersect(new Rect(5, 6, 10, 10));
		assertEquals(5, overlap.x);
		assertEquals(6, overlap.y);
		assertEquals(5, overlap.width);
		assertEquals(4, overlap.height);
		// Rectangles that only share the edge x = 10, or y = 10 below, have no overlap.
		assertNull(new Rect(0, 0, 10, 10).intersect(new Rect(10, 0, 5, 5)));
		assertNull(new Rect(0, 0, 10, 10).intersect(new Rect(0, 10, 5, 5)));
	}

	@Test
	public void imageThatCannotBeLoadedIsNull() {
		assertNull(ImageUtil.loadImage("/missing.png"));
		assertNull(ImageUtil.createSprite(null, 3, 3));
	}
}
