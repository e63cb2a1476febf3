/*
 * Provides device identifiers and an RSA signing key held in the Android Keystore. createKeys
 * makes a key pair under a fixed alias, with a one-year certificate, only if no entry with that
 * alias exists. signData later loads the private key under that same alias, signs the text and
 * returns the signature as Base64. signData therefore depends on createKeys having run first;
 * otherwise getKey returns null, initSign throws, and the error is logged and null returned.
 */
package telraNo.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

public class KeyGuard {

    private Context context;

    public KeyGuard(Context context) {
        this.context = context;

    }

    public static final String TAG = "KeyGuard";

    public static final String TYPE_RSA = "RSA";

    public static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";

    public static final String SIGNATURE_SHA256withRSA = "";

    /**
     * Returns the platform's ANDROID_ID setting; it is read fresh on each call and not cached.
     */
    public String GetAndroidID() {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Returns a new random UUID on every call; nothing is stored, so two calls never share a
     * value.
     */
    public String GetUUID() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }


    public void createKeys(Context mContext) {

        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        // The certificate is valid from now until exactly one year later.
        end.add(Calendar.YEAR, 1);
        try {

            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");


            // Below API 23 the legacy KeyPairGeneratorSpec is used, which needs a Context; from
            // API 23 KeyGenParameterSpec restricts the key to signing with SHA-256 digests and
            // PKCS#1 padding.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(mContext)
                        .setAlias("AsisElektronik")
                        .setSubject(new X500Principal("CN=" + "ExampleVendor"))
                        .setSerialNumber(BigInteger.valueOf(1337))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                keyPairGenerator.initialize(spec);

            }
            else {
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("AsisElektronik", KeyProperties.PURPOSE_SIGN)
                        .setCertificateSubject(new X500Principal("CN=" + "ExampleVendor"))
                        .setDigests(KeyProperties.DIGEST_SHA256)

                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setCertificateSerialNumber(BigInteger.valueOf(1337))
                        .setCertificateNotBefore(start.getTime())
                        .setCertificateNotAfter(end.getTime())

                        .build();
                keyPairGenerator.initialize(spec);

            }
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null is required before the Android Keystore can be queried.
            keyStore.load(null);

            // Checking the alias first keeps an existing key pair from being replaced, so
            // signatures made earlier stay verifiable with the same public key.
            if (keyStore.getEntry("AsisElektronik",null) == null) {
                KeyPair keyPair = keyPairGenerator.generateKeyPair();
                Log.d(TAG, "Public Key is: " + keyPair.getPublic().toString());
            }
            else {
                Log.d("TEST","KeyStore null değil");
            }
        }
        catch (Exception ex){
            Log.d("TEST",ex.getMessage());
        }


    }


    /**
     * Converts the text with the platform default charset, signs it with the algorithm named by
     * SIGNATURE_SHA256withRSA and the stored private key, and returns null on any exception.
     */
    public String signData(String data) {
        byte[] dataInBytes=data.getBytes();

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            PrivateKey privatekey = (PrivateKey) keyStore.getKey("AsisElektronik",null);

            Signature s = Signature.getInstance(SIGNATURE_SHA256withRSA);
            s.initSign(privatekey);

            s.update(dataInBytes);

            // Base64.DEFAULT adds line breaks to longer output, so callers sending it on may need
            // to strip them.
            return Base64.encodeToString(s.sign(),Base64.DEFAULT);
        }catch (Exception ex){
            Log.d("TEST",ex.getMessage());

        }
        return null;
    }
}
