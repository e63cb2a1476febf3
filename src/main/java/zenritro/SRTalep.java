package zenritro;

/**
 * Plain holder with no checks. Every String stays null and status stays 0 until its setter runs,
 * so a read before filling cannot tell an unset status from a stored 0.
 */
public class SRTalep {
    
    /**
     * Accessors keep the underscore field names (get_talep_id), so any lookup by name must use
     * that form.
     */
    private int status;
    private String talep_id, talep_eden, talep_alan;
    /**
     * create_date is kept as text; nothing here parses or checks its format.
     */
    private String create_date, baslik, icerik;



    /**
     * @return the baslik
     */
    public String get_baslik() {
        return baslik;
    }

    /**
     * @return the create_date
     */
    public String get_create_date() {
        return create_date;
    }

    /**
     * @return the icerik
     */
    public String get_icerik() {
        return icerik;
    }

    /**
     * @return the status
     */
    public int get_status() {
        return status;
    }

    /**
     * @return the talep_alan
     */
    public String get_talep_alan() {
        return talep_alan;
    }

    /**
     * @return the talep_eden
     */
    public String get_talep_eden() {
        return talep_eden;
    }

    /**
     * @return the talep_id
     */
    public String get_talep_id() {
        return talep_id;
    }

    /**
     * @param baslik the baslik to set
     */
    public void set_baslik(String baslik) {
        this.baslik = baslik;
    }

    /**
     * @param create_date the create_date to set
     */
    public void set_create_date(String create_date) {
        this.create_date = create_date;
    }

    /**
     * @param icerik the icerik to set
     */
    public void set_icerik(String icerik) {
        this.icerik = icerik;
    }

    /**
     * @param status the status to set
     */
    public void set_status(int status) {
        this.status = status;
    }

    /**
     * @param talep_alan the talep_alan to set
     */
    public void set_talep_alan(String talep_alan) {
        this.talep_alan = talep_alan;
    }

    /**
     * @param talep_eden the talep_eden to set
     */
    public void set_talep_eden(String talep_eden) {
        this.talep_eden = talep_eden;
    }

    /**
     * @param talep_id the talep_id to set
     */
    public void set_talep_id(String talep_id) {
        this.talep_id = talep_id;
    }
    
}
