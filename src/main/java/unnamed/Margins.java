package unnamed;

/**
 * The margins value of a style (key 88); every style uses the default, empty margins.
 */
public class Margins {
}
