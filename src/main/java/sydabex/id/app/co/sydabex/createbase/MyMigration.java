/*
 * Realm schema migration that, when moving up from version 0, creates a DataUser class with one
 * String field, address.
 */
package sydabex.id.app.co.sydabex.createbase;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Only an old version of 0 is handled; any higher old version passes through with no
        // schema change.
        if (oldVersion == 0) {

            schema.create("DataUser")
                    .addField("address",String.class);
        }
    }
}
