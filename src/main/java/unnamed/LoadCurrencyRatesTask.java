package unnamed;

/**
 * Fetches currency rates (U) for UiController.saveCurrencyRates.
 */
class LoadCurrencyRatesTask extends Thread {
    private final UiController controller;
    private final String[] codes;
    private final CurrencyRate rate;

    LoadCurrencyRatesTask(UiController controller, String[] codes, CurrencyRate rate) {
        this.controller = controller;
        this.codes = codes;
        this.rate = rate;
    }

    public void run() {
        Response response = UiController.send(controller, "ERR_COMMON",
                MessageFactory.createCurrencyRate(codes));
        if (response.getMessage() != null) {
            controller.showError(response.getMessage());
        } else {
            controller.saveCurrencyRates((CurrencyRatesDto) response.getResult(), rate);
        }
    }
}
