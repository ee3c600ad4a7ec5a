/*
 * Checks that a RegistrationManager built after the MIDlet has started finds the existing trial
 * record: an active trial, neither registered nor expired, with "lockRS" still holding exactly one
 * record.
 */
package ZallaRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.RegistrationManager;

public class RegistrationManagerTest {

	@Test
	public void secondManagerLoadsTheTrialRecordInsteadOfWritingAnother() throws Exception {
		ZallaRioMidlet m = MidletHost.start();
		RegistrationManager again = new RegistrationManager(m);
		assertTrue(again.active);
		assertFalse(again.registered);
		assertFalse(again.expired);

		RecordStore store = RecordStore.openRecordStore("lockRS", false);
		try {
			assertEquals(1, store.getNumRecords());
		} finally {
			store.closeRecordStore();
		}
	}
}
