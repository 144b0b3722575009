import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the one MosquitoCanvas and holds the help text layout that the canvas fills.
 */
public final class X extends MIDlet {

	static final TextLayout layout = new TextLayout();

	/**
	 * Set by the constructor, so quit works only once the platform has created the MIDlet.
	 */
	private static X midlet = null;

	private MosquitoCanvas canvas = null;

	public X() {
		midlet = this;
	}

	protected void startApp() {
		// Created once: a second canvas would lay the help text out again into the same layout.
		if (canvas == null) {
			canvas = new MosquitoCanvas();
		}
		// Also runs on each resume, showing the same canvas again.
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	static void quit() {
		midlet.notifyDestroyed();
	}
}
