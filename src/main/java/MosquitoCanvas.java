/*
 * Runs a full-screen canvas that toggles a looping sound and shows a scrollable help dialog. The
 * constructor loads the images and the sound. paint first compares the live screen size against
 * Screen's design size and shows only a rotate prompt when the orientation differs. Otherwise it
 * draws the background and the sound bar, and while help is open it adds the tiled dialog frame,
 * the arrows and the visible help lines starting at scrollOffset. keyReleased handles all input
 * and builds the wrapped help text once; pointerReleased maps touch regions onto the same key
 * codes. helpVisible, lines, scrollOffset and soundOn are shared between paint and keyReleased.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public final class MosquitoCanvas extends GameCanvas {

	/**
	 * 1 while the help dialog is shown, 0 otherwise; only the left soft key flips it.
	 */
	private int helpVisible;

	/**
	 * Help text split into lines, built on the first left soft key press and then reused; the last
	 * two elements are the space-separated word count and offset strings, not text.
	 */
	private Vector lines = null;
	/**
	 * Index of the first help line drawn; reset to 0 whenever help opens and clamped by
	 * keyReleased to 0..(line count minus visible lines).
	 */
	private int scrollOffset;

	/**
	 * Assigned -6 and -7 in the constructor and compared with raw key codes; pointerReleased
	 * passes them to keyReleased to simulate soft key presses.
	 */
	private static int KEY_RIGHT_SOFT;
	private static int KEY_LEFT_SOFT;

	/**
	 * Parallel arrays handed together to SoundPlayer.load; index 0 is the single entry that
	 * play(0, -1) later starts.
	 */
	private static final String[] soundFiles = {
			"/sound.wav"
	};
	private static final byte[] soundRepeat = {
			1
	};
	private static final byte[] soundPriority = {
			1
	};
	private static SoundPlayer sound;
	/**
	 * Chooses both the bottom bar image in paint and whether 5/FIRE stops or starts the sound.
	 */
	private boolean soundOn = false;

	// images
	private Image backImage = null;
	/**
	 * Its height is used as the bottom bar height in all layout and hit-test math, whichever image
	 * is drawn.
	 */
	private Image bottomImagePressed = null;
	private Image bottomImage = null;
	/**
	 * Drawn at the bottom-left while help is open; its width and height also size the two corner
	 * touch regions in pointerReleased.
	 */
	private Image funcBackImage = null;

	private Image upImage = null;
	private Image downImage = null;

	/**
	 * Frames follow ImageUtil's 3x3 grid: 0, 2, 6 and 8 are corners, 1 and 7 the top and bottom
	 * edges, 3 and 5 the left and right edges.
	 */
	private Sprite dialogSprite = null;

	private Image rotateImage = null;

	/**
	 * Set when help opens, before helpVisible becomes 1, because paint dereferences it whenever
	 * help is visible.
	 */
	private Rect helpArea = null;

	/**
	 * Written by paint; while true, keyReleased ignores every key, and touches too, since
	 * pointerReleased only forwards to keyReleased.
	 */
	private boolean rotatePromptShown;

	public MosquitoCanvas() {
		super(false);
		KEY_RIGHT_SOFT = -7;
		KEY_LEFT_SOFT = -6;
		// Full screen mode makes getWidth and getHeight cover the whole display, which paint
		// copies into Screen.
		setFullScreenMode(true);

		backImage = ImageUtil.loadImage("/back.png");
		funcBackImage = ImageUtil.loadImage("/fnBack.png");

		bottomImage = ImageUtil.loadImage("/bottom1.png");
		bottomImagePressed = ImageUtil.loadImage("/bottom2.png");

		upImage = ImageUtil.loadImage("/up.png");
		downImage = ImageUtil.loadImage("/down.png");

		dialogSprite = ImageUtil.createSprite(ImageUtil.loadImage("/sDialog.png"), 3, 3);

		rotateImage = ImageUtil.loadImage("/rot.png");

		sound = new SoundPlayer(1);
		sound.load(soundFiles, soundRepeat, soundPriority);
	}

	public final void paint(Graphics g) {
		// Refreshed on every paint, so keyReleased and pointerReleased lay out against the size
		// last painted.
		Screen.width = this.getWidth();
		Screen.height = this.getHeight();
		// The design size 240x307 is portrait, so a landscape screen such as 320x240 fails this
		// test and only the rotate image is drawn.
		if ((Screen.designWidth < Screen.designHeight && Screen.width > Screen.height)
				|| (Screen.designWidth > Screen.designHeight && Screen.width < Screen.height)) {
			// wrong orientation: ask the user to rotate the device
			g.setColor(0);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			g.drawImage(rotateImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
			rotatePromptShown = true;
			return;
		} else {
			rotatePromptShown = false;
		}

		// Cleared to black first so any area that backImage does not cover stays black.
		g.setColor(0);
		g.fillRect(0, 0, Screen.width, Screen.height);

		g.drawImage(backImage, 0, 0, Graphics.LEFT | Graphics.TOP);

		g.drawImage(soundOn ? bottomImagePressed : bottomImage, 0, Screen.height, Graphics.LEFT | Graphics.BOTTOM);

		if (helpVisible == 1) {
			// paint dialog
			g.setColor(0x444114);
			// Fills the dialog interior inset by one tile on every side and ending above the
			// bottom bar; with a 240x307 screen, 16-pixel tiles and a 40-pixel bar, this gives
			// 208x235 at (16,16).
			g.fillRect(dialogSprite.getWidth(), dialogSprite.getHeight(), Screen.width
					- 2 * dialogSprite.getWidth(),
					Screen.height - bottomImagePressed.getHeight() - 2 * dialogSprite.getHeight());

			final Sprite sprite = dialogSprite;
			final Rect r = helpArea;

			// xStart and yStart are the first tile after the corner; xEnd and yEnd are where the
			// right column and bottom row start, serving as both loop bounds and edge positions.
			final int xStart = r.x + sprite.getWidth();
			final int yStart = r.y + sprite.getHeight();
			final int xEnd = r.right() - sprite.getWidth();
			final int yEnd = r.bottom() - sprite.getHeight();
			// The band spans from the end of the left corner to xEnd; clipping to it stops the
			// last whole-width tile, which may run past xEnd, from covering the right corners.
			Rect band = new Rect(r.x + sprite.getWidth(), r.y, r.width - 2 * sprite.getWidth(), r.height);

			// top and bottom
			band = r.intersect(band);
			// When either band is null, no edges or corners are drawn, because the corner code is
			// nested inside both checks.
			if (band != null) {
				g.setClip(band.x, band.y, band.width, band.height);

				// Each step draws one top tile (frame 1) at r.y and one bottom tile (frame 7) at
				// yEnd.
				for (int x = xStart; x < xEnd; x += sprite.getWidth()) {
					sprite.setFrame(1);
					sprite.setPosition(x, r.y);
					sprite.paint(g);

					sprite.setFrame(7);
					sprite.setPosition(x, yEnd);
					sprite.paint(g);
				}

				band = new Rect(r.x, r.y + sprite.getHeight(), r.width, r.height - 2 * sprite.getHeight());
				// left and right
				band = r.intersect(band);
				if (band != null) {
					g.setClip(band.x, band.y, band.width, band.height);

					// Same tiling vertically: frame 3 on the left edge and frame 5 at xEnd.
					for (int y = yStart; y < yEnd; y += sprite.getHeight()) {
						sprite.setFrame(3);
						sprite.setPosition(r.x, y);
						sprite.paint(g);

						sprite.setFrame(5);
						sprite.setPosition(xEnd, y);
						sprite.paint(g);
					}

					// The clip is widened back to the whole dialog so the corners, which lie
					// outside both bands, can paint.
					g.setClip(r.x, r.y, r.width, r.height);

					// 4 corners
					sprite.setFrame(0);
					sprite.setPosition(r.x, r.y);
					sprite.paint(g);

					sprite.setFrame(2);
					sprite.setPosition(r.right() - sprite.getWidth(), r.y);
					sprite.paint(g);

					sprite.setFrame(6);
					sprite.setPosition(r.x, r.bottom() - sprite.getHeight());
					sprite.paint(g);

					sprite.setFrame(8);
					sprite.setPosition(r.right() - sprite.getWidth(), r.bottom() - sprite.getHeight());
					sprite.paint(g);

					g.setClip(r.x, r.y, r.width, r.height);

				}
			}

			// Restored to the full screen so the arrows and text below are not clipped to the
			// dialog.
			g.setClip(0, 0, Screen.width, Screen.height);

			// The up arrow sits a tenth of the height from the top, and the down arrow the same
			// distance above the bottom bar; pointerReleased repeats these coordinates for its hit
			// tests, so change both together.
			g.drawImage(upImage, (Screen.width - upImage.getWidth()) / 2, Screen.height / 10, Graphics.LEFT
					| Graphics.TOP);
			g.drawImage(downImage, (Screen.width - downImage.getWidth()) / 2, Screen.height - Screen.height / 10
					- downImage.getHeight() - bottomImagePressed.getHeight(), Graphics.LEFT | Graphics.TOP);

			// draw the visible lines of the help text
			TextLayout layout = X.layout;
			// The text box is inset one eighth of the width on each side, so textWidth is three
			// quarters of it; for a 240-wide screen, textX is 30 and textWidth is 180. Vertically
			// it sits between the arrows with a 5-pixel gap.
			int textX = Screen.width / 8;
			int textY = Screen.height / 10 + upImage.getHeight() + 5;
			int textWidth = Screen.width - Screen.width / 4;
			int textHeight = Screen.height - Screen.height / 5 - upImage.getHeight() - downImage.getHeight() - 10
					- bottomImagePressed.getHeight();
			int lineHeight = Fonts.metrics.lineHeight;
			// Stored on the shared layout; keyReleased recomputes the same count independently for
			// its scroll bound.
			layout.visibleLines = textHeight / lineHeight;
			// the last two elements hold the word counts and tag widths
			int lineCount = lines.size() - 2;
			// Space-separated tag widths, one per line, looked up by line index through offsetAt.
			String lineOffsets = lines.elementAt(lines.size() - 1).toString();
			// When the text overflows the box, up to visibleLines rows are drawn from
			// scrollOffset, stopping at the last line; otherwise the second loop draws every line.
			if (lineCount >= layout.visibleLines) {
				for (int row = 0; row < layout.visibleLines && row + scrollOffset < lineCount; row++) {
					int shift;
					if (layout.centered) {
						// The free horizontal space plus this line's stored tag width, halved
						// below to get the left margin; a 120-wide line with tag width 0 in a 180
						// box gives shift 60, drawn at textX + 30.
						shift = textWidth - TextLayout.measure(lines.elementAt(scrollOffset + row).toString())
								+ TextLayout.offsetAt(lineOffsets, scrollOffset + row);
					} else {
						shift = 0;
					}
					if (layout.highlighted) {
						layout.drawHighlighted(lines.elementAt(scrollOffset + row).toString(), textX + shift / 2, textY,
								row - scrollOffset, row, scrollOffset, g);
					} else {
						TextLayout.drawString(lines.elementAt(scrollOffset + row).toString(), textX + shift / 2, textY, g);
					}
					textY += lineHeight;
				}
			} else {
				for (int row = 0; row < lineCount; row++) {
					int shift;
					if (layout.centered) {
						shift = textWidth - TextLayout.measure(lines.elementAt(row).toString())
								+ TextLayout.offsetAt(lineOffsets, row);
					} else {
						shift = 0;
					}
					if (layout.highlighted) {
						layout.drawHighlighted(lines.elementAt(scrollOffset + row).toString(), textX + shift / 2, textY,
								row - scrollOffset, row, scrollOffset, g);
					} else {
						TextLayout.drawString(lines.elementAt(scrollOffset + row).toString(), textX + shift / 2, textY, g);
					}
					textY += lineHeight;
				}
			}

			// Drawn last so it sits on top of the bottom bar's left end while help is open.
			g.drawImage(funcBackImage, 0, Screen.height, Graphics.LEFT | Graphics.BOTTOM);
		}
	}

	protected final void keyReleased(int keycode) {
		if (rotatePromptShown) {
			return;
		}

		// Computed once so the FIRE, UP and DOWN checks below can match either a key code or a
		// game action.
		int gameAction = getGameAction(keycode);

		if (keycode == KEY_LEFT_SOFT) {
			if (helpVisible == 0) {
				scrollOffset = 0;

				// Wrapping runs only on the first opening; afterwards lines already references the
				// layout's own Vector and is reused.
				if (lines == null) {

					TextLayout l = X.layout;
					// Must equal textWidth in paint (three quarters of the screen), or wrapped
					// lines would not fit the box.
					int width = Screen.width - Screen.width / 4;
					String text = "Stop Mosquito gives off high frequency sounds that will discourage mosquitoes from moving close to you.\n\nControl\n\nTelephones with a keyboard:\n5, OK - on, off sound\nLSK - Instructions\nRSK - Quit\n\nTelephones with a touch screen\nby touching the screen";

					l.wrapWidth = width;
					// iterate through all words creating lines
					final int length = text.length();
					// i and wordStart both point at the next unread character; wordEnd is the
					// delimiter closing the current word; wordCounter counts space-ended words in
					// current; lineWordCount and lineTagWidth snapshot the last line that fitted.
					int i = 0;
					int wordCounter = 0;
					int wordStart = 0;

					int wordEnd = 0;

					int lineTagWidth = 0;
					int lineWordCount = 0;
					int tagWidth = 0;

					// set when the current word ends at a line break
					int endsLine = 0;

					// Represents best break option for the current outcome.
					int lastBreak = 0;

					// Each tag marker's width is measured once, then added per occurrence to
					// tagWidth so markup is excluded from fit checks.
					int bold = TextLayout.measure("~b");
					int underline = TextLayout.measure("~u");
					int dim = TextLayout.measure("~d");
					int big = TextLayout.measure("~l");
					int color = TextLayout.measure("~c");
					TextLayout.measure("~p");
					l.current.setLength(0);
					if (length != 0) {
						while (i < length) {
							// The next word ends at the nearer of newline or space; a newline sets
							// endsLine and a space bumps wordCounter. For "Stop Mosquito...", from
							// i = 0 the space at 4 wins, so wordEnd = 4.
							int newlineIndex = text.indexOf('\n', i);
							int spaceIndex = text.indexOf(' ', i);
							// capture the next word from the text
							if (newlineIndex == -1 && spaceIndex == -1) {
								wordEnd = length;
							} else if (newlineIndex != -1 && spaceIndex != -1) {
								if (newlineIndex < spaceIndex) {
									wordEnd = newlineIndex;
									endsLine = 1;
								}
								if (newlineIndex > spaceIndex) {
									wordEnd = spaceIndex;
									wordCounter++;
								}
							}
							if (newlineIndex != -1 && spaceIndex == -1) {
								wordEnd = newlineIndex;
								endsLine = 1;
							}
							if (newlineIndex == -1 && spaceIndex != -1) {
								wordEnd = spaceIndex;
								wordCounter++;
							}

							// The delimiter is appended with the word, except for the final word
							// when no delimiter remains.
							if (newlineIndex == -1 && spaceIndex == -1) {
								l.current.append(text.substring(wordStart, wordEnd));
							} else {
								l.current.append(text.substring(wordStart, wordEnd + 1));
							}

							// sum the widths of the formatting tags
							tagWidth = 0;
							int tagStart = 0;
							while (l.current.toString().indexOf("~", tagStart) != -1) {
								int tagIndex = l.current.toString().indexOf("~", tagStart);
								char next = l.current.toString().charAt(tagIndex + 1);
								if (tagIndex != -1) {
									switch (next) {
										case 'c':
											// The eight characters after ~c also count as tag
											// width.
											tagWidth += color
													+ TextLayout.measure(l.current.toString().substring(tagIndex + 2,
															tagIndex + 10));
											tagStart = tagIndex + 1;
											break;
										case 'u':
											tagWidth += underline;
											tagStart = tagIndex + 1;
											break;
										case 'b':
											tagWidth += bold;
											tagStart = tagIndex + 1;
											break;
										case 'd':
											tagWidth += dim;
											tagStart = tagIndex + 1;
											break;
										case 'l':
											tagWidth += big;
											tagStart = tagIndex + 1;
											break;
										case 'p':
											// A ~p tag cancels a pending line break and the flag;
											// each ~p plus its following five characters (seven in
											// total) is stripped from current.
											endsLine = 0;
											l.flagged = false;

											Integer.parseInt(l.current.toString().substring(tagIndex + 3, tagIndex + 6));

											// remove the ~p tags
											String s = l.current.toString();
											int searchFrom = 0;
											int copyFrom = 0;
											l.scratch.setLength(0);
											while (s.indexOf('~', searchFrom) != -1) {
												int tildeIndex = s.indexOf('~', searchFrom);
												char nextLetter = s.charAt(tildeIndex + 1);
												searchFrom = tildeIndex + 1;
												switch (nextLetter) {
													case 'p':
														l.scratch.append(s.substring(copyFrom, tildeIndex));
														copyFrom = tildeIndex + 7;
														break;
												}
											}
											if (copyFrom < s.length()) {
												l.scratch.append(s.substring(copyFrom, s.length()));
											}
											s = l.scratch.toString();
											l.current.setLength(0);
											l.current.append(s);
											tagStart = tagIndex + 1;
											break;
									}
								}
							}
							// Triggers when a line holding at most one word is still too wide:
							// that word becomes its own line instead of being re-broken. current
							// is then empty, so the fit branch below advances past it.
							if ((TextLayout.measure(l.current.toString()) - tagWidth) > width
									&& (wordCounter == 0 || wordCounter == 1)) {
								if (l.current.toString().charAt(l.current.toString().length() - 1) == ' ') {
									wordCounter--;
								}
								if (wordCounter == 0) {
									l.lines.addElement(l.current.toString());
									l.wordCounts.append(' ').append(Integer.toString(lineWordCount));
									l.offsets.append(' ').append(Integer.toString(lineTagWidth));
									if (l.flagged) {
										l.flags.addElement(Integer.toString(1));
										l.marks.addElement(Integer.toString(0));
									} else {
										l.flags.addElement(Integer.toString(0));
										l.marks.addElement(Integer.toString(0));
									}
									l.flagged = false;
									l.current.setLength(0);
									wordCounter = 0;
								}
							}
							// Records this as the best break so far; if the next word overflows,
							// the else branch flushes exactly this snapshot.
							if (TextLayout.measure(l.current.toString()) - tagWidth <= width) {
								// Not overly long, save this line
								// temporarily
								// while checking if there is a next
								// word to add.
								lastBreak = wordEnd;
								l.lastLine = l.current.toString();
								lineWordCount = wordCounter;
								lineTagWidth = tagWidth;

								// The leading space is dropped and not counted as a word; a
								// trailing space likewise takes one off the count.
								if (l.lastLine.length() > 1 && l.lastLine.charAt(0) == ' ') {
									l.lastLine = l.lastLine.substring(1, l.lastLine.length());
									lineWordCount--;
								}

								if (l.lastLine.length() != 0 && l.lastLine.charAt(l.lastLine.length() - 1) == ' ') {
									lineWordCount--;
								}
								// A newline-ended word flushes the line at once with the newline
								// removed. A line of just "\n" becomes " " and then "", giving an
								// empty line with word count and offset 0.
								if (endsLine != 0) {
									if (l.lastLine.length() - 1 == 0) {
										l.lastLine = " ";
									}
									l.lastLine = l.lastLine.substring(0, l.lastLine.length() - 1);
									l.lines.addElement(l.lastLine);
									if (l.flagged) {
										l.flags.addElement(Integer.toString(1));
										l.marks.addElement(Integer.toString(0));
									} else {
										l.flags.addElement(Integer.toString(0));
										l.marks.addElement(Integer.toString(0));
									}
									l.flagged = false;

									l.wordCounts.append(' ').append(Integer.toString(0));
									l.offsets.append(' ').append(Integer.toString(0));

									endsLine = 0;
									// line break: the line is flushed and
									// a new one is started
									l.current.setLength(0);
									wordCounter = 0;
								}
								// Moves past the delimiter so the next word starts after it.
								wordStart = wordEnd + 1;
								i = wordEnd + 1;
							}
							else {
								// Measure failed, so flush the
								// last line that fitted; its
								// data is already set.
								l.lines.addElement(l.lastLine);

								l.wordCounts.append(' ').append(Integer.toString(lineWordCount));
								l.offsets.append(' ').append(Integer.toString(lineTagWidth));

								if (l.flagged) {
									l.flags.addElement(Integer.toString(1));
									l.marks.addElement(Integer.toString(0));
								} else {
									l.flags.addElement(Integer.toString(0));
									l.marks.addElement(Integer.toString(0));
								}
								l.flagged = false;

								// Start the next attempt after the
								// last break.
								l.current.setLength(0);

								wordCounter = 0;
								wordStart = lastBreak + 1;
								i = lastBreak + 1;
							}
						}

						// Emits the final fitted line that no newline or overflow has flushed.
						if (l.lastLine.length() > 0) {
							l.lines.addElement(l.lastLine);
							if (l.flagged) {
								l.flags.addElement(Integer.toString(1));
								l.marks.addElement(Integer.toString(0));
							} else {
								l.flags.addElement(Integer.toString(0));
								l.marks.addElement(Integer.toString(0));
							}
							l.flagged = false;
							if (l.lastLine.length() != 0 && l.lastLine.charAt(l.lastLine.length() - 1) == ' ') {
								wordCounter--;
							}
							l.wordCounts.append(' ').append(Integer.toString(wordCounter));
							l.offsets.append(' ').append(Integer.toString(tagWidth));
							l.current.setLength(0);
						}

						// These two metadata strings must stay the last two elements, since paint
						// and the scroll clamp subtract 2 from the size.
						l.lines.addElement(l.wordCounts.toString());
						l.lines.addElement(l.offsets.toString());
					}

					lines = l.lines;
				}

				// Sized to the screen at the moment help opens: full width and full height minus
				// the bottom bar.
				helpArea = new Rect(0, 0, Screen.width, Screen.height - bottomImagePressed.getHeight());

				helpVisible = 1;
			} else {
				helpVisible = 0;
			}

			repaint();
		}
		else if (keycode == KEY_RIGHT_SOFT) {
			X.quit();
		}
		// toggle sound
		else if (keycode == Canvas.KEY_NUM5 || gameAction == Canvas.FIRE) {
			if (soundOn) {
				sound.stop();
				soundOn = false;
			} else {
				sound.play(0, -1);
				soundOn = true;
			}

			repaint();
		}

		if (helpVisible == 1) {
			if (keycode == Canvas.KEY_NUM2 || gameAction == Canvas.UP) {
				scrollOffset--;
				if (scrollOffset < 0) {
					scrollOffset = 0;
				}
			} else if (keycode == Canvas.KEY_NUM8 || gameAction == Canvas.DOWN) {
				// The same formula as paint's textHeight / lineHeight, so the clamp matches what
				// is drawn.
				int numVisible = (Screen.height - Screen.height / 5 - upImage.getHeight() - downImage.getHeight() - 10 - bottomImagePressed
						.getHeight())
						/ Fonts.metrics.lineHeight;
				scrollOffset++;
				// Clamps so the last page stays full: 20 lines with 8 visible gives a maximum
				// offset of 12; with fewer lines than visible, the offset is 0.
				if (scrollOffset + numVisible > lines.size() - 2) {
					scrollOffset = (lines.size() - 2 - numVisible);
					if (scrollOffset < 0) {
						scrollOffset = 0;
					}
				}
			}

			repaint();
		}
	}

	/**
	 * Regions are tested in order (bottom-left corner, bottom-right corner, the rest of the bar,
	 * then the arrows), and each forwards a key code to keyReleased.
	 */
	protected final void pointerReleased(int x, int y) {
		// instruction
		if (x <= funcBackImage.getWidth() && y >= Screen.height - funcBackImage.getHeight()) {
			keyReleased(KEY_LEFT_SOFT);
		}
		// quit
		else if (x >= Screen.width - funcBackImage.getWidth() && y >= Screen.height - funcBackImage.getHeight()) {
			keyReleased(KEY_RIGHT_SOFT);
		}
		// on / off
		else if (y >= Screen.height - bottomImagePressed.getHeight()) {
			keyReleased(Canvas.KEY_NUM5);
		} else {
			// up
			int x1 = (Screen.width - upImage.getWidth()) / 2;
			int y1 = Screen.height / 10;

			// down
			int y2 = Screen.height - Screen.height / 10 - downImage.getHeight() - bottomImagePressed.getHeight();

			if (x >= x1 && x < x1 + upImage.getWidth() && y >= y1 && y <= y1 + upImage.getHeight()) {
				keyReleased(Canvas.KEY_NUM2);
			} else if (x >= x1 && x < x1 + upImage.getWidth() && y >= y2 && y <= y2 + downImage.getHeight()) {
				keyReleased(Canvas.KEY_NUM8);
			}
		}

	}
}
