/*
 * Records a scanned card id in the newest program parameter row. The id is appended to the
 * semicolon-separated list of known ids if it is not already there, and it is also stored as the
 * current id. Nothing changes when no parameter row exists, and failures inside the try end the
 * call quietly.
 */
package utils;

import android.content.Context;

import database.DatabaseHandler;
import database.ProgramParam;

public class DBControl {

    public static void DBCardControl(String mifareId, Context context) {

        String master_mifare_id = "";
        DatabaseHandler db = null;

        try {

            db = new DatabaseHandler(context);

            // Only the newest row is read and rewritten.
            if (db.getProgramParamCount() > 0) {

                ProgramParam programParam = db.getLastProgramParam();

                master_mifare_id = programParam.get_mifare_id_list() != null ? programParam.get_mifare_id_list() : "";

                int control = 0;

                if (master_mifare_id.length() > 0) {
                    // Example: list "A;B" with id "C" becomes "A;B;C"; with id "B" the list stays
                    // as it is.
                    for (String _id : master_mifare_id.split(";")) {
                        if (_id.equals(mifareId)) {
                            control = 1;
                            break;
                        }
                    }
                }

                if (control == 1) {
                    programParam.set_mifare_id(mifareId);
                } else {
                    // An empty list becomes just the id, with no leading separator.
                    programParam.set_mifare_id_list(master_mifare_id.length() > 0 ? master_mifare_id + ";" + mifareId : mifareId);
                    programParam.set_mifare_id(mifareId);
                }

                db.updateProgramParam(programParam);

            }
        } catch (Exception ex) {
        }
    }

}
