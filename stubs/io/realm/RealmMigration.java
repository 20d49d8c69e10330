// Stand-in for io.realm.RealmMigration: Realm's AAR cannot run on the JVM (native code and a
// Gradle bytecode transformer). Called when the stored schema version is older than configured.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
