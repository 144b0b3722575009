import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * State of the help text layout that MosquitoCanvas builds, and the measuring and drawing of its
 * lines in the help font.
 */
public final class TextLayout {

	int visibleLines = 0;
	int wrapWidth = 0;
	boolean centered = false;
	boolean highlighted = false;
	boolean flagged = false;

	final StringBuffer current = new StringBuffer();
	final StringBuffer scratch = new StringBuffer();
	final StringBuffer wordCounts = new StringBuffer();
	final StringBuffer offsets = new StringBuffer();

	final Vector lines = new Vector();
	final Vector flags = new Vector();
	final Vector marks = new Vector();

	String lastLine = "";

	/**
	 * Width in pixels of the string in the help font, tag characters included.
	 */
	static int measure(String s) {
		return Fonts.font.stringWidth(s);
	}

	/**
	 * The number at index in a list such as " 0 3 0", where a space stands before each number.
	 */
	static int offsetAt(String list, int index) {
		int start = 0;
		for (int n = 0; n <= index; n++) {
			// For " 0 3 0" and index 1, start moves to 1 and then to 3.
			start = list.indexOf(' ', start) + 1;
		}
		// The end is the space at 4, so the result is the "3" between 3 and 4.
		int end = list.indexOf(' ', start);
		// The last number has no space after it, so it runs to the end of the list.
		return Integer.parseInt(list.substring(start, end == -1 ? list.length() : end));
	}

	static void drawString(String s, int x, int y, Graphics g) {
		g.setFont(Fonts.font);
		g.setColor(0xFFFFFF);
		g.drawString(s, x, y, Graphics.LEFT | Graphics.TOP);
	}

	void drawHighlighted(String s, int x, int y, int relativeRow, int row, int scrollOffset, Graphics g) {
		g.setColor(0x8C8C28);
		// The band is one line high and as wide as the text, and it is filled first so the text
		// lies over it.
		g.fillRect(x, y, measure(s), Fonts.metrics.lineHeight);
		drawString(s, x, y, g);
	}
}
