/*
 * Checks that bookmarking Beef Tacos twice stores it once: the first Bookmark command shows
 * "Bookmark Added", the second "Already Bookmarked!", and the names, keys and record store each
 * hold a single entry.
 */
package ZallaRio;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class BookmarkTest {

	@Test
	public void bookmarkOnceThenAlreadyBookmarked() throws Exception {
		ZallaRioMidlet m = MidletHost.browse();
		// Beef, Mexican, Beef Tacos.
		Form form = MidletHost.openByTypeOfFood(1, 1, 0);
		assertEquals("Bookmark Added", MidletHost.splashAfter(m.get_BookmarkokCommand(), form, form));
		assertEquals("Already Bookmarked!", MidletHost.splashAfter(m.get_BookmarkokCommand(), form, form));

		assertEquals(Arrays.asList("Beef Tacos"), m.get_bookmarkStore().names);
		assertEquals(Arrays.asList("/res/beef/Mexican/1.txt"), m.get_bookmarkStore().keys);
		// The count comes from the record store itself, not only from the in-memory lists.
		RecordStore store = RecordStore.openRecordStore("Bookmarks", false);
		try {
			assertEquals(1, store.getNumRecords());
		} finally {
			store.closeRecordStore();
		}
	}
}
