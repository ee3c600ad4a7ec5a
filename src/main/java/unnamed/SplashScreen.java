package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;

/**
 * A MessageCanvas that moves on by itself: once shown, it calls restoreScreen after delay
 * milliseconds.
 */
public class SplashScreen extends MessageCanvas {
	public int delay;
	private Timer timer = new Timer();

	public SplashScreen(Display display) {
		super(display);
	}

	public void showNotify() {
		super.showNotify();
		timer.schedule(new TimerTask() {
			public void run() {
				restoreScreen();
			}
		}, delay);
	}
}
