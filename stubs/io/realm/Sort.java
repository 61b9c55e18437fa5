// Stand-in for io.realm.Sort (Realm Java): sort direction used by the in-memory Realm stand-in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
