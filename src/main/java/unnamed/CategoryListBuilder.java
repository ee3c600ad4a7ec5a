/*
 * Reads a newline-separated resource of names chosen by an integer selector (0 for bookmarks, 1 to
 * 13 for cuisine files), sorts the names and shows them in a single-choice MIDP List with a
 * matching title. createCategoryList drives the whole path: loadCategoryNames first calls
 * recipePath, which sets listTitle as a side effect, and then fills nameList in file order; the
 * sort copies those names into categoryNames. The List is created once and refilled on later
 * calls. The midlet must be a ZallaRioMidlet, because both the error path and installButtons cast
 * to it.
 */
package unnamed;

import ZallaRio.ZallaRioMidlet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * Builds the EXCLUSIVE list of category names for a cuisine. One List instance is reused across
 * calls.
 */
public final class CategoryListBuilder {
	/**
	 * Created on the first call and refilled in place afterwards, so callers holding it see the
	 * new contents.
	 */
	public List categoryList;
	/**
	 * Sorted copy of the last loaded names; a new array is made on each call.
	 */
	public String[] categoryNames;
	private String listTitle;
	/**
	 * Names in file order from the last load; it is cleared at the start of each load.
	 */
	private Vector nameList;
	/**
	 * Maps each name to its zero-based line position; a duplicate name keeps the later position
	 * because put overwrites.
	 */
	private Hashtable nameIndex;
	private MIDlet midlet;

	public CategoryListBuilder(MIDlet ml) {
		midlet = ml;
		nameList = new Vector();
		nameIndex = new Hashtable();
		listTitle = new String();
	}

	/**
	 * Returns the resource path for selector i and also sets listTitle to match; for any i outside
	 * 0 to 13 the path is the empty string and listTitle keeps its previous value.
	 */
	private String recipePath(int i) {
		String recipePath = new String();
		switch (i) {
		case 0: 
			recipePath = "/res/bookmarks/contents.txt"; 
			listTitle = "Bookmarks";
			break;
		case 1: recipePath = "/res/cuisines/American.txt"; listTitle = "American Recipes"; break;
		case 2: recipePath = "/res/cuisines/Asian.txt"; listTitle = "Asian Recipes"; break;
		case 3: recipePath = "/res/cuisines/Cajun.txt"; listTitle = "Cajun Recipes"; break;
		case 4: recipePath = "/res/cuisines/Chinese.txt"; listTitle = "Chinese Recipes"; break;
		case 5: recipePath = "/res/cuisines/French.txt"; listTitle = "French Recipes"; break;
		case 6: recipePath = "/res/cuisines/German.txt"; listTitle = "German Recipes"; break;
		case 7: recipePath = "/res/cuisines/Greek.txt"; listTitle = "Greek Recipes"; break;
		case 8: recipePath = "/res/cuisines/Italian.txt"; listTitle = "Italian Recipes"; break;
		case 9: recipePath = "/res/cuisines/Mexican.txt"; listTitle = "Mexican Recipes"; break;
		case 10: recipePath = "/res/cuisines/MiddleEastern.txt"; listTitle = "MiddleEastern Recipes"; break;
		case 11: recipePath = "/res/cuisines/Misc.txt"; listTitle = "Miscellaneous Recipes"; break;
		case 12: recipePath = "/res/cuisines/Spanish.txt"; listTitle = "Spanish Recipes"; break;
		case 13: recipePath = "/res/cuisines/Thai.txt"; listTitle = "Thai Recipes"; break;
		}
		return recipePath;
	}
	/**
	 * Reads the resource byte by byte into a 100-character buffer, turns each newline-terminated
	 * line into one name, and returns how many names were stored; characters after the final
	 * newline are not stored.
	 */
	private int loadCategoryNames(int i) {
		char[] c = new char[100];
		InputStream is = this.getClass().getResourceAsStream(recipePath(i));
		String s = new String();

		int b = -1, numberOfNames = 0, index = 0;

		try {
			// Clearing earlier results keeps a second call from appending to the first call's
			// names.
			if (!nameList.isEmpty()) {
				nameList.removeAllElements();
			}
			if (!nameIndex.isEmpty()) {
				nameIndex.clear();
			}

			while ((b = is.read()) != -1) {
				if ((char) b != '\n') {
					c[index] = (char) b;
					index++;
				}
				else {
					// The string spans all 100 buffer slots, and the unused slots hold '\0'.
					s = new String(c);
					// Zeroing the used slots stops a longer previous line from leaving a stale
					// '\r' that lastIndexOf would find on the next, shorter line.
					for (int j = 0; j < index; j++) {
						c[j] = '\0';
					}
					// Keeps the text before the last carriage return, which also drops the '\0'
					// padding; for the bytes "Soups\r\n" this yields "Soups".
					s = s.substring(0, s.lastIndexOf('\r'));
					nameList.addElement(s);
					nameIndex.put(s, new Integer(numberOfNames++));
					index = 0;
				}
			}
			is.close();
		} 
		catch (IOException e) {
			ZallaRioMidlet mgMidlet = (ZallaRioMidlet) midlet;
			SplashScreen splashScreen = mgMidlet.get_IntrosplashScreen();
			splashScreen.setText("Error loading categories' names!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			splashScreen.nextScreen = mgMidlet.get_CategoryList();
			mgMidlet.getDisplay().setCurrent(splashScreen);
		}
		return numberOfNames;
	}

	/**
	 * Loads the names for selector i, sorts them ascending with String.compareTo and returns the
	 * shared List holding them under the title set by recipePath; installButtons is applied on
	 * every call, including reuse.
	 */
	public final List createCategoryList(int i) {
		int j, k, numberOfCategoryNames = 0;
		String s;
		numberOfCategoryNames = loadCategoryNames(i);
		categoryNames = new String[numberOfCategoryNames];
		boolean[] selections = new boolean[numberOfCategoryNames];

		// insertion sort of the loaded names
		for (int n = 0; n < numberOfCategoryNames; n++) {
			s = (String) nameList.elementAt(n);
			// The scan stops at the first entry greater than s, so equal names keep file order;
			// e.g. Soup, Beef, Soup ends as Beef, Soup, Soup with the second Soup at index 2.
			// compareTo compares character codes, so capitals sort before lowercase letters.
			for (j = 0; ((j < n) && ((categoryNames[j].compareTo(s)) <= 0)); j++) {
			}
			// Shifts entries j to n-1 up one slot to free position j.
			for (k = n; k > j; k--) {
				categoryNames[k] = categoryNames[k - 1];
			}
			categoryNames[j] = s;
			selections[n] = false;
		}

		// Reuse path: the items and title are replaced, but the selection flags are not reset
		// here.
		if (categoryList != null) {
			categoryList.deleteAll();
			for (int n = 0; n < numberOfCategoryNames; n++) {
				categoryList.append(categoryNames[n], null);
			}
			categoryList.setTitle(listTitle);
		}
		else if (categoryList == null) {
			// Every slot is null, so the items show no icons.
			Image[] thumbnails = new Image[numberOfCategoryNames];
			categoryList = new List(listTitle, Choice.EXCLUSIVE, categoryNames, thumbnails);
			categoryList.setSelectedFlags(selections);
		}

		((ZallaRioMidlet) midlet).installButtons(categoryList);
		return categoryList;
	}
}
