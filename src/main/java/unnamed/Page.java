package unnamed;

/**
 * Marker type for the primary view of a LoanPair.
 */
public interface Page {
}
