/*
 * Checks that Messages.get fills numbered placeholders where the template puts them, returns a
 * template unchanged when no parameters are given, and gives null for a key that Messages.has
 * reports missing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Messages: parameters are filled by number, wherever they stand; a missing key gives null.
 */
public class MessagesTest {

	@Test
	public void fillsParametersAndMissesUnknownKeys() {
		assertEquals("Transfer 1,000 Rials to card 6037 of Ali?",
				Messages.get("transfer.cardConfirm", new String[] { "1,000", "card", "6037", "Ali" }));
		// The loan number comes first in the array, but the sentence puts the amount first.
		assertEquals("Pay 500 Rials to loan 12?", Messages.get("loan.confirmPaySentence", new String[] { "12", "500" }));
		assertEquals("Card {0} has been blocked.", Messages.get("messages.SuccessfulHotCard"));
		assertTrue(Messages.has("ERR_COMMON.general_unknown"));
		assertFalse(Messages.has("currencyType.XYZ"));
		assertNull(Messages.get("currencyType.XYZ"));
	}

}
