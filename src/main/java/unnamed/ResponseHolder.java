/*
 * Pairs the boolean state kept by BooleanHolder with a ResponseType.
 */
package unnamed;

public class ResponseHolder extends BooleanHolder{
    ResponseType type;

    protected ResponseHolder(boolean state, ResponseType type){
        super(state);
        this.type = type;
    }
}
