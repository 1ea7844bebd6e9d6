package unnamed;

/**
 * Reply to blocking a card; it carries no data.
 */
public class HotCardDto extends CardBase {

}
