// Stand-in for io.realm.RealmObject: Realm's AAR cannot run on the JVM (native code and a Gradle
// bytecode transformer). Base class that marks the app's stored model classes.
package io.realm;

public abstract class RealmObject {
}
