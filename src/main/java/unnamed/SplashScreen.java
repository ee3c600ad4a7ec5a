package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;

/**
 * A MessageCanvas that moves on by itself: once shown, it calls restoreScreen after delay
 * milliseconds. Shown again before then, it moves on once, delay after its last showing.
 */
public class SplashScreen extends MessageCanvas {
	public int delay;
	/**
	 * restoreScreen runs on this Timer's own thread. delay is read when each showing schedules the
	 * move, so a change to it applies from the next showing.
	 */
	private Timer timer = new Timer();
	private TimerTask move;

	public SplashScreen(Display display) {
		super(display);
	}

	public void showNotify() {
		super.showNotify();
		if (move != null) {
			move.cancel();
		}
		move = new TimerTask() {
			public void run() {
				restoreScreen();
			}
		};
		timer.schedule(move, delay);
	}
}
