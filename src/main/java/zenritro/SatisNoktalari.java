/*
 * Holds five string values for one record, filled either all at once through the five-argument
 * constructor or one by one through the setters after the empty constructor; each getter returns
 * the stored reference as it is.
 */
package zenritro;

public class SatisNoktalari {

    private String tip, bayiT2Kodu, aciklama, adres, telefon;

    public SatisNoktalari(String tip, String bayiT2Kodu, String aciklama, String adres, String telefon) {
        this.tip           = tip;
        this.bayiT2Kodu    = bayiT2Kodu;
        this.aciklama      = aciklama;
        this.adres         = adres;
        this.telefon       = telefon;
    }

    /**
     * Leaves every field null until a setter runs, so reading a value before setting it yields
     * null.
     */
    public SatisNoktalari(){}

    public String getAciklama() {
        return aciklama;
    }

    public String getAdres() {
        return adres;
    }

    public String getBayiT2Kodu() {
        return bayiT2Kodu;
    }

    public String getTelefon() {
        return telefon;
    }

    public String getTip() {
        return tip;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public void setAdres(String adres) {
        this.adres = adres;
    }

    public void setBayiT2Kodu(String bayiT2Kodu) {
        this.bayiT2Kodu = bayiT2Kodu;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
