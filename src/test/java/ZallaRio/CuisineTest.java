/*
 * Walks the Cuisines branch from "Browse by:" down to Thai, its single category, its single
 * recipe, and the content form that shows the recipe's name and resource text. Back then returns
 * from the form to the recipes and from the recipes to the categories.
 */
package ZallaRio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class CuisineTest {

	@Test
	public void cuisineCategoryRecipeTextAndBack() throws Exception {
		ZallaRioMidlet m = MidletHost.browse();
		// Entry 0 of "Browse by:" is Cuisines, sent with the list's own SELECT_COMMAND rather than
		// the MIDlet's select command.
		MidletHost.choose(m.get_BrowseList(), 0, List.SELECT_COMMAND);
		MidletHost.waitFor(m.get_CuisineBrowseList());
		// Thai: its one category, "Low Calorie", lives in the low_calorie folder.
		MidletHost.choose(m.get_CuisineBrowseList(), 13, List.SELECT_COMMAND);
		List categories = m.get_categoryHandler().categoryList;
		MidletHost.waitFor(categories);
		assertEquals("Thai Recipes", categories.getTitle());
		assertArrayEquals(new String[] { "Low Calorie" }, MidletHost.entries(categories));

		MidletHost.choose(categories, 0, m.get_selectCommand());
		List recipes = m.get_recipesHandler().cuisineRecipeList;
		MidletHost.waitFor(recipes);
		assertArrayEquals(new String[] { "Green Papaya Salad" }, MidletHost.entries(recipes));

		MidletHost.choose(recipes, 0, m.get_selectCommand());
		MidletHost.waitFor(m.get_Contentform());
		assertEquals("Green Papaya Salad", m.get_recipeNametextField().getString());
		// MidletHost.resource decodes the file byte by byte as ISO-8859-1, so the form text must
		// match it char for char.
		assertEquals(MidletHost.resource("/res/low_calorie/Thai/1.txt"), m.get_FormstringItem().getText());

		MidletHost.back(m.get_Contentform(), recipes);
		MidletHost.back(recipes, categories);
	}
}
