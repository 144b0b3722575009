import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the app's sounds from the jar's resources, one player a slot.
 */
public final class SoundPlayer {

	private final Player[] players;

	private String[] files = null;

	/**
	 * Slot of the sound that plays, or -1.
	 */
	private int playing = -1;

	SoundPlayer(int slots) {
		players = new Player[slots];
	}

	/**
	 * Each file opens into the slot of its own index, so there must be no more files than slots.
	 */
	void load(String[] files, byte[] repeat, byte[] priority) {
		this.files = files;
		for (int i = 0; i < files.length; i++) {
			open(i);
		}
	}

	/**
	 * A file that cannot be loaded, or a device with no audio line, leaves the slot empty.
	 */
	private void open(int index) {
		try {
			players[index] = Manager.createPlayer(getClass().getResourceAsStream(files[index]), "audio/x-wav");
			// Prefetching here moves the work of acquiring the audio out of play.
			players[index].prefetch();
		} catch (Throwable e) {
			players[index] = null;
		}
	}

	/**
	 * A loopCount of -1 loops until stop; an empty slot plays nothing.
	 */
	void play(int index, int loopCount) {
		Player p = players[index];
		if (p == null) {
			return;
		}
		try {
			p.setLoopCount(loopCount);
			p.start();
			// Set only once start has succeeded, so stop only touches a slot that was started.
			playing = index;
		} catch (Throwable e) {
		}
	}

	void stop() {
		if (playing == -1) {
			return;
		}
		try {
			players[playing].stop();
		} catch (Throwable e) {
		}
		// A player that closes when it stops, as MicroEmulator's does, cannot start again, so its
		// slot is loaded anew.
		if (players[playing].getState() == Player.CLOSED) {
			open(playing);
		}
		// Cleared even when stop threw, so a second stop returns at once.
		playing = -1;
	}
}
