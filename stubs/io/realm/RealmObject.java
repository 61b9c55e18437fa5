// Stand-in for io.realm.RealmObject (Realm Java): base class of the model classes. It is a stand-in; an
// object is managed while it is a row of the in-memory store kept by Realm.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object as a row, or null while it is unmanaged or deleted. */
    transient Realm.Store store;

    public final void deleteFromRealm() {
        Realm.Store owner = store;
        if (owner == null) {
            throw new IllegalStateException(
                    "Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        owner.checkInTransaction();
        owner.remove(this);
    }
}
