package ZallaRio;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.MessageCanvas;

/**
 * Runs the real MIDlet in MicroEmulator, headless and in-process, once per test JVM (Surefire
 * forks one JVM per test class), and drives its screens as the host does.
 */
final class MidletHost {
	/**
	 * One MIDlet per JVM, so record stores and lists carry over between the tests of one class.
	 */
	private static ZallaRioMidlet midlet;

	private MidletHost() {
	}

	/**
	 * synchronized so that concurrent callers cannot start two emulators.
	 */
	static synchronized ZallaRioMidlet start() {
		if (midlet == null) {
			// With the system class loader, the MIDlet class is the one the tests see. Otherwise
			// the cast below would fail.
			Headless.main(new String[] { "--usesystemclassloader", "ZallaRio.ZallaRioMidlet" });
			midlet = (ZallaRioMidlet) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	/** Starts the MIDlet, passes the trial check with an empty code and waits for "Browse by:". */
	static ZallaRioMidlet browse() {
		ZallaRioMidlet m = start();
		waitFor(m.get_regkeyform());
		m.commandAction(m.get_KeyokCommand(), m.get_regkeyform());
		waitFor(m.get_BrowseList());
		return m;
	}

	/**
	 * From "Browse by:", walks Type of Food: the category, cuisine and recipe at these list
	 * indexes, and returns the content form that shows the recipe.
	 */
	static Form openByTypeOfFood(int category, int cuisine, int recipe) {
		// This uses the midlet field, so start() or browse() must have run first.
		choose(midlet.get_BrowseList(), 1, List.SELECT_COMMAND);
		waitFor(midlet.get_CategoryList());
		choose(midlet.get_CategoryList(), category, midlet.get_selectCommand());
		waitFor(midlet.get_cuisineHandler().cuisineList);
		choose(midlet.get_cuisineHandler().cuisineList, cuisine, midlet.get_selectCommand());
		waitFor(midlet.get_recipesHandler().recipeList);
		choose(midlet.get_recipesHandler().recipeList, recipe, midlet.get_selectCommand());
		waitFor(midlet.get_Contentform());
		return midlet.get_Contentform();
	}

	/** Sends cmd from the current screen d, then waits for the splash and the screen after it. */
	static String splashAfter(Command cmd, Displayable d, Displayable next) throws Exception {
		midlet.commandAction(cmd, d);
		// The splash must become current first, then next. Its delay has to stay under the
		// ten-second poll.
		waitFor(midlet.get_bookmarksSplash());
		String shown = text(midlet.get_bookmarksSplash());
		waitFor(next);
		return shown;
	}

	static String[] entries(List list) {
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = list.getString(i);
		}
		return names;
	}

	/** A recipe resource read byte by byte, as the MIDlet reads it. */
	static String resource(String path) throws Exception {
		InputStream in = MidletHost.class.getResourceAsStream(path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			out.write(b);
		}
		in.close();
		// ISO-8859-1 maps each byte to the char of the same value, matching a read of one char per
		// byte.
		return out.toString("ISO-8859-1");
	}

	static Displayable current() {
		return midlet.getDisplay().getCurrent();
	}

	/** Polls for up to ten seconds until d is the current screen. */
	static void waitFor(Displayable d) {
		long end = System.currentTimeMillis() + 10000;
		// Screens change off the test thread, hence polling. After the timeout, assertSame reports
		// the screen that is showing.
		while (current() != d && System.currentTimeMillis() < end) {
			sleep();
		}
		assertSame(d, current());
	}

	/** Polls for up to ten seconds until the current screen is no longer d, and returns it. */
	static Displayable waitPast(Displayable d) {
		long end = System.currentTimeMillis() + 10000;
		// null is also waited past, to cover the time before any screen is set.
		while ((current() == d || current() == null) && System.currentTimeMillis() < end) {
			sleep();
		}
		return current();
	}

	/** Selects entry i of the list and sends cmd from it, as the host does on a key press. */
	static void choose(List list, int i, Command cmd) {
		list.setSelectedIndex(i, true);
		// commandAction is called directly on the test thread, not on the emulator's event thread.
		midlet.commandAction(cmd, list);
	}

	/** Sends Back from the current screen from and waits for the screen to. */
	static void back(Displayable from, Displayable to) {
		midlet.commandAction(midlet.get_backCommand(), from);
		waitFor(to);
	}

	/** The text a MessageCanvas shows; it keeps no getter of its own. */
	static String text(MessageCanvas canvas) throws Exception {
		// This depends on the private field being named "text".
		Field f = MessageCanvas.class.getDeclaredField("text");
		f.setAccessible(true);
		return (String) f.get(canvas);
	}

	private static void sleep() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
