package lv.INA.InApp.billing.util;

/**
 * Stand-in for the in-app billing helper's result (no store is reachable here): a response code,
 * 0 meaning success, and its message.
 */
public class IabResult {

	int mResponse;
	String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
