package ZallaRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

public class StartTest {

	@Test
	public void logoLeadsToRegistrationThenTrialThenBrowse() throws Exception {
		ZallaRioMidlet m = MidletHost.start();
		// waitPast also skips the null screen shown before the logo, so the check is against
		// whatever follows the logo.
		assertSame(m.get_regkeyform(), MidletHost.waitPast(m.get_JavaLogoScreen()));
		assertEquals("Registration Required", m.get_regkeyform().getTitle());
		// Once any move the logo still has pending is past, a key on the form, through the host's
		// own path, as the window sends it.
		Thread.sleep(m.get_JavaLogoScreen().delay);
		DisplayAccess keys = MIDletBridge.getMIDletAccess(m).getDisplayAccess();
		keys.keyPressed(Canvas.KEY_NUM2);
		keys.keyReleased(Canvas.KEY_NUM2);

		m.commandAction(m.get_KeyokCommand(), m.get_regkeyform());
		MidletHost.waitFor(m.get_IntrosplashScreen());
		// After the splash's delay, the splash moves on to "Browse by:".
		assertEquals("Trial Version", MidletHost.text(m.get_IntrosplashScreen()));

		MidletHost.waitFor(m.get_BrowseList());
		List browse = m.get_BrowseList();
		assertEquals("Browse by:", browse.getTitle());
		assertEquals(2, browse.size());
		assertEquals("Cuisines", browse.getString(0));
		assertEquals("Type of Food", browse.getString(1));
	}
}
