package lv.INA.vlengine;

import android.app.Activity;
import android.widget.Toast;

import lv.INA.InApp.billing.util.IabHelper;
import lv.INA.InApp.billing.util.IabResult;
import lv.INA.InApp.billing.util.Inventory;
import lv.INA.InApp.billing.util.Purchase;
import lv.INA.voicelauncher.Singleton;
import lv.INA.wgtvl.R;

/**
 * This class implements In-App billing functionality
 */
public class InAppPurchasingEngine {
	
	private static InAppPurchasingEngine m_Instance;
	private static Singleton aSingleton ;
	private static Activity context ;
	private static IabHelper mHelper;

	private static String BASE64_PUBLIC_KEY;
	private static String SKU_ADS_DISABLE;

	private static final int RC_REQUEST = 10001; // arbitrary request code for the purchase flow
	
	

	/**
	 * Every construction overwrites m_Instance, so a new object replaces the one getInstance
	 * returns.
	 */
	public InAppPurchasingEngine(){
		//non singleton object will not be created, so here will be Singleton
		InAppPurchasingEngine.m_Instance=this;
	}
	
	
	public static InAppPurchasingEngine getInstance(){
		if (InAppPurchasingEngine.m_Instance==null){
			synchronized (InAppPurchasingEngine.class) {	
				if(InAppPurchasingEngine.m_Instance==null){
					m_Instance = new InAppPurchasingEngine();
				}
			}
		}	
		return m_Instance;
	}
	
	
	/**
	 * Replaces the stored key and SKU only; a helper already built by billingInit keeps the key it
	 * was created with, while the listeners read the new SKU.
	 */
	public void setPurchasingKeys(String appPublicKey,String SKU_ID){
		BASE64_PUBLIC_KEY = appPublicKey;
		SKU_ADS_DISABLE = SKU_ID;
	}
	
	/**
	 * Must run before buy, which uses the helper and activity stored here.
	 */
	public void billingInit(Activity cntx,String appPublicKey,String SKU_ID){
		BASE64_PUBLIC_KEY = appPublicKey;
		SKU_ADS_DISABLE = SKU_ID;
		
		aSingleton = Singleton.getInstance();
		context = cntx; 
		// Create the helper, passing it our context and the public key to verify signatures with
		mHelper = new IabHelper(context, BASE64_PUBLIC_KEY); 
		
		// enable debug logging (for a production application, you should set this to false).
		mHelper.enableDebugLogging(false);
		
		// Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
			    if (!result.isSuccess()) {
			        return;
			    }

			    // Inventory is queried only while ads are not yet marked disabled; a failed setup
			    // changes nothing.
			    if (result.isSuccess() && !aSingleton.In_appDisabledADS){
			    	// IAB is fully set up. Now, let's get an inventory of stuff we own.
			    	mHelper.queryInventoryAsync(mGotInventoryListener);
			    }
			}
		});	
	}
	
	// Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        private static final String TAG = "INA.QueryInventoryFinishedListener";
    	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Is it a failure?
            if (result.isFailure()) {
                return;
            }

            /*
             * Check for items we own. Notice that for each purchase, we check
             * the developer payload to see if it's correct! See
             * verifyDeveloperPayload().
             */
            
            Purchase disableADSPurchase = inventory.getPurchase(SKU_ADS_DISABLE);
            
            // An owned ads-disable purchase sets the flag; nothing in this class ever clears it.
            if (disableADSPurchase != null && verifyDeveloperPayload(disableADSPurchase)) 
            {
            	aSingleton.In_appDisabledADS = true;
            }
        }
        
        
    };
	
	// Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                return;
            }

            // Only the ads-disable SKU has an effect; other successful purchases end silently.
            if (purchase.getSku().equals(SKU_ADS_DISABLE)) {
            	Toast.makeText(context, context.getString(R.string.TextPurchaseNoAdsDone), 
            			 Toast.LENGTH_SHORT).show();
            	aSingleton.In_appDisabledADS = true;
            }
        }
    };
	
	
	
	
	
	boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        
        //optional developer payload verification
        
        return true;
    }
	
	/* InApp purchasing routines */
	/*call from the function behind a button: use InAppPurchasingEngine.getInstance().buy("selected_sku string"); */
    public void buy(String aSKU) {
    	
        // Every purchase carries the ads-disable SKU as its payload, whatever aSKU is.
        String payload = SKU_ADS_DISABLE;

        mHelper.launchPurchaseFlow(context, aSKU,
                RC_REQUEST, mPurchaseFinishedListener, payload);
    }


	

}
