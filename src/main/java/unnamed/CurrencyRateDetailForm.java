/*
 * Shows one currency rate as a small table of captions and values, with Back, Delete and Update
 * buttons. The controller builds the form through create and fills it with setRate, which also
 * keeps the record that Update and Delete later hand back to the controller. setRate must run
 * before either of those buttons is used, since both read currentRate. Screen commands go through
 * handleEvent: back returns to the list and exit asks for confirmation.
 */
package unnamed;

public class CurrencyRateDetailForm extends BaseScreen implements ActionListener, ChangeListener {

    private UiController owner;
    private CurrencyRate currentRate;
    private GridLayout rateTable;
    private ActionButton updateCommand;
    private ActionButton backCommand;
    private ActionButton deleteCommand;

    private CurrencyRateDetailForm(UiController owner) {
        super(Messages.get("forms.CurrencyRate"));
        this.owner = owner;
        UiCommand selectCommand = owner.getSelectCommand();
        // Cells with first index 1 hold the captions and cells with first index 0 hold the
        // matching values, one pair for each second index from 0 to 3.
        rateTable = new GridLayout(2, 4, Layouts.tableStyle);
        rateTable.setSpacing(0);
        updateCommand = new ActionButton(Messages.get("labels.Update1"), Icons.updateIcon(), 0, "", Layouts.buttonStyle);
        updateCommand.setDefaultCommand(selectCommand);
        updateCommand.setItemCommandListener((ActionListener) this);
        deleteCommand = new ActionButton(Messages.get("labels.Delete"), Icons.deleteIcon(), 0, "", Layouts.buttonStyle);
        deleteCommand.setDefaultCommand(selectCommand);
        deleteCommand.setItemCommandListener((ActionListener) this);
        backCommand = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.buttonStyle);
        backCommand.setDefaultCommand(selectCommand);
        backCommand.setItemCommandListener((ActionListener) this);
        rateTable.setColumnLayout(2, 0);
        append(rateTable);
        ButtonBar commands = new ButtonBar(false, Layouts.buttonBarStyle);
        // Buttons appear in the order Back, Delete, Update.
        commands.add(backCommand);
        commands.add(deleteCommand);
        commands.add(updateCommand);
        addItem(BOTTOM, commands);
        addCommand(owner.getExitCommand());
        setListener(this);
    }

    public static CurrencyRateDetailForm create(UiController owner) {
        return new CurrencyRateDetailForm(owner);
    }

    public void setRate(CurrencyRate record) {
        currentRate = record;
        CurrencyRateDto rate = record.getRate();
        rateTable.setCell(1, 0, Messages.get("labels.Currency"), Layouts.tableLabelStyle);
        rateTable.setCell(1, 1, Messages.get("labels.Purchase"), Layouts.tableLabelStyle);
        rateTable.setCell(1, 2, Messages.get("labels.Sell"), Layouts.tableLabelStyle);
        rateTable.setCell(1, 3, Messages.get("labels.Date"), Layouts.tableLabelStyle);
        try {
            // A localized name stored under "currencyType." plus the code is preferred; when no
            // such message exists, the raw code is shown.
            if (Messages.get("currencyType." + rate.getCode()) != null) {
                rateTable.setCell(0, 0, Messages.get("currencyType." + rate.getCode()), Layouts.tableValueStyle);
            } else {
                rateTable.setCell(0, 0, rate.getCode(), Layouts.tableValueStyle);
            }
            String iPurchaseRate;
            // A price whose fractional part exceeds 0.02 shows two decimals; any other price is
            // shown whole. Example: 3.50 leaves 0.5 and prints "3.50", while 4.01 leaves 0.01 and
            // prints "4". A negative price has a negative remainder and is therefore always shown
            // whole.
            if (rate.getBuyPrice() % 1.0 > 0.02) {
                iPurchaseRate = StringUtil.formatDouble(rate.getBuyPrice(), true);
            } else {
                iPurchaseRate = StringUtil.formatDouble(rate.getBuyPrice(), false);
            }
            rateTable.setCell(0, 1, iPurchaseRate, Layouts.tableValueStyle);
            iPurchaseRate = "";
            if (rate.getSellPrice() % 1.0 > 0.02) {
                iPurchaseRate = StringUtil.formatDouble(rate.getSellPrice(), true);
            } else {
                iPurchaseRate = StringUtil.formatDouble(rate.getSellPrice(), false);
            }
            rateTable.setCell(0, 2, iPurchaseRate, Layouts.tableValueStyle);
            String iDate = "";
            // A missing update date leaves the cell empty.
            iDate = record.getUpdateDate() == null ? "" : DateFormatter.format(record.getUpdateDate());
            rateTable.setCell(0, 3, iDate, Layouts.tableValueStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Application.resetTimer();
    }

    public void onShow() {
        // Focus starts on Back each time the form is shown.
        setFocus(backCommand, true);
    }

    public void handleCommand(UiCommand command, Item item) {
        if (item == backCommand) {
            owner.showCurrencyList();
        } else if (item == updateCommand) {
            // Update passes a one-element array holding this rate's code, together with the
            // record.
            owner.showCurrencyRatesWith(new String[]{currentRate.getRate().getCode()}, currentRate);
        } else if (item == deleteCommand) {
            owner.deleteCurrencyRate(currentRate);
        }
    }

    public void handleEvent(UiCommand command, Showable event) {
        if (command == owner.getBackCommand()) {
            owner.showCurrencyList();
        } else if (command == owner.getExitCommand()) {
            owner.showExitConfirm(this);
        }
    }
}
