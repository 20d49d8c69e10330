// Stand-in for io.realm.DynamicRealm: Realm's AAR cannot run on the JVM (native code and a Gradle
// bytecode transformer). Gives a migration the store's editable schema record.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
