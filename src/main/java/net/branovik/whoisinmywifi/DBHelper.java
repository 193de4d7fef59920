/*
 * Opens the asset-packaged SQLite database macvendor.db at version 3 with forced upgrade turned
 * on, and holds two column lists, each made of id, mac and a vendor column.
 */
package net.branovik.whoisinmywifi;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper {

    public static final String[] vendorColumns = new String[]{"id", "mac", "vendor"};
    public static final String[] macVendorsColumns = new String[]{"id", "mac", "macvendors"};

    public DBHelper(Context context) {
        super(context, "macvendor.db", null, 3);
        setForcedUpgrade();
    }
}
