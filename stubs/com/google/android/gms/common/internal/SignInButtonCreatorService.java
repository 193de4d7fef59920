// Stand-in for the Play services sign-in service: answers with a wrapper of its own.
package com.google.android.gms.common.internal;

import com.google.android.gms.dynamic.IObjectWrapper;

public class SignInButtonCreatorService extends ISignInButtonCreator.Stub {
    @Override
    public IObjectWrapper a(IObjectWrapper context, int buttonSize, int colorScheme) {
        return new Button(context, new SignInButtonConfig(buttonSize, colorScheme));
    }

    @Override
    public IObjectWrapper a(IObjectWrapper context, SignInButtonConfig config) {
        return new Button(context, config);
    }

    /**
     * Keeps only the arguments, where the real service wraps a built button view.
     */
    public static class Button extends IObjectWrapper.Stub {
        public final IObjectWrapper context;
        public final SignInButtonConfig config;

        Button(IObjectWrapper context, SignInButtonConfig config) {
            this.context = context;
            this.config = config;
        }
    }
}
