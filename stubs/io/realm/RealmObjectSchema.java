// Stand-in for io.realm.RealmObjectSchema: Realm's AAR cannot run on the JVM (native code and a
// Gradle bytecode transformer). Records one class's field names and types.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public synchronized RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException(className + " already has field " + fieldName);
        }
        fields.put(fieldName, fieldType);
        return this;
    }
}
