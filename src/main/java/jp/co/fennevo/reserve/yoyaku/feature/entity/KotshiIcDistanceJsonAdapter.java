/*
 * Handles IcDistance as an empty JSON object: a JSON null reads as null, any object is skipped
 * whole and becomes a new IcDistance, and writing gives null or {}.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiIcDistanceJsonAdapter extends NamedJsonAdapter<IcDistance> {
  public KotshiIcDistanceJsonAdapter() {
    super("KotshiJsonAdapter(IcDistance)");
  }

  @Override public IcDistance fromJson(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NULL:
        return reader.nextNull();
      case BEGIN_OBJECT:
        reader.skipValue();
        return new IcDistance();
      default:
        // Non-null, non-object tokens end here; beginObject throws on them, so the AssertionError
        // is only a formal fallthrough.
        reader.beginObject();
        throw new AssertionError();
    }
  }

  @Override public void toJson(JsonWriter writer, IcDistance value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.endObject();
  }
}
