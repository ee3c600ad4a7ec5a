/*
 * Shows the bookmark names from the midlet's BookmarkStore in an implicit List and maps a list
 * position back to a bookmark's name or key. createFavoritesList builds the List on its first call
 * and refills it in place later, appending names in vector order so list positions line up with
 * the store's names and keys vectors.
 */
package unnamed;

import ZallaRio.ZallaRioMidlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class FavoritesMenu
{
  public List favoritesList;
  
  private BookmarkStore bookmarks;
  private ZallaRioMidlet midlet;
  
  public FavoritesMenu(ZallaRioMidlet midlet_)
  {
    midlet = midlet_;
    // Shares the midlet's store, so the names and keys read here always reflect its latest
    // changes.
    bookmarks = midlet.get_bookmarkStore();
  }
  
  
  public final String getBookmarkKey(int index_)
  {
    return (String)bookmarks.keys.elementAt(index_);
  }
  
    
  public final String getBookmarkName(int index_)
  {
    return (String)bookmarks.names.elementAt(index_);
  }
  
  
  public final List createFavoritesList()
  {
    String favoritesListTitle = "Your Favorites";
    
    int countFavorites = bookmarks.names.size();
    
    String favorites[] = new String[countFavorites];
    boolean selectedFlags[] = new boolean[countFavorites];
    
    for(int i=0; i<countFavorites; i++)
    {
      favorites[i] = (String)bookmarks.names.elementAt(i);
      selectedFlags[i] = false;
    }
    
    // Reuses the existing List so screens holding it see the refreshed entries.
    if(favoritesList != null)
    {
      //delete all entries and repopulate.
      favoritesList.deleteAll();
      
      for(int i=0; i<countFavorites; i++)
      {
        favoritesList.append(favorites[i],null);
      }     
    }
    
    else if(favoritesList == null)
    {
      // Every element is null, so the list shows no icons.
      Image images[] = new Image[countFavorites];
      favoritesList = new List(favoritesListTitle, Choice.IMPLICIT, favorites, images);
      favoritesList.setSelectedFlags(selectedFlags);
    }
   
    midlet.installButtons(favoritesList);
    
    return favoritesList;
  }
  
  
  public final void removeItem(int index_)
  {
    // Changes only the displayed List; the bookmark store itself is left as it is.
    favoritesList.delete(index_);
  }
  
  
  public final boolean hasBookmark(String name_)
  {
    return bookmarks.containsBookmark(name_);
  }
  
  
  
}
