// Stand-in for SQLCipher's net.sqlcipher.SQLException (its served AAR only carries phone-native
// libraries), written from the app's calls.
package net.sqlcipher;

/** Thrown by the stand-in database when Android's SQLite reports an error. */
public class SQLException extends RuntimeException {

    public SQLException(String message) {
        super(message);
    }
}
