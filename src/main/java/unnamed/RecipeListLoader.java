package unnamed;

import ZallaRio.ZallaRioMidlet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * Reads a contents.txt resource into a sorted List. It remembers each name's original line number
 * so the recipe file can be found.
 */
public final class RecipeListLoader
{
  /**
   * Set as a side effect of the path builders, and later used as the list title.
   */
  private String title;
  private MIDlet midlet;
  private String recipeNames[];
  public List recipeList;
  public List cuisineRecipeList;

  //the names read from the contents file, in file order
  private Vector entries; 
  //maps each name to its line index in the contents file
  private Hashtable indexByName;
  
  public RecipeListLoader(MIDlet midlet_)
  {
    midlet = midlet_;
    entries = new Vector();
    indexByName = new Hashtable();
    title = new String();
  }
  
  
  //This method build the path to the contents file inside the resources, for the recipes
  private String buildCuisinePath(int category_, int cuisine_)
  {
    String path = new String();
    
    
    switch(category_)
    {
      case 0:
        path = "/res/bookmarks/";
        title = "Bookmarks";
        break;
         
      case 1:
        path = "/res/beef/";
        title = "Beef Recipes";
        break;
       
      case 2:
        path = "/res/chicken/";
        title = "Chicken Recipes";
        break;
      
      case 3:
        path = "/res/lamb/";
        title = "Lamb Recipes";
        break;
       
      case 4:
        path = "/res/low_calorie/";
        title = "Low Calorie Recipes";
        break;
       
      case 5:
        path = "/res/romance/";
        title = "Romance Recipes";
        break;
         
      case 6:
        path = "/res/seafood/";
        title = "Seafood Recipes";
        break;
       
      case 7:
        path = "/res/turkey/";
        title = "Turkey Recipes";
        break;
      
      case 8:
        path = "/res/veggie/";
        title = "Veggie Recipes";
        break;
       
      default:
        break;
         
     }//end switch
    
    //now appending the directory of the selected cuisine
    String[] cuisineNames_ = ((ZallaRioMidlet)midlet).get_cuisineHandler().cuisineNames;
    // cuisine_ must be in range for cuisineNames, or this throws.
    path += cuisineNames_[cuisine_];
    
    //cuisine directories contain a "contents.txt" file with one recipe name per line.
    //the recipe names in question are these lines in the contents.txt, and their location
    //inside cuisine determine which (*.txt) to access to get the recipe in question
    path += "/contents.txt";
    
    return path;    
  }

    
  
  /**
   * An unmatched cuisine leaves path with no file name. Case 0 gives a directory instead of a
   * contents file.
   */
  private String buildRecipeListPath(int category_, int cuisine_)
  {
    String path = new String();   
    String lowCalorie = "Low Calorie";
    
    CategoryListBuilder categoryHandler = ((ZallaRioMidlet) midlet).get_categoryHandler();
           
    //the Low Calorie category is stored in the low_calorie directory
    if(categoryHandler.categoryNames[category_].compareTo(lowCalorie) == 0)
    {
        path = "/res/" + "low_calorie";
    }
           
    else
    {
       path = "/res/"+ 
                categoryHandler.categoryNames[category_].toLowerCase();
    }         
           
      //here we append the contents file of the selected cuisine
      
      switch (cuisine_)
      {
      
        case 0:
          path = "/res/bookmarks/";
          title = "Bookmarks";
          break;
        
        case 1:
          path += "/American/contents.txt";
          title = "American Recipes";
          break;
            
        case 2:
          path += "/Asian/contents.txt";
          title = "Asian Recipes";
          break;
            
        case 3:
          path += "/Cajun/contents.txt";
          title = "Cajun Recipes";
          break;
           
         case 4:
           path += "/Chinese/contents.txt";
           title = "Chinese Recipes";
           break;  
            
         case 5:
           path += "/French/contents.txt";
           title = "French Recipes";
           break;
            
         case 6:
           path += "/German/contents.txt";
           title = "German Recipes";
           break;
            
        case 7:
          path += "/Greek/contents.txt";
          title = "Greek Recipes";
          break;
            
        case 8:
          path += "/Italian/contents.txt";
          title = "Italian Recipes";
          break;
            
        case 9:
          path += "/Mexican/contents.txt";
          title = "Mexican Recipes";
          break;
                
        case 10:
          path += "/MiddleEastern/contents.txt";
          title = "MiddleEastern Recipes";
          break;
            
        case 11:
          path += "/Miscellaneous/contents.txt";
          title = "Miscellaneous Recipes";
          break;  
            
         case 12:
           path += "/Spanish/contents.txt";
           title = "Spanish Recipes";
           break;
            
         case 13:
           path += "/Thai/contents.txt";
           title = "Thai Recipes";
           break;
            
        default:
          break;              
      }    
 
      return path;
   
  }
  
  
  //loads recipe names into a List
  public final List loadRecipeList()
  {
    int cuisine = ((ZallaRioMidlet) midlet).get_SelectedCuisine();
    int category = ((ZallaRioMidlet) midlet).get_SelectedCategory();
    int selectedIndex = ((ZallaRioMidlet) midlet).get_BrowseList().getSelectedIndex();
    
    boolean byCuisine = false;
    
    //the browse selection decides which path is built
    if(selectedIndex == 1)
    {
        byCuisine = false;
    }
    
    else
    {
        byCuisine = true;
    }
    
    // this buffer is initialized to hold a maximum of one hundred chars, as we hope that names
    // of cuisines will not exceed this.
    char[] buffer1 = new char[100]; 
    
    boolean[] selectedFlags = null;
    Image[] images = null;
    
    int countRecipeNames = 0;
    
    InputStream is = null;
    
    // getResourceAsStream returns null for a missing resource, and is.read() below would then
    // throw NullPointerException.
    if(byCuisine)
    {
      is = getClass().getResourceAsStream(buildRecipeListPath(category, cuisine));
    }
    
    else
    {
      is = getClass().getResourceAsStream(buildCuisinePath(category, cuisine));
    }
    
    
    int temp = 0;
    String listTitle = null;
    
    try
    {
      int bufPos1 = 0; 
      
      //this is being done to make sure that the vector is empty
      if(!entries.isEmpty())
      {
        entries.removeAllElements();
      }
      
      //this is being done to make sure that the hashtable is empty
      if(!indexByName.isEmpty())
      {
        indexByName.clear();
      }
      
      //now we have retrieved the contents of the contents.txt in inputstream. we must read this 
      //stream character by character, to extract the required names for recipes inside the "\n" tokens
      
      while((temp =  is.read()) != -1)
      {
        //here the newline character "\n" was read
        if(temp == 10)
        {
          
          // The whole 100-char buffer is turned into a string, and cutting at the CR drops the
          // zeroed tail. A line longer than 100 chars overflows the buffer.
          String entry = String.valueOf(buffer1);
          
          for(int i=0; i < bufPos1; i++)
          {
            buffer1[i] = 0;
          }
          
          // This also means a final line with no trailing newline is never stored.
          entry = entry.substring(0,entry.indexOf(13));
          
          //entry we read is stored in both a vector and a hashtable, with a key and an integer value
          //pair respectively
          
          entries.addElement(entry);
          
          //for direct access this places entry into correct position
          indexByName.put(entry, new Integer(countRecipeNames));
          
          
          bufPos1=0;
          ++countRecipeNames;
        }
        
        //here the entry was read
        else
        {
          buffer1[bufPos1]=(char)temp;
          ++bufPos1;
        }        
        
      }//end while
      
     is.close(); 
      
    }
    
    catch(IOException ioe)
    {
      ZallaRioMidlet midlet_ = (ZallaRioMidlet)midlet;
      SplashScreen splashScreen = midlet_.get_IntrosplashScreen();
      splashScreen.setText("Error loading cuisine names!");
      splashScreen.delay = 2000;
      splashScreen.setTitle("Genie Message: ");
      splashScreen.nextScreen = midlet_.get_CategoryList();
      Display display = midlet_.getDisplay();
      display.setCurrent(splashScreen);
    }
    
    
    //now we must place all the recipe names we have read from the file into one array (cuisine Names)
    //and at the same time we must also place these names in sorted order
      
    recipeNames = new String[countRecipeNames];
    selectedFlags = new boolean[countRecipeNames]; 
      
    for(int i=0; i < countRecipeNames; i++)
    {
      int k=0;
      String recipeName = (String)entries.elementAt(i);
      
      // This is an insertion sort. Equal names keep their file order because the scan moves past
      // elements that compare less than or equal.
      while(k < i && (recipeNames[k].compareTo(recipeName)<=0))
      {
        ++k;
      }
      
      // Later elements shift right by one to open slot k.
      for(int jk=i; jk>k; jk--)
      {
        recipeNames[jk]=recipeNames[jk-1];
      }
        
      recipeNames[k] = recipeName;
      selectedFlags[i] = false;
    }
    
    listTitle= title;
    
    // Browse index 0 (by cuisine) fills cuisineRecipeList; index 1 (by type of food) fills
    // recipeList.
    if(selectedIndex == 0)
    {
      //This fills the cuisine's recipe List
      
      fillCuisineRecipeList(selectedFlags, recipeNames, listTitle, countRecipeNames);
      ((ZallaRioMidlet) midlet).installButtons(cuisineRecipeList);
      return cuisineRecipeList;
    }
    
    else
    {
      if(recipeList != null)
      {
        //delete all entries and repopulate.
        recipeList.deleteAll();
        
        for(int i=0; i<countRecipeNames; i++)
        {
          recipeList.append(recipeNames[i],null);
        }
        
        recipeList.setTitle(listTitle);
      }
    
      else if(recipeList == null)
      {
        images = new Image[countRecipeNames];
        recipeList = new List(listTitle, Choice.IMPLICIT, recipeNames, images);
        recipeList.setSelectedFlags(selectedFlags);
      }
    }
        
    ((ZallaRioMidlet) midlet).installButtons(recipeList);    
    
    return recipeList;
  
  }
    
  
  /**
   * name_ must be a name that was loaded. An unknown name returns null from the table and throws
   * NullPointerException.
   */
  public final int indexOfEntry(String name_)
  {
    return ((Integer)indexByName.get(name_)).intValue();
  }
  

  private void fillCuisineRecipeList(boolean selected[], String recipes[], String listTitle, int count)
  {
   
    if(cuisineRecipeList != null)
    {
      //delete all entries and repopulate.
      cuisineRecipeList.deleteAll();
      
      for(int i=0; i<count; i++)
      {
        cuisineRecipeList.append(recipes[i],null);
      } 
      
      cuisineRecipeList.setTitle(listTitle);
    }
    
    else if(cuisineRecipeList  == null)
    {
      Image[] images = new Image[count];
      cuisineRecipeList = new List(listTitle, Choice.IMPLICIT, recipes, images);
      cuisineRecipeList.setSelectedFlags(selected);
    }
    
  }
}
