/*
 * Displays a table of currency sell and buy prices with a freshness icon on each row, plus Help,
 * Back, Add and Update buttons. create builds the form and its button panel; showRates is then
 * given a Vector of CurrencyRate objects and can be called again to redraw, because it clears the
 * form first. The rates Vector and the rows of ratesList are in the same order, which lets a
 * selected row index be looked up directly in rates. Update either loads all currencies or asks
 * the controller to show the codes currently listed.
 */
package unnamed;

import java.util.Calendar;
import java.util.Vector;

/**
 * Form which show currency rate
 */
public class CurrencyRateForm extends BaseScreen implements ActionListener, ChangeListener {

    /**
     * UI controller
     */
    private UiController uiController;

    /**
     * Stores rates data
     */
    private Vector rates;

    /**
     * Millisecond timestamp taken once per showRates call, so the age icon of every row is
     * measured against the same instant.
     */
    private long currentTime;

    /**
     * Select command used as the default command of each button and each rate row, so all of them
     * arrive in handleCommand.
     */
    private UiCommand selectCommand;

    /**
     * One row per rate in the order of rates; it stays as last built, or null, when showRates is
     * given an empty Vector.
     */
    private ButtonBar ratesList;

    /**
     * This container holds list of buttons
     */
    private ButtonBar buttonPanel;

    /**
     * Update button
     */
    private ActionButton updateButton;

    /**
     * Add Button
     */
    private ActionButton addButton;

    /**
     * Back button
     */
    private ActionButton backButton;

    /**
     * Help button
     */
    private ActionButton helpButton;

    /**
     * Constructor
     *
     * @param uiController UI controller
     */
    private CurrencyRateForm(UiController uiController) {
        super(Messages.get("forms.CurrencyRate"));
        this.uiController = uiController;
        selectCommand = uiController.getSelectCommand();

        updateButton = new ActionButton(Messages.get("labels.Update1"), Icons.updateIcon(), 0, "", Layouts.BUTTON);
        updateButton.setDefaultCommand(selectCommand);
        updateButton.setItemCommandListener(this);
        addButton = new ActionButton(Messages.get("labels.Add"), Icons.addIcon(), 0, "", Layouts.BUTTON);
        addButton.setDefaultCommand(selectCommand);
        addButton.setItemCommandListener(this);
        backButton = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.BUTTON);
        backButton.setDefaultCommand(selectCommand);
        backButton.setItemCommandListener(this);
        helpButton = new ActionButton(Messages.get("labels.Help"), Icons.helpIcon(), 0, "", Layouts.BUTTON);
        helpButton.setDefaultCommand(selectCommand);
        helpButton.setItemCommandListener(this);

        // Built once here and added again at the bottom by each showRates call, after clearForm
        // has removed everything.
        buttonPanel = new ButtonBar(false, Layouts.BUTTON_PANEL);
        buttonPanel.add(helpButton);
        buttonPanel.add(backButton);
        buttonPanel.add(addButton);
        buttonPanel.add(updateButton);

        addCommand(uiController.getExitCommand());
        setListener(this);
    }

    /**
     * Gets an instance of this class
     *
     * @param uiController uicontroller
     * @return new form
     */
    public static CurrencyRateForm create(UiController uiController) {
        // The only way to build the form; the rate table stays empty until showRates is called.
        return new CurrencyRateForm(uiController);
    }

    /**
     * Shows currency info
     *
     * @param rates vector of rates
     */
    public void showRates(Vector rates) {
        // Clears earlier content so repeated calls replace the table instead of stacking a second
        // one.
        clearForm();
        this.rates = rates;
        currentTime = Calendar.getInstance().getTime().getTime();
        // A null or empty Vector shows only a no-data message and does not rebuild ratesList.
        if (rates == null || rates.isEmpty()) {
            append(new DepositSelector("", Messages
                    .get("messages.NoData"), Layouts.MESSAGE));
        } else {
            ratesList = new ButtonBar(false, Layouts.REPORT_LIST);
            // Header order (Sell, Purchase, Currency, Update) matches the cell order added to each
            // row below.
            ButtonBar headLine = new ButtonBar(false, Layouts.CURRENCY_RATES_LIST_HDR);
            headLine.add(new DepositSelector(Messages
                    .get("labels.Sell"), null, 0), Layouts.HEADER_CELL);
            headLine.add(new DepositSelector(Messages
                    .get("labels.Purchase"), null, 0), Layouts.HEADER_CELL);
            headLine.add(new DepositSelector(Messages
                    .get("labels.Currency"), null, 0), Layouts.HEADER_CELL);
            headLine.add(new DepositSelector(Messages
                    .get("labels.Update1"), null, 0), Layouts.HEADER_CELL);
            addItem(TOP, headLine);
            boolean isOdd = false;
            for (int i = 0; i < rates.size(); i++) {
                CurrencyRate currency = (CurrencyRate) rates
                        .elementAt(i);
                // The flag is toggled before it is used, so row 0 gets ODD_ROW, row 1 EVEN_ROW,
                // and so on.
                isOdd = !isOdd;
                ButtonBar record = new ButtonBar(false, Layouts.ROW);
                String c = "";
                // Prices with a fractional part above 0.02 are formatted with the second flag
                // true. For example 12.5 gives 0.5 and true, while 30000.0 gives 0 and false.
                c = (currency.getRate().getSellPrice() % 1
                        > 0.02) ? MoneyFormat.format(currency
                        .getRate().getSellPrice(), true) : MoneyFormat
                        .format(currency.getRate().getSellPrice(), false);
                record.add(
                        new DepositSelector(null, c, 0),
                        Layouts.NUMBER_CELL);
                c = (currency.getRate().getBuyPrice()
                        % 1 > 0.02) ? MoneyFormat.format(currency
                        .getRate().getBuyPrice(), true) : MoneyFormat
                        .format(currency.getRate().getBuyPrice(), false);
                record.add(
                        new DepositSelector(null, c, 0),
                        Layouts.NUMBER_CELL);
                // Uses the translated currency name when there is one, otherwise the raw currency
                // code.
                c = Messages.get("currencyType."
                        + currency.getRate().getCode());
                if (c != null && c.length() > 0) {
                    record.add(
                            new DepositSelector(null, c, 0),
                            Layouts.TEXT_CELL);
                } else {
                    record.add(new DepositSelector(
                            null, currency.getRate().getCode(), 0),
                            Layouts.TEXT_CELL);
                }
                record.add(createAgeIcon(currency));
                ButtonBar buttonBar;
                if (isOdd) {
                    buttonBar = new ButtonBar(false, Layouts.ODD_ROW);
                } else {
                    buttonBar = new ButtonBar(false, Layouts.EVEN_ROW);
                }
                buttonBar.add(record);
                // Each row wrapper gets the select command and this listener, so choosing a row
                // reaches the final branch of handleCommand.
                buttonBar.setDefaultCommand(selectCommand);
                buttonBar.setItemCommandListener(this);
                ratesList.add(buttonBar);
            }
            append(ratesList);
        }
        addItem(BOTTOM, buttonPanel);
        Application.resetTimer();
    }

    public void focusDefault() {
        setFocus(backButton, true);
    }

    /**
     * A null update date gives the stale icon. Otherwise an age under 86400000 ms (24 h) is fresh,
     * under 259200000 ms (72 h) is recent, and anything older is stale. For example, 30 hours is
     * 108000000 ms: not under the first limit but under the second, so the icon is recent.
     */
    private ActionButton createAgeIcon(CurrencyRate currency) {
        if (currency.getUpdateDate() == null) {
            return new ActionButton("o", Icons.staleRate(), 0, null, Layouts.STALE_ICON);
        }
        long currencyDate = (currency.getUpdateDate()
                == null) ? 0 : currency.getUpdateDate().getTime();
        if (currentTime - currencyDate < 86400000) {
            return new ActionButton("o", Icons.freshRate(), 0, null, Layouts.FRESH_ICON);
        } else if (currentTime - currencyDate < 259200000) {
            return new ActionButton("o", Icons.recentRate(), 0, null, Layouts.RECENT_ICON);
        }
        return new ActionButton("o", Icons.staleRate(), 0, null, Layouts.STALE_ICON);
    }

    /**
     * Gets an array of currency codes
     *
     * @return currency codes array
     */
    private String[] getCurrencyCodes() {
        // Returns null when no rates are loaded. Otherwise it returns one code per rate followed
        // by "ALL", so rates with codes A and B give {A, B, "ALL"}.
        String[] currencies = null;
        if (rates != null) {
            currencies = new String[rates.size() + 1];
            for (int i = 0; i < rates.size(); i++) {
                currencies[i] = ((CurrencyRate) rates.elementAt(i))
                        .getRate().getCode();
            }
            currencies[currencies.length - 1] = "ALL";
        }
        return currencies;
    }

    public void handleCommand(UiCommand command, Item item) {
        if (item == backButton) {
            uiController.showServiceList();
        } else if (item == updateButton) {
            // With no rates loaded, update loads every currency ("ALL") instead of reloading
            // specific ones.
            if (rates == null || rates.isEmpty()) {
                uiController.loadCurrencyRate("ALL");
            } else {
                // Passes the listed codes with "ALL" appended as the last element.
                uiController.showCurrencyRatesWith(getCurrencyCodes(),
                        null);
            }
        } else if (item == addButton) {
            uiController.showAddCurrencyRate();
        } else if (item == helpButton) {
            uiController.showPopup(this, "help.CurrencyRateUI");
        } else {
            // Any other item is a rate row. Its index in ratesList equals its index in rates
            // because both were filled in the same loop; exceptions are caught and printed.
            try {
                CurrencyRate currency = (CurrencyRate) rates
                        .elementAt(ratesList.getSelectedIndex());
                if (currency != null) {
                    uiController.showCurrencyDetails(currency);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The soft Back command goes to the service list, the same as the Back button.
     */
    public void handleEvent(UiCommand command, Showable event) {
        if (command == uiController.getBackCommand()) {
            uiController.showServiceList();
        } else if (command == uiController.getExitCommand()) {
            uiController.showExitConfirm(this);
        }
    }
}
