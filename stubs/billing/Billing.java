// Stand-in for the app store's billing service (a payment service that is not rebuilt here):
// every purchase answers unpaid. Only a test's own call to setPaid(true) makes it answer paid.
package billing;

public final class Billing {
	private static boolean paid;

	private Billing() {
	}

	/** For tests only: what the next purchases answer. */
	public static void setPaid(boolean answer) {
		paid = answer;
	}

	/** Asks the store to charge for productId; true only when it was paid. */
	public static boolean purchase(String productId) {
		return paid;
	}
}
