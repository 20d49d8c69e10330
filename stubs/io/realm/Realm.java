// Stand-in for io.realm.Realm: the served Realm AAR holds only native libraries and needs Realm's
// Gradle bytecode transformer, so it cannot run on the JVM. Rows live in memory, one store per
// app files directory, held by reference (changing a found object changes the stored row).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** All rows and the schema of one Realm file; guarded by its own monitor. */
    static final class Store {
        final Map<Class<?>, List<Object>> rows = new HashMap<>();
        final RealmSchema schema = new RealmSchema();
        long version = -1;
    }

    /**
     * Rows and schema versions live only in these in-memory maps, so they are lost when the
     * process ends, unlike Realm, which keeps them in a file on disk.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static String directory;
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        directory = (app != null ? app : context).getFilesDir().getAbsolutePath();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized String directory() {
        if (directory == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        return directory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration config;
        Store store;
        synchronized (Realm.class) {
            config = defaultConfiguration;
            if (config == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm");
            }
            store = STORES.get(config.directory);
            if (store == null) {
                store = new Store();
                STORES.put(config.directory, store);
            }
        }
        synchronized (store) {
            if (store.version < 0) {
                store.version = config.schemaVersion;
            } else if (store.version < config.schemaVersion) {
                if (config.migration == null) {
                    throw new IllegalStateException("Schema version raised but no migration set");
                }
                config.migration.migrate(new DynamicRealm(store.schema), store.version,
                        config.schemaVersion);
                store.version = config.schemaVersion;
            } else if (store.version > config.schemaVersion) {
                throw new IllegalArgumentException("Stored schema version " + store.version
                        + " is newer than the configured " + config.schemaVersion);
            }
        }
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return copyToRealm(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * Unlike Realm, which stores and returns a managed copy, this stub stores the given object
     * itself, so later edits to the argument change the stored row.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm");
        }
        synchronized (store) {
            checkInTransaction();
            List<Object> list = store.rows.get(object.getClass());
            if (list == null) {
                list = new ArrayList<>();
                store.rows.put(object.getClass(), list);
            }
            if (indexOf(list, object) < 0) {
                list.add(object);
            }
        }
        return object;
    }

    /** Detached shallow copies: each declared instance field is copied into a new object. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        // Realm copies managed objects deeply and refuses unmanaged ones; this stub copies field
        // values only one level deep and accepts any object.
        List<E> copies = new ArrayList<>();
        try {
            for (E object : objects) {
                Constructor<?> constructor = object.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                @SuppressWarnings("unchecked")
                E copy = (E) constructor.newInstance();
                for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            field.set(copy, field.get(object));
                        }
                    }
                }
                copies.add(copy);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy Realm object", e);
        }
        return copies;
    }

    /** Runs the transaction now; on an exception the row lists are restored and it is rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        synchronized (store) {
            if (inTransaction) {
                throw new IllegalStateException("This Realm is already in a write transaction");
            }
            Map<Class<?>, List<Object>> backup = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : store.rows.entrySet()) {
                backup.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (Throwable t) {
                // Only which objects are in each list is restored; field values set on stored
                // objects during the failed transaction stay changed, whereas Realm discards every
                // change of a cancelled transaction.
                store.rows.clear();
                store.rows.putAll(backup);
                throw t;
            } finally {
                inTransaction = false;
            }
        }
    }

    /**
     * Runs the transaction at once on its own Realm instance, then posts onSuccess or onError to
     * the calling thread's Looper (called directly when that thread has none).
     */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        Throwable failure = null;
        try {
            // Realm runs an async transaction on a background thread; here it runs at once on the
            // calling thread, which blocks until it ends.
            new Realm(store).executeTransaction(transaction);
        } catch (Throwable t) {
            failure = t;
        }
        final Throwable error = failure;
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new IllegalStateException("Async transaction failed", error);
                }
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(callback);
        } else {
            callback.run();
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction");
        }
    }

    /** Rows of one class; callers hold the store monitor. */
    List<Object> rows(Class<?> clazz) {
        List<Object> list = store.rows.get(clazz);
        return list != null ? list : new ArrayList<>();
    }

    /** Removes these objects (by identity) from the store. */
    void delete(List<?> objects) {
        synchronized (store) {
            checkInTransaction();
            for (Object object : objects) {
                List<Object> list = rows(object.getClass());
                int i = indexOf(list, object);
                if (i >= 0) {
                    list.remove(i);
                }
            }
        }
    }

    private static int indexOf(List<Object> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                return i;
            }
        }
        return -1;
    }
}
