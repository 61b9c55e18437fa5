/*
 * Adapter mapping PlayStyle to and from an empty JSON object: null stays null, any object is
 * consumed and replaced by a new PlayStyle, and output is null or {}.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiPlayStyleJsonAdapter extends NamedJsonAdapter<PlayStyle> {
  public KotshiPlayStyleJsonAdapter() {
    super("KotshiJsonAdapter(PlayStyle)");
  }

  @Override public PlayStyle fromJson(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NULL:
        return reader.nextNull();
      case BEGIN_OBJECT:
        // The whole object, nested members included, is consumed, so any fields sent are ignored.
        reader.skipValue();
        return new PlayStyle();
      default:
        reader.beginObject();
        throw new AssertionError();
    }
  }

  @Override public void toJson(JsonWriter writer, PlayStyle value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.endObject();
  }
}
