/*
 * Message subclass with only pass-through constructors, with or without text.
 */
package unnamed;

public class SimpleMessage extends Message {

    public SimpleMessage() {
    }

    public SimpleMessage(String msg) {
        super(msg);
    }
}
