/*
 * Supplies getBytes as the Latin-1 encoding of a fixed literal.
 */
package app.cert;

public final class EmptyCertSecond extends CertBase {
    public EmptyCertSecond(byte[] data) {
        super(data);
    }

    @Override
    public final byte[] getBytes() {
        return CertData.toLatin1Bytes("");
    }
}
