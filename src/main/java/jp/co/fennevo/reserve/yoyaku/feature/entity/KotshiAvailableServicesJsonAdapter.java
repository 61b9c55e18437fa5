/*
 * Moshi adapter that treats AvailableServices as a type with no fields. Reading yields null for a
 * JSON null, or a fresh instance after skipping the whole object. Writing emits null or an empty
 * object.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiAvailableServicesJsonAdapter extends NamedJsonAdapter<AvailableServices> {
  public KotshiAvailableServicesJsonAdapter() {
    super("KotshiJsonAdapter(AvailableServices)");
  }

  @Override public AvailableServices fromJson(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NULL:
        return reader.nextNull();
      case BEGIN_OBJECT:
        reader.skipValue();
        return new AvailableServices();
      default:
        // Any token other than null or an object lands here; beginObject throws on it, so the
        // AssertionError below is never reached.
        reader.beginObject();
        throw new AssertionError();
    }
  }

  @Override public void toJson(JsonWriter writer, AvailableServices value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.endObject();
  }
}
