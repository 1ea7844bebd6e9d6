package unnamed;

import java.util.Vector;

/**
 * Changes the username (CHANGEUSERNAME). The new name is kept for the next login, and
 * UiController.showUsernameResult moves on to the queued screens.
 */
class UpdateUsernameTask extends Thread {
    private final UiController controller;
    private final String oldName;
    private final String newName;
    private final Event back;
    private final Vector next;

    UpdateUsernameTask(UiController controller, String oldName, String newName, Event back,
            Vector next) {
        this.controller = controller;
        this.oldName = oldName;
        this.newName = newName;
        this.back = back;
        this.next = next;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createChangeUsername(oldName, newName));
        if (response.getMessage() != null) {
            controller.showErrorScreen(response.getMessage(), back);
        } else {
            SettingStore.setUserName(newName);
            controller.showUsernameResult(next);
        }
    }
}
