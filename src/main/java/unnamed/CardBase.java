package unnamed;

/**
 * Plain DTO base; adds no fields of its own.
 */
public abstract class CardBase extends SerializableObject {
}
