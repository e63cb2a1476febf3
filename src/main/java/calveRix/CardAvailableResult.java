/*
 * Holds seven plain mutable values (three Strings and four ints), each exposed through a get_/set_
 * pair that stores or returns the field unchanged with no validation, so a field never set stays
 * null or 0.
 */
package calveRix;

public class CardAvailableResult {
	
	   private String cardType;
	   private String description;
	   private int isAvailable;
	   private int isExistsDatabase;
	   private int isPersonalized;
	   private String name;
	   private int result;
	   public String get_cardType() {
	        return cardType;
	    }
	    public void set_cardType(String cardType) {
	        this.cardType = cardType;
	    }
		public String get_description() {
	        return description;
	    }
	    public void set_description(String description) {
	        this.description = description;
	    }
		/**
		 * The accessor pair spelled get_isAvaliable/set_isAvaliable reads and writes the
		 * isAvailable field, so callers must use that spelling; the name stored differs from the
		 * name used to reach it.
		 */
		public int get_isAvaliable() {
	        return isAvailable;
	    }
	    public void set_isAvaliable(int isAvaliable) {
	        this.isAvailable = isAvaliable;
	    }
		public int get_isExistsDatabase() {
	        return isExistsDatabase;
	    }
	    public void set_isExistsDatabase(int isExistsDatabase) {
	        this.isExistsDatabase = isExistsDatabase;
	    }
		public int get_isPersonalized() {
	        return isPersonalized;
	    }
	    public void set_isPersonalized(int isPersonalized) {
	        this.isPersonalized = isPersonalized;
	    }   
		public String get_name() {
	        return name;
	    }
	    public void set_name(String name) {
	        this.name = name;
	    }
	
		public int get_result() {
	        return result;
	    }
	    public void set_result(int result) {
	        this.result = result;
	    }
	}
