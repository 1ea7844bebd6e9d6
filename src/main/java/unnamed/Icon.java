package unnamed;

/**
 * The icon value a style keeps under key 39 (MENU).
 */
public class Icon {
}
