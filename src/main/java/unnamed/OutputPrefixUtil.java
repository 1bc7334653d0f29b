package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Builds the output prefix bytes for the prefix types "TINK", "LEGACY", "RAW" and "CRUNCHY".
 */
public final class OutputPrefixUtil {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * @return a 5-byte prefix (marker byte followed by the id) for LEGACY, CRUNCHY and TINK,
     *     or an empty array for RAW.
     */
    public static byte[] prefixBytes(final KeyParameters.OutputPrefixType prefixType) throws GeneralSecurityException {
        switch (prefixType.getType()) {
            case LEGACY:
            case CRUNCHY:
                return ByteBuffer.allocate(5)
                        .put((byte)0).putInt(prefixType.getId()).array();
            case TINK:
                return ByteBuffer.allocate(5)
                        .put((byte)1).putInt(prefixType.getId()).array();
            case RAW:
                return EMPTY_BYTES;
            default:
                throw new GeneralSecurityException("unknown output prefix type");
        }
    }

}
