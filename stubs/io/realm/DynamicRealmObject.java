// Stand-in for io.realm.DynamicRealmObject (Realm Java). It is a stand-in: only reached from migration
// transforms, which the in-memory store never runs, so no instance is ever created.
package io.realm;

import java.util.Date;

public abstract class DynamicRealmObject {

    /**
     * Realm's public constructor, which wraps a managed object, is absent here.
     */
    DynamicRealmObject() {
    }

    public abstract String getString(String fieldName);

    public abstract boolean getBoolean(String fieldName);

    public abstract int getInt(String fieldName);

    public abstract void set(String fieldName, Object value);

    public abstract void setBoolean(String fieldName, boolean value);

    public abstract void setInt(String fieldName, int value);

    public abstract void setDate(String fieldName, Date value);
}
