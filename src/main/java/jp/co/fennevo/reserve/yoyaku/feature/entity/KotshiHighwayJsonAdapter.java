package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

/**
 * Any JSON object becomes a new Highway with its contents skipped. Output is always an empty
 * object.
 */
public final class KotshiHighwayJsonAdapter extends NamedJsonAdapter<Highway> {
  public KotshiHighwayJsonAdapter() {
    super("KotshiJsonAdapter(Highway)");
  }

  @Override public Highway fromJson(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NULL:
        return reader.nextNull();
      case BEGIN_OBJECT:
        reader.skipValue();
        return new Highway();
      default:
        // beginObject throws on every token reaching here, so the AssertionError cannot be hit.
        reader.beginObject();
        throw new AssertionError();
    }
  }

  @Override public void toJson(JsonWriter writer, Highway value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.endObject();
  }
}
