/*
 * A list of strings shown as selectable rows that can be narrowed to the items containing a filter
 * substring. matches[i] records whether items[i] currently has a row. That keeps the rows equal to
 * the matching items in their original order, which applyFilter maintains by inserting and
 * removing single rows. The list and each row use the controller's select command with the parent
 * screen as listener.
 */
package unnamed;

public class FilteredList extends ButtonBar implements Filterable {
  private String[] items;
  private boolean[] matches;
  private String filter = "";
  private UiCommand selectCommand;
  private ActionListener parentScreen;

  public FilteredList(String[] items, ActionListener parentScreen) {
    this(items, parentScreen, null);
  }

  /**
   * The parent must be an ItemScreen, because toggleAt casts it to ItemScreen to show this list.
   */
  public FilteredList(String[] items, ActionListener parentScreen, Attributes style) {
    super(false, Layouts.FILTER_LIST);

    if(!(parentScreen instanceof ItemScreen)) {
      throw new RuntimeException("parent of FilteredList must be a Screen object");
    }

    this.parentScreen = parentScreen;
    UiController ui = UiController.getInstance();
    this.selectCommand = ui.getSelectCommand();
    setDefaultCommand(this.selectCommand);
    setItemCommandListener(parentScreen);
    setItems(items);
  }

  /**
   * Rebuilds every row from scratch with all items shown and all matches set. items must be
   * non-null.
   */
  public void setItems(String[] items) {
    clearItems();
    this.items = items;
    matches = new boolean[items.length];
    appendItems();
  }

  public String getItem(int index) {
    return items[index];
  }

  private void appendItems() {
    for(int i = 0; i < items.length; i++) {
      DepositSelector item = new DepositSelector(null, items[i], Layouts.LIST_ITEM);
      item.setDefaultCommand(selectCommand);
      item.setItemCommandListener(parentScreen);
      add(item);
      matches[i] = true;
    }
  }


  /**
   * Stores the text without touching rows, so a later applyFilter with the same text changes
   * nothing.
   */
  public void setFilterText(String filterText) {
    this.filter = filterText;
  }


  /**
   * displayIndex is the row position of the last shown item. Example: items {"ab","cd","ac"} all
   * shown, filter "a". At i=0, "ab" stays at row 0. At i=1, "cd" takes row 1, fails the match, is
   * removed, and displayIndex drops back to 0. At i=2, "ac" is at row 1 and stays. An empty filter
   * matches everything, since indexOf("") is 0.
   */
  public void applyFilter(String newFilter) {
    if(!filter.equals(newFilter)) {
      filter = newFilter;
      setChanged(true);
      int index = items.length;
      int displayIndex = -1;
      for(int i = 0; i < index; i++) {
        boolean shouldMatch = items[i].indexOf(newFilter) >= 0;
        if(matches[i]) {
          displayIndex++;
          if(!shouldMatch) {
            removeAt(displayIndex);
            matches[i] = false;
            displayIndex--;
          }
        }
        else {
          if(shouldMatch) {
            displayIndex++;
            DepositSelector item = new DepositSelector(null, items[i], Layouts.LIST_ITEM);
            item.setDefaultCommand(selectCommand);
            item.setItemCommandListener(parentScreen);
            insert(displayIndex, item);
            matches[i] = true;
          }
        }
      }
    }
  }

  public void openList() {
    toggleAt(0);
  }

  /**
   * An open list is only marked unchanged. Otherwise it is marked changed, shown by the parent
   * screen, then positioned at depth.
   */
  public void toggleAt(int depth) {
    if(isOpen()) {
      setChanged(false);
    }
    else {
      setChanged(true);

      ((ItemScreen) this.parentScreen).show(this);
      showAt(depth);
    }

  }

}
