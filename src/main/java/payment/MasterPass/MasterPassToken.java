/*
 * Eagerly created singleton that keeps the latest token result in memory; getInstance and
 * getOurInstance return the same object, and the result stays null until setMasterPassTokenResult
 * is called.
 */
package payment.MasterPass;

import webapi.pojo.MasterPassTokenResult;

public class MasterPassToken {
    private static final MasterPassToken ourInstance = new MasterPassToken();
    MasterPassTokenResult masterPassTokenResult;

    public static MasterPassToken getInstance() {
        return ourInstance;
    }

    private MasterPassToken() {
    }

    public static MasterPassToken getOurInstance() {
        return ourInstance;
    }

    public MasterPassTokenResult getMasterPassTokenResult() {
        return masterPassTokenResult;
    }

    public void setMasterPassTokenResult(MasterPassTokenResult masterPassTokenResult) {
        this.masterPassTokenResult = masterPassTokenResult;
    }
}
