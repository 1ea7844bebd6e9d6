/*
 * Requests rates for the given currency codes and passes the reply to the controller.
 */
package unnamed;

/**
 * Fetches currency rates (U) for UiController.saveCurrencyRates.
 */
class LoadCurrencyRatesTask extends RequestTask {
    private final String[] codes;
    private final CurrencyRate rate;

    LoadCurrencyRatesTask(UiController controller, String[] codes, CurrencyRate rate) {
        super(controller);
        this.codes = codes;
        this.rate = rate;
    }

    String request() {
        return MessageFactory.createCurrencyRate(codes);
    }

    void done(Object result) {
        // rate is not part of the request; it only travels through so saveCurrencyRates receives
        // it with the reply.
        controller.saveCurrencyRates((CurrencyRatesDto) result, rate);
    }
}
