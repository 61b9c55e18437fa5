// Stand-in for io.realm.RealmMigration (Realm Java). It is a stand-in: the in-memory store starts empty
// at the current schema version, so migrate() is never called.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
