package sydabex.id.app.co.sydabex;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import sydabex.id.app.co.sydabex.createbase.MyMigration;

/**
 * Opens the default Realm that every screen reads the user, token and cart from.
 */
public class SydabexApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        // MyMigration upgrades only from version 0, so the schema is at version 1.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new MyMigration())
                .build());
    }
}
