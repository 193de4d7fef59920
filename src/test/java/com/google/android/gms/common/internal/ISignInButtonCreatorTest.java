/*
 * Checks the binder plumbing of the sign-in button creator against SignInButtonCreatorService, in
 * one process under Robolectric. Calls made through a Proxy on the service's binder must reach the
 * service with their arguments. A transaction code that the service doesn't handle must be
 * refused.
 */
package com.google.android.gms.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.google.android.gms.common.internal.SignInButtonCreatorService.Button;
import com.google.android.gms.dynamic.IObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ISignInButtonCreatorTest {
    private final SignInButtonCreatorService service = new SignInButtonCreatorService();

    @Test
    public void proxyCallsArriveInOrder() throws Exception {
        assertSame(service, ISignInButtonCreator.Stub.a(service.asBinder()));
        ISignInButtonCreator proxy = new ISignInButtonCreator.Stub.Proxy(service.asBinder());
        IObjectWrapper context = new IObjectWrapper.Stub() {};
        // Each returned Button carries the context and config that the service got, so each call's
        // arguments can be checked against what it was passed.
        Button first = (Button) proxy.a(context, 1, 2);
        Button second = (Button) proxy.a(context, new SignInButtonConfig(3, 4));
        assertSame(context, first.context);
        assertEquals(1, first.config.buttonSize);
        assertEquals(2, first.config.colorScheme);
        assertSame(context, second.context);
        assertEquals(3, second.config.buttonSize);
        assertEquals(4, second.config.colorScheme);
    }

    @Test
    public void unknownCodeReturnsFalse() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.internal.ISignInButtonCreator");
        // Because a valid interface token is written, the false result can come only from code 3
        // itself.
        assertFalse(service.transact(3, data, Parcel.obtain(), 0));
    }
}
