// Stand-in for the payment SDK (cardtek.masterpass), written from the app's calls; not the real SDK.
package cardtek.masterpass.results;

public class CheckMasterPassResult {

    /**
     * Six flag characters, '1' or '0': card in this program, account exists, card in account,
     * account linked to this program, account locked, phone update pending.
     */
    private final String accountStatus;

    public CheckMasterPassResult(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getAccountStatus() {
        return accountStatus;
    }
}
