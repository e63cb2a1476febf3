/*
 * Builds a bundle of three keys from a short string. A three-character input is padded with "0" to
 * four characters and decoded, and the decoded values are read in turn into a PrimaryKey, a
 * SecondaryKeyData and a TertiaryKey via ObjectFactory.forValue.
 */
package keyring;

import keys.PrimaryKey;
import keys.SecondaryKeyData;
import keys.TertiaryKey;
import util.ByteReader;
import util.KeyDecoder;
import util.ObjectFactory;

import org.apache.commons.lang3.StringUtils;

public final class KeyBundle extends KeyBase {

	private static final long serialVersionUID = 5154895810563519768L;
	private PrimaryKey primaryKey;
    private SecondaryKeyData secondaryKey;
    private TertiaryKey tertiaryKey;
    
	public KeyBundle(String bundle) {
		// only three-character bundles are decoded
		if (bundle == null || bundle.length() != 3)
			return;

		// For example, "abc" becomes "abc0" before decoding. When the early return above is taken,
		// for null or any other length, all three keys stay null.
		ByteReader reader = new ByteReader(KeyDecoder.decode(StringUtils.rightPad(bundle, 4, "0")));

		primaryKey = ObjectFactory.forValue((int) reader.read(), PrimaryKey.class);
		secondaryKey = ObjectFactory.forValue((int) reader.read(), SecondaryKeyData.class);
		tertiaryKey = ObjectFactory.forValue((int) reader.read(), TertiaryKey.class);
	}
}
