// Stand-in for io.realm.RealmObjectSchema (Realm Java). It is a stand-in: only reached from migrations,
// which the in-memory store never runs, so no instance is ever created.
package io.realm;

public abstract class RealmObjectSchema {

    /** Applied to each object of the class by {@link #transform}. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema() {
    }

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    public abstract RealmObjectSchema removeField(String fieldName);

    public abstract RealmObjectSchema addPrimaryKey(String fieldName);

    public abstract RealmObjectSchema removePrimaryKey();

    public abstract RealmObjectSchema transform(Function function);
}
