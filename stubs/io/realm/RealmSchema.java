// Stand-in for io.realm.RealmSchema (Realm Java). It is a stand-in: only reached from migrations, which
// the in-memory store never runs, so no instance is ever created.
package io.realm;

public abstract class RealmSchema {

    RealmSchema() {
    }

    public abstract RealmObjectSchema get(String className);

    public abstract boolean contains(String className);

    public abstract void remove(String className);

    public abstract RealmObjectSchema create(String className);
}
