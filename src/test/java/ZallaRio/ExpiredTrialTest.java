/*
 * Checks that an expired trial stops at the registration form. The only "lockRS" record is
 * overwritten with two times in the past, the MIDlet is started again, and the unlock command must
 * bring an "Invalid unlock code" splash followed by the form. The record stays single, with its
 * first byte unchanged.
 */
package ZallaRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExpiredTrialTest {

	@Test
	public void expiredTrialKeepsTheFormAndRefuses() throws Exception {
		ZallaRioMidlet m = MidletHost.browse();

		// The trial record, in the store's own format, with its expiry in the past.
		RecordStore store = RecordStore.openRecordStore("lockRS", false);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			long now = System.currentTimeMillis();
			out.writeByte(1);
			// 86400000 ms is one day, so the two times lie four days and one day before now.
			out.writeLong(now - 4 * 86400000L);
			out.writeLong(now - 86400000L);
			byte[] b = bytes.toByteArray();
			RecordEnumeration re = store.enumerateRecords(null, null, false);
			// Opened with createIfNecessary false and only the first record id taken, so the store
			// must already hold one record from startup.
			store.setRecord(re.nextRecordId(), b, 0, b.length);

			// startApp runs again on the same instance so the trial check reads the edited record.
			MIDletBridge.getMIDletAccess(m).startApp();
			MidletHost.waitFor(m.get_regkeyform());

			m.commandAction(m.get_KeyokCommand(), m.get_regkeyform());
			MidletHost.waitFor(m.get_IntrosplashScreen());
			assertTrue(MidletHost.text(m.get_IntrosplashScreen()).startsWith("Invalid unlock code"));
			MidletHost.waitFor(m.get_regkeyform());

			assertEquals(1, store.getNumRecords());
			re = store.enumerateRecords(null, null, false);
			assertEquals(1, store.getRecord(re.nextRecordId())[0]);
		} finally {
			store.closeRecordStore();
		}
	}
}
