package lv.INA.InApp.billing.util;

/**
 * Stand-in for the in-app billing helper's purchase record (no store is reachable here): the SKU
 * bought and the developer payload sent with it.
 */
public class Purchase {

	String mSku;
	String mDeveloperPayload;

	Purchase(String sku, String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}
}
