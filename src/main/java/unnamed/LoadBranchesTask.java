package unnamed;

/**
 * Searches the bank's branches (A) for UiController.showBranchInfoList.
 */
class LoadBranchesTask extends Thread {
    private final UiController controller;
    private final String searchText;

    LoadBranchesTask(UiController controller, String searchText) {
        this.controller = controller;
        this.searchText = searchText;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createBranchInfoByBranchCode(searchText));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.showBranchInfoList((BranchesDto) response.getResult());
        }
    }
}
