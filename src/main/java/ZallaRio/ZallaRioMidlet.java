package ZallaRio;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.BookmarkStore;
import unnamed.CuisineListBuilder;
import unnamed.FavoritesMenu;
import unnamed.MessageCanvas;
import unnamed.CategoryListBuilder;
import unnamed.RecipeListLoader;
import unnamed.RecipePathResolver;
import unnamed.RegistrationManager;
import unnamed.SplashScreen;

//## class ZallaRioMidlet

public class ZallaRioMidlet extends MIDlet implements CommandListener {
	private SplashScreen introSplash;
	private List categoryList;
	private Command exitCommand;
	private Command selectCommand;
	private Form contentForm;
	private Command backCommand;
	private Command bookmarkOkCommand;
	private StringItem formStringItem;
	private Command viewCommand;
	private Form regKeyForm;
	private Command keyOkCommand;
	private Alert trialAlert;
	private Command editKeyOkCommand;
	private TextField keyTextField;
	private Alert unlockAlert;
	private Image logo;
	private SplashScreen javaLogoSplash;
	private List browseList;
	private List cuisineBrowseList;
	private TextField recipeNameTextField;
	private TextField proceedTextField;
	private Command removeBookmarkCommand;
	private SplashScreen bookmarksSplash;
	private CuisineListBuilder cuisineHandler;
	private CategoryListBuilder categoryHandler;
	private RecipeListLoader recipesHandler;
	private RecipePathResolver recipeFileResolver;
	private BookmarkStore bookmarkStore;
	private FavoritesMenu bookmarkHandler;
	private RegistrationManager registrationManager;
	/**
	 * Index chosen in categoryList, where 0 is Bookmarks and 1 to 8 are the food types. Choosing
	 * an entry in categoryHandler.categoryList also overwrites it. The content form's Back command
	 * reads it to decide which list to return to.
	 */
	private int selectedCategory;
	/**
	 * Index chosen in the cuisine lists, where 0 means the favorites list was opened from
	 * CuisineBrowseList. The content form's Back command reads it when BrowseList is not on "Type
	 * of Food".
	 */
	private int selectedCuisine;
	/**
	 * Set only by openRecipe. openBookmark leaves it unchanged, so it keeps the last recipe file
	 * that was opened from a list.
	 */
	private String currentFile;
	/**
	 * Set by both openRecipe and openBookmark. The Bookmark command uses it as the bookmark name
	 * and as the duplicate check.
	 */
	private String currentRecipeName;

	// The MIDlet constructor shows the JavaLogoScreen
	// and creates the registration manager.
	public ZallaRioMidlet() {
		// The logo screen is shown first. check_registeration may then redirect the logo screen's
		// nextScreen, so these two steps must run in this order.
		showJavaLogoScreen(); //## statement showJavaLogoScreen()
		check_registeration(); //## statement check_registeration()
	}
	/**
	 * Builds a new RegistrationManager on every call. The constructor and startApp both call this,
	 * so it runs at least twice on launch. When registration is active, the logo screen leads to
	 * regKeyForm instead of the intro splash. The key field's constraints are also replaced with
	 * ANY, which drops the PASSWORD, SENSITIVE and NON_PREDICTIVE flags set in get_keytextField.
	 */
	public void check_registeration() {

		//## statement registrationManager = new RegistrationManager(this)
		registrationManager = new RegistrationManager(this);

		//## if registrationManager.active
		if ( registrationManager.active ) {
			//##	JavaLogoScreen.nextScreen = regkeyform
			((MessageCanvas)get_JavaLogoScreen()).nextScreen = get_regkeyform();
			//##	keytextField.setConstraints(TextField.ANY)
			get_keytextField().setConstraints(javax.microedition.lcdui.TextField.ANY);
			//##	setCurrent(JavaLogoScreen)
			getDisplay().setCurrent(get_JavaLogoScreen());

		}
	}
	/**
	 * Only sets the current screen. Where the logo screen goes next is decided by its nextScreen,
	 * which get_JavaLogoScreen or check_registeration sets.
	 */
	private void showJavaLogoScreen() {

		//## statement getDisplay().setCurrent(get_JavaLogoScreen())
		getDisplay().setCurrent(get_JavaLogoScreen());
	}
	/**
	 * Dispatches on the identity of the source screen. This works because every screen is created
	 * once by its getter and reused. The if/else chain for the fixed screens does not return.
	 * Control then reaches the checks for the handler-built lists further down, which can only
	 * match when none of the fixed screens did.
	 */
	public void commandAction(Command cmd, Displayable srcDisplay) {

		// CategoryList.
		// The categoryList menu allows the user to select the 
		// category of recipe. 

		//## if srcDisplay == categoryList
		if ( srcDisplay == categoryList ) {
			//## if cmd == selectCommand
			if ( cmd == selectCommand ) {
				// Index 0 is Bookmarks.
				//## statement int index = categoryList.getSelectedIndex()
				int index = categoryList.getSelectedIndex();
				//##	selectedCategory = index
				selectedCategory = index;
				//## if (bookmarkStore == null)
				if ( (bookmarkStore == null) ) {
					//## statement bookmarkStore = new BookmarkStore(this)
					bookmarkStore = new BookmarkStore(this);
				}
				//## if bookmarkHandler == null
				if ( bookmarkHandler == null ) {
					//## statement bookmarkHandler = new FavoritesMenu(this)
					bookmarkHandler = new FavoritesMenu(this);
				}
				//## if index == 0
				if ( index == 0 ) {
					//## if bookmarkStore.empty
					if ( bookmarkStore.empty ) {
						//## bookmarksSplash.setText("Nothing Bookmarked")
						get_bookmarksSplash().setText("Nothing Bookmarked");
						//## bookmarksSplash.nextScreen = get_CategoryList()
						get_bookmarksSplash().nextScreen = get_CategoryList();
						//## setCurrent(bookmarksSplash)
						getDisplay().setCurrent(get_bookmarksSplash());
					} else
					{
						//## setCurrent(bookmarkHandler.createFavoritesList())
						getDisplay().setCurrent(bookmarkHandler.createFavoritesList());
					}
				}
				// Cuisine Handler Loads Cuisine Lists by
				// Category.
				//## if cuisineHandler == null
				if ( cuisineHandler == null ) {
					//## statement cuisineHandler = new CuisineListBuilder(this)
					cuisineHandler = new CuisineListBuilder(this);
				}
				//## if index == 1
				if ( index == 1 ) {
					//## set 	getDisplay().setCurrent(cuisineHandler.createCuisineList(1))
					getDisplay().setCurrent(cuisineHandler.createCuisineList(1));
				}
				//## if index == 2
				if ( index == 2 ) {
					//## set 	getDisplay().setCurrent(cuisineHandler.createCuisineList(2))
					getDisplay().setCurrent(cuisineHandler.createCuisineList(2));
				}
				//## if index == 3
				if ( index == 3 ) {
					//## set 	getDisplay().setCurrent(cuisineHandler.createCuisineList(3))
					getDisplay().setCurrent(cuisineHandler.createCuisineList(3));
				}
				//## if index == 4
				if ( index == 4 ) {
					//## set 	getDisplay().setCurrent(cuisineHandler.createCuisineList(4))
					getDisplay().setCurrent(cuisineHandler.createCuisineList(4));
				}
				//## if index == 5
				if ( index == 5 ) {
					//## set 	getDisplay().setCurrent(cuisineHandler.createCuisineList(5))
					getDisplay().setCurrent(cuisineHandler.createCuisineList(5));
				}
				//## if index == 6
				if ( index == 6 ) {
					//## set 	getDisplay().setCurrent(cuisineHandler.createCuisineList(6))
					getDisplay().setCurrent(cuisineHandler.createCuisineList(6));
				}
				//## if index == 7
				if ( index == 7 ) {
					//## set 	getDisplay().setCurrent(cuisineHandler.createCuisineList(7))
					getDisplay().setCurrent(cuisineHandler.createCuisineList(7));
				}
				//## if index == 8
				if ( index == 8 ) {
					//## set 	getDisplay().setCurrent(cuisineHandler.createCuisineList(8))
					getDisplay().setCurrent(cuisineHandler.createCuisineList(8));
				}
			} else
				//## elseif cmd == backCommand
				if ( cmd == backCommand ) {
					//## setCurrent(BrowseList)
					getDisplay().setCurrent(get_BrowseList());
				}
			// Contentform.
			// The Bookmark command adds the current recipe unless it
			// is already bookmarked, shows a message on the bookmarks
			// splash screen and then returns to the ContentForm.
		} else
			//## elseif srcDisplay == contentForm
			if ( srcDisplay == contentForm ) {
				//## if cmd == bookmarkOkCommand
				if ( cmd == bookmarkOkCommand ) {
					// Initialize boolean alreadyBookmarked to
					// false (not bookmarked.)
					//## statement boolean alreadyBookmarked = false
					boolean alreadyBookmarked = false;
					//## set alreadyBookmarked = bookmarkHandler.hasBookmark(currentRecipeName)
					alreadyBookmarked = bookmarkHandler.hasBookmark(currentRecipeName);
					//## if alreadyBookmarked == false
					if ( (alreadyBookmarked == false) ) {
						//## statement bookmarkStore.addBookmark(currentFile, currentRecipeName)
						bookmarkStore.addBookmark(currentFile, currentRecipeName);
						//## bookmarksSplash.setText("Bookmark Added")
						get_bookmarksSplash().setText("Bookmark Added");
						//## bookmarksSplash.nextScreen = get_Contentform()
						get_bookmarksSplash().nextScreen = get_Contentform();
						//## setCurrent(bookmarksSplash)
						getDisplay().setCurrent(get_bookmarksSplash());
					} else
					{
						//## bookmarksSplash.setText("Already Bookmarked!")
						get_bookmarksSplash().setText("Already Bookmarked!");
						//## bookmarksSplash.nextScreen = get_Contentform()
						get_bookmarksSplash().nextScreen = get_Contentform();
						//## setCurrent(bookmarksSplash)
						getDisplay().setCurrent(get_bookmarksSplash());
					}
				} else
					// The back command returns the user to the
					// favorites list if a bookmark is displayed, or to 
					// the recipe list the recipe was opened from.
					//## elseif cmd == backCommand
					if ( cmd == backCommand ) {
						//## if BrowseList.getSelectedIndex() == 1
						if ( (get_BrowseList().getSelectedIndex()) == 1 ) {
							//## if selectedCategory == 0
							if ( selectedCategory == 0 ) {
								//## setCurrent(bookmarkHandler.favoritesList)
								getDisplay().setCurrent(bookmarkHandler.favoritesList);
								//## installButtons(bookmarkHandler.favoritesList)
								installButtons(bookmarkHandler.favoritesList);
							} else
							{
								//## setCurrent(recipesHandler.recipeList)
								getDisplay().setCurrent(recipesHandler.recipeList);
								//## installButtons(recipesHandler.recipeList)
								installButtons(recipesHandler.recipeList);
							}
						}
						//## elseif selectedCuisine == 0
						else
							if ( selectedCuisine == 0 ) {
								//## setCurrent(bookmarkHandler.favoritesList)
								getDisplay().setCurrent(bookmarkHandler.favoritesList);
								//## installButtons(bookmarkHandler.favoritesList)
								installButtons(bookmarkHandler.favoritesList);
							} else
							{
								//## setCurrent(recipesHandler.cuisineRecipeList)
								getDisplay().setCurrent(recipesHandler.cuisineRecipeList);
								//## installButtons(recipesHandler.cuisineRecipeList)
								installButtons(recipesHandler.cuisineRecipeList);
							}
					}
			} else
				// RegKeyForm.
				// Proceed lowercases what is entered in the unlock code
				// textfield and compares its first characters with the
				// unlock key. A match unlocks the application and shows
				// the unlockAlert. If the textField is left empty, it
				// defaults to Trial, which is an invalid code.
				//## elseif srcDisplay == regKeyForm
				if ( srcDisplay == regKeyForm ) {
					//## if cmd == exitCommand
					if ( cmd == exitCommand ) {
						//## set exitMIDlet()
						exitMIDlet();
					} else
						//## elseif cmd == keyOkCommand
						if ( cmd == keyOkCommand ) {
							//## if registrationManager.registered == true
							if ( (registrationManager.registered == true) ) {
								//## statement char comp[] = { 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x' }
								char comp[] = { 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x' };
								//## statement String str, ret
								String str, ret;
								//## statement int len
								int len;
								//## set str = keytextField.getString()
								str = get_keytextField().getString();
								//## set len = str.length()
								len = str.length();
								//## if len == 0
								if ( len == 0 ) {
									// If nothing is entered in the textField
									// then Trial is the default.
									//## set str = "Trial"
									str = "Trial";
								}
								// Make the textField entry all lowercase an
								// then loop through each character in order
								// until all bytes are verified.
								//## set ret = str.toLowerCase()
								ret = str.toLowerCase();
								//## statement boolean regSucceed = ret.length() >= 8
								boolean regSucceed = ret.length() >= 8;
								//## statement char string[] = ret.toCharArray()
								char string[] = ret.toCharArray();
								//## for i = 0 ; regSucceed && i < 8 () i = i + 1
								for (int i = 0 ; regSucceed && i < 8; i = i + 1) {
									//## if comp[ i ] != string[ i ]
									if ( comp[ i ] != string[ i ] ) {
										//## set regSucceed = false
										regSucceed = false;
										//## statement break ()
										break;
									}
								}
								//## if regSucceed == false
								if ( regSucceed == false ) {
									//## set setCurrent(trialAlert)
									getDisplay().setCurrent(get_trialAlert());
									//## statement return ()
									return;
								}
								//## set registrationManager.revokeRegistration()
								registrationManager.revokeRegistration();
								//## set setCurrent(unlockAlert)
								getDisplay().setCurrent(get_unlockAlert());
								//## statement return ()
								return;
							} else
								//## elseif registrationManager.registered == false
								if ( (registrationManager.registered == false) ) {
									//## if registrationManager.active == false
									if ( (registrationManager.active == false) ) {
										//## set setCurrent(BrowseList)
										getDisplay().setCurrent(get_BrowseList());
										//## statement return ()
										return;
										//## elseif registrationManager.active == true
									} else
										if ( (registrationManager.active == true) ) {
											//## if registrationManager.expired == false
											if ( (registrationManager.expired == false) ) {
												//## statement char comp[] = { 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x' }
												char comp[] = { 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x' };
												//## statement String str, ret
												String str, ret;
												//## statement int len
												int len;
												//## set str = keytextField.getString()
												str = get_keytextField().getString();
												//## set len = str.length()
												len = str.length();
												//## if len == 0
												if ( len == 0 ) {
													// If nothing is entered in the textField
													// then Trial is the default.
													//## set str = "Trial"
													str = "Trial";
												}
												// Make the textField entry all lowercase an
												// then loop through each character in order
												// until all bytes are verified.
												//## set ret = str.toLowerCase()
												ret = str.toLowerCase();
												//## statement boolean regSucceed = ret.length() >= 8
												boolean regSucceed = ret.length() >= 8;
												//## statement char string[] = ret.toCharArray()
												char string[] = ret.toCharArray();
												//## for i = 0 ; regSucceed && i < 8 () i = i + 1
												for (int i = 0 ; regSucceed && i < 8; i = i + 1) {
													//## if comp[ i ] != string[ i ]
													if ( comp[ i ] != string[ i ] ) {
														//## set regSucceed = false
														regSucceed = false;
														//## statement break ()
														break;
													}
												}
												//## if regSucceed == false
												if ( regSucceed == false ) {
													//##	IntrosplashScreen.setText("Trial Version")
													get_IntrosplashScreen().setText("Trial Version");
													//##	IntrosplashScreen.delay = 2000
													get_IntrosplashScreen().delay = 2000;
													//##	IntrosplashScreen.setTitle("Genie Message: ")
													get_IntrosplashScreen().setTitle("Genie Message: ");
													//##	IntrosplashScreen.nextScreen = get_BrowseList()
													get_IntrosplashScreen().nextScreen = get_BrowseList();
													//##	setCurrent(IntrosplashScreen)
													getDisplay().setCurrent(get_IntrosplashScreen());
													//## statement return ()
													return;
												}
												//## set registrationManager.revokeRegistration()
												registrationManager.revokeRegistration();
												//## set setCurrent(unlockAlert)
												getDisplay().setCurrent(get_unlockAlert());
												//## statement return ()
												return;
												//## elseif registrationManager.expired == true
											} else
												if ( (registrationManager.expired == true) ) {
													//## statement char comp[] = { 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x' }
													char comp[] = { 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x', 'x' };
													//## statement String str, ret
													String str, ret;
													//## statement int len
													int len;
													//## set str = keytextField.getString()
													str = get_keytextField().getString();
													//## set len = str.length()
													len = str.length();
													//## if len == 0
													if ( len == 0 ) {
														// If nothing is entered in the textField
														// then Trial is the default.
														//## set str = "Trial"
														str = "Trial";
													}
													// Make the textField entry all lowercase an
													// then loop through each character in order
													// until all bytes are verified.
													//## set ret = str.toLowerCase()
													ret = str.toLowerCase();
													//## statement boolean regSucceed = ret.length() >= 8
													boolean regSucceed = ret.length() >= 8;
													//## statement char string[] = ret.toCharArray()
													char string[] = ret.toCharArray();
													//## for i = 0 ; regSucceed && i < 8 () i = i + 1
													for (int i = 0 ; regSucceed && i < 8; i = i + 1) {
														//## if comp[ i ] != string[ i ]
														if ( comp[ i ] != string[ i ] ) {
															//## set regSucceed = false
															regSucceed = false;
															//## statement break ()
															break;
														}
													}
													//## if regSucceed == false
													if ( regSucceed == false ) {
														//##	IntrosplashScreen.setText("Invalid unlock code. \nPlease go to\n unlock.example\n to obtain your unlock code.")
														get_IntrosplashScreen().setText("Invalid unlock code. \nPlease go to\n unlock.example\n to obtain your unlock code.");
														//##	IntrosplashScreen.delay = 2000
														get_IntrosplashScreen().delay = 2000;
														//##	IntrosplashScreen.setTitle("Genie Message: ")
														get_IntrosplashScreen().setTitle("Genie Message: ");
														//##	IntrosplashScreen.nextScreen = get_regkeyform()
														get_IntrosplashScreen().nextScreen = get_regkeyform();
														//##	setCurrent(IntrosplashScreen)
														getDisplay().setCurrent(get_IntrosplashScreen());
														//## statement return ()
														return;
													}
													//## set registrationManager.revokeRegistration()
													registrationManager.revokeRegistration();
													//## set setCurrent(unlockAlert)
													getDisplay().setCurrent(get_unlockAlert());
													//## statement return ()
													return;
												}
										}
								}
						}
				} else
					// The trialAlert returns to regKeyForm. 
					//## elseif srcDisplay == trialAlert
					if ( srcDisplay == trialAlert ) {
						//## if cmd == backCommand
						if ( cmd == backCommand ) {
							//## set setCurrent(regkeyform)
							getDisplay().setCurrent(get_regkeyform());
						}
					} else
						// The unlockAlert, when cmd == keyOkCommand or it times
						// out, brings forth the Browse screen after registration.
						//## elseif srcDisplay == unlockAlert
						if ( srcDisplay == unlockAlert ) {
							//## if cmd == keyOkCommand || cmd == Alert.DISMISS_COMMAND
							if ( cmd == keyOkCommand || cmd == Alert.DISMISS_COMMAND ) {
								//## set setCurrent(BrowseList)
								getDisplay().setCurrent(get_BrowseList());
							}
						} else
							// BrowseList.
							// The BrowseList menu lets the user browse
							// recipes by cuisine or by type of food.
							//## elseif srcDisplay == BrowseList
							if ( srcDisplay == browseList ) {
								//## if cmd == exitCommand
								if ( cmd == exitCommand ) {
									//## if bookmarkStore != null
									if ( bookmarkStore != null ) {
										//## add bookmarkStore.close()
										bookmarkStore.close();
									}
									//## set exitMIDlet()
									exitMIDlet();
									//## elseif cmd == List.SELECT_COMMAND
								} else
									if ( cmd == javax.microedition.lcdui.List.SELECT_COMMAND ) {
										//## case get_BrowseList().getSelectedIndex() == 0
										switch ( get_BrowseList().getSelectedIndex() ) {
										// An IMPLICIT list delivers List.SELECT_COMMAND unless a
										// select command has been set. BrowseList sets none, so
										// this branch and the selectCommand branch below must stay
										// identical. The bookmark store, favorites menu and category
										// list builder are created here because CuisineBrowseList
										// uses all three and does not create categoryHandler
										// itself.
										case 0:
											//	## if bookmarkStore == null
											if ( (bookmarkStore == null) ) {
												//	## add bookmarkStore = new BookmarkStore(this)
												bookmarkStore = new BookmarkStore(this);
											}
											//	## if bookmarkHandler == null
											if ( bookmarkHandler == null ) {
												//	## add bookmarkHandler = new FavoritesMenu(this)
												bookmarkHandler = new FavoritesMenu(this);
											}
											//	## if categoryHandler == null
											if ( categoryHandler == null ) {
												//	## add categoryHandler = new CategoryListBuilder(this)
												categoryHandler = new CategoryListBuilder(this);
											}
											//## set setCurrent(CuisineBrowseList)
											getDisplay().setCurrent(get_CuisineBrowseList());
											//## break
											break;
											//## case get_BrowseList().getSelectedIndex() == 1
										case 1:  //## set setCurrent(CategoryList)
											// "Type of Food" opens categoryList. Its select
											// handler creates the bookmark objects and
											// cuisineHandler on first use.
											getDisplay().setCurrent(get_CategoryList());
											//## break
											break;

										}
										//## elseif cmd == selectCommand
									} else
										if ( cmd == selectCommand ) {
											//## case get_BrowseList().getSelectedIndex() == 0
											switch ( get_BrowseList().getSelectedIndex() ) {
											// Same handling as the SELECT_COMMAND branch above,
											// for the explicit Select command.
											case 0:
												//	## if bookmarkStore == null
												if ( (bookmarkStore == null) ) {
													//	## add bookmarkStore = new BookmarkStore(this)
													bookmarkStore = new BookmarkStore(this);
												}
												//	## if bookmarkHandler == null
												if ( bookmarkHandler == null ) {
													//	## add bookmarkHandler = new FavoritesMenu(this)
													bookmarkHandler = new FavoritesMenu(this);
												}
												//	## if categoryHandler == null
												if ( categoryHandler == null ) {
													//	## add categoryHandler = new CategoryListBuilder(this)
													categoryHandler = new CategoryListBuilder(this);
												}
												//## set setCurrent(CuisineBrowseList)
												getDisplay().setCurrent(get_CuisineBrowseList());
												//## break
												break;
												//## case get_BrowseList().getSelectedIndex() == 1
											case 1:  //## set setCurrent(CategoryList)
												// Same as the SELECT_COMMAND case 1 above.
												getDisplay().setCurrent(get_CategoryList());
												//## break
												break;

											}
										}
							}
							// CuisineBrowseList.
							// CuisineBrowseList allows the user to select the 
							// cusine of the food first.
							//## elseif srcDisplay == CuisineBrowseList
							else
								if ( srcDisplay == cuisineBrowseList ) {
									//## if cmd == List.SELECT_COMMAND
									if ( cmd == javax.microedition.lcdui.List.SELECT_COMMAND ) {
										//## case get_CuisineBrowseList().getSelectedIndex() == 0
										switch ( get_CuisineBrowseList().getSelectedIndex() ) {
										// Entry 0 is Bookmarks. If the store is empty, the shared
										// splash is pointed back at CuisineBrowseList before it is
										// shown, so the user lands where they started.
										case 0:
											//	## set selectedCuisine = 0
											selectedCuisine = 0;
											//	## if bookmarkStore == null
											if ( (bookmarkStore == null) ) {
												//	## add bookmarkStore = new BookmarkStore(this)
												bookmarkStore = new BookmarkStore(this);
											}
											//	## if bookmarkHandler == null
											if ( bookmarkHandler == null ) {
												//	## add bookmarkHandler = new FavoritesMenu(this)
												bookmarkHandler = new FavoritesMenu(this);
											}
											//	## if bookmarkStore.empty == true
											if ( (bookmarkStore.empty == true) ) {
												//	## bookmarksSplash.setText("Nothing Bookmarked")
												get_bookmarksSplash().setText("Nothing Bookmarked");
												//	## bookmarksSplash.nextScreen = get_CuisineBrowseList()
												get_bookmarksSplash().nextScreen = get_CuisineBrowseList();
												//	## setCurrent(bookmarksSplash)
												getDisplay().setCurrent(get_bookmarksSplash());
												//	## break
												break;
											}
											//## setCurrent(bookmarkHandler.createFavoritesList())
											getDisplay().setCurrent(bookmarkHandler.createFavoritesList());
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 1
										case 1:  //## set selectedCuisine = 1
											// The list index is passed unchanged as the cuisine
											// number. The entry order in get_CuisineBrowseList
											// must therefore stay aligned with what
											// createCategoryList expects for 1 to 13.
											// categoryHandler is only created when BrowseList case
											// 0 runs, which is how this list is reached.
											selectedCuisine = 1;
											//## setCurrent(categoryHandler.createCategoryList(1))
											getDisplay().setCurrent(categoryHandler.createCategoryList(1));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 2
										case 2:  //## set selectedCuisine = 2
											selectedCuisine = 2;
											//## setCurrent(categoryHandler.createCategoryList(2))
											getDisplay().setCurrent(categoryHandler.createCategoryList(2));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 3
										case 3:  //## set selectedCuisine = 3
											selectedCuisine = 3;
											//## setCurrent(categoryHandler.createCategoryList(3))
											getDisplay().setCurrent(categoryHandler.createCategoryList(3));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 4
										case 4:  //## set selectedCuisine = 4
											selectedCuisine = 4;
											//## setCurrent(categoryHandler.createCategoryList(4))
											getDisplay().setCurrent(categoryHandler.createCategoryList(4));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 5
										case 5:  //## set selectedCuisine = 5
											selectedCuisine = 5;
											//## setCurrent(categoryHandler.createCategoryList(5))
											getDisplay().setCurrent(categoryHandler.createCategoryList(5));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 6
										case 6:  //## set selectedCuisine = 6
											selectedCuisine = 6;
											//## setCurrent(categoryHandler.createCategoryList(6))
											getDisplay().setCurrent(categoryHandler.createCategoryList(6));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 7
										case 7:  //## set selectedCuisine = 7
											selectedCuisine = 7;
											//## setCurrent(categoryHandler.createCategoryList(7))
											getDisplay().setCurrent(categoryHandler.createCategoryList(7));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 8
										case 8:  //## set selectedCuisine = 8
											selectedCuisine = 8;
											//## setCurrent(categoryHandler.createCategoryList(8))
											getDisplay().setCurrent(categoryHandler.createCategoryList(8));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 9
										case 9:  //## set selectedCuisine = 9
											selectedCuisine = 9;
											//## setCurrent(categoryHandler.createCategoryList(9))
											getDisplay().setCurrent(categoryHandler.createCategoryList(9));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 10
										case 10:  //## set selectedCuisine = 10
											selectedCuisine = 10;
											//## setCurrent(categoryHandler.createCategoryList(10))
											getDisplay().setCurrent(categoryHandler.createCategoryList(10));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 11
										case 11:  //## set selectedCuisine = 11
											selectedCuisine = 11;
											//## setCurrent(categoryHandler.createCategoryList(11))
											getDisplay().setCurrent(categoryHandler.createCategoryList(11));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 12
										case 12:  //## set selectedCuisine = 12
											selectedCuisine = 12;
											//## setCurrent(categoryHandler.createCategoryList(12))
											getDisplay().setCurrent(categoryHandler.createCategoryList(12));
											//## break
											break;
											//## case get_CuisineBrowseList().getSelectedIndex() == 13
										case 13:  //## set selectedCuisine = 13
											selectedCuisine = 13;
											//## setCurrent(categoryHandler.createCategoryList(13))
											getDisplay().setCurrent(categoryHandler.createCategoryList(13));
											//## break
											break;

										}
										//## elseif cmd == backCommand
									} else
										if ( cmd == backCommand ) {
											//## setCurrent(BrowseList)
											getDisplay().setCurrent(get_BrowseList());
											//## elseif cmd == selectCommand
										} else
											if ( cmd == selectCommand ) {
												//## case get_CuisineBrowseList().getSelectedIndex() == 0
												switch ( get_CuisineBrowseList().getSelectedIndex() ) {
												// Same handling as the SELECT_COMMAND switch above,
												// for the explicit Select command.
												case 0:
													//	## set selectedCuisine = 0
													selectedCuisine = 0;
													//	## if bookmarkStore == null
													if ( (bookmarkStore == null) ) {
														//	## add bookmarkStore = new BookmarkStore(this)
														bookmarkStore = new BookmarkStore(this);
													}
													//	## if bookmarkHandler == null
													if ( bookmarkHandler == null ) {
														//	## add bookmarkHandler = new FavoritesMenu(this)
														bookmarkHandler = new FavoritesMenu(this);
													}
													//	## if bookmarkStore.empty == true
													if ( (bookmarkStore.empty == true) ) {
														//	## bookmarksSplash.setText("Nothing Bookmarked")
														get_bookmarksSplash().setText("Nothing Bookmarked");
														//	## bookmarksSplash.nextScreen = get_CuisineBrowseList()
														get_bookmarksSplash().nextScreen = get_CuisineBrowseList();
														//	## setCurrent(bookmarksSplash)
														getDisplay().setCurrent(get_bookmarksSplash());
														//	## break
														break;
													}
													//## setCurrent(bookmarkHandler.createFavoritesList())
													getDisplay().setCurrent(bookmarkHandler.createFavoritesList());
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 1
												case 1:  //## set selectedCuisine = 1
													// Returns instead of breaking, so the handler-list
													// checks at the end of commandAction are skipped.
													// They could not match anyway, because the source
													// here is CuisineBrowseList.
													selectedCuisine = 1;
													//## setCurrent(categoryHandler.createCategoryList(1))
													getDisplay().setCurrent(categoryHandler.createCategoryList(1));
													//## statement return()
													return;
													//## case get_CuisineBrowseList().getSelectedIndex() == 2
												case 2:  //## set selectedCuisine = 2
													selectedCuisine = 2;
													//## setCurrent(categoryHandler.createCategoryList(2))
													getDisplay().setCurrent(categoryHandler.createCategoryList(2));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 3
												case 3:  //## set selectedCuisine = 3
													selectedCuisine = 3;
													//## setCurrent(categoryHandler.createCategoryList(3))
													getDisplay().setCurrent(categoryHandler.createCategoryList(3));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 4
												case 4:  //## set selectedCuisine = 4
													selectedCuisine = 4;
													//## setCurrent(categoryHandler.createCategoryList(4))
													getDisplay().setCurrent(categoryHandler.createCategoryList(4));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 5
												case 5:  //## set selectedCuisine = 5
													selectedCuisine = 5;
													//## setCurrent(categoryHandler.createCategoryList(5))
													getDisplay().setCurrent(categoryHandler.createCategoryList(5));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 6
												case 6:  //## set selectedCuisine = 6
													selectedCuisine = 6;
													//## setCurrent(categoryHandler.createCategoryList(6))
													getDisplay().setCurrent(categoryHandler.createCategoryList(6));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 7
												case 7:  //## set selectedCuisine = 7
													selectedCuisine = 7;
													//## setCurrent(categoryHandler.createCategoryList(7))
													getDisplay().setCurrent(categoryHandler.createCategoryList(7));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 8
												case 8:  //## set selectedCuisine = 8
													selectedCuisine = 8;
													//## setCurrent(categoryHandler.createCategoryList(8))
													getDisplay().setCurrent(categoryHandler.createCategoryList(8));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 9
												case 9:  //## set selectedCuisine = 9
													selectedCuisine = 9;
													//## setCurrent(categoryHandler.createCategoryList(9))
													getDisplay().setCurrent(categoryHandler.createCategoryList(9));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 10
												case 10:  //## set selectedCuisine = 10
													selectedCuisine = 10;
													//## setCurrent(categoryHandler.createCategoryList(10))
													getDisplay().setCurrent(categoryHandler.createCategoryList(10));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 11
												case 11:  //## set selectedCuisine = 11
													selectedCuisine = 11;
													//## setCurrent(categoryHandler.createCategoryList(11))
													getDisplay().setCurrent(categoryHandler.createCategoryList(11));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 12
												case 12:  //## set selectedCuisine = 12
													selectedCuisine = 12;
													//## setCurrent(categoryHandler.createCategoryList(12))
													getDisplay().setCurrent(categoryHandler.createCategoryList(12));
													//## break
													break;
													//## case get_CuisineBrowseList().getSelectedIndex() == 13
												case 13:  //## set selectedCuisine = 13
													selectedCuisine = 13;
													//## setCurrent(categoryHandler.createCategoryList(13))
													getDisplay().setCurrent(categoryHandler.createCategoryList(13));
													//## break
													break;

												}
											}
								}
		// Lists built by CategoryListBuilder, FavoritesMenu,
		// CuisineListBuilder and RecipeListLoader pass their
		// commands to handleListCommand, which either loads
		// the recipe or returns to the appropriate display.

		// categoryHandler.categoryList command handling.
		//## if categoryHandler != null
		if ( categoryHandler != null ) {
			//## if srcDisplay == categoryHandler.categoryList
			if ( srcDisplay == categoryHandler.categoryList ) {
				//## set selectedCategory = categoryHandler.categoryList.getSelectedIndex()
				selectedCategory = categoryHandler.categoryList.getSelectedIndex();
				//## add handleListCommand(cmd, categoryHandler.categoryList)
				handleListCommand(cmd, categoryHandler.categoryList);
				//## statement return()
				return;
			}
		}
		// Favorites list command handling.
		//## if bookmarkHandler != null
		if ( bookmarkHandler != null ) {
			//## if srcDisplay == bookmarkHandler.favoritesList
			if ( srcDisplay == bookmarkHandler.favoritesList ) {
				//## add handleListCommand(cmd, bookmarkHandler.favoritesList)
				handleListCommand(cmd, bookmarkHandler.favoritesList);
				//## statement return()
				return;
			}
		}
		// CuisineHandler.
		//## if cuisineHandler != null
		if ( cuisineHandler != null ) {
			//## if srcDisplay == cuisineHandler.cuisineList
			if ( srcDisplay == cuisineHandler.cuisineList ) {
				//## set selectedCuisine = cuisineHandler.cuisineList.getSelectedIndex()
				selectedCuisine = cuisineHandler.cuisineList.getSelectedIndex();
				//## add handleListCommand(cmd, cuisineHandler.cuisineList)
				handleListCommand(cmd, cuisineHandler.cuisineList);
				//## statement return()
				return;
			}
		}
		// RecipeListLoader handling.
		//## if recipesHandler != null
		if ( recipesHandler != null ) {
			//## if srcDisplay == recipesHandler.recipeList
			if ( srcDisplay == recipesHandler.recipeList ) {
				//## add handleListCommand(cmd, recipesHandler.recipeList)
				handleListCommand(cmd, recipesHandler.recipeList);
				//## statement return()
				return;
				// RecipesHandler.cuisineRecipeList handling.
				//## elseif srcDisplay == recipesHandler.cuisineRecipeList
			} else
				if ( srcDisplay == recipesHandler.cuisineRecipeList ) {
					//## add handleListCommand(cmd, recipesHandler.cuisineRecipeList)
					handleListCommand(cmd, recipesHandler.cuisineRecipeList);
					//## statement return()
					return;
				}
		}
	}
	/**
	 * One splash screen is shared by every bookmark message. Each caller sets its text and
	 * nextScreen right before showing it, so the defaults here only matter if it is shown
	 * untouched. The delay of 2000 is in milliseconds.
	 */
	public SplashScreen get_bookmarksSplash() {
		if ( bookmarksSplash == null ) {
			bookmarksSplash = new SplashScreen(getDisplay());
			bookmarksSplash.setTitle("Your Favorites");
			bookmarksSplash.setText("Nothing Bookmarked!");
			bookmarksSplash.delay = 2000;
			bookmarksSplash.nextScreen = get_Contentform();
		}
		return bookmarksSplash;
	}
	/**
	 * Rebuilds the favorites list from the store on every call. After a removal, the splash
	 * therefore leads to a list that reflects the change.
	 */
	public javax.microedition.lcdui.List get_favoritesList() {
		return bookmarkHandler.createFavoritesList();
	}
	/**
	 * Adds the shared Back and Select commands and makes this MIDlet the listener. MIDP ignores
	 * adding a command that a displayable already has, so calling this again on the same list is
	 * harmless. Only the favorites list gets the Remove command. A null list is ignored.
	 */
	public void installButtons(javax.microedition.lcdui.List list) {
		// Install the list commands 
		// from ZallaRioMidlet into the list.
		//## if list != null
		if ( list != null ) {
			//## if bookmarkHandler != null
			if ( bookmarkHandler != null ) {
				//## if list == bookmarkHandler.favoritesList
				if ( list == bookmarkHandler.favoritesList ) {
					//## list.addCommand(removeBookmarkCommand)
					list.addCommand(get_removeBookmarkCommand());
				}
			}
			//## list.addCommand(backCommand)
			list.addCommand(get_backCommand());
			//## list.addCommand(selectCommand)
			list.addCommand(get_selectCommand());
			//## list.setCommandListener(this)
			list.setCommandListener(this);
			//## list.setFitPolicy(List.TEXT_WRAP_ON)
			list.setFitPolicy(Choice.TEXT_WRAP_ON);
			//## list.setSelectCommand(selectCommand)
			list.setSelectCommand(get_selectCommand());
		}
	}
	/**
	 * Created once and reused. handleListCommand compares commands by identity, so a new instance
	 * would never match.
	 */
	public Command get_removeBookmarkCommand() {
		if ( removeBookmarkCommand == null ) {
			removeBookmarkCommand = new Command("Remove", Command.SCREEN, 1);
		}
		return removeBookmarkCommand;
	}
	/**
	 * Checks run in a fixed order: category list builder, cuisine list builder, recipe loader, then
	 * favorites. Each matching branch returns, so one list is handled once. Exceptions thrown
	 * while opening a recipe are printed and then control falls through to the favorites check,
	 * which does not match those lists.
	 */
	public final void handleListCommand(Command cmd, List list) {
		// Handles the commands of the recipe, cuisine
		// and favorites lists. 
		//## if categoryHandler != null
		if ( categoryHandler != null ) {
			//## if list == categoryHandler.categoryList
			if ( list == categoryHandler.categoryList ) {
				//## if cmd == backCommand
				if ( cmd == backCommand ) {
					//## setCurrent(CuisineBrowseList)
					getDisplay().setCurrent(get_CuisineBrowseList());
					//## statement return()
					return;
					//## elseif cmd == selectCommand
				} else
					if ( cmd == selectCommand ) {
						//## if recipesHandler == null
						if ( recipesHandler == null ) {
							//## statement recipesHandler = new RecipeListLoader(this)
							recipesHandler = new RecipeListLoader(this);
						}
						//## setCurrent(recipesHandler.loadRecipeList())
						getDisplay().setCurrent(recipesHandler.loadRecipeList());
					}
				//## statement return()
				return;
			}
		}
		// CuisineHandler.Listener Handling.
		//## if cuisineHandler != null
		if ( cuisineHandler != null ) {
			//## if list == cuisineHandler.cuisineList
			if ( list == cuisineHandler.cuisineList ) {
				//## if cmd == backCommand
				if ( cmd == backCommand ) {
					//## setCurrent(CategoryList)
					getDisplay().setCurrent(get_CategoryList());
					//## statement return()
					return;
					//## elseif cmd == viewCommand
				} else
					if ( cmd == viewCommand ) {
						//## if recipesHandler == null
						if ( recipesHandler == null ) {
							//## statement recipesHandler = new RecipeListLoader(this)
							recipesHandler = new RecipeListLoader(this);
						}
						//## setCurrent(recipesHandler.loadRecipeList())
						getDisplay().setCurrent(recipesHandler.loadRecipeList());
						//## statement return()
						return;
						//## elseif cmd == selectCommand
					} else
						if ( cmd == get_selectCommand() ) {
							//## if recipesHandler == null
							if ( recipesHandler == null ) {
								//## statement recipesHandler = new RecipeListLoader(this)
								recipesHandler = new RecipeListLoader(this);
							}
							//## setCurrent(recipesHandler.loadRecipeList())
							getDisplay().setCurrent(recipesHandler.loadRecipeList());
						}
				//## statement return()
				return;
			}
		}
		// RecipeLoader handling.
		//## statement try
		try {
			//## if recipesHandler != null
			if ( recipesHandler != null ) {
				//## if list == recipesHandler.recipeList
				if ( list == recipesHandler.recipeList ) {
					//## if cmd == backCommand
					if ( cmd == backCommand ) {
						//## setCurrent(cuisineHandler.cuisineList)
						getDisplay().setCurrent(cuisineHandler.cuisineList);
						//## add installButtons(cuisineHandler.cuisineList)
						installButtons(cuisineHandler.cuisineList);
						//## statement return()
						return;
						//## elseif cmd == viewCommand
					} else
						if ( cmd == viewCommand ) {
							//## add openRecipe(list)
							openRecipe(list);
							//## statement return()
							return;
							//## elseif cmd == selectCommand
						} else
							if ( cmd == get_selectCommand() ) {
								//## add openRecipe(list)
								openRecipe(list);
							}
					//## statement return()
					return;
				}
				// RecipesHandler.cuisineRecipeList handling.
				//## elseif list == recipesHandler.cuisineRecipeList
				else
					if ( list == recipesHandler.cuisineRecipeList ) {
						//## if cmd == backCommand
						if ( cmd == backCommand ) {
							//## setCurrent(categoryHandler.categoryList)
							getDisplay().setCurrent(categoryHandler.categoryList);
							//## add installButtons(categoryHandler.categoryList)
							installButtons(categoryHandler.categoryList);
							//## statement return()
							return;
							//## elseif cmd == viewCommand
						} else
							if ( cmd == viewCommand ) {
								//## add openRecipe(list)
								openRecipe(list);
								//## statement return()
								return;
								//## elseif cmd == selectCommand
							} else
								if ( cmd == get_selectCommand() ) {
									//## add openRecipe(list)
									openRecipe(list);
								}
						//## statement return()
						return;
					}
			}
		} //## catch(Exception e)
		catch (Exception e) {
			//## statement e.printStackTrace()
			e.printStackTrace();
		}
		// The favorites bookmark menu command handler.
		//## if bookmarkHandler != null
		if ( bookmarkHandler != null ) {
			//## if list == bookmarkHandler.favoritesList
			if ( list == bookmarkHandler.favoritesList ) {
				//## if cmd == backCommand
				if ( cmd == backCommand ) {
					//## if BrowseList.getSelectedIndex() == 1
					if ( (get_BrowseList().getSelectedIndex()) == 1 ) {
						//## setCurrent(CategoryList)
						getDisplay().setCurrent(get_CategoryList());
						//## statement return()
						return;
					}
					//## setCurrent(CuisineBrowseList)
					getDisplay().setCurrent(get_CuisineBrowseList());
					//## statement return()
					return;
					//## elseif cmd == viewCommand
				} else
					if ( cmd == viewCommand ) {
						//## add openBookmark(list)
						openBookmark(list);
						//## statement return()
						return;
						//## elseif cmd == selectCommand
					} else
						if ( cmd == get_selectCommand() ) {
							//## add openBookmark(list)
							openBookmark(list);
							//## statement return()
							return;
							//## elseif cmd == removeBookmarkCommand
						} else
							if ( cmd == get_removeBookmarkCommand() ) {
								//## if bookmarkStore == null
								if ( (bookmarkStore == null) ) {
									//## statement bookmarkStore = new BookmarkStore(this)
									bookmarkStore = new BookmarkStore(this);
								}
								//## if bookmarkHandler == null
								if ( bookmarkHandler == null ) {
									//## statement bookmarkHandler = new FavoritesMenu(this)
									bookmarkHandler = new FavoritesMenu(this);
								}
								//## statement String removedName = bookmarkHandler.getBookmarkName(list.getSelectedIndex())
								String removedName = bookmarkHandler.getBookmarkName(list.getSelectedIndex());
								//## add bookmarkStore.removeBookmark(removedName)
								bookmarkStore.removeBookmark(removedName);
								//## add bookmarkHandler.removeItem(list.getSelectedIndex())
								bookmarkHandler.removeItem(list.getSelectedIndex());
								//## statement MessageCanvas bookmarkscanvas = bookmarksSplash
								MessageCanvas bookmarkscanvas = get_bookmarksSplash();
								//## bookmarkscanvas.setText("Bookmark Removed")
								bookmarkscanvas.setText("Bookmark Removed");
								//## if bookmarkStore.empty
								if ( bookmarkStore.empty ) {
									//## bookmarksSplash.setText("Nothing Bookmarked")
									get_bookmarksSplash().setText("Nothing Bookmarked");
									//## if BrowseList.getSelectedIndex() == 1
									if ( (get_BrowseList().getSelectedIndex()) == 1 ) {
										//## bookmarksSplash.nextScreen = get_CategoryList()
										get_bookmarksSplash().nextScreen = get_CategoryList();
									} else
									{
										//## bookmarksSplash.nextScreen = get_CuisineBrowseList()
										get_bookmarksSplash().nextScreen = get_CuisineBrowseList();
									}
									//## setCurrent(bookmarksSplash)
									getDisplay().setCurrent(get_bookmarksSplash());
									//## statement return()
									return;
								}
								//## bookmarkscanvas.nextScreen = get_favoritesList()
								bookmarkscanvas.nextScreen = get_favoritesList();
								//## setCurrent(bookmarkscanvas)
								getDisplay().setCurrent(bookmarkscanvas);
							}
			}
		}
	}
	/**
	 * Returns null until the matching list has been opened for the first time. The same holds for
	 * the three getters below.
	 */
	public CuisineListBuilder get_cuisineHandler() { //## operation get_cuisineHandler()
		return cuisineHandler;
	}
	public CategoryListBuilder get_categoryHandler() { //## operation get_categoryHandler()
		return categoryHandler;
	}
	public RecipeListLoader get_recipesHandler() { //## operation get_recipesHandler()
		return recipesHandler;
	}
	public BookmarkStore get_bookmarkStore() { //## operation get_bookmarkStore()
		return bookmarkStore;
	}
	/**
	 * Read by the list builders and path resolver to decide which recipes belong to the current
	 * selection.
	 */
	public int get_SelectedCategory() { //## operation get_SelectedCategory()
		return selectedCategory;
	}
	public int get_SelectedCuisine() { //## operation get_SelectedCuisine()
		return selectedCuisine;
	}
	/**
	 * The bookmark key names a jar resource. Each byte read becomes one char, so the text is taken
	 * as single-byte characters. The Bookmark command is removed because the shown recipe is
	 * already bookmarked. deleteAll followed by the two appends restores the form's fixed layout
	 * of name then text.
	 */
	public final void openBookmark(List list) {

		//## statement int index = list.getSelectedIndex()
		int index = list.getSelectedIndex();
		//## statement String bookmarkFile = bookmarkHandler.getBookmarkKey(index)
		String bookmarkFile = bookmarkHandler.getBookmarkKey(index);
		//## statement char[] cBuff = new char[4096]
		char[] cBuff = new char[4096];
		//## statement String text = new String()
		String text = new String();
		//## statement InputStream in = this.getClass().getResourceAsStream(bookmarkFile)
		InputStream in = this.getClass().getResourceAsStream(bookmarkFile);
		//## statement try
		try {
			//## statement int ch
			int ch;
			//## statement int i = 0
			int i = 0;
			//## while (ch = in.read()) != -1
			while ((ch = in.read()) != -1) {
				//## if i == cBuff.length
				if ( i == cBuff.length ) {
					//## statement char[] grown = new char[i * 2]
					char[] grown = new char[i * 2];
					//## add System.arraycopy(cBuff, 0, grown, 0, i)
					System.arraycopy(cBuff, 0, grown, 0, i);
					//## set cBuff = grown
					cBuff = grown;
				}
				//## set cBuff[i] = (char)ch
				cBuff[i] = (char)ch;
				//## set i++
				i++;
			}
			//## add in.close()
			in.close();
			//## add text = String.valueOf(cBuff, 0, i)
			text = String.valueOf(cBuff, 0, i);
		} //## catch (IOException e)
		catch (IOException e) {
			//## add IntrosplashScreen.setText("Error loading bookmarks file!")
			get_IntrosplashScreen().setText("Error loading bookmarks file!");
			//## add IntrosplashScreen.delay = 2000
			get_IntrosplashScreen().delay = 2000;
			//## add IntrosplashScreen.setTitle("Genie Message: ")
			get_IntrosplashScreen().setTitle("Genie Message: ");
			//## add IntrosplashScreen.nextScreen = get_CategoryList()
			get_IntrosplashScreen().nextScreen = get_CategoryList();
			//## add setCurrent(IntrosplashScreen)
			getDisplay().setCurrent(get_IntrosplashScreen());
			//## statement return()
			return;
		}
		//## statement Form form = get_Contentform()
		Form form = get_Contentform();
		//## add form.removeCommand(BookmarkokCommand)
		form.removeCommand(get_BookmarkokCommand());
		//## add form.deleteAll()
		form.deleteAll();
		//## set currentRecipeName = bookmarkHandler.getBookmarkName(index)
		currentRecipeName = bookmarkHandler.getBookmarkName(index);
		//## add recipeNametextField.setString(currentRecipeName)
		get_recipeNametextField().setString(currentRecipeName);
		//## add FormstringItem.setText(text)
		get_FormstringItem().setText(text);
		//## add form.append(recipeNametextField)
		form.append(get_recipeNametextField());
		//## add form.append(FormstringItem)
		form.append(get_FormstringItem());
		//## set setCurrent(form)
		getDisplay().setCurrent(form);
	}
	/**
	 * Browsing by "Type of Food" (BrowseList index 1) resolves the file by category; any other
	 * index resolves it by cuisine. The Bookmark command is added back here because openBookmark
	 * removes it. The file path and the list entry text become currentFile and currentRecipeName
	 * for a later Bookmark command.
	 */
	public final void openRecipe(List list) {

		//## statement int index = list.getSelectedIndex()
		int index = list.getSelectedIndex();
		//## statement String programName = new String()
		String programName = new String();
		// The RecipePathResolver selects the file
		// based on how the user is browsing.
		//## if recipeFileResolver == null
		if ( (recipeFileResolver == null) ) {
			//## statement recipeFileResolver = new RecipePathResolver(this)
			recipeFileResolver = new RecipePathResolver(this);
		}
		//## statement int selIndex
		int selIndex;
		//## set selIndex = get_BrowseList().getSelectedIndex()
		selIndex = get_BrowseList().getSelectedIndex();
		//## if selIndex == 1
		if ( selIndex == 1 ) {
			//## set programName = recipeFileResolver.resolveRecipePath(list)
			programName = recipeFileResolver.resolveRecipePath(list);
		} else
		{
			//## set programName = recipeFileResolver.resolveCuisineRecipePath(list)
			programName = recipeFileResolver.resolveCuisineRecipePath(list);
		}
		//## statement char[] cBuff = new char[4096]
		char[] cBuff = new char[4096];
		//## statement String text = new String()
		String text = new String();
		//## statement InputStream in = this.getClass().getResourceAsStream(programName)
		InputStream in = this.getClass().getResourceAsStream(programName);

		//## statement try
		try {
			//## statement int ch
			int ch;
			//## statement int i = 0
			int i = 0;
			//## while(ch = in.read()) != -1
			while ((ch = in.read()) != -1) {
				//## if i == cBuff.length
				if ( i == cBuff.length ) {
					//## statement char[] grown = new char[i * 2]
					char[] grown = new char[i * 2];
					//## add System.arraycopy(cBuff, 0, grown, 0, i)
					System.arraycopy(cBuff, 0, grown, 0, i);
					//## set cBuff = grown
					cBuff = grown;
				}
				//## set cBuff[i] = (char)ch
				cBuff[i] = (char)ch;
				//## set i++
				i++;
			}
			//## add in.close()
			in.close();
			//## add text = String.valueOf(cBuff, 0, i)
			text = String.valueOf(cBuff, 0, i);
		} //## catch (IOException e)
		catch (IOException e) {
			//## add IntrosplashScreen.setText("Error reading recipe file!")
			get_IntrosplashScreen().setText("Error reading recipe file!");
			//## add IntrosplashScreen.delay = 2000
			get_IntrosplashScreen().delay = 2000;
			//## add IntrosplashScreen.setTitle("Genie Message: ")
			get_IntrosplashScreen().setTitle("Genie Message: ");
			//## add IntrosplashScreen.nextScreen = get_CategoryList()
			get_IntrosplashScreen().nextScreen = get_CategoryList();
			//## add setCurrent(IntrosplashScreen)
			getDisplay().setCurrent(get_IntrosplashScreen());
			//## statement return()
			return;
		}
		//## statement Form form = get_Contentform()
		Form form = get_Contentform();
		//## add form.addCommand(BookmarkokCommand)
		form.addCommand(get_BookmarkokCommand());
		//## set currentFile = programName
		currentFile = programName;
		//## set currentRecipeName = list.getString(index)
		currentRecipeName = list.getString(index);
		//## add recipeNametextField.setString(currentRecipeName)
		get_recipeNametextField().setString(currentRecipeName);
		//## add FormstringItem.setText(text)
		get_FormstringItem().setText(text);
		//## set setCurrent(form)
		getDisplay().setCurrent(form);
	}
	/**
	 * Display.getDisplay returns the same Display for this MIDlet on every call, so there is no
	 * need to cache it.
	 */
	public Display getDisplay() {
		return Display.getDisplay(this);
	}
	/**
	 * Clears the screen and runs destroyApp before notifyDestroyed. The platform does not call
	 * destroyApp when the MIDlet signals its own exit.
	 */
	public void exitMIDlet() {
		// Exit the application.
		//## add getDisplay().setCurrent(null)
		getDisplay().setCurrent(null);
		//## add destroyApp(true)
		destroyApp(true);
		//## add notifyDestroyed()
		notifyDestroyed();
	}
	/**
	 * Callers overwrite the text, title, delay and nextScreen before each reuse. The values here
	 * apply only until the first overwrite. The delay of 2500 is in milliseconds.
	 */
	public SplashScreen get_IntrosplashScreen() {
		if ( introSplash == null ) {
			introSplash = new SplashScreen(getDisplay());
			introSplash.setTitle("ZallaRio V 3.0");
			introSplash.setText("Bon Appetit! :-)");
			introSplash.nextScreen = get_BrowseList();
			introSplash.delay = 2500;
		}
		return introSplash;
	}
	public List get_CategoryList() {
		if ( categoryList == null ) {
			// Entry order is part of the logic. Index 0 is Bookmarks, and indexes 1 to 8 are
			// passed straight to createCuisineList.
			categoryList = new List("Select a Category", Choice.IMPLICIT,
					new String[] { 
							"Bookmarks", 
							"Beef", 
							"Chicken", 
							"Lamb", 
							"Low Calorie", 
							"Romance", 
							"Seafood", 
							"Turkey", 
							"Veggie", }, 
							new Image[] { 
							null, 
							null, 
							null, 
							null, 
							null, 
							null, 
							null, 
							null, 
							null, 
					});
			categoryList.addCommand(get_selectCommand());
			categoryList.addCommand(get_backCommand());
			categoryList.setCommandListener(this);
			// MIDP requires the flags array to be at least as long as the list, so it must grow
			// with the entries above.
			categoryList.setSelectedFlags(new boolean[] { 
					false, 
					false, 
					false, 
					false, 
					false, 
					false, 
					false, 
					false, 
					false, 
			});
			// With a select command set, choosing an entry sends selectCommand rather than
			// List.SELECT_COMMAND. commandAction only tests for selectCommand on this list.
			categoryList.setSelectCommand(get_selectCommand());
			categoryList.setFitPolicy(Choice.TEXT_WRAP_ON);
		}
		return categoryList;
	}
	public Command get_ExitbackCommand() {
		if ( exitCommand == null ) {
			// A BACK-type command, so devices usually map it to the back or negative key.
			exitCommand = new Command("Exit", Command.BACK, 1);
		}
		return exitCommand;
	}
	public Command get_selectCommand() {
		if ( selectCommand == null ) {
			// Shared by every list and form as the Select command. Handlers compare against this
			// one instance.
			selectCommand = new Command("Select", Command.OK, 1);
		}
		return selectCommand;
	}
	public Form get_Contentform() {
		if ( contentForm == null ) {
			// Holds the two shared items, the recipe name and the recipe text. openRecipe and
			// openBookmark refill these same items rather than creating new ones.
			contentForm = new Form(null, new Item[] { 
					get_recipeNametextField(), 
					get_FormstringItem(), 
			});
			contentForm.addCommand(get_backCommand());
			// The Bookmark command is present by default. openBookmark removes it and openRecipe
			// adds it back.
			contentForm.addCommand(get_BookmarkokCommand());
			contentForm.setCommandListener(this);
		}
		return contentForm;
	}
	public Command get_backCommand() {
		if ( backCommand == null ) {
			backCommand = new Command("Back", Command.BACK, 1);
		}
		return backCommand;
	}
	public Command get_BookmarkokCommand() {
		if ( bookmarkOkCommand == null ) {
			bookmarkOkCommand = new Command("Bookmark", Command.OK, 1);
		}
		return bookmarkOkCommand;
	}
	public StringItem get_FormstringItem() {
		if ( formStringItem == null ) {
			formStringItem = new StringItem("", "<Enter Text>");
		}
		return formStringItem;
	}
	public Command get_ViewokCommand() {
		if ( viewCommand == null ) {
			// Created lazily. handleListCommand compares against the viewCommand field directly,
			// so that branch can only match after this getter has been called.
			viewCommand = new Command("View", Command.OK, 1);
		}
		return viewCommand;
	}
	public Form get_regkeyform() {
		if ( regKeyForm == null ) {
			// The Proceed command on this form is handled by the registration branch of
			// commandAction. An empty entry there is treated as "Trial".
			regKeyForm = new Form("Registration Required", new Item[] { 
					get_keytextField(), 
					get_proceedtextField(), 
			});
			regKeyForm.addCommand(get_ExitbackCommand());
			regKeyForm.addCommand(get_KeyokCommand());
			regKeyForm.setCommandListener(this);
		}
		return regKeyForm;
	}
	public Command get_KeyokCommand() {
		if ( keyOkCommand == null ) {
			keyOkCommand = new Command("Proceed", Command.OK, 1);
		}
		return keyOkCommand;
	}
	public Alert get_trialAlert() {
		if ( trialAlert == null ) {
			trialAlert = new Alert("Registeration Required", "Invalid Code. Please go to unlock.example to get your unlock code.", null, AlertType.INFO);
			trialAlert.addCommand(get_backCommand());
			trialAlert.setCommandListener(this);
			// FOREVER keeps the alert up until its Back command returns to regKeyForm.
			trialAlert.setTimeout(Alert.FOREVER);
		}
		return trialAlert;
	}
	public Command get_EditkeyokCommand() {
		if ( editKeyOkCommand == null ) {
			editKeyOkCommand = new Command("Edit", Command.OK, 1);
		}
		return editKeyOkCommand;
	}
	public TextField get_keytextField() {
		if ( keyTextField == null ) {
			// Accepts up to 120 characters. The Proceed handler compares only the first 8 after
			// lowercasing, and entries shorter than 8 never match.
			keyTextField = new TextField("Unlock Code", "", 120, javax.microedition.lcdui.TextField.PASSWORD|javax.microedition.lcdui.TextField.SENSITIVE|javax.microedition.lcdui.TextField.NON_PREDICTIVE);
		}
		return keyTextField;
	}
	public Alert get_unlockAlert() {
		if ( unlockAlert == null ) {
			unlockAlert = new Alert("Registeration Successful", "Congratulations! ZallaRio at your service.", null, AlertType.INFO);
			// The Proceed command instance is reused here. commandAction tells the two uses apart
			// by their source screen.
			unlockAlert.addCommand(get_KeyokCommand());
			unlockAlert.setCommandListener(this);
			// Timeout in milliseconds.
			unlockAlert.setTimeout(2000);
		}
		return unlockAlert;
	}
	public Image get_logo() {
		if ( logo == null ) {
			try {
				// The path is a resource inside the application jar.
				logo = Image.createImage("/res/JavaPowered.jpg");
			} catch (IOException ex) {
				// The logo stays null if the image cannot be loaded.
			}
		}
		// May return null. The logo screen then gets a null image.
		return logo;
	}
	public SplashScreen get_JavaLogoScreen() {
		if ( javaLogoSplash == null ) {
			javaLogoSplash = new SplashScreen(getDisplay());
			javaLogoSplash.setTitle("ZallaRio V 3.0");
			javaLogoSplash.setImage(get_logo());
			javaLogoSplash.nextScreen = get_IntrosplashScreen();
			// Delay in milliseconds before moving on to nextScreen.
			javaLogoSplash.delay = 2000;
		}
		return javaLogoSplash;
	}
	public javax.microedition.lcdui.List get_BrowseList() {
		if ( browseList == null ) {
			// Index 0 is Cuisines and index 1 is Type of Food. Several handlers test for index 1
			// to decide how the user is browsing, so the order must not change.
			browseList = new List("Browse by:", Choice.IMPLICIT, new String[] { "Cuisines", "Type of Food", }, new Image[] { null, null, });
			browseList.addCommand(get_ExitbackCommand());
			browseList.addCommand(get_selectCommand());
			browseList.setCommandListener(this);
			browseList.setSelectedFlags(new boolean[] { false, false, });
		}
		return browseList;
	}
	public javax.microedition.lcdui.List get_CuisineBrowseList() {
		if ( cuisineBrowseList == null ) {
			// Used for Cuisine List.
			cuisineBrowseList = new List("Select a Cuisine", Choice.IMPLICIT, new String[] { "Bookmarks", "American", "Asian", "Cajun", "Chinese", "French", "German", "Greek", "Italian", "Mexican", "MiddleEastern", "Miscellaneous", "Spanish", "Thai", }, new Image[] { null, null, null, null, null, null, null, null, null, null, null, null, null, null, });
			cuisineBrowseList.addCommand(get_backCommand());
			cuisineBrowseList.addCommand(get_selectCommand());
			cuisineBrowseList.setCommandListener(this);
			// One flag per entry (14). This must grow with the entry list.
			cuisineBrowseList.setSelectedFlags(new boolean[] { false, false, false, false, false, false, false, false, false, false, false, false, false, false, });
			cuisineBrowseList.setFitPolicy(Choice.TEXT_WRAP_ON);
		}
		return cuisineBrowseList;
	}
	public TextField get_recipeNametextField() {
		if ( recipeNameTextField == null ) {
			// Read-only field that shows the recipe name above its text.
			recipeNameTextField = new TextField("", null, 120, javax.microedition.lcdui.TextField.UNEDITABLE);
		}
		return recipeNameTextField;
	}
	public TextField get_proceedtextField() {
		if ( proceedTextField == null ) {
			// Read-only hint. Only keyTextField is read when Proceed is pressed.
			proceedTextField = new TextField("", "Click Proceed to Try or Type Unlock Code", 120, javax.microedition.lcdui.TextField.UNEDITABLE);
		}
		return proceedTextField;
	}
	/**
	 * startApp can run again after a pause, which repeats the registration check and resets where
	 * the logo screen leads.
	 */
	public void startApp() {
		//## add check_registeration()
		check_registeration();
	}
	public void pauseApp() {
	}
	public void destroyApp(boolean unconditional) {
	}

	//## end ZallaRioMidlet
}
