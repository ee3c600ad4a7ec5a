/*
 * Keeps bookmarks, each a name and a key, in the private MIDP record store "Bookmarks" and mirrors
 * them in the public names and keys vectors, where equal positions belong to one bookmark. The
 * constructor opens or creates the store and, when it holds records, loads every one into the
 * vectors; addBookmark and removeBookmark then change store and vectors together and update the
 * empty flag. Each record holds the name and then the key as writeUTF strings, and lookups by name
 * read only the first string. Failures other than in close are shown on the midlet's splash screen
 * for 2000 ms, with the category list set as its next screen.
 */
package unnamed;

import ZallaRio.ZallaRioMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class BookmarkStore implements RecordListener
{
  /**
   * Used only to reach the splash screen, category list and display when reporting errors.
   */
  private ZallaRioMidlet midlet;
  private RecordStore store;
  /**
   * True while the store has no records; set from the record count at start-up, cleared by a
   * successful add and set again when a removal leaves no records.
   */
  public boolean empty;
  /**
   * Parallel to keys: names.elementAt(i) and keys.elementAt(i) come from the same record, so every
   * change must touch both at the same index.
   */
  public Vector names;
  public Vector keys;
  /**
   * Shared scratch enumeration that each method replaces before scanning; it is created without
   * keepUpdated, so it does not see records added or deleted afterwards.
   */
  private RecordEnumeration enumeration;
  
  /**
   * The store is created if missing; the final false means other MIDlet suites cannot write to it.
   */
  public BookmarkStore(ZallaRioMidlet midlet_)
  { 
    midlet = midlet_;
    
    try
    {
      //opening the recordstore
      store = RecordStore.openRecordStore("Bookmarks", true, RecordStore.AUTHMODE_PRIVATE, false);
      
      //if there are no records in the store, set the empty flag 
      if(store.getNumRecords() <= 0)
      {
        empty = true;
      }  
      
      else
      {
        empty = false;
      } 
      
      //initialize the vectors
      names = new Vector(store.getNumRecords());
      // Capacity is only an initial size; the vectors still grow past it as bookmarks are added.
      keys = new Vector(store.getNumRecords());
      
      
      if(!empty)
      {
        //enumerate the records, then read them into the vectors
        enumeration = store.enumerateRecords(null, null, false);
        
        // loadBookmarks makes its own fresh enumeration, so the one assigned just above is
        // replaced.
        loadBookmarks();         
      }
      
    }
    
    catch(Exception e)
    {
      // Any failure here, including opening the store, leaves names and keys possibly null, so
      // later calls that use them depend on the open having succeeded.
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("Loading bookmarks failed!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);
    }
  }
  
  
          
  //The record store is closed when the bookmark is no longer required.
  public final void close()
  {
    try
    {
      // Must be called once the bookmarks are no longer needed; errors on close are ignored.
      store.closeRecordStore();
    }
    
    catch(Exception e)
    {
      //do nothing
    }
  }
  
  
  //This routine allows users to add a bookmark to their list.
  public final void addBookmark(String key_, String name_)
  {
    //this is essentially serializing the bookmark entry.  
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    
    try
    {
      dos.writeUTF(name_);
      // Name goes first because removeBookmark, containsBookmark and loadBookmarks read the first
      // string as the name.
      dos.writeUTF(key_);
    }
    
    catch(IOException ioe)
    {
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("Error serializing bookmark entry!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);
    } 
    
    // Each writeUTF adds a 2-byte length before the bytes, so name "Stew" and key "k1" give
    // 2+4+2+2 = 10 bytes.
    byte[] record = baos.toByteArray();
    
    try
    {
      // The vectors are only extended after the record is stored; if addRecord throws, they stay
      // in step with the store.
      store.addRecord(record, 0, record.length);
      names.addElement(name_);
      keys.addElement(key_);
      
      if(empty == true)
      {
        empty = false;
      }
    }
    
    catch(RecordStoreException ex)
    {
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("Error adding bookmark record!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);
      
    } 
  }
  
  
  //This routine allows users to remove a bookmark from their list.
  public final void removeBookmark(String name_)
  {
    // Matches records by comparing the name against their first UTF string.
    boolean found = false;
    int recordId = -1;
    
    try
    {
      // A fresh enumeration is needed because the shared one is not kept updated and may miss
      // records added since.
      enumeration = store.enumerateRecords(null,null,false);
      String val;
      
      // The loop stops at the first match.
      while(enumeration.hasNextElement() && !found  )
      {
        recordId = enumeration.nextRecordId();
        byte[] ser = store.getRecord(recordId);
        val = null;
      
        //the bytes are deserialized:
        ByteArrayInputStream bais = new ByteArrayInputStream(ser);
        DataInputStream dis = new DataInputStream(bais);
      
        try
        {
          // Only the name is read; the key that follows stays unread.
          val = dis.readUTF();
                  
          // compareTo returning 0 means an exact, case-sensitive match.
          if(val.compareTo(name_) == 0) 
          {
            //bookmark was found so exit loop
            found = true;
          }   
            
        }  
          
        catch(EOFException e)
        {
          // A record too short to hold a name is reported and the scan moves on to the next
          // record.
          SplashScreen splashScreen = midlet.get_IntrosplashScreen();
          splashScreen.setText("Error finding bookmark entry!");
          splashScreen.delay = 2000;
          splashScreen.setTitle("Genie Message: ");
          splashScreen.nextScreen = midlet.get_CategoryList();
          Display display = midlet.getDisplay();
          display.setCurrent(splashScreen);
        }
      }//end while
      
      // If nothing matches, recordId is set to -1 here, and deleteRecord throws the
      // RecordStoreException handled below.
      if(!found)
      {
        recordId = -1;
      }
      
      // If this throws, the vectors below are not touched, so they stay matched to the store.
      store.deleteRecord(recordId);
      
      
      // The name's position in names is also its key's position in keys.
      int vectorPos = names.indexOf(name_);
      names.removeElementAt(vectorPos);
      keys.removeElementAt(vectorPos);
      // Re-enumerating after the delete gives a count that no longer includes the removed record,
      // which decides the empty flag.
      enumeration = store.enumerateRecords(null,null,false);
      
      if(!enumeration.hasNextElement())
      {
        empty = true;
      }     
    }
    
    catch(RecordStoreException rse)
    {
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("Error deleting bookmark record!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);
    }
    
    catch(IOException ioe)
    {
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("Error reading bookmark entry!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);
         
    } 
  }
  
  
  
  
   /**
    * Scans every record and compares the first UTF string with name_. It returns false both when
    * nothing matches and after any read error.
    */
   public final boolean containsBookmark(String name_)
  {
    boolean found = false;
    
    try
    {
      // Started afresh on every call so newly added records are seen.
      enumeration = store.enumerateRecords(null,null,false);
      int recordId = -1;
      String val;
      
      while(enumeration.hasNextElement())
      {
        recordId = enumeration.nextRecordId();
        byte[] ser = store.getRecord(recordId);
      
        //the bytes are deserialized:
        ByteArrayInputStream bais = new ByteArrayInputStream(ser);
        DataInputStream dis = new DataInputStream(bais);
    
        try
        {
          val = dis.readUTF();
          
          if(val.compareTo(name_) == 0)
          {
            found = true;
            // Stops scanning at the first record whose name matches.
            break;
          }  
        }  
          
        catch(EOFException e)
        {
          // A short record is reported, then scanning continues with the next record.
          SplashScreen splashScreen = midlet.get_IntrosplashScreen();
          splashScreen.setText("Error finding bookmark entry!");
          splashScreen.delay = 2000;
          splashScreen.setTitle("Genie Message: ");
          splashScreen.nextScreen = midlet.get_CategoryList();
          Display display = midlet.getDisplay();
          display.setCurrent(splashScreen);  
        }
      }      
    }
    
    catch(RecordStoreException rse)
    {
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("Error checking duplicate bookmark record!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);
      
    }
    
    
    catch(IOException ioe)
    {
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("Error reading bookmark entry!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);   
    } 
    
    // if the bookmark was not found, this simply returns false!
    return found;
  }
  
    
  //this routine loads all the records from the recordstore into memory
  private void loadBookmarks()
  { 
    String recipeName;
    String recipeKey;
    int recordId;
    
    try
    {
      // The enumeration has no comparator, so the vectors receive records in whatever order the
      // store returns them.
      enumeration = store.enumerateRecords(null, null, false);
      recordId = -1;
      
      //here we are trying to de-serialize the name and key into string variables
      while(enumeration.hasNextElement())
      {
        recordId = enumeration.nextRecordId();
        
        final byte[] ser = store.getRecord(recordId);
        final ByteArrayInputStream bais = new ByteArrayInputStream(ser);
        final DataInputStream dis = new DataInputStream(bais);
        
        try
        {
          recipeName = dis.readUTF();
          // Reads in the same order addBookmark wrote: name, then key.
          recipeKey = dis.readUTF();
          
          // Both elements are added only after both reads succeed; a record missing its key throws
          // before either add, keeping the vectors aligned.
          names.addElement(recipeName);
          keys.addElement(recipeKey);  
        }
        
        catch(EOFException eofe)
        {
          SplashScreen splashScreen = midlet.get_IntrosplashScreen();
          splashScreen.setText("Error reading bookmark record during loading!");
          splashScreen.delay = 2000;
          splashScreen.setTitle("Genie Message: ");
          splashScreen.nextScreen = midlet.get_CategoryList();
          Display display = midlet.getDisplay();
          display.setCurrent(splashScreen);  
        }
      }//end while 
    }
    
    catch(RecordStoreException recex)
    {
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("Error reading bookmark record during loading!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);   
    }
    
    catch(IOException e)
    {
      SplashScreen splashScreen = midlet.get_IntrosplashScreen();
      splashScreen.setText("I/O Error loading bookmarks!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet.get_CategoryList();
      Display display = midlet.getDisplay();
      display.setCurrent(splashScreen);   
    }
  }
  
  
  /**
   * The listener callbacks have empty bodies, so store changes seen through them trigger nothing
   * here.
   */
  public final void recordAdded(RecordStore recordStore_, int recordId_)
  {
  }
  
  public final void recordChanged(RecordStore recordStore_, int recordId_)
  {
  }
  
  public final void recordDeleted(RecordStore recordStore_, int recordId_)
  {
  }
  
  
  
}
