package unnamed;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.Test;

/**
 * The record store rules UiController relies on, on the emulator's memory record stores.
 */
public class StoresTest {

    @Test
    public void cardStoreFindsUpdatesAndDeletesInPlace() throws Exception {
        Support.boot();
        // The emulator's memory stores live for the whole JVM, so cards left by other tests are
        // removed first.
        RecordStores.deleteAllStoresExceptSettings();
        CardDao dao = CardDao.getInstance();
        assertNull(dao.findCardByPan("6037991111111111"));

        Card card = new Card("6037991111111111", null, "03", "12");
        dao.addCard(card);
        dao.addCard(new Card("6037992222222222", null, "04", "11"));
        // A card with only the PAN set is found, so existence is judged by PAN.
        assertTrue(dao.cardExists(new Card("6037991111111111", null, null, null)));
        assertEquals(2, dao.getCardPans().length);

        card.setExpYear("09");
        dao.updateCard(card);
        Card stored = dao.findCardByPan("6037991111111111");
        assertEquals("09", stored.getExpYear());
        // An update keeps the record id instead of adding a new record.
        assertEquals(card.getId(), stored.getId());
        assertEquals(2, dao.getCards().size());

        dao.removeCard(stored);
        assertNull(dao.findCardByPan("6037991111111111"));
        assertNotNull(dao.findCardByPan("6037992222222222"));
    }

    @Test
    public void equalChequeRecordsHashAlike() {
        Hashtable seen = new Hashtable();
        seen.put(new TransferRecord(new ChequeLeaf(), "0101-810-1234567-1"), "first");
        // A separately built equal record finds the entry, so equals and hashCode agree.
        assertEquals("first", seen.get(new TransferRecord(new ChequeLeaf(), "0101-810-1234567-1")));
    }

    @Test
    public void wipesCloseDeleteAndResetTheStores() throws Exception {
        Support.boot();
        RecordStores.deleteAllData();
        RecordStores.addRecord(RecordStores.getSettingDb(), "UserName=ali");
        CardDao.getInstance().addCard(new Card("6037993333333333", null, "01", "01"));
        BankService.getInstance().saveReport(new BillReport(), "6037993333333333");

        RecordStores.deleteAllStoresExceptSettings();
        assertEquals(0, CardDao.getInstance().getCards().size());
        assertNull(BankService.getInstance().findReport("6037993333333333", null, null));
        // Only the settings store and its one record are kept.
        assertEquals(1, RecordStores.getSettingDb().getNumRecords());
        // The card store works again after its deletion.
        CardDao.getInstance().addCard(new Card("6037994444444444", null, "01", "01"));
        assertEquals(1, CardDao.getInstance().getCards().size());

        RecordStores.deleteAllData();
        assertFalse(RecordStores.openSettingDb());
        assertEquals(0, CardDao.getInstance().getCards().size());
    }

    @Test
    public void firstRunWritesTheDefaultSettings() throws Exception {
        Support.boot();
        // Creates the Application only if no earlier test in this JVM did.
        if (Application.getInstance() == null) {
            new Application();
        }
        // The padded URL is stored trimmed, as the check below shows.
        Support.PROPS.put("URL", " http://127.0.0.1:18080/ ");
        RecordStores.deleteAllData();
        // Defaults are written only when no settings exist: true on the first call, false on the
        // second.
        assertTrue(SettingStore.initDefaults());
        assertFalse(SettingStore.initDefaults());
        assertEquals("http://127.0.0.1:18080/", SettingStore.getHttpUrl());
        assertEquals("SMS", SettingStore.getSenderType());
        assertEquals("101", SettingStore.getPortNo());
        assertTrue(SettingStore.isUsernameEditable());
        assertNull(SettingStore.getEmail());
        SettingStore.setUserName("ali");
        assertEquals("ali", SettingStore.getUserName());
    }
}
