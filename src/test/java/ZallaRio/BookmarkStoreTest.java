/*
 * Checks that a second BookmarkStore over the same MIDlet loads the bookmarks a first one wrote:
 * its names follow the record order of the "Bookmarks" store, and each key sits at the same index
 * as the name it was added with. The expected order comes from reading the records directly.
 */
package ZallaRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.BookmarkStore;

public class BookmarkStoreTest {

	@Test
	public void newStoreReloadsNamesAndKeysInStoredOrderAndPaired() throws Exception {
		ZallaRioMidlet m = MidletHost.browse();
		// A HashMap fixes no iteration order, so the adding order is unknown and pairs are later
		// matched by name lookup rather than by position.
		Map<String, String> added = new HashMap<String, String>();
		added.put("German Potato Salad", "/res/veggie/German/1.txt");
		added.put("Beef Chili", "/res/beef/American/3.txt");
		BookmarkStore first = new BookmarkStore(m);
		for (Map.Entry<String, String> bookmark : added.entrySet()) {
			first.addBookmark(bookmark.getValue(), bookmark.getKey());
		}

		BookmarkStore again = new BookmarkStore(m);
		assertFalse(again.empty);
		// Removing a name that is not bookmarked deletes no record.
		again.removeBookmark("Meatloaf");
		// The order is the record store's own: MIDP leaves an enumeration without comparator to it.
		Vector<String> stored = new Vector<String>();
		RecordStore store = RecordStore.openRecordStore("Bookmarks", false);
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		while (records.hasNextElement()) {
			// Only the first UTF string of each record is read; the names it yields must equal the
			// store's names in the same order.
			stored.addElement(new DataInputStream(new ByteArrayInputStream(records.nextRecord())).readUTF());
		}
		store.closeRecordStore();
		assertEquals(stored, again.names);
		assertEquals(2, again.keys.size());
		for (int i = 0; i < 2; i++) {
			assertEquals(added.get(again.names.elementAt(i)), again.keys.elementAt(i));
		}
	}
}
