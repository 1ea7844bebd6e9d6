/*
 * Unchecked exception type, with or without a message, that callers need not declare.
 */
package unnamed;

public class ApplicationException extends RuntimeException{

    public ApplicationException(){
    }

    public ApplicationException(String msg){
        super(msg);
    }
}
