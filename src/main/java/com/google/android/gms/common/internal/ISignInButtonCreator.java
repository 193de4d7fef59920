/*
 * Declares a Binder interface with two remote calls. Each call takes an IObjectWrapper plus either
 * two ints or a SignInButtonConfig, and returns an IObjectWrapper. Stub.a(IBinder) returns the
 * in-process implementation when queryLocalInterface finds one; otherwise it wraps the binder in a
 * Proxy. The Proxy writes the arguments into a Parcel and passes it to a(code, data) with code 1
 * or 2. Stub's a(code, ...) reads the arguments back in the same order, calls the implementation
 * and writes the result into reply.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ISignInButtonCreator extends IInterface {

    public static abstract class Stub extends com.google.android.gms.internal.stable.zzb implements com.google.android.gms.common.internal.ISignInButtonCreator {

        public static class Proxy extends com.google.android.gms.internal.stable.zza implements com.google.android.gms.common.internal.ISignInButtonCreator {
            Proxy(IBinder iBinder) {
                // The same descriptor string is used by Stub's constructor and by the
                // queryLocalInterface lookup in Stub.a.
                super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
            }

            @Override // com.google.android.gms.common.internal.ISignInButtonCreator
            public IObjectWrapper a(IObjectWrapper iObjectWrapper, int firstValue, int secondValue) throws RemoteException {
                Parcel data = d();
                com.google.android.gms.internal.stable.zzc.a(data, iObjectWrapper);
                // The ints are written after the wrapper, firstValue before secondValue, matching
                // case 1. There the two readInt calls are evaluated left to right, so a call with
                // (5, 9) is read back as firstValue 5 and secondValue 9.
                data.writeInt(firstValue);
                data.writeInt(secondValue);
                Parcel reply = a(1, data);
                IObjectWrapper result = IObjectWrapper.Stub.a(reply.readStrongBinder());
                // The reply is recycled only after the result binder has been read from it.
                reply.recycle();
                return result;
            }

            @Override // com.google.android.gms.common.internal.ISignInButtonCreator
            public IObjectWrapper a(IObjectWrapper iObjectWrapper, SignInButtonConfig signInButtonConfig) throws RemoteException {
                Parcel data = d();
                com.google.android.gms.internal.stable.zzc.a(data, iObjectWrapper);
                com.google.android.gms.internal.stable.zzc.a(data, signInButtonConfig);
                // Code 2 selects case 2 in the Stub, which reads the config back with
                // SignInButtonConfig.CREATOR.
                Parcel reply = a(2, data);
                IObjectWrapper result = IObjectWrapper.Stub.a(reply.readStrongBinder());
                reply.recycle();
                return result;
            }
        }

        public Stub() {
            super("com.google.android.gms.common.internal.ISignInButtonCreator");
        }

        /**
         * A null binder yields null; a binder from another process is wrapped in a new Proxy on
         * each call.
         */
        public static com.google.android.gms.common.internal.ISignInButtonCreator a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            return queryLocalInterface instanceof com.google.android.gms.common.internal.ISignInButtonCreator ? (com.google.android.gms.common.internal.ISignInButtonCreator) queryLocalInterface : new Proxy(iBinder);
        }

        @Override
        protected boolean a(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            IObjectWrapper wrapper;
            switch (code) {
                case 1:
                    wrapper = a(IObjectWrapper.Stub.a(parcel.readStrongBinder()), parcel.readInt(), parcel.readInt());
                    break;
                case 2:
                    wrapper = a(IObjectWrapper.Stub.a(parcel.readStrongBinder()), com.google.android.gms.internal.stable.zzc.a(parcel, SignInButtonConfig.CREATOR));
                    break;
                default:
                    return false;
            }
            reply.writeNoException();
            com.google.android.gms.internal.stable.zzc.a(reply, wrapper);
            return true;
        }
    }

    IObjectWrapper a(IObjectWrapper iObjectWrapper, int firstValue, int secondValue) throws RemoteException;

    IObjectWrapper a(IObjectWrapper iObjectWrapper, SignInButtonConfig signInButtonConfig) throws RemoteException;
}
