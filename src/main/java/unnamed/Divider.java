package unnamed;

/**
 * The separator value a style keeps under key 39.
 */
public class Divider {
}
