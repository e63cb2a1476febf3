/*
 * Plain holder for one card usage report row, filled only through setters. Every field, including
 * the amount and the balance, is a String stored exactly as given.
 */
package zenritro;

public class KartKullanimRaporModel {

    /**
     * No constructor sets values and there are no Gson annotations, so any field whose setter has
     * not run returns null from its getter.
     */
    private String kartId;
    private String aracNoPosNo;
    private String plakaBayiKodu;
    private String hatKodu;
    private String islemTipi;
    private String tarih;
    /**
     * kartBakiye and islemTutari are Strings, so sorting or summing them needs parsing by the
     * caller; compared as text, "10" orders before "9".
     */
    private String kartBakiye;
    private String islemTutari;

    public String getAracNoPosNo() {
        return aracNoPosNo;
    }

    public String getHatKodu() {
        return hatKodu;
    }

    public String getIslemTipi() {
        return islemTipi;
    }

    public String getIslemTutari() {
        return islemTutari;
    }

    public String getKartBakiye() {
        return kartBakiye;
    }

    public String getKartId() {
        return kartId;
    }

    public String getPlakaBayiKodu() {
        return plakaBayiKodu;
    }

    public String getTarih() {
        return tarih;
    }

    public void setAracNoPosNo(String aracNoPosNo) {
        this.aracNoPosNo = aracNoPosNo;
    }

    public void setHatKodu(String hatKodu) {
        this.hatKodu = hatKodu;
    }

    public void setIslemTipi(String islemTipi) {
        this.islemTipi = islemTipi;
    }

    public void setIslemTutari(String islemTutari) {
        this.islemTutari = islemTutari;
    }

    public void setKartBakiye(String kartBakiye) {
        this.kartBakiye = kartBakiye;
    }

    public void setKartId(String kartId) {
        this.kartId = kartId;
    }

    public void setPlakaBayiKodu(String plakaBayiKodu) {
        this.plakaBayiKodu = plakaBayiKodu;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }
}
