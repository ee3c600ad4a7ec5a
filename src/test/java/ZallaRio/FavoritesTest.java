/*
 * Follows the favorites path: with nothing bookmarked, entry 0 of the category list shows a
 * "Nothing Bookmarked" splash. After Beef Chili and Meatloaf are bookmarked, it lists both, opens
 * Meatloaf, and removes them one at a time. Finally, a bookmark added directly to the store for a
 * long resource opens in full.
 */
package ZallaRio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;

public class FavoritesTest {

	@Test
	public void nothingBookmarkedThenOpenAndRemoveBookmarks() throws Exception {
		ZallaRioMidlet m = MidletHost.browse();
		MidletHost.choose(m.get_BrowseList(), 1, List.SELECT_COMMAND);
		MidletHost.waitFor(m.get_CategoryList());
		// Entry 0 of the category list opens the favorites, not a food category.
		m.get_CategoryList().setSelectedIndex(0, true);
		assertEquals("Nothing Bookmarked",
				MidletHost.splashAfter(m.get_selectCommand(), m.get_CategoryList(), m.get_CategoryList()));

		// Bookmark Beef Chili, then Meatloaf, from the Beef / American recipes.
		Form form = MidletHost.openByTypeOfFood(1, 0, 0);
		MidletHost.splashAfter(m.get_BookmarkokCommand(), form, form);
		List recipes = m.get_recipesHandler().recipeList;
		MidletHost.back(form, recipes);
		// Index 1 of the Beef / American recipe list is Meatloaf, the second bookmark.
		MidletHost.choose(recipes, 1, m.get_selectCommand());
		MidletHost.waitFor(form);
		MidletHost.splashAfter(m.get_BookmarkokCommand(), form, form);
		MidletHost.back(form, recipes);
		MidletHost.back(recipes, m.get_cuisineHandler().cuisineList);
		MidletHost.back(m.get_cuisineHandler().cuisineList, m.get_CategoryList());

		MidletHost.choose(m.get_CategoryList(), 0, m.get_selectCommand());
		List favorites = m.get_favoritesList();
		MidletHost.waitFor(favorites);
		assertArrayEquals(new String[] { "Beef Chili", "Meatloaf" }, MidletHost.entries(favorites));

		// Index 1 is Meatloaf, whose key resolves to beef/American/2.txt, as the form text below
		// shows.
		MidletHost.choose(favorites, 1, m.get_selectCommand());
		MidletHost.waitFor(form);
		assertEquals("Meatloaf", m.get_recipeNametextField().getString());
		assertEquals(MidletHost.resource("/res/beef/American/2.txt"), m.get_FormstringItem().getText());
		MidletHost.back(form, favorites);

		Command remove = m.get_removeBookmarkCommand();
		favorites.setSelectedIndex(0, true);
		// The splash returns to the favorites list while bookmarks remain.
		assertEquals("Bookmark Removed", MidletHost.splashAfter(remove, favorites, favorites));
		assertArrayEquals(new String[] { "Meatloaf" }, MidletHost.entries(favorites));
		assertEquals(Arrays.asList("Meatloaf"), m.get_bookmarkStore().names);

		favorites.setSelectedIndex(0, true);
		// Removing the last bookmark leads back to the category list instead of the emptied
		// favorites.
		assertEquals("Nothing Bookmarked", MidletHost.splashAfter(remove, favorites, m.get_CategoryList()));
		assertEquals(0, m.get_bookmarkStore().names.size());

		// A recipe longer than the 4096-char read buffer opens whole.
		m.get_bookmarkStore().addBookmark("/long_recipe.txt", "Long Recipe");
		MidletHost.choose(m.get_CategoryList(), 0, m.get_selectCommand());
		MidletHost.waitFor(favorites);
		MidletHost.choose(favorites, 0, m.get_selectCommand());
		MidletHost.waitFor(form);
		assertEquals(MidletHost.resource("/long_recipe.txt"), m.get_FormstringItem().getText());
	}
}
