package zenritro;

// Oturum bilgilerini tutan surrage object sınıfıdır

public class SRSession {

    /**
     * These are public fields with no accessors, so any code may change them directly.
     */
    public int isAlive;

    public String kKartSehirler;
    public int version_code;
    public long session_id;
}
