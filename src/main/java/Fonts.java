import javax.microedition.lcdui.Font;

/**
 * The font that the help text is measured and drawn with, and its line metrics.
 */
public final class Fonts {

	static final Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/**
	 * Declared after font, since static fields initialise in order and font would otherwise still
	 * be null here.
	 */
	static final Fonts metrics = new Fonts(font.getHeight());

	/**
	 * Row pitch of the help text in pixels.
	 */
	final int lineHeight;

	private Fonts(int lineHeight) {
		this.lineHeight = lineHeight;
	}
}
