/*
 * Reads a newline-separated resource of names chosen by an integer selector (0 for bookmarks, 1 to
 * 8 for ingredient-based contents files), sorts them and shows them in a single-choice MIDP List.
 * createCuisineList calls loadCuisineNames, whose first step, cuisinePath, sets listTitle; the
 * names gathered in nameList are then sorted into cuisineNames. One List is built on the first
 * call and refilled afterwards, and installButtons from the midlet is applied each time.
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

public final class CuisineListBuilder {
	/**
	 * Created once, then cleared and refilled on later calls, so references held elsewhere stay
	 * valid.
	 */
	public List cuisineList;
	public String[] cuisineNames;
	private String listTitle;
	private Vector nameList;
	private Hashtable nameIndex;
	private MIDlet midlet;

	public CuisineListBuilder(MIDlet ml) {
		midlet = ml;
		nameList = new Vector();
		nameIndex = new Hashtable();
		listTitle = new String();
	}

	/**
	 * Picks the resource path for i and sets listTitle as a side effect; any other i gives an
	 * empty path and leaves the title unchanged.
	 */
	private String cuisinePath(int i) {
		String categoryPath = new String();
		switch (i) {
		case 0: 
			categoryPath = "/res/bookmarks/contents.txt"; 
			listTitle = "Bookmarks";
			break;
		case 1: categoryPath = "/res/beef/contents.txt"; listTitle = "Beef Cuisines"; break;
		case 2: categoryPath = "/res/chicken/contents.txt"; listTitle = "Chicken Cuisines"; break;
		case 3: categoryPath = "/res/lamb/contents.txt"; listTitle = "Lamb Cuisines"; break;
		case 4: categoryPath = "/res/low_calorie/contents.txt"; listTitle = "Low Calorie Cuisines"; break;
		case 5: categoryPath = "/res/romance/contents.txt"; listTitle = "Romance Cuisines"; break;
		case 6: categoryPath = "/res/seafood/contents.txt"; listTitle = "Seafood Cuisines"; break;
		case 7: categoryPath = "/res/turkey/contents.txt"; listTitle = "Turkey Cuisines"; break;
		case 8: categoryPath = "/res/veggie/contents.txt"; listTitle = "Veggie Cuisines"; break;
		}
		return categoryPath;
	}
	/**
	 * Splits the resource into lines on '\n', trims each line at its last '\r' and returns the
	 * number of names stored; text after the final newline is not stored.
	 */
	private int loadCuisineNames(int i) {
		char[] c = new char[100];
		InputStream is = this.getClass().getResourceAsStream(cuisinePath(i));
		String s = new String();

		int b = -1, numberOfNames = 0, index = 0;

		try {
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
					// The 100-slot buffer becomes the string, with '\0' in every slot past the
					// current line.
					s = new String(c);
					// Clearing only the used slots is enough, because each line overwrites from
					// slot 0; a stale '\r' left from a longer line would otherwise move the cut
					// point.
					for (int j = 0; j < index; j++) {
						c[j] = '\0';
					}
					s = s.substring(0, s.lastIndexOf('\r'));
					nameList.addElement(s);
					// A repeated name keeps the index of its later occurrence in the map, while
					// nameList keeps both.
					nameIndex.put(s, new Integer(numberOfNames++));
					index = 0;
				}
			}
			is.close();
		} 
		catch (IOException e) {
			// This cast assumes the MIDlet passed to the constructor is a ZallaRioMidlet.
			ZallaRioMidlet mgMidlet = (ZallaRioMidlet) midlet;
			SplashScreen splashScreen = mgMidlet.get_IntrosplashScreen();
			splashScreen.setText("Error loading cuisine names!");
			splashScreen.delay = 2000;
			splashScreen.setTitle("Genie Message: ");
			// After the delay, the splash screen moves to the category list, and the partial count
			// is still returned.
			splashScreen.nextScreen = mgMidlet.get_CategoryList();
			mgMidlet.getDisplay().setCurrent(splashScreen);
		}
		return numberOfNames;
	}

	/**
	 * Returns the shared List filled with the names for selector i in ascending compareTo order;
	 * e.g. Veal, Beef, Lamb is shown as Beef, Lamb, Veal.
	 */
	public final List createCuisineList(int i) {
		int j, k, numberOfcuisineNames = 0;
		String s;
		numberOfcuisineNames = loadCuisineNames(i);
		cuisineNames = new String[numberOfcuisineNames];
		boolean[] selections = new boolean[numberOfcuisineNames];

		// insertion sort of the loaded names
		for (int n = 0; n < numberOfcuisineNames; n++) {
			s = (String) nameList.elementAt(n);
			// Advances past every entry less than or equal to s, so ties keep file order.
			for (j = 0; ((j < n) && ((cuisineNames[j].compareTo(s)) <= 0)); j++) {
			}
			for (k = n; k > j; k--) {
				cuisineNames[k] = cuisineNames[k - 1];
			}
			cuisineNames[j] = s;
			selections[n] = false;
		}

		// On reuse the selection flags are not reapplied; they are only set when the List is first
		// built.
		if (cuisineList != null) {
			cuisineList.deleteAll();
			for (int n = 0; n < numberOfcuisineNames; n++) {
				cuisineList.append(cuisineNames[n], null);
			}
			cuisineList.setTitle(listTitle);
		}
		else if (cuisineList == null) {
			Image[] thumbnails = new Image[numberOfcuisineNames];
			cuisineList = new List(listTitle, Choice.EXCLUSIVE, cuisineNames,thumbnails);
			cuisineList.setSelectedFlags(selections);
		}
		((ZallaRioMidlet) midlet).installButtons(cuisineList);
		return cuisineList;
	}
}
