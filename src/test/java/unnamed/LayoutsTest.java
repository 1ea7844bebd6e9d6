package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Layouts: the static init fills the registry, and get falls back to the lower-case name
 * (TableFactory asks for "containerTableLineTwo" and parses its key 5).
 */
public class LayoutsTest {

	@Test
	public void getResolvesRegistryNamesInAnyCase() {
		// The registry holds no entry under this camel-case spelling; get finds it through the
		// lower-case name.
		Attributes style = Layouts.get("containerTableLineTwo");
		assertSame(Layouts.CONTAINER_TABLE_LINE_TWO, style);
		assertEquals("70%,30%", style.getAttribute(5));
		assertSame(Layouts.CONTAINER_TABLE_LINE_TWO_FOCUSED, style.getValue(1));
		assertSame(Layouts.PARAGRAPH, Layouts.get("p"));
		// An unknown name gives null, not a default style.
		assertNull(Layouts.get("noSuchStyle"));
	}

}
