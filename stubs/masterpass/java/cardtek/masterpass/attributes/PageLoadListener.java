// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.attributes;

/** Told when the 3-D Secure page in a MasterPassWebView starts and finishes loading. */
public interface PageLoadListener {

    void onPageStartLoad();

    void onPageFinishLoad();
}
