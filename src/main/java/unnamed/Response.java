package unnamed;

/**
 * The outcome of one request: the reply object, or the parsed error and the message to show.
 * A non-null message means the request failed.
 */
public class Response {
    private Object result;
    private ErrorParser error;
    private String message;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public ErrorParser getError() {
        return error;
    }

    public void setParsed(ErrorParser error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Set this only on failure: RequestTask treats any non-null message as an error and never
     * calls done.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
