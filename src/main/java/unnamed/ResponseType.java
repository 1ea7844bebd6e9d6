package unnamed;

/**
 * Kind of response a ResponseHolder refers to.
 */
public class ResponseType {
}
