package zenritro;

/**
 * Holds only an id, a name and status; Strings stay null and status stays 0 until set. Setting
 * kullanici_id does not change kullanici_adi.
 */
public class SRTalepMember {
    
    private int status;
    private String kullanici_id;
    private String kullanici_adi;

    /**
     * @return the kullanici_adi
     */
    public String get_kullanici_adi() {
        return kullanici_adi;
    }

    /**
     * @return the kullanici_id
     */
    public String get_kullanici_id() {
        return kullanici_id;
    }

    /**
     * @return the status
     */
    public int get_status() {
        return status;
    }

    /**
     * @param kullanici_adi the kullanici_adi to set
     */
    public void set_kullanici_adi(String kullanici_adi) {
        this.kullanici_adi = kullanici_adi;
    }

    /**
     * @param kullanici_id the kullanici_id to set
     */
    public void set_kullanici_id(String kullanici_id) {
        this.kullanici_id = kullanici_id;
    }

    /**
     * @param status the status to set
     */
    public void set_status(int status) {
        this.status = status;
    }
    
    
    
    
    
}
