/*
 * Builds the program's named UI styles as Attributes objects, keeps each in a static field of
 * Layouts, and then registers them in Layouts.STYLES under the same name each style was built
 * with. Each style gets a name, an int flag, an optional background object, an optional
 * border-like object, and two parallel arrays in which the value at an index belongs to the short
 * key at that index. defineBaseStyles must run before defineStylesAndRegister, because the second
 * method embeds styles the first assigns, such as BUTTON_CONTAINER_ONE_FOCUSED. Called the other
 * way round, an embedding style would capture whatever the field held at that moment. Lookup by
 * name works only after the second method's put calls have run.
 */
package unnamed;

/*
 * Creates the UI styles and registers them by name.
 */
class StyleRegistry {
	
	/**
	 * Define base styles
	 */
	protected static final void defineBaseStyles() {
		// Builds styles that hold no other style built in this class as a value, so their order
		// within this method does not matter among themselves; the styles that embed them are
		// built in defineStylesAndRegister. DEFAULT passes Layouts.DEFAULT_BACKGROUND and
		// DEFAULT_BORDER, which this class reads but never assigns, so DEFAULT receives whatever
		// those fields hold when this runs. Its key and value arrays are empty rather than null,
		// unlike LOGIN_FORM.
		Layouts.DEFAULT = new Attributes("default", 0, Layouts.DEFAULT_BACKGROUND, Layouts.DEFAULT_BORDER, new short[0], new Object[0]);
		// Keys and values pair by index: -2 goes with Length(10, false), 38 with "font.bmf" and 88
		// with a new Margins. A new entry has to go in at the same position in both arrays.
		// Otherwise each later key lines up with a different value; here, 88 would end up at the
		// index that holds the font name.
		Layouts.INFO = new Attributes("info", 2, new Background(new Colour(8692224, false)), null, new short[] { -2, 38, 88 },
				new Object[] { new Length(10, false), "font.bmf", new Margins() });
		// Key 32713 is still below Short.MAX_VALUE (32767), so the literal fits a short array
		// initializer without a cast; a key above 32767 would not compile here. The background
		// colour value 15659240 is also used by LOGIN_FORM, ALERT, ERROR_ALERT and MENU, and each
		// of those builds its own Background and Colour instances.
		Layouts.PLAIN_ITEM_VERSION = new Attributes("plainitemversion", 1, new Background(new Colour(15659240, false)), null, new short[] { 32713, -6, 38, 88 },
				new Object[] { new Length(3, false), new Length(2, false), "font.bmf", new Margins() });
		// One pair maps key 209 to Attributes.SECONDARY, with flag 0 and no background or border.
		// BROWSER_TEXT, BROWSER_CHOICE_GROUP_EXCLUSIVE, BROWSER_CHOICE_GROUP_MULTIPLE,
		// BROWSER_CHECKBOX, BROWSER_RADIO, BROWSER and RSS_DESCRIPTION_ALERT are built with
		// exactly this shape. A change meant for all of them has to be repeated in each
		// constructor call.
		Layouts.BROWSER_OPTION_ITEM = new Attributes("browseroptionitem", 0, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		// Pairs traced: 38 to the font, -17 to Colour 8692224, -10 to 7, -6 to 2, -9 to 7 and 88
		// to Margins. The -10 and -9 widths match RIGHT_CELL's, but RIGHT_CELL has no -17 or -6
		// entry and uses flag 1 where this uses 2.
		Layouts.LEFT_CELL = new Attributes("leftcell", 2, null, null, new short[] { 38, -17, -10, -6, -9, 88 },
				new Object[] { "font.bmf", new Colour(8692224, false), new Length(7, false), new Length(2, false), new Length(7, false), new Margins() });
		// Key -15 carries Integer(8) here, while the button and cell styles below put Integer(0)
		// under the same key. This code passes the value through as given, with no range check.
		Layouts.LOG_TEXT = new Attributes("logtext", 0, null, null, new short[] { -15 }, new Object[] { new Integer(8) });
		// LOGIN_FORM passes null for both arrays, whereas DEFAULT passes empty arrays.
		// CONTAINER_TABLE_ICON_FOCUSED is the other style built with null arrays. How Attributes
		// treats null as against empty is decided outside this class, so keep the form each style
		// already uses.
		Layouts.LOGIN_FORM = new Attributes("loginform", 0, new Background(new Colour(15659240, false)), null, null, null);
		// ALERT and ERROR_ALERT are the only styles here with flag 5171, and both pair key 116
		// with Attributes.PRIMARY.
		Layouts.ALERT = new Attributes("alert", 5171, new Background(new Colour(15659240, false)), null, new short[] { 116, 38, 88 },
				new Object[] { Attributes.PRIMARY, "font.bmf", new Margins() });
		// Holds the same pairs as RIGHT_CELL, with -10, -7 and -9 each set to Length(7, false).
		// The flag, 2 here against 1 there, is the only difference between the two constructor
		// calls.
		Layouts.TRANSFER_HISTORY_RIGHT_CELL = new Attributes("transferhistoryrightcell", 2, null, null, new short[] { -10, -7, -9, 38, 88 },
				new Object[] { new Length(7, false), new Length(7, false), new Length(7, false), "font.bmf", new Margins() });
		Layouts.BROWSER_TEXT = new Attributes("browsertext", 0, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		Layouts.BROWSER_CHOICE_GROUP_EXCLUSIVE = new Attributes("browserchoicegroupexclusive", 0, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		// Uses the same keys and pairs as CONTAINER_TABLE_BALANCE, except that -8 is 7 here and 5
		// there. In both, -10 and -9 are zero.
		Layouts.TRANS_CELL = new Attributes("transcell", 2, null, null, new short[] { -10, -8, -9, 38, 88 },
				new Object[] { new Length(0, false), new Length(7, false), new Length(0, false), "font.bmf", new Margins() });
		// Layouts.HEADER_BACKGROUND is read, not built, here. The same reference is passed to
		// TITLE, CONTAINER_TABLE_ONE_HDR and each *_LIST_HDR style, so those styles get whatever
		// the field holds when these methods run. TITLE_BALANCE_CELL has the same flag and pairs
		// as HEADER, but no background.
		Layouts.HEADER = new Attributes("header", 2051, Layouts.HEADER_BACKGROUND, null, new short[] { 38, 88 }, new Object[] { "font.bmf", new Margins() });
		Layouts.BROWSER_TEXT_CODE = new Attributes("browsertextcode", 0, null, null, new short[] { 209, -16 }, new Object[] { Attributes.SECONDARY, new Integer(32) });
		// Pairs 400 with the string "...", 369 with 1 and 412 with 0. POPULAR_CHOICE_ITEM and its
		// focused variant use the same three keys with the same values, except that 369 is 2.
		Layouts.NOWRAP_TEXT_CENTER = new Attributes("nowraptextcenter", 51, null, null, new short[] { 400, 369, 412, 38, 150, 88 },
				new Object[] { "...", new Integer(1), new Integer(0), "font.bmf", Attributes.SECONDARY, new Margins() });
		Layouts.BROWSER_CHOICE_GROUP_MULTIPLE = new Attributes("browserchoicegroupmultiple", 0, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		Layouts.RIGHT_CELL = new Attributes("rightcell", 1, null, null, new short[] { -10, -7, -9, 38, 88 },
				new Object[] { new Length(7, false), new Length(7, false), new Length(7, false), "font.bmf", new Margins() });
		// Uses an Outline in the border-like slot, where most styles pass null. It keeps the 2051
		// flag and HEADER_BACKGROUND of HEADER, and adds five lengths: -6 is 2, -5 is 5, and -2,
		// -3 and -4 are 0.
		Layouts.TITLE = new Attributes("title", 2051, Layouts.HEADER_BACKGROUND, new Outline(14211288, 2), new short[] { -6, -5, -2, -3, -4, 38, 88 },
				new Object[] { new Length(2, false), new Length(5, false), new Length(0, false), new Length(0, false), new Length(0, false), "font.bmf", new Margins() });
		Layouts.BROWSER_OPTION = new Attributes("browseroption", 2049, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		// Key 119 gets Length(3, false) and 120 a Colour of 12632256. The same colour number is
		// used for the background of BROWSER_CHOICE_GROUP_POPUP_FOCUSED and for the Border of
		// IBAN_CONTAINER_TWO, TXT_FIELD_FRAME_TOP and TEXT_FIELD_POPUP. The background value
		// 16777215 recurs only in BROWSER_CHOICE_GROUP_POPUP.
		Layouts.SCROLLBAR = new Attributes("scrollbar", 0, new Background(new Colour(16777215, false)), null, new short[] { 209, 119, 120 },
				new Object[] { Attributes.SECONDARY, new Length(3, false), new Colour(12632256, false) });
		Layouts.BROWSER = new Attributes("browser", 0, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		Layouts.CONTAINER_TABLE_BALANCE = new Attributes("containertablebalance", 2, null, null, new short[] { -10, -8, -9, 38, 88 },
				new Object[] { new Length(0, false), new Length(5, false), new Length(0, false), "font.bmf", new Margins() });
		Layouts.TITLE_BALANCE_CELL = new Attributes("titlebalancecell", 2051, null, null, new short[] { 38, 88 }, new Object[] { "font.bmf", new Margins() });
		Layouts.ALERT_CONTENT = new Attributes("alertcontent", 0, null, null, new short[] { 38, 88 }, new Object[] { "font.bmf", new Margins() });
		// The key order is 150, 88, 38, where most styles list 38 before 88. The values follow the
		// same order, so 88 still meets Margins and 38 the font. NUMBER_FIELD has the identical
		// arrays and differs only in flag, 50 against 51 here.
		Layouts.CENTER_FIELD_IN_LIST = new Attributes("centerfieldinlist", 51, null, null, new short[] { 150, 88, 38 },
				new Object[] { Attributes.SECONDARY, new Margins(), "font.bmf" });
		Layouts.BROWSER_CHECKBOX = new Attributes("browsercheckbox", 0, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		Layouts.NUMBER_FIELD = new Attributes("numberfield", 50, null, null, new short[] { 150, 88, 38 }, new Object[] { Attributes.SECONDARY, new Margins(), "font.bmf" });
		// The only style here built with a Shadow, whose six constructor arguments are passed as
		// literals. Keys 144 and 145 both get Length(10, true), and 261 gets Attributes.PRIMARY.
		Layouts.MENU_BAR = new Attributes("menubar", 0, new Shadow(8692224, 14211288, 0, 10, 100, true), null,
				new short[] { 32713, -6, 144, 145, 261, 38, 88 },
				new Object[] { new Length(0, false), new Length(3, false), new Length(10, true), new Length(10, true), Attributes.PRIMARY, "font.bmf", new Margins() });
		// The three BROWSER_TEXT variants differ by the Integer under key -14: 2 here, 3 for
		// BOLD_ITALIC and 1 for BOLD. Only BROWSER_TEXT_BOLD adds a -17 colour.
		Layouts.BROWSER_TEXT_ITALIC = new Attributes("browsertextitalic", 0, null, null, new short[] { 209, -14 }, new Object[] { Attributes.SECONDARY, new Integer(2) });
		// The same seven key and value pairs as RIGHT_COMMAND. The lists differ only in where -14
		// and 38 sit, and each value moves with its key. The flag, 1 here and 2 there, is the only
		// real difference.
		Layouts.LEFT_COMMAND = new Attributes("leftcommand", 1, null, null, new short[] { 32713, -10, -9, 38, -14, -17, 88 },
				new Object[] { new Length(0, false), new Length(0, false), new Length(3, false), "font.bmf", new Integer(1), new Colour(0, false), new Margins() });
		// Pairs 5 with "equal" and 4 with Integer(3), like BUTTON_CONTAINER_THREE_FOCUSED, but
		// uses flag 2051 instead of 3 and has no key 1 entry pointing to a variant.
		Layouts.BUTTON_CONTAINER_THREE_LOGIN = new Attributes("buttoncontainerthreelogin", 2051, null, null, new short[] { 5, 4 },
				new Object[] { "equal", new Integer(3) });
		// Sets -10 and -9 to 7, as RIGHT_CELL does, but sets -7 to 0 and adds -8 at 1, where
		// RIGHT_CELL has -7 at 7 and no -8.
		Layouts.KEY_CELL = new Attributes("keycell", 2, null, null, new short[] { -10, -7, -8, -9, 38, 88 },
				new Object[] { new Length(7, false), new Length(0, false), new Length(1, false), new Length(7, false), "font.bmf", new Margins() });
		// Carries only a -17 colour of 15332095 over HEADER_BACKGROUND. It has no font or Margins
		// entry, unlike the other header styles.
		Layouts.CONTAINER_TABLE_ONE_HDR = new Attributes("containertableonehdr", 0, Layouts.HEADER_BACKGROUND, null, new short[] { -17 },
				new Object[] { new Colour(15332095, false) });
		Layouts.CONTAINER_TABLE = new Attributes("containertable", 2051, null, null, new short[] { -10, -9, 38, 88 },
				new Object[] { new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.BROWSER_RADIO = new Attributes("browserradio", 0, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		// Keys 58 and 59 both get Length(10, true). DATE_TEXT_FIELD_LABEL embeds the HOVER variant
		// under key 1. This one is placed only in STYLES, under "datetextfieldlabelstill".
		Layouts.DATE_TEXT_FIELD_LABEL_STILL = new Attributes("datetextfieldlabelstill", 3, null, null, new short[] { 58, 59, 38, 88 },
				new Object[] { new Length(10, true), new Length(10, true), "font.bmf", new Margins() });
		// Pairs 5 with "equal", 4 with 3, 37 with Attributes.SECONDARY and 364 with 1. Keys 37 and
		// 364 appear in no other style here.
		Layouts.MAIN_MENU_LIST = new Attributes("mainmenulist", 19, null, null, new short[] { 5, 4, 37, 364, 38, 88 },
				new Object[] { "equal", new Integer(3), Attributes.SECONDARY, new Integer(1), "font.bmf", new Margins() });
		Layouts.BROWSER_TEXT_BOLD_ITALIC = new Attributes("browsertextbolditalic", 0, null, null, new short[] { 209, -14 }, new Object[] { Attributes.SECONDARY, new Integer(3) });
		Layouts.BROWSER_TEXT_BOLD = new Attributes("browsertextbold", 0, null, null, new short[] { 209, -14, -17 },
				new Object[] { Attributes.SECONDARY, new Integer(1), new Colour(0, false) });
		// Passes Layouts.CHOICE_BACKGROUND in the border-like slot. ITEMS_LIST does the same,
		// while CONTAINER_TABLE_LINE_TWO_FOCUSED and its EQUAL twin put the same reference under
		// key 304. The field is read from Layouts and not assigned in this class.
		Layouts.SETTINGS_CHOICE = new Attributes("settingschoice", 2050, null, Layouts.CHOICE_BACKGROUND, new short[] { 38, 88 }, new Object[] { "font.bmf", new Margins() });
		// Adds -2 and -3 lengths of 5 built with true, and -7 and -8 lengths of 1 built with
		// false, to ALERT's 116, font and Margins pairs.
		Layouts.ERROR_ALERT = new Attributes("erroralert", 5171, new Background(new Colour(15659240, false)), null,
				new short[] { -2, -3, -7, -8, 116, 38, 88 },
				new Object[] { new Length(5, true), new Length(5, true), new Length(1, false), new Length(1, false), Attributes.PRIMARY, "font.bmf", new Margins() });
		Layouts.RSS_DESCRIPTION_ALERT = new Attributes("rssdescriptionalert", 0, null, null, new short[] { 209 }, new Object[] { Attributes.SECONDARY });
		// The only style with flag 4099. Its Outline uses colour 11784243, the same number used in
		// the Outline of the CONTAINER_TABLE_*_BORDER styles and the backgrounds of MENU_FOCUSED
		// and the CENTERED_CELL variants.
		Layouts.CONTAINER_BOTTOM_BORDER = new Attributes("containerbottomborder", 4099, null, new Outline(11784243, 1), new short[] { -10, -9, 38, 88 },
				new Object[] { new Length(0, false), new Length(0, false), "font.bmf", new Margins() });
		Layouts.RIGHT_COMMAND = new Attributes("rightcommand", 2, null, null, new short[] { 32713, -10, -9, -14, 38, -17, 88 },
				new Object[] { new Length(0, false), new Length(0, false), new Length(3, false), new Integer(1), "font.bmf", new Colour(0, false), new Margins() });
		// Puts a new Divider under key 39. MENU puts a new Icon under the same key, so the value
		// type under 39 differs between styles.
		Layouts.SETTINGS_CHOICE_TRANSFER = new Attributes("settingschoicetransfer", 3, null, null, new short[] { 32713, -6, 39, 5, 38, 88 },
				new Object[] { new Length(3, false), new Length(2, false), new Divider(), "equal", "font.bmf", new Margins() });
		Layouts.LABEL = new Attributes("label", 2051, null, null, new short[] { -6, 38, -17, 88 },
				new Object[] { new Length(2, false), "font.bmf", new Colour(0, false), new Margins() });
		Layouts.FOCUSED = new Attributes("focused", 2051, null, null, new short[] { -6, 38, 88 },
				new Object[] { new Length(5, false), "font.bmf", new Margins() });
		// LIST and FORM share -12, -7, -6 and -8 lengths of 10, 10, 5 and 10. LIST adds 5 "equal"
		// and 4 Integer(3), while FORM adds Layouts.FORM_BACKGROUND.
		Layouts.LIST = new Attributes("list", 2099, null, null, new short[] { -12, -7, -6, -8, 5, 4, 38, 88 },
				new Object[] { new Length(10, false), new Length(10, false), new Length(5, false), new Length(10, false), "equal", new Integer(3), "font.bmf", new Margins() });
		Layouts.FORM = new Attributes("form", 2051, Layouts.FORM_BACKGROUND, null, new short[] { -12, -7, -6, -8, 38, 88 },
				new Object[] { new Length(10, false), new Length(10, false), new Length(5, false), new Length(10, false), "font.bmf", new Margins() });
		// POPUP is built with the same flag and pairs as RADIO_BOX, each pairing 7 with 1. They
		// are separate objects, so editing one constructor call leaves the other style unchanged.
		Layouts.RADIO_BOX = new Attributes("radiobox", 2051, null, null, new short[] { 32713, -6, 7, 38, 88 },
				new Object[] { new Length(2, false), new Length(5, false), new Integer(1), "font.bmf", new Margins() });
		Layouts.POPUP = new Attributes("popup", 2051, null, null, new short[] { 32713, -6, 7, 38, 88 },
				new Object[] { new Length(2, false), new Length(5, false), new Integer(1), "font.bmf", new Margins() });
		// Named "p" rather than a longer word, and registered under "p". A lookup in STYLES has to
		// use that exact string.
		Layouts.PARAGRAPH = new Attributes("p", 2563, null, null, new short[] { 32713, -6, 38, 88 },
				new Object[] { new Length(2, false), new Length(5, false), "font.bmf", new Margins() });
		// The largest of the base list styles, with ten pairs. The first five lengths are 8, 10,
		// 10, 5 and 10, and 7 is paired with 2, where RADIO_BOX and POPUP use 1.
		Layouts.LIST_ITEM = new Attributes("listitem", 2051, null, null, new short[] { 32713, -12, -7, -6, -8, 38, -14, -17, 7, 88 },
				new Object[] { new Length(8, false), new Length(10, false), new Length(10, false), new Length(5, false), new Length(10, false), "font.bmf", new Integer(1), new Colour(0, false), new Integer(2), new Margins() });
		// Column widths under key 5, "70%,30%", add up to 100, and the Integer under key 4 is 2,
		// one for each listed width. The EQUAL_FOCUSED twin below uses "55%,45%" with 2 in the
		// same way. Both put CHOICE_BACKGROUND under 304.
		Layouts.CONTAINER_TABLE_LINE_TWO_FOCUSED = new Attributes("containertablelinetwofocused", 3, null, null, new short[] { 304, 38, 5, 4, 261, 88 },
				new Object[] { Layouts.CHOICE_BACKGROUND, "font.bmf", "70%,30%", new Integer(2), Attributes.PRIMARY, new Margins() });
		Layouts.CONTAINER_TABLE_LINE_TWO_EQUAL_FOCUSED = new Attributes("containertablelinetwoequalfocused", 3, null, null, new short[] { 304, 5, 4, 38, 261, 88 },
				new Object[] { Layouts.CHOICE_BACKGROUND, "55%,45%", new Integer(2), "font.bmf", Attributes.PRIMARY, new Margins() });
		// Three widths, 20 + 60 + 20 = 100, with key 4 at 3. BANK_LOANS_LIST_FOCUSED, LOANS_LIST,
		// BANK_LOANS_LIST and both HDR styles repeat this string and count, so a column change has
		// to be made in each of them.
		Layouts.LOANS_LIST_FOCUSED = new Attributes("loanslistfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, -10, -9, 38, 88 },
				new Object[] { "20%,60%,20%", new Integer(3), new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		// Pressed button variants such as this one pass Layouts.ITEM_BACKGROUND, the focused ones
		// pass FOCUS_BACKGROUND, and the resting ones build a Highlight. ITEM_OK_FOCUSED and the
		// resting ITEM_OK repeat these six pairs unchanged.
		Layouts.ITEM_OK_PRESSED = new Attributes("itemokpressed", 51, Layouts.ITEM_BACKGROUND, null, new short[] { 209, 32713, -6, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(4, true), new Length(3, true), "font.bmf", new Integer(0), new Margins() });
		// Pairs 5 with "equal" and 4 with 3. BUTTON_CONTAINER_THREE embeds it under key 1 and
		// repeats the same two pairs.
		Layouts.BUTTON_CONTAINER_THREE_FOCUSED = new Attributes("buttoncontainerthreefocused", 3, null, null, new short[] { 5, 4 },
				new Object[] { "equal", new Integer(3) });
		// Keys 145 and 144 get Length(25, true), and 59 and 58 get Length(80, true).
		// ITEM_SETTING_PRESSED, ITEM_EXIT_PRESSED and their focused forms use these same ten
		// pairs.
		Layouts.ITEM_OK_LOGIN_PRESSED = new Attributes("itemokloginpressed", 51, Layouts.ITEM_BACKGROUND, null, new short[] { 209, 32713, -6, 145, 59, 144, 58, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), "font.bmf", new Integer(0), new Margins() });
		// The three image labels differ only in the Colour under -17: 16776960 here, 16711680 for
		// RED and 32768 for GREEN. Each pairs 311 with Attributes.PRIMARY.
		Layouts.ITEM_IMAGE_YELLOW_LABEL = new Attributes("itemimageyellowlabel", 51, null, null, new short[] { 311, 38, -17, 88 },
				new Object[] { Attributes.PRIMARY, "font.bmf", new Colour(16776960, false), new Margins() });
		// One of the few styles that pass both a Background and an Outline. It uses "15%,85%" with
		// count 2, and -10 and -9 at zero.
		Layouts.CONTAINER_TABLE_BRANCH_TWO_FOCUSED = new Attributes("containertablebranchtwofocused", 2051, new Background(new Colour(8692224, false)), new Outline(11784243, 1),
				new short[] { -10, -9, 5, 4, 38, 88 },
				new Object[] { new Length(0, false), new Length(0, false), "15%,85%", new Integer(2), "font.bmf", new Margins() });
		// -5 and -4 get Length(-1, false). This code passes the negative value through without
		// checking it, and CONTAINER_TABLE_TWO and CONTAINER_TABLE_TWO_BORDER repeat it.
		Layouts.CONTAINER_TABLE_TWO_FOCUSED = new Attributes("containertabletwofocused", 3, new Background(new Colour(8692224, false)), null,
				new short[] { 38, -17, -5, -4, 5, 4, 88 },
				new Object[] { "font.bmf", new Colour(15332095, false), new Length(-1, false), new Length(-1, false), "50%,50%", new Integer(2), new Margins() });
		Layouts.ITEM_SETTING_PRESSED = new Attributes("itemsettingpressed", 51, Layouts.ITEM_BACKGROUND, null, new short[] { 209, 32713, -6, 145, 59, 144, 58, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), "font.bmf", new Integer(0), new Margins() });
		// Four widths, 18 + 12 + 55 + 15 = 100, with key 4 at 4. CARDS_LIST_FOCUSED and
		// DEPOSIT_LIST_FOCUSED use the same string.
		Layouts.DEPOSIT_INTERESTS_LIST_FOCUSED = new Attributes("depositinterestslistfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, -10, -9, 38, 88 },
				new Object[] { "18%,12%,55%,15%", new Integer(4), new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.ITEM_BACK_PRESSED = new Attributes("itembackpressed", 51, Layouts.ITEM_BACKGROUND, null, new short[] { 209, 32713, -6, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(4, true), new Length(3, true), "font.bmf", new Integer(0), new Margins() });
		// Four widths, 21 + 22 + 43 + 14 = 100, matching the 4 under key 4. CURRENCY_RATES_LIST
		// and its HDR style repeat both values.
		Layouts.CURRENCY_RATES_LIST_FOCUSED = new Attributes("currencyrateslistfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, -10, -9, 38, 88 },
				new Object[] { "21%,22%,43%,14%", new Integer(4), new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		// Lists the 145, 59, 144 and 58 widths first, with 10 and 80, where ITEM_SETTING_FOCUSED
		// lists 209 first and uses 25 and 80. ITEM_PROG_PASS_FOCUSED and
		// ITEM_PROG_PASS_SECOND_FOCUSED hold the same ten pairs as this one.
		Layouts.ITEM_RESTORE_FOCUSED = new Attributes("itemrestorefocused", 51, Layouts.FOCUS_BACKGROUND, null, new short[] { 145, 59, 144, 58, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// BUTTON_CONTAINER_ONE embeds this style, which the base method builds before it, so the
		// reference read there is never a stale value.
		Layouts.BUTTON_CONTAINER_ONE_FOCUSED = new Attributes("buttoncontaineronefocused", 3, null, null, new short[] { 5, 4 },
				new Object[] { "equal", new Integer(1) });
		// The only style that uses a Gradient in the border-like slot. Compared with MENU_LABEL it
		// sets -6 to 2 instead of 3, and -17 to 15332095 instead of 0.
		Layouts.MENU_LABEL_FOCUSED = new Attributes("menulabelfocused", 0, null, new Gradient(15332095, 1, 0), new short[] { -6, -14, -17 },
				new Object[] { new Length(2, false), new Integer(1), new Colour(15332095, false) });
		// Adds a -17 colour of 15332095 to flag 2051, the font and Margins. DATE_TEXT_FIELD_LABEL,
		// built later, points to it under key 1.
		Layouts.DATE_TEXT_FIELD_LABEL_HOVER = new Attributes("datetextfieldlabelhover", 2051, null, null, new short[] { 38, -17, 88 },
				new Object[] { "font.bmf", new Colour(15332095, false), new Margins() });
		Layouts.MY_ITEM_TEXT_LABEL = new Attributes("myitemtextlabel", 51, null, null, new short[] { 311, 369, 38, 88 },
				new Object[] { Attributes.PRIMARY, new Integer(1), "font.bmf", new Margins() });
		Layouts.ITEM_BACK_FOCUSED = new Attributes("itembackfocused", 51, Layouts.FOCUS_BACKGROUND, null, new short[] { 209, 32713, -6, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(4, true), new Length(3, true), "font.bmf", new Integer(0), new Margins() });
		// The same layout as ITEM_RESTORE_PRESSED, except that keys 59 and 58 hold Length(82,
		// true) instead of 80. The focused and resting change-username styles keep 82 too.
		Layouts.BTN_CHANGE_USERNAME_PRESSED = new Attributes("btnchangeusernamepressed", 51, Layouts.ITEM_BACKGROUND, null,
				new short[] { 145, 59, 144, 58, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(82, true), new Length(10, true), new Length(82, true), Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// Built with null arrays and flag 48. CONTAINER_TABLE_ICON holds it under key 1 and also
		// uses flag 48.
		Layouts.CONTAINER_TABLE_ICON_FOCUSED = new Attributes("containertableiconfocused", 48, null, null, null, null);
		Layouts.ITEM_IMAGE_RED_LABEL = new Attributes("itemimageredlabel", 51, null, null, new short[] { 311, 38, -17, 88 },
				new Object[] { Attributes.PRIMARY, "font.bmf", new Colour(16711680, false), new Margins() });
		// Fourteen pairs. 399 gets PRIMARY and 388 gets Integer(51). The Corners object takes
		// colour 14211288, width 1 and two radii of 8. MAIN_MENU_ITEM_LIST_PRESSED has the same
		// arrays and changes only the Corners colour to 11784243.
		Layouts.MAIN_MENU_ITEM_LIST_FOCUSED = new Attributes("mainmenuitemlistfocused", 2099, Layouts.MAIN_MENU_ITEM_LIST_BACKGROUND, new Corners(14211288, 1, 8, 8),
				new short[] { -10, -7, -8, -9, 32713, 38, -17, 7, 145, 59, 144, 88, 399, 388 },
				new Object[] { new Length(0, false), new Length(1, false), new Length(1, false), new Length(1, false), new Length(1, false),
				"font.bmf", new Colour(15332095, false), new Integer(4), new Length(100, true), new Length(100, true),
				new Length(100, true), new Margins(), Attributes.PRIMARY, new Integer(51) });
		// Pairs key 4 with 1 and has no key 5 entry. CONTAINER_TABLE_ONE and
		// CONTAINER_TABLE_ONE_BORDER_EVEN both embed it.
		Layouts.CONTAINER_TABLE_ONE_FOCUSED = new Attributes("containertableonefocused", 3, new Background(new Colour(8692224, false)), null, new short[] { 4, 38, -17, 88 },
				new Object[] { new Integer(1), "font.bmf", new Colour(15332095, false), new Margins() });
		// Here -2 comes before 32713 and gets Length(6, true), while 32713 gets Length(6, false).
		// TITLE_OF_LIST lists 32713 first and swaps the values to match, so the pairs are the
		// same. TITLE_OF_LIST_PRESSED copies these arrays and changes only the background field.
		Layouts.TITLE_OF_LIST_FOCUSED = new Attributes("titleoflistfocused", 2051, Layouts.TITLE_OF_LIST_FOCUSED_BACKGROUND, null,
				new short[] { 150, 88, 369, -2, 32713, -3, -4, -6, -8, 209, 38, -15 },
				new Object[] { Attributes.PRIMARY, new Margins(), new Integer(3), new Length(6, true), new Length(6, false), new Length(6, true),
				new Length(4, true), new Length(2, true), new Length(3, true), Attributes.SECONDARY, "font.bmf", new Integer(0) });
		// "80%,20%" adds up to 100 with count 2. The resting CONTAINER_TABLE_TWO_TRANSFER repeats
		// it and adds the key 1 reference to this style.
		Layouts.CONTAINER_TABLE_TWO_TRANSFER_FOCUSED = new Attributes("containertabletwotransferfocused", 3, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, 38, 88 }, new Object[] { "80%,20%", new Integer(2), "font.bmf", new Margins() });
		// Flag 1 with a Background of 8692224 and a Border of 11784243. The resting
		// IBAN_CONTAINER_TWO uses 16515051 and 12632256 instead, and drops the -17 colour.
		Layouts.IBAN_CONTAINER_TWO_HOVER = new Attributes("ibancontainertwohover", 1, new Background(new Colour(8692224, false)), new Border(11784243, 1),
				new short[] { 4, 38, -17, 88 },
				new Object[] { new Integer(2), "font.bmf", new Colour(15332095, false), new Margins() });
		Layouts.BTN_CHANGE_USERNAME_FOCUSED = new Attributes("btnchangeusernamefocused", 51, Layouts.FOCUS_BACKGROUND, null,
				new short[] { 145, 59, 144, 58, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(82, true), new Length(10, true), new Length(82, true), Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// Pressed and focused CENTERED_CELL share the background number 11784243. They differ in
		// the -17 colour, 0 here and 15332095 when focused, and list the same keys in a different
		// order.
		Layouts.CENTERED_CELL_PRESSED = new Attributes("centeredcellpressed", 2099, new Background(new Colour(11784243, false)), null,
				new short[] { -6, 38, -17, -15, 88 },
				new Object[] { new Length(0, false), "font.bmf", new Colour(0, false), new Integer(0), new Margins() });
		Layouts.ITEM_SETTING_FOCUSED = new Attributes("itemsettingfocused", 51, Layouts.FOCUS_BACKGROUND, null, new short[] { 209, 32713, -6, 145, 59, 144, 58, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), "font.bmf", new Integer(0), new Margins() });
		// Keys 11, 12, 9 and 10 hold the image paths "/rb-sel.png", "/rb.png", "/choice-sel.png"
		// and "/choice.png". 421 is 1 and 388 is 3, where CHOICE_ITEM_FOCUSED uses 388 = 2 and has
		// no key 7.
		Layouts.SETTINGS_ITEM_TRANSFER_FOCUSED = new Attributes("settingsitemtransferfocused", 3, null, new Border(8692224, 1),
				new short[] { 32713, -6, 11, 12, 9, 10, 7, 421, 88, 388, 38 },
				new Object[] { new Length(0, false), new Length(2, false), "/rb-sel.png", "/rb.png", "/choice-sel.png",
				"/choice.png", new Integer(1), new Integer(1), new Margins(), new Integer(3), "font.bmf" });
		// "85%,15%" adds up to 100 with count 2, over the same 8692224 background that the other
		// focused table rows use.
		Layouts.CONTAINER_TABLE_TWO_BILL_FOCUSED = new Attributes("containertabletwobillfocused", 3, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, 38, 88 }, new Object[] { "85%,15%", new Integer(2), "font.bmf", new Margins() });
		// 150 gets SECONDARY and 29 gets PRIMARY. The -2 and -3 lengths are 6 built with true. The
		// resting TXT_FIELD_FRAME_TOP has the same three pairs, but a different Background and
		// Border.
		Layouts.TXT_FIELD_FRAME_TOP_FOCUSED = new Attributes("txtfieldframetopfocused", 2049, new Background(new Colour(8692224, false)), new Border(11784243, 1),
				new short[] { 38, -17, 32713, -2, -3, -6, 150, 88, 29 },
				new Object[] { "font.bmf", new Colour(15332095, false), new Length(1, false), new Length(6, true), new Length(6, true),
				new Length(2, false), Attributes.SECONDARY, new Margins(), Attributes.PRIMARY });
		Layouts.BANK_LOANS_LIST_FOCUSED = new Attributes("bankloanslistfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, -10, -9, 38, 88 },
				new Object[] { "20%,60%,20%", new Integer(3), new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.ITEM_PROG_PASS_FOCUSED = new Attributes("itemprogpassfocused", 51, Layouts.FOCUS_BACKGROUND, null,
				new short[] { 145, 59, 144, 58, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		Layouts.ITEM_IMAGE_GREEN_LABEL = new Attributes("itemimagegreenlabel", 51, null, null, new short[] { 311, 38, -17, 88 },
				new Object[] { Attributes.PRIMARY, "font.bmf", new Colour(32768, false), new Margins() });
		// Pairs 311 with PRIMARY and 150 with SECONDARY. TBL_HEADER_COLUMN, built later, holds
		// this style under key 3.
		Layouts.TBL_HEADER_COLUMN_STRING = new Attributes("tblheadercolumnstring", 0, null, null, new short[] { 311, 150, 88, 38 },
				new Object[] { Attributes.PRIMARY, Attributes.SECONDARY, new Margins(), "font.bmf" });
		// The resting menu label: -6 is 3, -14 is 1 and -17 is Colour(0). MENU_ITEM and
		// MENU_ITEM_PRESSED embed it under key 3.
		Layouts.MENU_LABEL = new Attributes("menulabel", 0, null, null, new short[] { -6, -14, -17 },
				new Object[] { new Length(3, false), new Integer(1), new Colour(0, false) });
		// Layouts.ITEMS_BORDER goes in the border-like slot here, while ITEM_IMAGE_PRESSED puts
		// the same reference under key 304.
		Layouts.ITEMS_LIST_FOCUSED = new Attributes("itemslistfocused", 3, null, Layouts.ITEMS_BORDER, new short[] { -2, -3, 5, 4 },
				new Object[] { new Length(3, true), new Length(2, true), "equal", new Integer(1) });
		// Layouts.STATEMENT_VALUE is read, not assigned, in this class and is passed under key
		// 332. STATEMENT_TABLE_FOCUSED and STATEMENT_TABLE do the same, so all three get whatever
		// the field holds at this point.
		Layouts.STATEMENT_TABLE_PRESSED = new Attributes("statementtablepressed", 3, new Background(new Colour(8692224, false)), null,
				new short[] { -17, -12, -11, -6, 332 },
				new Object[] { new Colour(15332095, false), new Length(0, false), new Length(0, false), new Length(0, false), Layouts.STATEMENT_VALUE });
		// The background colour 11784243 and the -17 Colour(0) are the same pair that
		// MENU_ITEM_FOCUSED uses, and MENU embeds this style under key 1.
		Layouts.MENU_FOCUSED = new Attributes("menufocused", 3, new Background(new Colour(11784243, false)), null, new short[] { 38, -17, 88 },
				new Object[] { "font.bmf", new Colour(0, false), new Margins() });
		Layouts.ITEM_OK_LOGIN_FOCUSED = new Attributes("itemokloginfocused", 51, Layouts.FOCUS_BACKGROUND, null, new short[] { 209, 32713, -6, 145, 59, 144, 58, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), "font.bmf", new Integer(0), new Margins() });
		Layouts.ITEM_PROG_PASS_SECOND_FOCUSED = new Attributes("itemprogpasssecondfocused", 51, Layouts.FOCUS_BACKGROUND, null,
				new short[] { 145, 59, 144, 58, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// Corners(1321040, 2, 10, 10) here, against BROWSER_INPUT's Corners(1987926, 1, 10, 10).
		// Only the colour and the second argument differ, and -6 is 1 here against 2 there.
		Layouts.BROWSER_INPUT_FOC = new Attributes("browserinputfoc", 2049, null, new Corners(1321040, 2, 10, 10), new short[] { -6, 209 },
				new Object[] { new Length(1, false), Attributes.SECONDARY });
		Layouts.ITEM_EXIT_FOCUSED = new Attributes("itemexitfocused", 51, Layouts.FOCUS_BACKGROUND, null, new short[] { 209, 32713, -6, 145, 59, 144, 58, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), "font.bmf", new Integer(0), new Margins() });
		// Holds only key 4 at 4, with no "equal" under key 5, unlike the three-button variants.
		// BUTTON_CONTAINER_FOUR repeats 4 and adds key 1.
		Layouts.BUTTON_CONTAINER_FOUR_FOCUSED = new Attributes("buttoncontainerfourfocused", 3, null, null, new short[] { 4 }, new Object[] { new Integer(4) });
		// Shares all fourteen pairs with MAIN_MENU_ITEM_LIST_FOCUSED, including the -17 colour of
		// 15332095. MAIN_MENU_ITEM_LIST embeds both variants.
		Layouts.MAIN_MENU_ITEM_LIST_PRESSED = new Attributes("mainmenuitemlistpressed", 2099, Layouts.MAIN_MENU_ITEM_LIST_BACKGROUND, new Corners(11784243, 1, 8, 8),
				new short[] { -10, -7, -8, -9, 32713, 38, -17, 7, 145, 59, 144, 88, 399, 388 },
				new Object[] { new Length(0, false), new Length(1, false), new Length(1, false), new Length(1, false), new Length(1, false),
				"font.bmf", new Colour(15332095, false), new Integer(4), new Length(100, true), new Length(100, true),
				new Length(100, true), new Margins(), Attributes.PRIMARY, new Integer(51) });
	}
	
	/**
	 * Define remaining styles and register all styles by name
	 */
	protected static final void defineStylesAndRegister() {
		// The styles here read fields that defineBaseStyles assigns, such as
		// BUTTON_CONTAINER_ONE_FOCUSED. Within this method, each focused or pressed variant is
		// built before the style that embeds it under key 1 or 292. Moving a variant below its
		// user would make the user capture the field's earlier value. The put calls come last, so
		// the registered objects are the finished ones.
		Layouts.ITEM_RESTORE_PRESSED = new Attributes("itemrestorepressed", 51, Layouts.ITEM_BACKGROUND, null, new short[] { 145, 59, 144, 58, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// ITEM_CANCEL_FOCUSED and ITEM_BACK_FOCUSED hold these exact six pairs over
		// FOCUS_BACKGROUND. Their pressed counterparts swap in ITEM_BACKGROUND.
		Layouts.ITEM_OK_FOCUSED = new Attributes("itemokfocused", 51, Layouts.FOCUS_BACKGROUND, null, new short[] { 209, 32713, -6, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(4, true), new Length(3, true), "font.bmf", new Integer(0), new Margins() });
		// The -2, -3 and -4 lengths are all 3 and -6 is 2. 369 is 2 here, where NOWRAP_TEXT_CENTER
		// uses 1.
		Layouts.POPULAR_CHOICE_ITEM_FOCUSED = new Attributes("popularchoiceitemfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { -2, -3, -4, -6, 400, 369, 412, 38, 88 },
				new Object[] { new Length(3, false), new Length(3, false), new Length(3, false), new Length(2, false), "...",
				new Integer(2), new Integer(0), "font.bmf", new Margins() });
		Layouts.ITEM_CANCEL_FOCUSED = new Attributes("itemcancelfocused", 51, Layouts.FOCUS_BACKGROUND, null, new short[] { 209, 32713, -6, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(4, true), new Length(3, true), "font.bmf", new Integer(0), new Margins() });
		Layouts.ITEM_PROG_PASS_PRESSED = new Attributes("itemprogpasspressed", 51, Layouts.ITEM_BACKGROUND, null,
				new short[] { 145, 59, 144, 58, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// Has to stay above ITEM_IMAGE_FOCUSED, ITEM_IMAGE_PRESSED and ITEM_IMAGE, which read this
		// field under key 3. Its 59 and 58 widths are Length(100, true).
		Layouts.MY_ITEM_LABEL = new Attributes("myitemlabel", 3, null, null, new short[] { 311, 32713, 59, 58, 38, 88 },
				new Object[] { Attributes.PRIMARY, new Length(2, false), new Length(100, true), new Length(100, true), "font.bmf", new Margins() });
		// The focused browser link keeps BROWSER_LINK's pairs but changes the -17 Colour from 255
		// to 16711680.
		Layouts.BROWSER_LINK_FOC = new Attributes("browserlinkfoc", 0, null, null, new short[] { 209, -10, -8, -14, -17 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(1, false), new Integer(1), new Colour(16711680, false) });
		// Holds the same four image paths as the transfer setting styles. 388 is 2, and it has a
		// Border of 8692224 in the border-like slot.
		Layouts.CHOICE_ITEM_FOCUSED = new Attributes("choiceitemfocused", 2, null, new Border(8692224, 1),
				new short[] { 32713, -6, 11, 12, 9, 10, 421, 88, 388, 38 },
				new Object[] { new Length(0, false), new Length(2, false), "/rb-sel.png", "/rb.png", "/choice-sel.png",
				"/choice.png", new Integer(1), new Margins(), new Integer(2), "font.bmf" });
		Layouts.ITEM_CANCEL_PRESSED = new Attributes("itemcancelpressed", 51, Layouts.ITEM_BACKGROUND, null, new short[] { 209, 32713, -6, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(4, true), new Length(3, true), "font.bmf", new Integer(0), new Margins() });
		Layouts.CARDS_LIST_FOCUSED = new Attributes("cardslistfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, -10, -9, 38, 88 },
				new Object[] { "18%,12%,55%,15%", new Integer(4), new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.BUTTON_CONTAINER_TWO_FOCUSED = new Attributes("buttoncontainertwofocused", 3, null, null, new short[] { 4 }, new Object[] { new Integer(2) });
		// Identical arrays to TITLE_OF_LIST_FOCUSED. Only the background changes, to
		// Layouts.TITLE_OF_LIST_PRESSED_BACKGROUND. PLAIN_ITEM and TITLE_OF_LIST both use this
		// style under key 292.
		Layouts.TITLE_OF_LIST_PRESSED = new Attributes("titleoflistpressed", 2051, Layouts.TITLE_OF_LIST_PRESSED_BACKGROUND, null,
				new short[] { 150, 88, 369, -2, 32713, -3, -4, -6, -8, 209, 38, -15 },
				new Object[] { Attributes.PRIMARY, new Margins(), new Integer(3), new Length(6, true), new Length(6, false), new Length(6, true),
				new Length(4, true), new Length(2, true), new Length(3, true), Attributes.SECONDARY, "font.bmf", new Integer(0) });
		Layouts.AUTO_TRANSFER_DETAILS_LIST_FOCUSED = new Attributes("autotransferdetailslistfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, -10, -9, 38, 88 },
				new Object[] { "50%,50%", new Integer(2), new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.ITEM_PROG_PASS_SECOND_PRESSED = new Attributes("itemprogpasssecondpressed", 51, Layouts.ITEM_BACKGROUND, null,
				new short[] { 145, 59, 144, 58, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		Layouts.TEXT_FIELD_POPUP_FOCUSED = new Attributes("textfieldpopupfocused", 2049, new Background(new Colour(8692224, false)), new Border(11784243, 1),
				new short[] { 38, -17, 32713, -6, 150, 88, 29 },
				new Object[] { "font.bmf", new Colour(15332095, false), new Length(1, false), new Length(2, false), Attributes.SECONDARY, new Margins(),
				Attributes.PRIMARY });
		Layouts.CONTAINER_TABLE_ONE_BORDER_FOCUSED = new Attributes("containertableoneborderfocused", 3, null, new Outline(11784243, 1),
				new short[] { 5, 4, 38, -17, -6, 88 },
				new Object[] { "equal", new Integer(1), "font.bmf", new Colour(15332095, false), new Length(1, false), new Margins() });
		Layouts.ITEM_EXIT_PRESSED = new Attributes("itemexitpressed", 51, Layouts.ITEM_BACKGROUND, null, new short[] { 209, 32713, -6, 145, 59, 144, 58, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), "font.bmf", new Integer(0), new Margins() });
		Layouts.BRANCHES_LIST_FOCUSED = new Attributes("brancheslistfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, -10, -9, 38, 88 },
				new Object[] { "50%,35%,15%", new Integer(3), new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.BROWSER_CHOICE_GROUP_POPUP_FOCUSED = new Attributes("browserchoicegrouppopupfocused", 0, new Background(new Colour(12632256, false)), null, new short[] { 209 },
				new Object[] { Attributes.SECONDARY });
		// The same five values as STATEMENT_TABLE_PRESSED, but with -17 set to Colour(0) instead
		// of 15332095, no background, and the -17 key moved from first to fourth.
		Layouts.STATEMENT_TABLE_FOCUSED = new Attributes("statementtablefocused", 3, null, null, new short[] { -12, -11, -6, -17, 332 },
				new Object[] { new Length(0, false), new Length(0, false), new Length(0, false), new Colour(0, false), Layouts.STATEMENT_VALUE });
		Layouts.DEPOSIT_LIST_FOCUSED = new Attributes("depositlistfocused", 2051, new Background(new Colour(8692224, false)), null,
				new short[] { 5, 4, -10, -9, 38, 88 },
				new Object[] { "18%,12%,55%,15%", new Integer(4), new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.CENTERED_CELL_FOCUSED = new Attributes("centeredcellfocused", 2099, new Background(new Colour(11784243, false)), null,
				new short[] { 38, -17, -15, -6, 88 },
				new Object[] { "font.bmf", new Colour(15332095, false), new Integer(0), new Length(0, false), new Margins() });
		// Pairs traced: 383 to PRIMARY, 3 to MY_ITEM_LABEL, 79 to FOCUS_BACKGROUND, 305 to Length
		// 1, 209 to SECONDARY, -6 to 3 and 360 to SECONDARY. Because MY_ITEM_LABEL is assigned
		// above, key 3 gets the finished label style.
		Layouts.ITEM_IMAGE_FOCUSED = new Attributes("itemimagefocused", 3, null, null,
				new short[] { 32713, -2, -3, 383, 3, 79, 305, 209, -6, 360, 38, 88 },
				new Object[] { new Length(1, false), new Length(2, false), new Length(2, false), Attributes.PRIMARY, Layouts.MY_ITEM_LABEL, Layouts.FOCUS_BACKGROUND, new Length(1, false),
				Attributes.SECONDARY, new Length(3, false), Attributes.SECONDARY, "font.bmf", new Margins() });
		// Key 3 holds MENU_LABEL_FOCUSED from the base method, and 132 holds PRIMARY. The pressed
		// variant below has neither 132 nor 209, and uses MENU_LABEL under 3.
		Layouts.MENU_ITEM_FOCUSED = new Attributes("menuitemfocused", 2049, new Background(new Colour(11784243, false)), null,
				new short[] { -14, 38, -17, -15, 209, 3, 132, -4, -6, 88 },
				new Object[] { new Integer(1), "font.bmf", new Colour(0, false), new Integer(0), Attributes.SECONDARY, Layouts.MENU_LABEL_FOCUSED, Attributes.PRIMARY,
				new Length(0, false), new Length(2, false), new Margins() });
		// 79 gets ITEM_BACKGROUND, where the focused form uses FOCUS_BACKGROUND, and 304 gets
		// ITEMS_BORDER. The list starts with -2 rather than 32713, but each value still follows
		// its key.
		Layouts.ITEM_IMAGE_PRESSED = new Attributes("itemimagepressed", 3, null, null,
				new short[] { -2, 32713, -3, 79, 304, 305, 383, 3, 209, -6, 360, 38, 88 },
				new Object[] { new Length(2, false), new Length(0, false), new Length(2, false), Layouts.ITEM_BACKGROUND, Layouts.ITEMS_BORDER, new Length(1, false), Attributes.PRIMARY,
				Layouts.MY_ITEM_LABEL, Attributes.SECONDARY, new Length(3, false), Attributes.SECONDARY, "font.bmf", new Margins() });
		Layouts.MENU_ITEM_PRESSED = new Attributes("menuitempressed", 2049, new Background(new Colour(8692224, false)), null,
				new short[] { -14, 38, -17, -15, -4, -6, 3, 88 },
				new Object[] { new Integer(1), "font.bmf", new Colour(0, false), new Integer(0), new Length(0, false),
				new Length(2, false), Layouts.MENU_LABEL, new Margins() });
		// Key 1 points to BUTTON_CONTAINER_ONE_FOCUSED, which defineBaseStyles assigns, so this
		// line depends on that method having run first.
		Layouts.BUTTON_CONTAINER_ONE = new Attributes("buttoncontainerone", 3, null, null, new short[] { 5, 4, 1 },
				new Object[] { "equal", new Integer(1), Layouts.BUTTON_CONTAINER_ONE_FOCUSED });
		// Pairs 209 with SECONDARY and points key 1 to the focused popup, which has the same pair
		// but a 12632256 background instead of 16777215.
		Layouts.BROWSER_CHOICE_GROUP_POPUP = new Attributes("browserchoicegrouppopup", 0, new Background(new Colour(16777215, false)), null, new short[] { 209, 1 },
				new Object[] { Attributes.SECONDARY, Layouts.BROWSER_CHOICE_GROUP_POPUP_FOCUSED });
		// Keys 1 and 292 point to TITLE_OF_LIST_FOCUSED and TITLE_OF_LIST_PRESSED, so a plain item
		// takes its focused and pressed looks from the title-of-list styles. Both are built
		// earlier in this method.
		Layouts.PLAIN_ITEM = new Attributes("plainitem", 2051, Layouts.PLAIN_ITEM_BACKGROUND, null, new short[] { 32713, 150, 88, 369, -6, -8, 1, 292, 209, 38, -15 },
				new Object[] { new Length(4, false), Attributes.PRIMARY, new Margins(), new Integer(3), new Length(2, true), new Length(3, true), Layouts.TITLE_OF_LIST_FOCUSED,
				Layouts.TITLE_OF_LIST_PRESSED, Attributes.SECONDARY, "font.bmf", new Integer(0) });
		// Has the Outline but no background. Its focused variant adds the 8692224 background and
		// keeps the same Outline, the "15%,85%" widths and count 2.
		Layouts.CONTAINER_TABLE_BRANCH_TWO = new Attributes("containertablebranchtwo", 2051, null, new Outline(11784243, 1),
				new short[] { -10, -9, 5, 4, 1, 38, 88 },
				new Object[] { new Length(0, false), new Length(0, false), "15%,85%", new Integer(2), Layouts.CONTAINER_TABLE_BRANCH_TWO_FOCUSED, "font.bmf", new Margins() });
		// Key 1 sits at index 2, between 4 and -10, so the focused style has to stay at index 2 of
		// the values.
		Layouts.DEPOSIT_INTERESTS_LIST = new Attributes("depositinterestslist", 2051, null, null, new short[] { 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { "18%,12%,55%,15%", new Integer(4), Layouts.DEPOSIT_INTERESTS_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf",
				new Margins() });
		// CONTAINER_TABLE_ONE and CONTAINER_TABLE_ONE_BORDER_EVEN share
		// CONTAINER_TABLE_ONE_FOCUSED as their key 1 variant. EVEN adds only a 13889667
		// background.
		Layouts.CONTAINER_TABLE_ONE = new Attributes("containertableone", 3, null, null, new short[] { 4, 1, 38, 88 },
				new Object[] { new Integer(1), Layouts.CONTAINER_TABLE_ONE_FOCUSED, "font.bmf", new Margins() });
		Layouts.DATE_TEXT_FIELD_LABEL = new Attributes("datetextfieldlabel", 2051, null, null, new short[] { 1, 38, 88 },
				new Object[] { Layouts.DATE_TEXT_FIELD_LABEL_HOVER, "font.bmf", new Margins() });
		// Passes CHOICE_BACKGROUND in the border-like slot, while its focused variant passes
		// ITEMS_BORDER there. Both keep -2 at 3 and -3 at 2, built with true.
		Layouts.ITEMS_LIST = new Attributes("itemslist", 3, null, Layouts.CHOICE_BACKGROUND, new short[] { -2, -3, 5, 4, 1 },
				new Object[] { new Length(3, true), new Length(2, true), "equal", new Integer(1), Layouts.ITEMS_LIST_FOCUSED });
		Layouts.ITEM_IMAGE_GREEN = new Attributes("itemimagegreen", 51, null, null, new short[] { 209, 32713, -6, 383, 3, 360, 38, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(3, false), Attributes.PRIMARY, Layouts.ITEM_IMAGE_GREEN_LABEL, Attributes.SECONDARY, "font.bmf", new Margins() });
		Layouts.ITEM_PROG_PASS_SECOND = new Attributes("itemprogpasssecond", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 145, 59, 144, 58, 1, 292, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Layouts.ITEM_PROG_PASS_SECOND_FOCUSED, Layouts.ITEM_PROG_PASS_SECOND_PRESSED, Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// Flag 1 with key 4 at 2. The hover variant under key 1 is built in the base method.
		Layouts.IBAN_CONTAINER_TWO = new Attributes("ibancontainertwo", 1, new Background(new Colour(16515051, false)), new Border(12632256, 1),
				new short[] { 4, 1, 38, 88 }, new Object[] { new Integer(2), Layouts.IBAN_CONTAINER_TWO_HOVER, "font.bmf", new Margins() });
		// Pairs traced: 16 to Colour 8692224, 1 to MENU_FOCUSED, 39 to a new Icon, 58 to
		// Length(35, true), -2 to 0, -6 to 2, 38 to the font, and -17 to Colour 8692224 again,
		// then 88 to Margins.
		Layouts.MENU = new Attributes("menu", 0, new Background(new Colour(15659240, false)), null,
				new short[] { 16, 1, 39, 58, -2, -6, 38, -17, 88 },
				new Object[] { new Colour(8692224, false), Layouts.MENU_FOCUSED, new Icon(), new Length(35, true), new Length(0, false),
				new Length(2, false), "font.bmf", new Colour(8692224, false), new Margins() });
		// The header styles add -2 at 3 and -3 at 5, both built with true, plus -4 at -2, over
		// HEADER_BACKGROUND. They reuse the list's own FOCUSED style under key 1, and
		// "18%,12%,55%,15%" adds up to 100 with count 4.
		Layouts.CARDS_LIST_HDR = new Attributes("cardslisthdr", 2051, Layouts.HEADER_BACKGROUND, null, new short[] { -2, -3, -4, 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { new Length(3, true), new Length(5, true), new Length(-2, false), "18%,12%,55%,15%", new Integer(4),
				Layouts.CARDS_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		// "50%,50%" adds up to 100 with count 2, and key 1 points to
		// AUTO_TRANSFER_DETAILS_LIST_FOCUSED, built earlier in this method.
		Layouts.AUTO_TRANSFER_DETAILS_LIST_HDR = new Attributes("autotransferdetailslisthdr", 2051, Layouts.HEADER_BACKGROUND, null,
				new short[] { -2, -3, -4, 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { new Length(3, true), new Length(5, true), new Length(-2, false), "50%,50%", new Integer(2), Layouts.AUTO_TRANSFER_DETAILS_LIST_FOCUSED,
				new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		// The resting button: a new Highlight(11058510, 15791328, 0) as background, with
		// ITEM_OK_FOCUSED under 1 and ITEM_OK_PRESSED under 292. The other six pairs match the
		// variants.
		Layouts.ITEM_OK = new Attributes("itemok", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 1, 292, 209, 32713, -6, 38, -15, 88 },
				new Object[] { Layouts.ITEM_OK_FOCUSED, Layouts.ITEM_OK_PRESSED, Attributes.SECONDARY, new Length(4, true), new Length(3, true), "font.bmf", new Integer(0), new Margins() });
		Layouts.ITEM_PROG_PASS = new Attributes("itemprogpass", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 145, 59, 144, 58, 1, 292, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Layouts.ITEM_PROG_PASS_FOCUSED, Layouts.ITEM_PROG_PASS_PRESSED, Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// Its background, 13889667, is the same number as CONTAINER_TABLE_ONE_BORDER_EVEN's. Key 1
		// is placed after 412 and before 38, and the focused style sits at the matching index.
		Layouts.POPULAR_CHOICE_ITEM = new Attributes("popularchoiceitem", 2051, new Background(new Colour(13889667, false)), null,
				new short[] { -2, -3, -4, -6, 400, 369, 412, 1, 38, 88 },
				new Object[] { new Length(3, false), new Length(3, false), new Length(3, false), new Length(2, false), "...",
				new Integer(2), new Integer(0), Layouts.POPULAR_CHOICE_ITEM_FOCUSED, "font.bmf", new Margins() });
		Layouts.BTN_CHANGE_USERNAME = new Attributes("btnchangeusername", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 145, 59, 144, 58, 1, 292, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(82, true), new Length(10, true), new Length(82, true), Layouts.BTN_CHANGE_USERNAME_FOCUSED, Layouts.BTN_CHANGE_USERNAME_PRESSED, Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// Takes CONTAINER_TABLE_ONE's arrays and flag as they are and only adds a background.
		Layouts.CONTAINER_TABLE_ONE_BORDER_EVEN = new Attributes("containertableonebordereven", 3, new Background(new Colour(13889667, false)), null,
				new short[] { 4, 1, 38, 88 }, new Object[] { new Integer(1), Layouts.CONTAINER_TABLE_ONE_FOCUSED, "font.bmf", new Margins() });
		// Key order is -2, 32713, -3, -6, with values 6 (true), 1, 6 (true) and 2. The focused
		// variant lists 32713 before -2 but keeps the same pairs.
		Layouts.TXT_FIELD_FRAME_TOP = new Attributes("txtfieldframetop", 2049, new Background(new Colour(16515051, false)), new Border(12632256, 1),
				new short[] { -2, 32713, -3, -6, 150, 88, 29, 1, 38 },
				new Object[] { new Length(6, true), new Length(1, false), new Length(6, true), new Length(2, false), Attributes.SECONDARY, new Margins(), Attributes.PRIMARY,
				Layouts.TXT_FIELD_FRAME_TOP_FOCUSED, "font.bmf" });
		// Key 3 points to ITEM_IMAGE_RED_LABEL. ITEM_IMAGE_GREEN and ITEM_IMAGE_YELLOW have the
		// same arrays, apart from which label they embed.
		Layouts.ITEM_IMAGE_RED = new Attributes("itemimagered", 51, null, null, new short[] { 209, 32713, -6, 383, 3, 360, 38, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(3, false), Attributes.PRIMARY, Layouts.ITEM_IMAGE_RED_LABEL, Attributes.SECONDARY, "font.bmf", new Margins() });
		Layouts.DEPOSIT_LIST_HDR = new Attributes("depositlisthdr", 2051, Layouts.HEADER_BACKGROUND, null, new short[] { -2, -3, -4, 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { new Length(3, true), new Length(5, true), new Length(-2, false), "18%,12%,55%,15%", new Integer(4),
				Layouts.DEPOSIT_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		// Keys 1 and 292 come after -6 rather than first, and the focused and pressed styles sit
		// at the same positions in the values.
		Layouts.ITEM_BACK = new Attributes("itemback", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 209, 32713, -6, 1, 292, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(4, true), new Length(3, true), Layouts.ITEM_BACK_FOCUSED, Layouts.ITEM_BACK_PRESSED, "font.bmf", new Integer(0), new Margins() });
		Layouts.LOANS_LIST = new Attributes("loanslist", 2051, null, null, new short[] { 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { "20%,60%,20%", new Integer(3), Layouts.LOANS_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf",
				new Margins() });
		// The focused and pressed CENTERED_CELL styles are built in this method and the base
		// method, both before this line. Key -15 keeps 0 in all three.
		Layouts.CENTERED_CELL = new Attributes("centeredcell", 2099, null, null, new short[] { -6, 38, -17, -15, 1, 292, 88 },
				new Object[] { new Length(0, false), "font.bmf", new Colour(0, false), new Integer(0), Layouts.CENTERED_CELL_FOCUSED, Layouts.CENTERED_CELL_PRESSED, new Margins() });
		Layouts.ITEM_RESTORE = new Attributes("itemrestore", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 145, 59, 144, 58, 1, 292, 209, 32713, -6, 38, -15, 88 },
				new Object[] { new Length(10, true), new Length(80, true), new Length(10, true), new Length(80, true), Layouts.ITEM_RESTORE_FOCUSED, Layouts.ITEM_RESTORE_PRESSED, Attributes.SECONDARY,
				new Length(6, false), new Length(5, false), "font.bmf", new Integer(0), new Margins() });
		// Built with only key 1, pointing to the focused icon style that defineBaseStyles builds
		// with null arrays.
		Layouts.CONTAINER_TABLE_ICON = new Attributes("containertableicon", 48, null, null, new short[] { 1 }, new Object[] { Layouts.CONTAINER_TABLE_ICON_FOCUSED });
		// Key 3 holds TBL_HEADER_COLUMN_STRING, and -17 holds Colour(0). Flag 51 differs from the
		// string style's 0.
		Layouts.TBL_HEADER_COLUMN = new Attributes("tblheadercolumn", 51, null, null, new short[] { 38, -17, 150, 88, 3 },
				new Object[] { "font.bmf", new Colour(0, false), Attributes.SECONDARY, new Margins(), Layouts.TBL_HEADER_COLUMN_STRING });
		// Starts with 1 and 292, like ITEM_OK, ITEM_CANCEL and ITEM_EXIT. The other ten pairs
		// match ITEM_SETTING_FOCUSED.
		Layouts.ITEM_SETTING = new Attributes("itemsetting", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 1, 292, 209, 32713, -6, 145, 59, 144, 58, 38, -15, 88 },
				new Object[] { Layouts.ITEM_SETTING_FOCUSED, Layouts.ITEM_SETTING_PRESSED, Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), "font.bmf", new Integer(0), new Margins() });
		Layouts.ITEM_CANCEL = new Attributes("itemcancel", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 1, 292, 209, 32713, -6, 38, -15, 88 },
				new Object[] { Layouts.ITEM_CANCEL_FOCUSED, Layouts.ITEM_CANCEL_PRESSED, Attributes.SECONDARY, new Length(4, true), new Length(3, true), "font.bmf", new Integer(0), new Margins() });
		Layouts.CARDS_LIST = new Attributes("cardslist", 2051, null, null, new short[] { 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { "18%,12%,55%,15%", new Integer(4), Layouts.CARDS_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf",
				new Margins() });
		Layouts.CURRENCY_RATES_LIST_HDR = new Attributes("currencyrateslisthdr", 2051, Layouts.HEADER_BACKGROUND, null, new short[] { -2, -3, -4, 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { new Length(3, true), new Length(5, true), new Length(-2, false), "21%,22%,43%,14%", new Integer(4),
				Layouts.CURRENCY_RATES_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		// Fourteen pairs. 79 holds Layouts.ITEM_IMAGE_BASE, which this class reads but never
		// assigns, while keys 1 and 292 hold the focused and pressed styles built earlier in this
		// method.
		Layouts.ITEM_IMAGE = new Attributes("itemimage", 3, null, null,
				new short[] { 209, -2, 32713, -3, -6, 383, 3, 79, 305, 360, 1, 292, 38, 88 },
				new Object[] { Attributes.SECONDARY, new Length(2, false), new Length(1, false), new Length(2, false), new Length(3, false), Attributes.PRIMARY, Layouts.MY_ITEM_LABEL,
				Layouts.ITEM_IMAGE_BASE, new Length(1, false), Attributes.SECONDARY, Layouts.ITEM_IMAGE_FOCUSED, Layouts.ITEM_IMAGE_PRESSED, "font.bmf", new Margins() });
		// Like BUTTON_CONTAINER_FOUR, it has no "equal" under 5: key 4 is 2 and key 1 is the
		// focused variant.
		Layouts.BUTTON_CONTAINER_TWO = new Attributes("buttoncontainertwo", 3, null, null, new short[] { 4, 1 }, new Object[] { new Integer(2), Layouts.BUTTON_CONTAINER_TWO_FOCUSED });
		Layouts.BANK_LOANS_LIST = new Attributes("bankloanslist", 2051, null, null, new short[] { 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { "20%,60%,20%", new Integer(3), Layouts.BANK_LOANS_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf",
				new Margins() });
		Layouts.LOANS_LIST_HDR = new Attributes("loanslisthdr", 2051, Layouts.HEADER_BACKGROUND, null, new short[] { -2, -3, -4, 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { new Length(3, true), new Length(5, true), new Length(-2, false), "20%,60%,20%", new Integer(3), Layouts.LOANS_LIST_FOCUSED,
				new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.CONTAINER_TABLE_TWO_TRANSFER = new Attributes("containertabletwotransfer", 3, null, null, new short[] { 5, 4, 1, 38, 88 },
				new Object[] { "80%,20%", new Integer(2), Layouts.CONTAINER_TABLE_TWO_TRANSFER_FOCUSED, "font.bmf", new Margins() });
		// 32713 is 1 here but 0 in the focused variant. 7, 421 and 388 hold 1, 1 and 3 in both,
		// and the focused one adds a Border.
		Layouts.SETTINGS_ITEM_TRANSFER = new Attributes("settingsitemtransfer", 3, null, null,
				new short[] { 32713, 11, 12, 9, 10, -6, 7, 421, 88, 388, 1, 38 },
				new Object[] { new Length(1, false), "/rb-sel.png", "/rb.png", "/choice-sel.png", "/choice.png",
				new Length(2, false), new Integer(1), new Integer(1), new Margins(), new Integer(3), Layouts.SETTINGS_ITEM_TRANSFER_FOCUSED, "font.bmf" });
		// "50%,35%,15%" adds up to 100 with count 3. BRANCHES_LIST_HDR repeats both values.
		Layouts.BRANCHES_LIST = new Attributes("brancheslist", 2051, null, null, new short[] { 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { "50%,35%,15%", new Integer(3), Layouts.BRANCHES_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf",
				new Margins() });
		// -6 is 1 here, and the focused variant keeps it while adding a -17 colour of 15332095.
		// Both use an Outline of 11784243 with width 1.
		Layouts.CONTAINER_TABLE_ONE_BORDER = new Attributes("containertableoneborder", 3, null, new Outline(11784243, 1), new short[] { 5, 4, -6, 1, 38, 88 },
				new Object[] { "equal", new Integer(1), new Length(1, false), Layouts.CONTAINER_TABLE_ONE_BORDER_FOCUSED, "font.bmf", new Margins() });
		// Uses Layouts.MAIN_MENU_ITEM_BACKGROUND, while both variants use
		// MAIN_MENU_ITEM_LIST_BACKGROUND. Its -17 is Colour(0), against 15332095 in the variants.
		// Keys 1 and 292 are appended as the last two pairs.
		Layouts.MAIN_MENU_ITEM_LIST = new Attributes("mainmenuitemlist", 2099, Layouts.MAIN_MENU_ITEM_BACKGROUND, new Corners(14211288, 1, 8, 8),
				new short[] { -10, -7, -8, -9, 32713, 7, 38, -17, 145, 59, 144, 88, 399, 388, 1, 292 },
				new Object[] { new Length(0, false), new Length(1, false), new Length(1, false), new Length(1, false), new Length(1, false),
				new Integer(4), "font.bmf", new Colour(0, false), new Length(100, true), new Length(100, true), new Length(100, true),
				new Margins(), Attributes.PRIMARY, new Integer(51), Layouts.MAIN_MENU_ITEM_LIST_FOCUSED, Layouts.MAIN_MENU_ITEM_LIST_PRESSED });
		// Flag 1, while both variants use 2049. Key 3 holds MENU_LABEL, and 1 and 292 hold the
		// variants built above.
		Layouts.MENU_ITEM = new Attributes("menuitem", 1, null, null, new short[] { 38, -14, -17, -15, -4, -6, 3, 1, 292, 88 },
				new Object[] { "font.bmf", new Integer(1), new Colour(0, false), new Integer(0), new Length(0, false),
				new Length(2, false), Layouts.MENU_LABEL, Layouts.MENU_ITEM_FOCUSED, Layouts.MENU_ITEM_PRESSED, new Margins() });
		Layouts.BANK_LOANS_LIST_HDR = new Attributes("bankloanslisthdr", 2051, Layouts.HEADER_BACKGROUND, null, new short[] { -2, -3, -4, 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { new Length(3, true), new Length(5, true), new Length(-2, false), "20%,60%,20%", new Integer(3), Layouts.BANK_LOANS_LIST_FOCUSED,
				new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		Layouts.BUTTON_CONTAINER_THREE = new Attributes("buttoncontainerthree", 3, null, null, new short[] { 5, 4, 1 },
				new Object[] { "equal", new Integer(3), Layouts.BUTTON_CONTAINER_THREE_FOCUSED });
		Layouts.BRANCHES_LIST_HDR = new Attributes("brancheslisthdr", 2051, Layouts.HEADER_BACKGROUND, null, new short[] { -2, -3, -4, 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { new Length(3, true), new Length(5, true), new Length(-2, false), "50%,35%,15%", new Integer(3), Layouts.BRANCHES_LIST_FOCUSED,
				new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		// Like TXT_FIELD_FRAME_TOP, but without the -2 and -3 lengths. Key 1 points to
		// TEXT_FIELD_POPUP_FOCUSED.
		Layouts.TEXT_FIELD_POPUP = new Attributes("textfieldpopup", 2049, new Background(new Colour(16515051, false)), new Border(12632256, 1),
				new short[] { 32713, -6, 150, 88, 29, 1, 38 },
				new Object[] { new Length(1, false), new Length(2, false), Attributes.SECONDARY, new Margins(), Attributes.PRIMARY, Layouts.TEXT_FIELD_POPUP_FOCUSED, "font.bmf" });
		// Same pairs as STATEMENT_TABLE_FOCUSED plus keys 1 and 292, so -17 stays Colour(0) at
		// rest and changes only in the pressed variant.
		Layouts.STATEMENT_TABLE = new Attributes("statementtable", 3, null, null, new short[] { -12, -11, -6, -17, 332, 1, 292 },
				new Object[] { new Length(0, false), new Length(0, false), new Length(0, false), new Colour(0, false), Layouts.STATEMENT_VALUE, Layouts.STATEMENT_TABLE_FOCUSED, Layouts.STATEMENT_TABLE_PRESSED });
		Layouts.ITEM_IMAGE_YELLOW = new Attributes("itemimageyellow", 51, null, null, new short[] { 209, 32713, -6, 383, 3, 360, 38, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(3, false), Attributes.PRIMARY, Layouts.ITEM_IMAGE_YELLOW_LABEL, Attributes.SECONDARY, "font.bmf", new Margins() });
		// Holds only 383, 3 and 360 plus the font and Margins. Key 3 holds MY_ITEM_TEXT_LABEL
		// instead of a coloured label.
		Layouts.ITEM_IMAGE_TEXT = new Attributes("itemimagetext", 51, null, null, new short[] { 383, 3, 360, 38, 88 },
				new Object[] { Attributes.PRIMARY, Layouts.MY_ITEM_TEXT_LABEL, Attributes.SECONDARY, "font.bmf", new Margins() });
		Layouts.BUTTON_CONTAINER_FOUR = new Attributes("buttoncontainerfour", 3, null, null, new short[] { 4, 1 }, new Object[] { new Integer(4), Layouts.BUTTON_CONTAINER_FOUR_FOCUSED });
		Layouts.DEPOSIT_LIST = new Attributes("depositlist", 2051, null, null, new short[] { 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { "18%,12%,55%,15%", new Integer(4), Layouts.DEPOSIT_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf",
				new Margins() });
		// Identical arrays to CONTAINER_TABLE_TWO. The Outline in the border-like slot is the only
		// difference, and both share CONTAINER_TABLE_TWO_FOCUSED.
		Layouts.CONTAINER_TABLE_TWO_BORDER = new Attributes("containertabletwoborder", 3, null, new Outline(11784243, 1), new short[] { -5, -4, 5, 4, 1, 38, 88 },
				new Object[] { new Length(-1, false), new Length(-1, false), "50%,50%", new Integer(2), Layouts.CONTAINER_TABLE_TWO_FOCUSED, "font.bmf",
				new Margins() });
		// 32713 is 1 here and 0 in CHOICE_ITEM_FOCUSED. 421 is 1 and 388 is 2 in both.
		Layouts.CHOICE_ITEM = new Attributes("choiceitem", 2, null, null, new short[] { 32713, 11, 12, 9, 10, -6, 421, 88, 388, 1, 38 },
				new Object[] { new Length(1, false), "/rb-sel.png", "/rb.png", "/choice-sel.png", "/choice.png",
				new Length(2, false), new Integer(1), new Margins(), new Integer(2), Layouts.CHOICE_ITEM_FOCUSED, "font.bmf" });
		// Key 1 and 292 come after the 58 width here, while ITEM_EXIT and ITEM_SETTING list them
		// first. The values are placed to match in each case.
		Layouts.ITEM_OK_LOGIN = new Attributes("itemoklogin", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 209, 32713, -6, 145, 59, 144, 58, 1, 292, 38, -15, 88 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), Layouts.ITEM_OK_LOGIN_FOCUSED, Layouts.ITEM_OK_LOGIN_PRESSED, "font.bmf", new Integer(0), new Margins() });
		Layouts.ITEM_EXIT = new Attributes("itemexit", 51, new Highlight(11058510, 15791328, 0), null,
				new short[] { 1, 292, 209, 32713, -6, 145, 59, 144, 58, 38, -15, 88 },
				new Object[] { Layouts.ITEM_EXIT_FOCUSED, Layouts.ITEM_EXIT_PRESSED, Attributes.SECONDARY, new Length(1, false), new Length(4, false), new Length(25, true), new Length(80, true),
				new Length(25, true), new Length(80, true), "font.bmf", new Integer(0), new Margins() });
		Layouts.CURRENCY_RATES_LIST = new Attributes("currencyrateslist", 2051, null, null, new short[] { 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { "21%,22%,43%,14%", new Integer(4), Layouts.CURRENCY_RATES_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf",
				new Margins() });
		Layouts.CONTAINER_TABLE_TWO = new Attributes("containertabletwo", 3, null, null, new short[] { -5, -4, 5, 4, 1, 38, 88 },
				new Object[] { new Length(-1, false), new Length(-1, false), "50%,50%", new Integer(2), Layouts.CONTAINER_TABLE_TWO_FOCUSED, "font.bmf",
				new Margins() });
		// Corners(1987926, 1, 10, 10) with -6 at 2. Key 1 points to BROWSER_INPUT_FOC, built in
		// the base method.
		Layouts.BROWSER_INPUT = new Attributes("browserinput", 2049, null, new Corners(1987926, 1, 10, 10), new short[] { 209, -6, 1 },
				new Object[] { Attributes.SECONDARY, new Length(2, false), Layouts.BROWSER_INPUT_FOC });
		// Key -17 holds Colour(255) here. The focused variant under key 1 keeps the other four
		// pairs and changes only that colour.
		Layouts.BROWSER_LINK = new Attributes("browserlink", 0, null, null, new short[] { 209, -10, -8, -14, -17, 1 },
				new Object[] { Attributes.SECONDARY, new Length(1, false), new Length(1, false), new Integer(1), new Colour(255, false), Layouts.BROWSER_LINK_FOC });
		Layouts.DEPOSIT_INTERESTS_LIST_HDR = new Attributes("depositinterestslisthdr", 2051, Layouts.HEADER_BACKGROUND, null, new short[] { -2, -3, -4, 5, 4, 1, -10, -9, 38, 88 },
				new Object[] { new Length(3, true), new Length(5, true), new Length(-2, false), "18%,12%,55%,15%", new Integer(4),
				Layouts.DEPOSIT_INTERESTS_LIST_FOCUSED, new Length(5, false), new Length(5, false), "font.bmf", new Margins() });
		// Fourteen pairs. 32713 comes before -2 here, and Length(6, false) and Length(6, true) are
		// placed to match, so the pairs agree with both variants.
		Layouts.TITLE_OF_LIST = new Attributes("titleoflist", 2051, Layouts.TITLE_OF_LIST_BACKGROUND, null,
				new short[] { 150, 88, 369, 32713, -2, -3, -4, -6, -8, 1, 292, 209, 38, -15 },
				new Object[] { Attributes.PRIMARY, new Margins(), new Integer(3), new Length(6, false), new Length(6, true), new Length(6, true),
				new Length(4, true), new Length(2, true), new Length(3, true), Layouts.TITLE_OF_LIST_FOCUSED, Layouts.TITLE_OF_LIST_PRESSED, Attributes.SECONDARY, "font.bmf", new Integer(0) });
		Layouts.CONTAINER_TABLE_TWO_BILL = new Attributes("containertabletwobill", 3, null, null, new short[] { 5, 4, 1, 38, 88 },
				new Object[] { "85%,15%", new Integer(2), Layouts.CONTAINER_TABLE_TWO_BILL_FOCUSED, "font.bmf", new Margins() });
		// "70%,30%" with count 2, and 261 holds PRIMARY, as in the focused variant, which
		// additionally puts CHOICE_BACKGROUND under 304.
		Layouts.CONTAINER_TABLE_LINE_TWO = new Attributes("containertablelinetwo", 3, null, null, new short[] { 38, 5, 4, 261, 1, 88 },
				new Object[] { "font.bmf", "70%,30%", new Integer(2), Attributes.PRIMARY, Layouts.CONTAINER_TABLE_LINE_TWO_FOCUSED, new Margins() });
		// "55%,45%" adds up to 100 with count 2. It differs from CONTAINER_TABLE_LINE_TWO only in
		// widths and key order.
		Layouts.CONTAINER_TABLE_LINE_TWO_EQUAL = new Attributes("containertablelinetwoequal", 3, null, null, new short[] { 5, 4, 1, 38, 261, 88 },
				new Object[] { "55%,45%", new Integer(2), Layouts.CONTAINER_TABLE_LINE_TWO_EQUAL_FOCUSED, "font.bmf", Attributes.PRIMARY, new Margins() });
		// Each put uses the same string the style was constructed with, so a name in STYLES
		// matches the name inside its Attributes. A style assigned above but left out of these
		// calls can still be reached through its Layouts field, but not by name.
		Layouts.STYLES.put("info", Layouts.INFO);
		Layouts.STYLES.put("plainitemversion", Layouts.PLAIN_ITEM_VERSION);
		Layouts.STYLES.put("browseroptionitem", Layouts.BROWSER_OPTION_ITEM);
		Layouts.STYLES.put("leftcell", Layouts.LEFT_CELL);
		Layouts.STYLES.put("logtext", Layouts.LOG_TEXT);
		Layouts.STYLES.put("loginform", Layouts.LOGIN_FORM);
		Layouts.STYLES.put("alert", Layouts.ALERT);
		Layouts.STYLES.put("transferhistoryrightcell", Layouts.TRANSFER_HISTORY_RIGHT_CELL);
		Layouts.STYLES.put("browsertext", Layouts.BROWSER_TEXT);
		Layouts.STYLES.put("browserchoicegroupexclusive", Layouts.BROWSER_CHOICE_GROUP_EXCLUSIVE);
		Layouts.STYLES.put("transcell", Layouts.TRANS_CELL);
		Layouts.STYLES.put("header", Layouts.HEADER);
		Layouts.STYLES.put("browsertextcode", Layouts.BROWSER_TEXT_CODE);
		Layouts.STYLES.put("nowraptextcenter", Layouts.NOWRAP_TEXT_CENTER);
		Layouts.STYLES.put("browserchoicegroupmultiple", Layouts.BROWSER_CHOICE_GROUP_MULTIPLE);
		Layouts.STYLES.put("rightcell", Layouts.RIGHT_CELL);
		Layouts.STYLES.put("title", Layouts.TITLE);
		Layouts.STYLES.put("browseroption", Layouts.BROWSER_OPTION);
		Layouts.STYLES.put("scrollbar", Layouts.SCROLLBAR);
		Layouts.STYLES.put("browser", Layouts.BROWSER);
		Layouts.STYLES.put("containertablebalance", Layouts.CONTAINER_TABLE_BALANCE);
		Layouts.STYLES.put("titlebalancecell", Layouts.TITLE_BALANCE_CELL);
		Layouts.STYLES.put("alertcontent", Layouts.ALERT_CONTENT);
		Layouts.STYLES.put("centerfieldinlist", Layouts.CENTER_FIELD_IN_LIST);
		Layouts.STYLES.put("browsercheckbox", Layouts.BROWSER_CHECKBOX);
		Layouts.STYLES.put("numberfield", Layouts.NUMBER_FIELD);
		Layouts.STYLES.put("menubar", Layouts.MENU_BAR);
		Layouts.STYLES.put("browsertextitalic", Layouts.BROWSER_TEXT_ITALIC);
		Layouts.STYLES.put("leftcommand", Layouts.LEFT_COMMAND);
		Layouts.STYLES.put("buttoncontainerthreelogin", Layouts.BUTTON_CONTAINER_THREE_LOGIN);
		Layouts.STYLES.put("keycell", Layouts.KEY_CELL);
		Layouts.STYLES.put("containertableonehdr", Layouts.CONTAINER_TABLE_ONE_HDR);
		Layouts.STYLES.put("containertable", Layouts.CONTAINER_TABLE);
		Layouts.STYLES.put("browserradio", Layouts.BROWSER_RADIO);
		// DEFAULT is built first in defineBaseStyles, but is registered here in the middle of the
		// list. The position of a put call has no bearing on the object it stores.
		Layouts.STYLES.put("default", Layouts.DEFAULT);
		Layouts.STYLES.put("datetextfieldlabelstill", Layouts.DATE_TEXT_FIELD_LABEL_STILL);
		Layouts.STYLES.put("mainmenulist", Layouts.MAIN_MENU_LIST);
		Layouts.STYLES.put("browsertextbolditalic", Layouts.BROWSER_TEXT_BOLD_ITALIC);
		Layouts.STYLES.put("browsertextbold", Layouts.BROWSER_TEXT_BOLD);
		Layouts.STYLES.put("settingschoice", Layouts.SETTINGS_CHOICE);
		Layouts.STYLES.put("erroralert", Layouts.ERROR_ALERT);
		Layouts.STYLES.put("rssdescriptionalert", Layouts.RSS_DESCRIPTION_ALERT);
		Layouts.STYLES.put("containerbottomborder", Layouts.CONTAINER_BOTTOM_BORDER);
		Layouts.STYLES.put("rightcommand", Layouts.RIGHT_COMMAND);
		Layouts.STYLES.put("settingschoicetransfer", Layouts.SETTINGS_CHOICE_TRANSFER);
		Layouts.STYLES.put("label", Layouts.LABEL);
		Layouts.STYLES.put("focused", Layouts.FOCUSED);
		Layouts.STYLES.put("list", Layouts.LIST);
		Layouts.STYLES.put("form", Layouts.FORM);
		Layouts.STYLES.put("radiobox", Layouts.RADIO_BOX);
		Layouts.STYLES.put("popup", Layouts.POPUP);
		// Registers PARAGRAPH under "p", the same short name its constructor received.
		Layouts.STYLES.put("p", Layouts.PARAGRAPH);
		Layouts.STYLES.put("listitem", Layouts.LIST_ITEM);
		Layouts.STYLES.put("containertablelinetwofocused", Layouts.CONTAINER_TABLE_LINE_TWO_FOCUSED);
		Layouts.STYLES.put("containertablelinetwoequalfocused", Layouts.CONTAINER_TABLE_LINE_TWO_EQUAL_FOCUSED);
		Layouts.STYLES.put("loanslistfocused", Layouts.LOANS_LIST_FOCUSED);
		Layouts.STYLES.put("itemokpressed", Layouts.ITEM_OK_PRESSED);
		Layouts.STYLES.put("buttoncontainerthreefocused", Layouts.BUTTON_CONTAINER_THREE_FOCUSED);
		Layouts.STYLES.put("itemokloginpressed", Layouts.ITEM_OK_LOGIN_PRESSED);
		Layouts.STYLES.put("itemimageyellowlabel", Layouts.ITEM_IMAGE_YELLOW_LABEL);
		Layouts.STYLES.put("containertablebranchtwofocused", Layouts.CONTAINER_TABLE_BRANCH_TWO_FOCUSED);
		Layouts.STYLES.put("containertabletwofocused", Layouts.CONTAINER_TABLE_TWO_FOCUSED);
		Layouts.STYLES.put("itemsettingpressed", Layouts.ITEM_SETTING_PRESSED);
		Layouts.STYLES.put("depositinterestslistfocused", Layouts.DEPOSIT_INTERESTS_LIST_FOCUSED);
		Layouts.STYLES.put("itembackpressed", Layouts.ITEM_BACK_PRESSED);
		Layouts.STYLES.put("currencyrateslistfocused", Layouts.CURRENCY_RATES_LIST_FOCUSED);
		Layouts.STYLES.put("itemrestorefocused", Layouts.ITEM_RESTORE_FOCUSED);
		Layouts.STYLES.put("buttoncontaineronefocused", Layouts.BUTTON_CONTAINER_ONE_FOCUSED);
		Layouts.STYLES.put("menulabelfocused", Layouts.MENU_LABEL_FOCUSED);
		Layouts.STYLES.put("datetextfieldlabelhover", Layouts.DATE_TEXT_FIELD_LABEL_HOVER);
		Layouts.STYLES.put("myitemtextlabel", Layouts.MY_ITEM_TEXT_LABEL);
		Layouts.STYLES.put("itembackfocused", Layouts.ITEM_BACK_FOCUSED);
		Layouts.STYLES.put("btnchangeusernamepressed", Layouts.BTN_CHANGE_USERNAME_PRESSED);
		Layouts.STYLES.put("containertableiconfocused", Layouts.CONTAINER_TABLE_ICON_FOCUSED);
		Layouts.STYLES.put("itemimageredlabel", Layouts.ITEM_IMAGE_RED_LABEL);
		Layouts.STYLES.put("mainmenuitemlistfocused", Layouts.MAIN_MENU_ITEM_LIST_FOCUSED);
		Layouts.STYLES.put("containertableonefocused", Layouts.CONTAINER_TABLE_ONE_FOCUSED);
		Layouts.STYLES.put("titleoflistfocused", Layouts.TITLE_OF_LIST_FOCUSED);
		Layouts.STYLES.put("containertabletwotransferfocused", Layouts.CONTAINER_TABLE_TWO_TRANSFER_FOCUSED);
		Layouts.STYLES.put("ibancontainertwohover", Layouts.IBAN_CONTAINER_TWO_HOVER);
		Layouts.STYLES.put("btnchangeusernamefocused", Layouts.BTN_CHANGE_USERNAME_FOCUSED);
		Layouts.STYLES.put("centeredcellpressed", Layouts.CENTERED_CELL_PRESSED);
		Layouts.STYLES.put("itemsettingfocused", Layouts.ITEM_SETTING_FOCUSED);
		Layouts.STYLES.put("settingsitemtransferfocused", Layouts.SETTINGS_ITEM_TRANSFER_FOCUSED);
		Layouts.STYLES.put("containertabletwobillfocused", Layouts.CONTAINER_TABLE_TWO_BILL_FOCUSED);
		Layouts.STYLES.put("txtfieldframetopfocused", Layouts.TXT_FIELD_FRAME_TOP_FOCUSED);
		Layouts.STYLES.put("bankloanslistfocused", Layouts.BANK_LOANS_LIST_FOCUSED);
		Layouts.STYLES.put("itemprogpassfocused", Layouts.ITEM_PROG_PASS_FOCUSED);
		Layouts.STYLES.put("itemimagegreenlabel", Layouts.ITEM_IMAGE_GREEN_LABEL);
		Layouts.STYLES.put("tblheadercolumnstring", Layouts.TBL_HEADER_COLUMN_STRING);
		Layouts.STYLES.put("menulabel", Layouts.MENU_LABEL);
		Layouts.STYLES.put("itemslistfocused", Layouts.ITEMS_LIST_FOCUSED);
		Layouts.STYLES.put("statementtablepressed", Layouts.STATEMENT_TABLE_PRESSED);
		Layouts.STYLES.put("menufocused", Layouts.MENU_FOCUSED);
		Layouts.STYLES.put("itemokloginfocused", Layouts.ITEM_OK_LOGIN_FOCUSED);
		Layouts.STYLES.put("itemprogpasssecondfocused", Layouts.ITEM_PROG_PASS_SECOND_FOCUSED);
		Layouts.STYLES.put("browserinputfoc", Layouts.BROWSER_INPUT_FOC);
		Layouts.STYLES.put("itemexitfocused", Layouts.ITEM_EXIT_FOCUSED);
		Layouts.STYLES.put("buttoncontainerfourfocused", Layouts.BUTTON_CONTAINER_FOUR_FOCUSED);
		Layouts.STYLES.put("mainmenuitemlistpressed", Layouts.MAIN_MENU_ITEM_LIST_PRESSED);
		Layouts.STYLES.put("itemrestorepressed", Layouts.ITEM_RESTORE_PRESSED);
		Layouts.STYLES.put("itemokfocused", Layouts.ITEM_OK_FOCUSED);
		Layouts.STYLES.put("popularchoiceitemfocused", Layouts.POPULAR_CHOICE_ITEM_FOCUSED);
		Layouts.STYLES.put("itemcancelfocused", Layouts.ITEM_CANCEL_FOCUSED);
		Layouts.STYLES.put("itemprogpasspressed", Layouts.ITEM_PROG_PASS_PRESSED);
		Layouts.STYLES.put("myitemlabel", Layouts.MY_ITEM_LABEL);
		Layouts.STYLES.put("browserlinkfoc", Layouts.BROWSER_LINK_FOC);
		Layouts.STYLES.put("choiceitemfocused", Layouts.CHOICE_ITEM_FOCUSED);
		Layouts.STYLES.put("itemcancelpressed", Layouts.ITEM_CANCEL_PRESSED);
		Layouts.STYLES.put("cardslistfocused", Layouts.CARDS_LIST_FOCUSED);
		Layouts.STYLES.put("buttoncontainertwofocused", Layouts.BUTTON_CONTAINER_TWO_FOCUSED);
		Layouts.STYLES.put("titleoflistpressed", Layouts.TITLE_OF_LIST_PRESSED);
		Layouts.STYLES.put("autotransferdetailslistfocused", Layouts.AUTO_TRANSFER_DETAILS_LIST_FOCUSED);
		Layouts.STYLES.put("itemprogpasssecondpressed", Layouts.ITEM_PROG_PASS_SECOND_PRESSED);
		Layouts.STYLES.put("textfieldpopupfocused", Layouts.TEXT_FIELD_POPUP_FOCUSED);
		Layouts.STYLES.put("containertableoneborderfocused", Layouts.CONTAINER_TABLE_ONE_BORDER_FOCUSED);
		Layouts.STYLES.put("itemexitpressed", Layouts.ITEM_EXIT_PRESSED);
		Layouts.STYLES.put("brancheslistfocused", Layouts.BRANCHES_LIST_FOCUSED);
		Layouts.STYLES.put("browserchoicegrouppopupfocused", Layouts.BROWSER_CHOICE_GROUP_POPUP_FOCUSED);
		Layouts.STYLES.put("statementtablefocused", Layouts.STATEMENT_TABLE_FOCUSED);
		Layouts.STYLES.put("depositlistfocused", Layouts.DEPOSIT_LIST_FOCUSED);
		Layouts.STYLES.put("centeredcellfocused", Layouts.CENTERED_CELL_FOCUSED);
		Layouts.STYLES.put("itemimagefocused", Layouts.ITEM_IMAGE_FOCUSED);
		Layouts.STYLES.put("menuitemfocused", Layouts.MENU_ITEM_FOCUSED);
		Layouts.STYLES.put("itemimagepressed", Layouts.ITEM_IMAGE_PRESSED);
		Layouts.STYLES.put("menuitempressed", Layouts.MENU_ITEM_PRESSED);
		Layouts.STYLES.put("buttoncontainerone", Layouts.BUTTON_CONTAINER_ONE);
		Layouts.STYLES.put("browserchoicegrouppopup", Layouts.BROWSER_CHOICE_GROUP_POPUP);
		Layouts.STYLES.put("plainitem", Layouts.PLAIN_ITEM);
		Layouts.STYLES.put("containertablebranchtwo", Layouts.CONTAINER_TABLE_BRANCH_TWO);
		Layouts.STYLES.put("depositinterestslist", Layouts.DEPOSIT_INTERESTS_LIST);
		Layouts.STYLES.put("containertableone", Layouts.CONTAINER_TABLE_ONE);
		Layouts.STYLES.put("datetextfieldlabel", Layouts.DATE_TEXT_FIELD_LABEL);
		Layouts.STYLES.put("itemslist", Layouts.ITEMS_LIST);
		Layouts.STYLES.put("itemimagegreen", Layouts.ITEM_IMAGE_GREEN);
		Layouts.STYLES.put("itemprogpasssecond", Layouts.ITEM_PROG_PASS_SECOND);
		Layouts.STYLES.put("ibancontainertwo", Layouts.IBAN_CONTAINER_TWO);
		Layouts.STYLES.put("menu", Layouts.MENU);
		Layouts.STYLES.put("cardslisthdr", Layouts.CARDS_LIST_HDR);
		Layouts.STYLES.put("autotransferdetailslisthdr", Layouts.AUTO_TRANSFER_DETAILS_LIST_HDR);
		Layouts.STYLES.put("itemok", Layouts.ITEM_OK);
		Layouts.STYLES.put("itemprogpass", Layouts.ITEM_PROG_PASS);
		Layouts.STYLES.put("popularchoiceitem", Layouts.POPULAR_CHOICE_ITEM);
		Layouts.STYLES.put("btnchangeusername", Layouts.BTN_CHANGE_USERNAME);
		Layouts.STYLES.put("containertableonebordereven", Layouts.CONTAINER_TABLE_ONE_BORDER_EVEN);
		Layouts.STYLES.put("txtfieldframetop", Layouts.TXT_FIELD_FRAME_TOP);
		Layouts.STYLES.put("itemimagered", Layouts.ITEM_IMAGE_RED);
		Layouts.STYLES.put("depositlisthdr", Layouts.DEPOSIT_LIST_HDR);
		Layouts.STYLES.put("itemback", Layouts.ITEM_BACK);
		Layouts.STYLES.put("loanslist", Layouts.LOANS_LIST);
		Layouts.STYLES.put("centeredcell", Layouts.CENTERED_CELL);
		Layouts.STYLES.put("itemrestore", Layouts.ITEM_RESTORE);
		Layouts.STYLES.put("containertableicon", Layouts.CONTAINER_TABLE_ICON);
		Layouts.STYLES.put("tblheadercolumn", Layouts.TBL_HEADER_COLUMN);
		Layouts.STYLES.put("itemsetting", Layouts.ITEM_SETTING);
		Layouts.STYLES.put("itemcancel", Layouts.ITEM_CANCEL);
		Layouts.STYLES.put("cardslist", Layouts.CARDS_LIST);
		Layouts.STYLES.put("currencyrateslisthdr", Layouts.CURRENCY_RATES_LIST_HDR);
		Layouts.STYLES.put("itemimage", Layouts.ITEM_IMAGE);
		Layouts.STYLES.put("buttoncontainertwo", Layouts.BUTTON_CONTAINER_TWO);
		Layouts.STYLES.put("bankloanslist", Layouts.BANK_LOANS_LIST);
		Layouts.STYLES.put("loanslisthdr", Layouts.LOANS_LIST_HDR);
		Layouts.STYLES.put("containertabletwotransfer", Layouts.CONTAINER_TABLE_TWO_TRANSFER);
		Layouts.STYLES.put("settingsitemtransfer", Layouts.SETTINGS_ITEM_TRANSFER);
		Layouts.STYLES.put("brancheslist", Layouts.BRANCHES_LIST);
		Layouts.STYLES.put("containertableoneborder", Layouts.CONTAINER_TABLE_ONE_BORDER);
		Layouts.STYLES.put("mainmenuitemlist", Layouts.MAIN_MENU_ITEM_LIST);
		Layouts.STYLES.put("menuitem", Layouts.MENU_ITEM);
		Layouts.STYLES.put("bankloanslisthdr", Layouts.BANK_LOANS_LIST_HDR);
		Layouts.STYLES.put("buttoncontainerthree", Layouts.BUTTON_CONTAINER_THREE);
		Layouts.STYLES.put("brancheslisthdr", Layouts.BRANCHES_LIST_HDR);
		Layouts.STYLES.put("textfieldpopup", Layouts.TEXT_FIELD_POPUP);
		Layouts.STYLES.put("statementtable", Layouts.STATEMENT_TABLE);
		Layouts.STYLES.put("itemimageyellow", Layouts.ITEM_IMAGE_YELLOW);
		Layouts.STYLES.put("itemimagetext", Layouts.ITEM_IMAGE_TEXT);
		Layouts.STYLES.put("buttoncontainerfour", Layouts.BUTTON_CONTAINER_FOUR);
		Layouts.STYLES.put("depositlist", Layouts.DEPOSIT_LIST);
		Layouts.STYLES.put("containertabletwoborder", Layouts.CONTAINER_TABLE_TWO_BORDER);
		Layouts.STYLES.put("choiceitem", Layouts.CHOICE_ITEM);
		Layouts.STYLES.put("itemoklogin", Layouts.ITEM_OK_LOGIN);
		Layouts.STYLES.put("itemexit", Layouts.ITEM_EXIT);
		Layouts.STYLES.put("currencyrateslist", Layouts.CURRENCY_RATES_LIST);
		Layouts.STYLES.put("containertabletwo", Layouts.CONTAINER_TABLE_TWO);
		Layouts.STYLES.put("browserinput", Layouts.BROWSER_INPUT);
		Layouts.STYLES.put("browserlink", Layouts.BROWSER_LINK);
		Layouts.STYLES.put("depositinterestslisthdr", Layouts.DEPOSIT_INTERESTS_LIST_HDR);
		Layouts.STYLES.put("titleoflist", Layouts.TITLE_OF_LIST);
		Layouts.STYLES.put("containertabletwobill", Layouts.CONTAINER_TABLE_TWO_BILL);
		Layouts.STYLES.put("containertablelinetwo", Layouts.CONTAINER_TABLE_LINE_TWO);
		Layouts.STYLES.put("containertablelinetwoequal", Layouts.CONTAINER_TABLE_LINE_TWO_EQUAL);
		Layouts.STYLES.put("list", Layouts.LIST);
		Layouts.STYLES.put("form", Layouts.FORM);
		Layouts.STYLES.put("radiobox", Layouts.RADIO_BOX);
		Layouts.STYLES.put("popup", Layouts.POPUP);
		Layouts.STYLES.put("p", Layouts.PARAGRAPH);
		Layouts.STYLES.put("listitem", Layouts.LIST_ITEM);
	}
	
}
