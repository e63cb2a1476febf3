/*
 * Holds three mutable values (a total limit kept as a String, a description and an int result),
 * each read and written through a get_/set_ pair with no checks.
 */
package calveRix;

public class TopupLimit {
	
   private String totalLimit;
   private String description;
   private int result;
   public String get_TotalLimit() {
        return totalLimit;
    }
    public void set_TotalLimit(String totalLimit) {
        this.totalLimit = totalLimit;
    }
	public String get_description() {
        return description;
    }
    public void set_description(String description) {
        this.description = description;
    }
	
	public int get_result() {
        return result;
    }
    public void set_result(int result) {
        this.result = result;
    }
}
