/**
 * Axis-aligned rectangle whose right and bottom edges are exclusive; intersect returns the overlap
 * as a new Rect, or null for a null argument or no overlap, so (0,0,10,10) with (10,0,5,5) gives
 * null.
 */
public final class Rect {

	public int x;
	public int y;
	public int width;
	public int height;

	public Rect() {
		x = 0;
		y = 0;
		width = 0;
		height = 0;
	}

	public Rect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final int right() {
		return x + width;
	}

	public final int bottom() {
		return y + height;
	}

	public final Rect intersect(Rect r) {
		if (r == null) {
			return null;
		}

		if (bottom() <= r.y || y >= r.bottom() || right() <= r.x || x >= r.right()) {
			return null;
		}

		Rect re = new Rect();

		re.x = Math.max(x, r.x);
		re.y = Math.max(y, r.y);
		re.width = Math.min(right(), r.right()) - re.x;
		re.height = Math.min(bottom(), r.bottom()) - re.y;

		return re;
	}
}
