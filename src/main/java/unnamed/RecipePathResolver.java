package unnamed;

import ZallaRio.ZallaRioMidlet;

import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * Turns the current category, cuisine and list selection into the path of one recipe text file.
 */
public final class RecipePathResolver
{
  private MIDlet midlet;
  
  public RecipePathResolver(MIDlet midlet_)
  {
    midlet = midlet_;
  }
  
  
  
  //This method finds the full path of the recipe selected in the list from the selected
  //category (e.g. Beef, Chicken) and the selected cuisine.  All the paths are hard coded.
  public final String resolveRecipePath(List list_)
  {
    String path = new String();
    
    // Any category number outside 0 to 8 leaves path empty, so the result starts with the cuisine
    // name.
    switch(((ZallaRioMidlet) midlet).get_SelectedCategory())
    {
      case 0:
        path = "/res/bookmarks/";
        break;
        
      case 1:
        path = "/res/beef/";
        break;
            
      case 2:
        path = "/res/chicken/";
        break;
       
      case 3:
        path = "/res/lamb/";
        break;
            
      case 4:
        path = "/res/low_calorie/";
        break;      
             
      case 5:
        path = "/res/romance/";
        break;
            
      case 6:
        path = "/res/seafood/";
        break;
       
      case 7:
        path = "/res/turkey/";
        break;
            
      case 8:
        path = "/res/veggie/";
        break;
       
      default:
        break;
       
    }
    
    //now we go from the general categories: beef, chicken etc. to cuisine of that category
    String cuisine = ((ZallaRioMidlet) midlet).get_cuisineHandler().
                      cuisineNames[((ZallaRioMidlet) midlet).get_SelectedCuisine()];
   
    // The selected cuisine must be a valid index into cuisineNames, or the lookup throws.
    path = path + cuisine;
    
    
    path += "/";
    
    RecipeListLoader recLoader = ((ZallaRioMidlet) midlet).get_recipesHandler();
    // The selected text has to be a name recorded by the last loadRecipeList call, or
    // indexOfEntry fails.
    int index = recLoader.indexOfEntry(list_.getString(list_.getSelectedIndex()));
    
    //recipe files are numbered from 1, while the stored index starts at 0, so 1 must be added
    index++;
    
    //now we are beginning to find out the full path of the recipe selected
    // For example, the third line of contents.txt has index 2 and maps to "3.txt".
    path += index;
    
    
    path += ".txt";
    
    return path;
    
  }

   
  //This method produces a full path given the category and cuisine e.g Chicken, Cajun etc.
  public final String resolveCuisineRecipePath(List list_)
  {
   
    // Unlike resolveRecipePath, this builds the directory from the category's display name in
    // lower case. The one exception is "Low Calorie", which maps to low_calorie.
    String path = new String();
    String lowCalorie = "Low Calorie";
    
    int selectedCategory = ((ZallaRioMidlet) midlet).get_SelectedCategory();
    int selectedCuisine = ((ZallaRioMidlet) midlet).get_SelectedCuisine();
    
    CategoryListBuilder categoryHandler = ((ZallaRioMidlet) midlet).get_categoryHandler();
           
    //the Low Calorie category is stored in the low_calorie directory
    if(categoryHandler.categoryNames[selectedCategory].compareTo(lowCalorie) == 0)
    {
        path = "/res/" + "low_calorie";
    }
           
    else
    {
       path = "/res/"+ 
                categoryHandler.categoryNames[selectedCategory].toLowerCase();
    }         
           
      //here we append the directory of the selected cuisine
      
      switch (selectedCuisine)
      {
      
        // Cuisine 0 throws away the category prefix built above.
        case 0:
          path = "/res/bookmarks/";
          break;
        
        case 1:
          path += "/American/";
          break;
            
        case 2:
          path += "/Asian/";
          break;
            
        case 3:
          path += "/Cajun/";
          break;
           
         case 4:
           path += "/Chinese/";
           break;  
            
         case 5:
           path += "/French/";
           break;
            
         case 6:
           path += "/German/";
           break;
            
        case 7:
          path += "/Greek/";
          break;
            
        case 8:
          path += "/Italian/";
          break;
            
        case 9:
          path += "/Mexican/";
          break;
                
        case 10:
          path += "/MiddleEastern/";
          break;
            
        case 11:
          path += "/Miscellaneous/";
          break;  
            
         case 12:
           path += "/Spanish/";
           break;
            
         case 13:
           path += "/Thai/";
           break;
            
        default:
          break;              
      }    
       
      RecipeListLoader recipesLoader = ((ZallaRioMidlet) midlet).get_recipesHandler();      
      int index = recipesLoader.indexOfEntry(list_.getString(list_.getSelectedIndex()));
            
      //recipe files are numbered from 1, while the stored index starts at 0, so 1 must be added
      index++;
            
      // For example, an entry on line index 0 becomes ".../Cajun/1.txt".
      path += index;
      path += ".txt";
  
      return path;
         
  }
  
  
  
  
}
