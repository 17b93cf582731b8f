/*
 * Exposes certificate bytes as a binder object that answers two transaction codes, and defines
 * equality by a hash fixed at construction followed by a byte comparison. Subclasses supply
 * getCertBytes, while certHash comes from the constructor's array, so hashCode and transaction
 * code 2 never call the subclass.
 */
package app.cert;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import binder.BinderStub;
import binder.ParcelHelper;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import internal.Checks;
import internal.ICertData;

public abstract class CertData extends BinderStub implements ICertData {

    /**
     * Served by getCertHash, hashCode and transaction code 2, and checked first in equals.
     */
    public final int certHash;

    public static final int ZERO = 0;

    public CertData(byte[] data) {
        super("com.google.android.gms.common.internal.ICertData");
        // Certificate data must be exactly 25 bytes long.
        Checks.check(data.length == 25);
        // Arrays.hashCode depends on content, so two arrays with equal bytes give the same hash.
        certHash = Arrays.hashCode(data);
    }

    public static byte[] toLatin1Bytes(String str) {
        try {
            // ISO-8859-1 maps each char to one byte and is a required Java charset, so the catch
            // below should not run.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    // Code 1 returns the wrapped certificate bytes, code 2 returns the hash.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                // Calls the subclass's getCertBytes on every transaction.
                IObjectWrapper wrapper = getWrapper();

                // The status header goes before the payload, matching the order a reader expects
                // in the reply.
                reply.writeNoException();
                ParcelHelper.writeWrapper(reply, wrapper);

                return true;
            case 2:
                reply.writeNoException();
                reply.writeInt(certHash);

                return true;
        }

        // Any other code is reported as not handled.
        return false;
    }

    public abstract byte[] getCertBytes();

    @Override
    public final IObjectWrapper getWrapper() {
        byte[] bytes = getCertBytes();
        return new ObjectWrapper<>(bytes);
    }

    @Override
    public final int getCertHash() {
        return certHash;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ICertData) {
            try {
                ICertData that = (ICertData) object;
                // The cheap hash test runs before fetching the other object's bytes.
                if (that.getCertHash() == certHash) {
                    IObjectWrapper wrapper = that.getWrapper();
                    if (wrapper != null) {
                        byte[] bytes = (byte[]) ObjectWrapper.unwrap(wrapper);
                        // Compares against getCertBytes, not the array passed to the constructor.
                        return Arrays.equals(getCertBytes(), bytes);
                    }
                }
            } catch (RemoteException e) {
                Log.e(
                        "GoogleCertificates",
                        "Failed to get Google certificates from remote",
                        e
                );
                // A failed remote call counts as not equal.
                return false;
            }
        }

        // Reached for non-ICertData objects, a hash mismatch or a null wrapper.
        return false;
    }

    @Override
    public final int hashCode() {
        return certHash;
    }
}
