// Stand-in for io.realm.DynamicRealm (Realm Java). It is a stand-in: migrations are never run against
// the in-memory store, so no instance is ever created.
package io.realm;

public abstract class DynamicRealm {

    DynamicRealm() {
    }

    public abstract RealmSchema getSchema();
}
