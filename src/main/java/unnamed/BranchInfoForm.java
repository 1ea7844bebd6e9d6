/*
 * Shows one branch's details with Back and Delete buttons. After create, showBranchInfo stores the
 * schedule and appends a two-column table of labels and values. Delete later hands that stored
 * schedule to the controller's removeBranch. Button presses arrive through handleCommand and
 * screen commands (back, exit) through handleEvent, and both routes go to the controller.
 */
package unnamed;

public class BranchInfoForm extends BaseScreen implements ActionListener, ChangeListener {
    private UiController navigator;

    private GridLayout layout;

    private BranchSchedule branchInfo;

    private ActionButton backButton;
    private ActionButton deleteButton;

    private BranchInfoForm(UiController navigator) {
        super(Messages.get("forms.BranchInfo"));
        this.navigator = navigator;
        UiCommand selectCommand = navigator.getSelectCommand();

        layout = new GridLayout(2, 6, Layouts.formLayout);
        layout.setSpacing(0);

        backButton = new ActionButton(Messages.get("labels.Back"), Icons.backIcon(), 0, "", Layouts.buttonLayout);
        backButton.setDefaultCommand(selectCommand);
        backButton.setItemCommandListener(this);
        deleteButton = new ActionButton(Messages.get("labels.Delete"), Icons.deleteIcon(), 0, "", Layouts.buttonLayout);
        deleteButton.setDefaultCommand(selectCommand);
        deleteButton.setItemCommandListener(this);

        layout.setColumnLayout(2, 0);
        append(layout);

        ButtonBar buttonBar = new ButtonBar(false, Layouts.buttonBarLayout);
        buttonBar.add(backButton);
        buttonBar.add(deleteButton);

        addItem(BOTTOM, buttonBar);

        addCommand(navigator.getExitCommand());
        setListener(this);
    }

    public static BranchInfoForm create(UiController navigator) {
        return new BranchInfoForm(navigator);
    }

    /**
     * Each null field is shown as an empty string, so the table always gets six values to match
     * its six labels. Each call appends another table rather than replacing an earlier one.
     */
    public void showBranchInfo(BranchSchedule schedule) {
        this.branchInfo = schedule;

        BranchInfo branch = schedule.getBranch();
        append(TableFactory.buildArrayTable(new String[]{
                Messages.get("labels.BranchName"), Messages.get("labels.BranchCode"), Messages.get("labels.Addr"),
                Messages.get("BillType.IMMOBILE_PHONE"), Messages.get("labels.Fax"), Messages.get("labels.Date")},
                new String[]{branch.getName() == null ? "" : branch.getName(), 
                			branch.getCode() == null ? "" : branch.getCode().toString(),
                			branch.getAddress() == null ? "" : branch.getAddress(),
                			branch.getPhoneNumber() == null ? "" : branch.getPhoneNumber(),
                			branch.getFaxNumber() == null ? "" : branch.getFaxNumber(),
                            schedule.getDate() == null ? "" : DateFormatter.format(schedule.getDate())}, this));
        Application.resetTimer();
    }

    /**
     * Buttons are matched by identity. Delete passes whatever showBranchInfo last stored, so it is
     * null if that method was never called.
     */
    public void handleCommand(UiCommand command, Item item) {
        if (item == backButton) {
            navigator.showBranches();
        } else if (item == deleteButton) {
            navigator.removeBranch(branchInfo);
        }
    }

    /**
     * The back command does the same as the Back button; exit asks for confirmation and passes
     * this screen along.
     */
    public void handleEvent(UiCommand command, Showable event) {
        if (command == navigator.getBackCommand()) {
            navigator.showBranches();
        } else if (command == navigator.getExitCommand()) {
            navigator.showExitConfirm(this);
        }
    }
}
