/*
 * Each test starts the MIDlet headless through MosquitoCanvasTest.start, paints once, presses a
 * quit control and checks that the MIDlet's context exists before the press and is gone after.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.function.Consumer;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Runs in a JVM of its own, since each quit ends the MIDlet that it starts.
 */
public class QuitTest {

	static void assertQuits(Consumer<MosquitoCanvas> press) throws Exception {
		MosquitoCanvas canvas = MosquitoCanvasTest.start();
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		canvas.paint(Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics());
		assertNotNull(MIDletBridge.getMIDletContext(midlet));
		press.accept(canvas);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void rightSoftKeyEndsTheMidlet() throws Exception {
		assertQuits(canvas -> canvas.keyReleased(-7));
	}

	@Test
	public void bottomRightTouchEndsTheMidlet() throws Exception {
		// Bottom-right touch acts as the right soft key, -7.
		assertQuits(canvas -> canvas.pointerReleased(170, 215));
	}
}
