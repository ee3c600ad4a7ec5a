/*
 * Walks Type of Food through Beef and American to the first recipe, checks each list's title and
 * entries and the content form, then steps Back twice.
 */
package ZallaRio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class TypeOfFoodTest {

	@Test
	public void categoryCuisineSortedRecipesTextAndBack() throws Exception {
		ZallaRioMidlet m = MidletHost.browse();
		// Beef, American, then "Beef Chili": line 3 of beef/American/contents.txt, first once sorted.
		MidletHost.openByTypeOfFood(1, 0, 0);
		List cuisines = m.get_cuisineHandler().cuisineList;
		List recipes = m.get_recipesHandler().recipeList;
		assertEquals("Beef Cuisines", cuisines.getTitle());
		// Category index 1 is Beef, as the "Beef" titles show; the cuisines and recipes appear in
		// alphabetical order.
		assertArrayEquals(new String[] { "American", "Mexican" }, MidletHost.entries(cuisines));
		assertEquals("Beef Recipes", recipes.getTitle());
		assertArrayEquals(new String[] { "Beef Chili", "Meatloaf", "Sloppy Joes" }, MidletHost.entries(recipes));
		assertEquals("Beef Chili", m.get_recipeNametextField().getString());
		// Entry 0 of the sorted list maps to file 3.txt, not 1.txt.
		assertEquals(MidletHost.resource("/res/beef/American/3.txt"), m.get_FormstringItem().getText());

		MidletHost.back(m.get_Contentform(), recipes);
		MidletHost.back(recipes, cuisines);
	}
}
