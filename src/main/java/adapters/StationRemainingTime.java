/*
 * Plain data holder with four public fields, filled directly or through the four-argument
 * constructor; the empty constructor leaves the strings null and durum 0.
 */
package adapters;

public class StationRemainingTime {
    public String hat_no, hat_adi, arac_1;
    public int durum;


    public StationRemainingTime() {

    }

    public StationRemainingTime(String hat_no, String hat_adi, int durum, String arac_1) {
        this.hat_no = hat_no;
        this.hat_adi = hat_adi;
        this.durum = durum;
        this.arac_1 = arac_1;
    }
}
