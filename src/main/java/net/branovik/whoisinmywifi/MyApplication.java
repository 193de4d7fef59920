/*
 * Builds the ObjectBox store once when the app starts; activities such as HomeActivity reach it
 * through getBoxStore.
 */
package net.branovik.whoisinmywifi;

import android.app.Application;

import io.objectbox.BoxStore;

public class MyApplication extends Application {
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        boxStore = MyObjectBox.createStoreBuilder()
                .androidContext(this)
                .build();
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
