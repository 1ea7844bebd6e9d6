/*
 * Searches branches with the typed text and shows the reply as a list.
 */
package unnamed;

/**
 * Searches the bank's branches (A) for UiController.showBranchInfoList.
 */
class LoadBranchesTask extends RequestTask {
    private final String searchText;

    LoadBranchesTask(UiController controller, String searchText) {
        super(controller);
        this.searchText = searchText;
    }

    String request() {
        // The search text goes to the branch-code message builder as typed.
        return MessageFactory.createBranchInfoByBranchCode(searchText);
    }

    void done(Object result) {
        controller.showBranchInfoList((BranchesDto) result);
    }
}
