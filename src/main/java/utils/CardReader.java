/*
 * Reads the NFC tag carried by an Intent and turns its identifier into an uppercase hex string.
 * The constructor stores the intent, resets read state, card type, ID and error text, then calls
 * readTag, so all results are ready once construction returns. readTag picks a numeric card type
 * from the tag's technology list, stores the raw ID bytes in the matching field and converts them
 * with one of the hex helpers, which all apply the same per-byte rules. Callers read the outcome
 * through is_readState, get_cardType and get_mifareId.
 */
package utils;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcA;

public class CardReader {
    /**
     * True only after readTag matched one of the four known technologies and stored the tag's ID.
     */
    private boolean readState;
    /**
     * Card type code: -1 none matched, 0 MifareClassic, 1 MifareUltralight, 2 IsoDep, 3 NfcA.
     */
    private Integer cardType;
    /**
     * Set only to an empty string by the constructor; readTag never writes it.
     */
    private String errorDesc;
    /**
     * The three Tag fields, the string arrays and Data are written only through their setters;
     * readTag leaves them null.
     */
    private Tag mifareClassicTag;
    private Tag mifareUltralightTag;
    private Tag mifarePlusTag;
    private Intent intent;
    private String mifareId;
    private byte[] mifareClassicByteArray = null;
    private String[] mifareClassicArray = null;
    private byte[] mifareUltralightByteArray = null;
    private String[] mifareUltralightArray = null;
    /**
     * Holds the ID bytes for both IsoDep (type 2) and NfcA (type 3) tags, since
     * set_mifarePlusByteArray and set_broadcommifareClassicByteArray both write here.
     */
    private byte[] mifarePlusByteArray = null;
    private String[] mifarePlusArray = null;
    private byte[] Data;

    /**
     * Reading happens entirely inside the constructor; a new CardReader is needed for each tag
     * intent.
     */
    public CardReader(Intent intent) {
        // Save the Intent.
        set_intent(intent);

        // Initialize the status of the reading.
        set_readState(false);

        // Initialize the card type.
        set_cardType(-1);

        // Clear the mifare Id.
        set_mifareId("");

        // Clear the error description.
        set_error_desc("");

        // Read the tag in the Intent.
        readTag();
    }

    /**
     * Builds two hex digits per byte and uppercases the result; a 4-byte ID gets six zeros
     * appended, so {4, 26, -1, 127} becomes "041AFF7F000000", the same 14 characters a 7-byte ID
     * yields.
     */
    private String mifareClassicIdToHex(byte[] byteId) {
        String result = "";                             // Hexadecimal output result.

        // Convert the byte array to a hexadecimal String.
        String[] listArray = new String[byteId.length];

        for(int i=0; i< byteId.length; i++) {
            // Bytes are signed, so a negative one widens to a negative int whose hex form has 8
            // digits: -85 gives "ffffffab", and the length-8 branch keeps only its last two
            // characters, "ab".
            listArray[i] = Integer.toHexString(Integer.valueOf(String.valueOf(byteId[i])));
        }

        for(int i=0; i<listArray.length; i++) {
            // Non-negative bytes give one or two digits; a single digit gets a leading zero, so 5
            // becomes "05".
            if (listArray[i].length() == 1)
            {
                result += "0";
                result += listArray[i];
            }
            else if (listArray[i].length()==2)
            {
                result += listArray[i];
            }
            else if (listArray[i].length()==8)
            {
                result+=listArray[i].charAt(6);
                result+=listArray[i].charAt(7);
            }
        }

        if (listArray.length==4) {
            result += "000000";
        }

        result = result.toUpperCase();

        return result;
    }

    /**
     * Same conversion as mifareClassicIdToHex, used for type 2 (IsoDep) tags.
     */
    private String mifarePlusIdToHex(byte[] byteId) {
        String result = "";                            // Hexadecimal output result.


        // Convert the byte array to a hexadecimal String.
        String[] listArray = new String[byteId.length];

        for(int i=0; i< byteId.length; i++) {
            listArray[i] = Integer.toHexString(Integer.valueOf(String.valueOf(byteId[i])));
        }

        for(int i=0; i<listArray.length; i++) {
            if (listArray[i].length() == 1)
            {
                result += "0";
                result += listArray[i];
            }
            else if (listArray[i].length()==2)
            {
                result += listArray[i];
            }
            else if (listArray[i].length()==8)
            {
                result+=listArray[i].charAt(6);
                result+=listArray[i].charAt(7);
            }
        }
        if (listArray.length==4) {
            result += "000000";
        }

        result = result.toUpperCase();

        return result;
    }

    /**
     * Public static variant of the same conversion, callable on any byte array; readTag uses it
     * for type 3 (NfcA) tag IDs. The six-zero padding still applies to any 4-byte input.
     */
    public static String byte2HexString(byte[] data) {
        int i = 0;                                      // Auxiliary variable.
        String result = "";                             // Hexadecimal output result.


        // Convert the byte array to a hexadecimal String.
        String[] listArray = new String[data.length];

        for(i=0; i< data.length; i++) {
            listArray[i] = Integer.toHexString(Integer.valueOf(String.valueOf(data[i])));
        }

        for(i=0; i<listArray.length; i++) {
            if (listArray[i].length() == 1)
            {
                result += "0";
                result += listArray[i];
            }
            else if (listArray[i].length()==2)
            {
                result += listArray[i];
            }
            else if (listArray[i].length()==8)
            {
                result+=listArray[i].charAt(6);
                result+=listArray[i].charAt(7);
            }
        }
        if (listArray.length==4) {
            result += "000000";
        }

        result = result.toUpperCase();
        return result;
    }

    /**
     * Same conversion again, used for type 1 (MifareUltralight) tags.
     */
    private String mifareUltralightIdToHex(byte[] byteId) {
        String result = "";                            // Hexadecimal output result.

        // Convert the byte array to a hexadecimal String.
        String[] listArray = new String[byteId.length];

        for(int i=0; i< byteId.length; i++) {
            listArray[i] = Integer.toHexString(Integer.valueOf(String.valueOf(byteId[i])));
        }

        for(int i=0; i<listArray.length; i++) {
            if (listArray[i].length() == 1)
            {
                result += "0";
                result += listArray[i];
            }
            else if (listArray[i].length()==2)
            {
                result += listArray[i];
            }
            else if (listArray[i].length()==8)
            {
                result+=listArray[i].charAt(6);
                result+=listArray[i].charAt(7);
            }
        }
        if (listArray.length==4) {
            result += "000000";
        }

        result = result.toUpperCase();

        return result;
    }

    /**
     * Requires the intent to hold a Tag under NfcAdapter.EXTRA_TAG; the tag's technology list is
     * read from it.
     */
    private void readTag() {
        // Get the Intent.
        Intent localIntent = get_intent();

        // Create IsoDep Tech. Object name.
        String isoDepTechObjectName = IsoDep.class.getName();

        // Create the Mifare Classic Tech. Object name.
        String mifareClassicTechObjectName = MifareClassic.class.getName();

        // Create the Mifare Ultralight Tech. Object name.
        String mifareUltralightTechObjectName = MifareUltralight.class.getName();

        // Create the NfcA Tech. Object name.
        String mifarePlusTechObjectName = NfcA.class.getName();

        // Get the Tag from the localIntent.
        Tag localTag = localIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

        // Get the Tech. List of the localTag.
        String[] localTagTech = localTag.getTechList();

        // Get the Card Type.
        for (int i = 0; i < localTagTech.length; i++) {
            // The first entry in the tag's own technology order that matches any of the four names
            // decides the type and ends the loop, so a tag listing NfcA before MifareClassic is
            // treated as type 3.
            if (localTagTech[i].equals(mifareClassicTechObjectName)) {
                set_cardType(0);
                break;
            }
            else if (localTagTech[i].equals(mifareUltralightTechObjectName)) {
                set_cardType(1);
                break;
            }
            else if (localTagTech[i].equals(isoDepTechObjectName)) {
                set_cardType(2);
                break;
            }
            else if (localTagTech[i].equals(mifarePlusTechObjectName)) {
                set_cardType(3);
                break;
            }

        }

        // Still -1 when no entry matched; then readState stays false and mifareId keeps the empty
        // string set by the constructor.
        int cardType = get_cardType();

        // Test the card type.
        if ((cardType > -1) && (cardType < 4)) {
            // Read the Mifare Classic Card Type.
            if (cardType == 0) {
                // The ID array from getId is stored in the field for this type; fields for other
                // card types stay null.
                set_mifareClassicByteArray(localTag.getId());
                set_readState(true);
            }

            // Read the Mifare UltraLight Card Type.
            if (cardType == 1) {
                set_mifareUltralightByteArray(localTag.getId());
                set_readState(true);
            }

            // Read the Mifare Plus Card Type.
            if (cardType == 2) {
                set_mifarePlusByteArray(localTag.getId());
                set_readState(true);
            }

            if (cardType == 3) {
                // Type 3 stores into the same field as type 2, which is why the conversion below
                // reads get_mifarePlusByteArray for it.
                set_broadcommifareClassicByteArray(localTag.getId());
                set_readState(true);
            }
        }

        // Convert the tag ID - byte array to hexadecimal String.
        if (is_readState()) {
            // Test Mifare Classic card data is available.
            if (cardType == 0) {
                set_mifareId(mifareClassicIdToHex(get_mifareClassicByteArray()));
            } else if (cardType == 1) {
                set_mifareId(mifareUltralightIdToHex(get_mifareUltralightByteArray()));
            } else if (cardType == 2) {
                set_mifareId(mifarePlusIdToHex(get_mifarePlusByteArray()));
            } else if (cardType == 3) {
                // Converted with byte2HexString, which applies the same digit rules as the private
                // helpers.
                set_mifareId(byte2HexString(get_mifarePlusByteArray()));

            }
        }
    }

    /**
     * Returns mifarePlusByteArray, the field shared by types 2 and 3.
     */
    public byte[] get_broadcommifareClassicByteArray() {
        return mifarePlusByteArray;
    }

    public Integer get_cardType() {
        return this.cardType;
    }

    public byte[] get_data() {
        return this.Data;
    }

    public String get_error_desc() {
        return this.errorDesc;
    }

    public Intent get_intent() {
        return this.intent;
    }

    public String[] get_mifareClassicArray() {
        return this.mifareClassicArray;
    }

    public byte[] get_mifareClassicByteArray() {
        return this.mifareClassicByteArray;
    }

    public Tag get_mifareClassicTag() {
        return this.mifareClassicTag;
    }

    public String get_mifareId() {
        return this.mifareId;
    }

    public String[] get_mifarePlusArray() {
        return this.mifarePlusArray;
    }

    public byte[] get_mifarePlusByteArray() {
        return this.mifarePlusByteArray;
    }

    public Tag get_mifarePlusTag() {
        return this.mifarePlusTag;
    }

    public String[] get_mifareUltralightArray() {
        return this.mifareUltralightArray;
    }

    public byte[] get_mifareUltralightByteArray() {
        return this.mifareUltralightByteArray;
    }

    public Tag get_mifareUltralightTag() {
        return this.mifareUltralightTag;
    }

    /**
     * Check this before using get_mifareId; when false the ID is an empty string.
     */
    public boolean is_readState() {
        return this.readState;
    }

    /**
     * Overwrites the same field that set_mifarePlusByteArray writes.
     */
    public void set_broadcommifareClassicByteArray(byte[] broadcommifareClassicByteArray) {
        this.mifarePlusByteArray = broadcommifareClassicByteArray;
    }

    public void set_cardType(Integer cardType) {
        this.cardType = cardType;
    }

    /**
     * Not called by readTag; Data holds only what a caller sets here.
     */
    public void set_data(byte[] data) {this.Data = data; }

    public void set_error_desc(String error_desc) {
        this.errorDesc = error_desc;
    }

    public void set_intent(Intent intent) {
        this.intent = intent;
    }

    public void set_mifareClassicArray(String[] mifareClassicArray) {
        this.mifareClassicArray = mifareClassicArray;
    }

    public void set_mifareClassicByteArray(byte[] mifareClassicByteArray) {
        this.mifareClassicByteArray = mifareClassicByteArray;
    }

    public void set_mifareClassicTag(Tag mifareClassicTag) {
        this.mifareClassicTag = mifareClassicTag;
    }

    public void set_mifareId(String mifareId) {
        this.mifareId = mifareId;
    }

    public void set_mifarePlusArray(String[] mifarePlusArray) {
        this.mifarePlusArray = mifarePlusArray;
    }

    public void set_mifarePlusByteArray(byte[] mifarePlusByteArray) {
        this.mifarePlusByteArray = mifarePlusByteArray;
    }

    public void set_mifarePlusTag(Tag mifarePlusTag) { this.mifarePlusTag = mifarePlusTag; }

    public void set_mifareUltralightArray(String[] mifareUltralightArray) {
        this.mifareUltralightArray = mifareUltralightArray;
    }

    public void set_mifareUltralightByteArray(byte[] mifareUltralightByteArray) {
        this.mifareUltralightByteArray = mifareUltralightByteArray;
    }

    public void set_mifareUltralightTag(Tag mifareUltralightTag) {
        this.mifareUltralightTag = mifareUltralightTag;
    }

    public void set_readState(boolean readState) {
        this.readState = readState;
    }
}
