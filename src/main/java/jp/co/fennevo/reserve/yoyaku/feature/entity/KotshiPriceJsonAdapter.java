/*
 * Treats Price as having no members: JSON null gives null, any object is skipped and yields a new
 * Price, and writing produces null or an empty object.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiPriceJsonAdapter extends NamedJsonAdapter<Price> {
  public KotshiPriceJsonAdapter() {
    super("KotshiJsonAdapter(Price)");
  }

  @Override public Price fromJson(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NULL:
        return reader.nextNull();
      case BEGIN_OBJECT:
        reader.skipValue();
        return new Price();
      default:
        // Any other token reaches here and beginObject throws on it, so the AssertionError is
        // unreachable.
        reader.beginObject();
        throw new AssertionError();
    }
  }

  @Override public void toJson(JsonWriter writer, Price value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.endObject();
  }
}
