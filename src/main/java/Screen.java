/**
 * Holds the design size parsed from "240x307" (240 by 307) and the live screen size that paint
 * refreshes.
 */
public final class Screen {
	public static int designWidth = 0;
	public static int designHeight = 0;
	public static int width = 0;
	public static int height = 0;

	static {
		String s;
		try {
			s = "240x307";
			designWidth = Integer.valueOf(s.substring(0, s.indexOf("x")));
			designHeight = Integer.valueOf(s.substring(s.indexOf("x") + 1));
		} catch (Exception e) {
		}
	}

}
