// Stand-in for io.realm.FieldAttribute (Realm Java), used only by migration code that the in-memory
// stand-in never runs.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
