/*
 * Keeps a trial or registration state in a private record store named "lockRS" and mirrors it in
 * the public flags expired, registered and active. Each record is 17 bytes: a status byte (0
 * registered, 1 trial, 2 inactive), then the install time and the expiry time as millisecond
 * longs. The constructor loads existing records or, for an empty store, writes a fresh trial
 * record. revokeRegistration later rewrites status 0 or 1 records as status 2, using the times
 * held in memory. Each caught failure shows the midlet's splash screen with a message and then
 * moves to the registration key form.
 */
package unnamed;

import ZallaRio.ZallaRioMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Date;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The RecordListener callbacks are all empty, so store changes do not touch the flags.
 */
public final class RegistrationManager implements RecordListener {

    private RecordStore recordStore;
    private ZallaRioMidlet midlet;
    /**
     * Milliseconds since the epoch from Date.getTime, set by createTrialRecord or read from a
     * record, and written back unchanged whenever a record is rewritten.
     */
    private long installTime;
    private long expiryTime;
    /**
     * Set true by loadRegistration once the time reaches expiryTime and by activateRecord; set
     * false by createTrialRecord and revokeRegistration.
     */
    public boolean expired;
    public boolean registered;
    public boolean active;

    /**
     * With createIfNecessary true, the first run finds an empty store and takes the trial path;
     * AUTHMODE_PRIVATE limits access to this MIDlet suite.
     */
    public RegistrationManager( ZallaRioMidlet midlet) {
        this.midlet = midlet;
        // registered and active stay at their default false until a load or trial creation sets
        // them.
        this.expired = false;
        try {
            recordStore = RecordStore.openRecordStore("lockRS", true, RecordStore.AUTHMODE_PRIVATE, false);
            if (recordStore.getNumRecords()>0) {
                loadRegistration();
            }
            else {
                createTrialRecord();
            }
        }
        catch (Exception e) {
 			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("Initializing registeration failed!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }
    }

    /**
     * Builds the 17-byte trial record and appends it. The in-memory flags are set first, so they
     * read as an active, unregistered trial even if writing fails.
     */
    private void createTrialRecord() {
        ByteArrayOutputStream tempBuffer = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(tempBuffer);
        installTime = new Date().getTime();
        // three days in milliseconds
        expiryTime = installTime + 259200000L;
        expired = false;
        active = true;
        registered = false;

        try {
            // Status 1 marks an active trial, and the field order written here must match the read
            // order in loadRegistration.
            os.writeByte(1);
            os.writeLong(installTime);
            os.writeLong(expiryTime);
        } 
        catch (IOException e) {
 			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("Error writing installation data!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }

        // If writing failed, whatever bytes were written so far are still stored.
        byte[] b = tempBuffer.toByteArray();
        try {
            // The new record's ID is not kept; later methods find records by enumeration.
            recordStore.addRecord(b, 0, b.length);
        } 
        catch (RecordStoreException e) {
 			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("Error creating registration data record!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }
    }

    /**
     * Walks every record and sets the flags from each in turn, so with several records the last
     * one read decides registered and active. expired is only ever set to true here, never
     * cleared.
     */
    private void loadRegistration() {
        try {
            // No filter or comparator is given, so every record is returned in no defined order;
            // keepUpdated true tracks changes made during the walk.
            RecordEnumeration re = recordStore.enumerateRecords(null, null, true);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                ByteArrayInputStream bais = new ByteArrayInputStream(recordStore.getRecord(id));
                DataInputStream dis = new DataInputStream(bais);
                try {
                    // Fields are read in write order: status byte, install time, expiry time.
                    byte status = dis.readByte();
                    Date d = new Date();
                    long now = d.getTime();
                    installTime = dis.readLong();
                    expiryTime = dis.readLong();
                    // The trial counts as expired at the exact expiry instant; e.g. with expiry at
                    // install + 259,200,000, loading at that millisecond sets expired.
                    if (now >= expiryTime) {
                        expired = true;
                    }
                    // A status other than 0, 1 or 2 leaves registered and active unchanged.
                    if (status == 0) {
                        registered = true;
                        active = true;
                    }
                    if (status == 1) {
                        registered = false;
                        active = true;
                    }
                    if (status == 2) {
                        registered = false;
                        active = false;
                    }
                }
                catch (EOFException e) {
        			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
        			splashScreen.setText("Error reading registration record during loading!");
        			splashScreen.delay = 2000;
        			splashScreen.setTitle("Genie Message: ");
        			splashScreen.nextScreen = midlet.get_regkeyform();
        			midlet.getDisplay().setCurrent(splashScreen);
                }
            }
        }
        catch (RecordStoreException e) {
			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("Error reading registration data during loading!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }
        catch (IOException e) {
			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("I/O Error loading registration data!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }
    }

    /**
     * For each status 1 record, marks the trial expired and inactive in memory and rewrites the
     * record as status 2 with the installTime and expiryTime held in the fields, not the values
     * stored in that record. Records with any other status are left as they are.
     */
    private void activateRecord() {
        try {
            RecordEnumeration re = recordStore.enumerateRecords(null, null, true);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                ByteArrayInputStream bais = new ByteArrayInputStream(recordStore.getRecord(id));
                DataInputStream dis = new DataInputStream(bais);
                try {
                    byte status = dis.readByte();

                    if (status == (byte) 1) {
                        expired = true;
                        active = false;
                        registered = false;
                        // The replacement keeps the 17-byte layout, so loadRegistration can still
                        // read it.
                        ByteArrayOutputStream tempBuffer = new ByteArrayOutputStream();
                        DataOutputStream os = new DataOutputStream(tempBuffer);

                        try {
                            os.writeByte(2);
                            os.writeLong(installTime);
                            os.writeLong(expiryTime);
                        }
                        catch (IOException e) {
        					SplashScreen splashScreen = midlet.get_IntrosplashScreen();
        					splashScreen.setText("Error serializing registration data!");
        					splashScreen.delay = 2000;
        					splashScreen.setTitle("Genie Message: ");
        					splashScreen.nextScreen = midlet.get_regkeyform();
        					midlet.getDisplay().setCurrent(splashScreen);
                     }
                        byte[] b = tempBuffer.toByteArray();
                        try {
                            // setRecord replaces the data under the same record ID, so the store
                            // still holds one record per entry.
                            recordStore.setRecord(id, b, 0, b.length);
                        } 
                        catch (RecordStoreException e) {
        					SplashScreen splashScreen = midlet.get_IntrosplashScreen();
        					splashScreen.setText("Error creating registration data record!");
        					splashScreen.delay = 2000;
        					splashScreen.setTitle("Genie Message: ");
        					splashScreen.nextScreen = midlet.get_regkeyform();
        					midlet.getDisplay().setCurrent(splashScreen);
                        }
                    }
                }
                catch (EOFException e) {
        			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
        			splashScreen.setText("Error reading registration record during loading!");
        			splashScreen.delay = 2000;
        			splashScreen.setTitle("Genie Message: ");
        			splashScreen.nextScreen = midlet.get_regkeyform();
        			midlet.getDisplay().setCurrent(splashScreen);
                }
            }
        }
        catch (RecordStoreException e) {
			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("Error reading registration data during loading!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }
        catch (IOException e) {
			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("I/O Error loading registration data!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }
    }

    /**
     * Turns each status 0 or 1 record into status 2 using the in-memory times. In memory, only
     * expired and active change, both to false; records already at status 2 are left as they are.
     */
    public final void revokeRegistration() {
        try {
            RecordEnumeration re = recordStore.enumerateRecords(null, null, true);
            while (re.hasNextElement()) {
                int id = re.nextRecordId();
                ByteArrayInputStream bais = new ByteArrayInputStream(recordStore.getRecord(id));
                DataInputStream dis = new DataInputStream(bais);
                try {
                    byte status = dis.readByte();
                    // The byte casts compare against the signed byte value returned by readByte.
                    if (status == (byte) 0 || status == (byte) 1) {
                        expired = false;
                        active = false;
                        ByteArrayOutputStream tempBuffer = new ByteArrayOutputStream();
                        DataOutputStream os = new DataOutputStream(tempBuffer);

                        try {
                            os.writeByte(2);
                            os.writeLong(installTime);
                            os.writeLong(expiryTime);
                        }
                        catch (IOException e) {
        					SplashScreen splashScreen = midlet.get_IntrosplashScreen();
        					splashScreen.setText("Error serializing registration data!");
        					splashScreen.delay = 2000;
        					splashScreen.setTitle("Genie Message: ");
        					splashScreen.nextScreen = midlet.get_regkeyform();
        					midlet.getDisplay().setCurrent(splashScreen);
                        }
                        byte[] b = tempBuffer.toByteArray();
                        try {
                            recordStore.setRecord(id, b, 0, b.length);
                        } 
                        catch (RecordStoreException e) {
        					SplashScreen splashScreen = midlet.get_IntrosplashScreen();
        					splashScreen.setText("Error creating registration data record!");
        					splashScreen.delay = 2000;
        					splashScreen.setTitle("Genie Message: ");
        					splashScreen.nextScreen = midlet.get_regkeyform();
        					midlet.getDisplay().setCurrent(splashScreen);
                        }
                    }
                }
                catch (EOFException e) {
        			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
        			splashScreen.setText("Error reading registration record during loading!");
        			splashScreen.delay = 2000;
        			splashScreen.setTitle("Genie Message: ");
        			splashScreen.nextScreen = midlet.get_regkeyform();
        			midlet.getDisplay().setCurrent(splashScreen);
                }
            }
        }
        catch (RecordStoreException e) {
			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("Error reading registration data during loading!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }
        catch (IOException e) {
			SplashScreen splashScreen = midlet.get_IntrosplashScreen();
			splashScreen.setText("I/O Error loading registration data!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = midlet.get_regkeyform();
			midlet.getDisplay().setCurrent(splashScreen);
        }
    }

    public final void recordAdded(RecordStore store, int recordId) {
        // no functionality needed
    }

    /**
     * Left empty like recordAdded; the in-memory flags only change through the methods above.
     */
    public final void recordChanged(RecordStore store, int recordId) {
    }

    public final void recordDeleted(RecordStore store, int recordId) {
    }
}
