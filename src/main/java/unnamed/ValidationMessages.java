package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.AlertType;

/**
 * Alerts built for the forms and the controller; each returns to the screen given or current.
 */
public final class ValidationMessages {

    private ValidationMessages() {
    }

    /**
     * The one-element list holds the screen the alert goes on to.
     */
    private static Showable alert(String title, String text, AlertType type, Showable next) {
        Vector v = new Vector(1);
        v.addElement(next);
        AlertScreen a = AlertScreen.create();
        a.setup(title, text, type, v);
        return a;
    }

    public static Showable usernameLengthError() {
        return alert(Messages.get("Error.title"), Messages.get("validation.UsernameLength"), AlertType.ERROR,
                DisplayManager.getInstance().getCurrent());
    }

    public static Showable passwordLengthError() {
        return alert(Messages.get("Error.title"), Messages.get("validation.ProgPassLength"), AlertType.ERROR,
                DisplayManager.getInstance().getCurrent());
    }

    /**
     * After a deposit was removed: a success notice that goes on to the refreshed list.
     */
    public static Showable reloadDeposits(Showable depositList) {
        // There is no title; only the success text is shown.
        return alert("", Messages.get("messages.successful"), AlertType.INFO, depositList);
    }

    public static Showable reloadCards(Showable cardList) {
        return alert("", Messages.get("messages.successful"), AlertType.INFO, cardList);
    }
}
