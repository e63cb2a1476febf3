/*
 * Holds shared state and lookup helpers for the card payment flow: one static AccountStatus shared
 * by every instance, and a mapping from an SDK ServiceResult response code to the next
 * verification step the user must take. Constructing any instance fills the shared status with an
 * all-false placeholder only when none exists yet, so a status stored earlier through
 * setAccountStatus is never overwritten by later instances. getAccountStatus returns null until
 * the first instance is constructed or a status is set.
 */
package payment.MasterPass;

import cardtek.masterpass.response.ServiceResult;

public class MasterPassConstants {

    /**
     * Static, so a single status is shared by all instances; setAccountStatus on any instance
     * replaces it for every reader.
     */
    private static AccountStatus accountStatus;
    public static int clientType = 2;

    public MasterPassConstants(){
        if(accountStatus == null){
            accountStatus = new AccountStatus(false, false, false,
                                                false, false, false, null);
        }
    }


    public enum  MasterPassInternalErrorCode {
        E000 ("SDK'daki internal hatalar"),
        E001 ("Bağlantı hatası"),
        E002 ("Kart numarası boş"),
        E003 ("Kart numarası geçersiz"),
        E004 ("Cvv/Cvc2 boş"),
        E005 ("Cvv/Cvc2 geçersiz"),
        E006 ("Kart ismi değeri boş"),
        E007 ("Doğrulama kodu boş"),
        E008 ("Doğrulama kodu geçersiz"),
        E009 ("3D Secure Url'i boş"),
        E010 ("3D Secure islemi başarısız"),
        E011 ("Kullanıcı sözleşmesi onaylanmadı"),
        E012 ("Son kullanma tarihi geçersiz");

        private MasterPassInternalErrorCode(String description){}
    }

    /**
     * AccountStatus is a non-static inner class, so creating one needs an enclosing
     * MasterPassConstants instance, which the constructor supplies.
     */
    public class AccountStatus {

        public boolean userHaveCardInProgram;

        public boolean userHaveAccount;

        public boolean userHaveCardInAccount;

        public boolean userAccountHasLinkedTheProgram;

        public boolean userAccountHasLocked;

        public boolean userPhoneHasUpdate;

        public char[] rawData;

        public AccountStatus(boolean userHaveCardInProgram, boolean userHaveAccount, boolean userHaveCardInAccount,
                             boolean userAccountHasLinkedTheProgram, boolean userAccountHasLocked,
                             boolean userPhoneHasUpdate, char[] rawData) {

            this.userHaveCardInProgram = userHaveCardInProgram;
            this.userHaveAccount = userHaveAccount;
            this.userHaveCardInAccount = userHaveCardInAccount;
            this.userAccountHasLinkedTheProgram = userAccountHasLinkedTheProgram;
            this.userAccountHasLocked = userAccountHasLocked;
            this.userPhoneHasUpdate = userPhoneHasUpdate;
            this.rawData = rawData;
        }
    }

    public static AccountStatus getAccountStatus(){
        return accountStatus;
    }

    /**
     * Maps the response code string to a flow step: 5002 and 5015 give M_PIN, 5001, 5007 and 5008
     * give OTP, 5010 gives THREE_D_SECURE, and any other code gives ERROR. A null code makes the
     * string switch throw NullPointerException.
     */
    public static MpServiceResult getServiceResultType(ServiceResult mpServiceResult){
        String code = mpServiceResult.getResponseCode();

        switch (code){
            case "5002":
                return MpServiceResult.M_PIN;
            case "5015":
                return MpServiceResult.M_PIN;

            case "5001":
                return MpServiceResult.OTP;
            case "5007":
                return MpServiceResult.OTP;
            case "5008":
                return MpServiceResult.OTP;
            case "5010":
                return MpServiceResult.THREE_D_SECURE;
        }

        return MpServiceResult.ERROR;
    }

    public enum MpServiceResult{
        OTP,
        M_PIN,
        THREE_D_SECURE,
        ERROR
    }

    /**
     * An instance method writing the static field, so it needs some instance to call it on but
     * changes the status every caller sees.
     */
    public void  setAccountStatus (AccountStatus accStatus){
        accountStatus = accStatus;
    }

}
