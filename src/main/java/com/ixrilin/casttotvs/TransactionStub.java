/*
 * A base Binder that registers itself under a descriptor and routes incoming calls to one of two
 * overridable handlers chosen by variant. onTransact lets Binder take system codes above
 * LAST_CALL_TRANSACTION and checks the interface token for user codes. It then sends the call to
 * handleTransaction for variant 0, or to handleOtherTransaction for any other variant.
 */
package com.ixrilin.casttotvs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class TransactionStub extends Binder implements IInterface {
    public final int variant;

    public boolean handleOtherTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }

    public TransactionStub(String descriptor, int variant) {
        this.attachInterface(this, descriptor);
        this.variant = variant;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int variant = this.variant;
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // A system code Binder handles ends here; an unhandled one still reaches the variant
            // handlers, without an interface check.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Variant 0 uses handleTransaction, every other variant handleOtherTransaction.
        if (variant != 0) {
            return this.handleOtherTransaction(code, data, reply);
        }
        return this.handleTransaction(code, data, reply);
    }
}
