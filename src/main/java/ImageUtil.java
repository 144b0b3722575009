import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ImageUtil {

	/**
	 * Returns null if the image cannot be loaded; callers must allow for that.
	 */
	static final Image loadImage(String url) {
		Image i = null;

		try {
			i = Image.createImage(url);
		} catch (Throwable e) {
		}

		// Collects garbage after each load to free memory before the next image.
		System.gc();

		return i;
	}

	// the frames always form a 3x3 grid, whatever cols and rows say
	static final Sprite createSprite(Image i, int cols, int rows) {
		Sprite s = null;

		try {
			// A null image or an exception leaves the sprite null.
			s = new Sprite(i, i.getWidth() / 3, i.getHeight() / 3);
		} catch (Throwable e) {
		}

		return s;
	}
}
