// Stand-in for the phone's hardware keystore (a device), for the test host; see the class comment.
package com.evsaro.izmirimkart;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import telraNo.utils.KeyGuard;

/**
 * Stand-in for the phone's hardware keystore (a device), which Robolectric lacks: an in-memory
 * "AndroidKeyStore" that makes the app's RSA key pair from its KeyGenParameterSpec, keeps it under
 * its alias, and signs with it using the digest and padding that spec declares, under the
 * algorithm name the app asks for (KeyGuard's constant, whatever its value).
 */
final class DeviceKeyStore extends Provider {
    /**
     * Key pairs by alias; static, so every Generator, Store and Signer instance shares them. Both
     * maps are only touched while holding the keys lock.
     */
    private static final Map<String, KeyPair> keys = new HashMap<>();
    /**
     * The JCA signature algorithm each alias may sign with, written by Generator and read by
     * Signer.
     */
    private static final Map<String, String> signatures = new HashMap<>();

    /**
     * The JCA builds these services from the class names by reflection, so the nested classes must
     * stay public with their no-argument constructors.
     */
    DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "test host keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
        put("Signature." + KeyGuard.SIGNATURE_SHA256withRSA, Signer.class.getName());
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            // Key size alone gives no alias, digest or padding, all of which generateKeyPair reads
            // from the spec.
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // Only a KeyGenParameterSpec is taken; it must be set here before generateKeyPair
            // runs.
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException();
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Naming SunRsaSign keeps this lookup from resolving to this provider's own RSA
                // entry; the pair is 2048 bits whatever the spec asks.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                synchronized (keys) {
                    // Generating again under the same alias replaces the earlier pair and its
                    // algorithm.
                    keys.put(spec.getKeystoreAlias(), pair);
                    // The key signs only with the digest and padding its spec allows.
                    String padding = spec.getSignaturePaddings()[0].equals("PKCS1") ? "RSA" : "RSASSA-PSS";
                    // Only the first digest and padding count: SHA-256 with PKCS1 gives
                    // SHA256withRSA, SHA-256 with any other padding gives SHA256withRSASSA-PSS.
                    signatures.put(spec.getKeystoreAlias(), spec.getDigests()[0].replace("-", "") + "with" + padding);
                }
                return pair;
            } catch (Exception e) {
                // Any failure, including a spec never set or empty digest or padding arrays, comes
                // out as IllegalStateException carrying the cause.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Entries come only from Generator; every setter throws, and engineLoad does nothing so the
     * usual KeyStore load call succeeds before use.
     */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            synchronized (keys) {
                KeyPair pair = keys.get(alias);
                // The password is ignored; an unknown alias gives null.
                return pair == null ? null : pair.getPrivate();
            }
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            synchronized (keys) {
                // The empty Entry only tells that the alias exists; it carries no key.
                return keys.containsKey(alias) ? new KeyStore.Entry() { } : null;
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // No certificates are kept, so the public key is reachable only from the KeyPair that
            // generation returned.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            synchronized (keys) {
                keys.remove(alias);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (keys) {
                return Collections.enumeration(keys.keySet());
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            synchronized (keys) {
                return keys.containsKey(alias);
            }
        }

        @Override
        public int engineSize() {
            synchronized (keys) {
                return keys.size();
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every alias here holds a key pair, so each known alias is a key entry.
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /**
     * engineInitSign finds the algorithm recorded for the key and builds a SunRsaSign delegate,
     * and every update and sign goes to that delegate.
     */
    public static final class Signer extends SignatureSpi {
        private Signature signature;

        @Override
        protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
            String algorithm = null;
            synchronized (keys) {
                for (Map.Entry<String, KeyPair> e : keys.entrySet()) {
                    // Keys are matched by identity, so only the very object this keystore handed
                    // out is found, not an equal key from elsewhere.
                    if (e.getValue().getPrivate() == privateKey) algorithm = signatures.get(e.getKey());
                }
            }
            // A private key this keystore did not generate cannot sign through this provider.
            if (algorithm == null) throw new InvalidKeyException("not a key of this keystore");
            try {
                // SunRsaSign is named so the lookup does not come back to this Signer under the
                // same algorithm name.
                signature = Signature.getInstance(algorithm, "SunRsaSign");
            } catch (Exception e) {
                throw new InvalidKeyException(e);
            }
            signature.initSign(privateKey);
        }

        @Override
        protected void engineInitVerify(java.security.PublicKey publicKey) {
            // Verification is not offered; it needs another provider and the public key from the
            // generated pair.
            throw new UnsupportedOperationException();
        }

        @Override
        protected void engineUpdate(byte b) throws SignatureException {
            signature.update(b);
        }

        @Override
        protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
            signature.update(b, off, len);
        }

        @Override
        protected byte[] engineSign() throws SignatureException {
            return signature.sign();
        }

        @Override
        protected boolean engineVerify(byte[] sigBytes) {
            throw new UnsupportedOperationException();
        }

        @Override
        @Deprecated
        protected void engineSetParameter(String param, Object value) {
        }

        @Override
        @Deprecated
        protected Object engineGetParameter(String param) {
            return null;
        }
    }
}
