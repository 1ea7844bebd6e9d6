package unnamed;

import java.util.Vector;

/**
 * Changes the username (CHANGEUSERNAME). The new name is kept for the next login, and
 * UiController.showUsernameResult moves on to the queued screens.
 */
class UpdateUsernameTask extends RequestTask {
    private final String oldName;
    private final String newName;
    private final Showable back;
    private final Vector next;

    UpdateUsernameTask(UiController controller, String oldName, String newName, Showable back,
            Vector next) {
        super(controller);
        this.oldName = oldName;
        this.newName = newName;
        this.back = back;
        this.next = next;
    }

    String request() {
        return MessageFactory.createChangeUsername(oldName, newName);
    }

    void done(Object result) {
        // The name is stored only after the server accepted the change, so a failed request keeps
        // the old name.
        SettingStore.setUserName(newName);
        controller.showUsernameResult(next);
    }

    void failed(String message) {
        // On failure nothing is stored, and the user returns to the screen given.
        controller.showErrorScreen(message, back);
    }
}
