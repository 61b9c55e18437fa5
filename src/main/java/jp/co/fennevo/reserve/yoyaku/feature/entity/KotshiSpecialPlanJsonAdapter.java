/*
 * Converts SpecialPlan as a member-less type: a JSON null reads as null, any object is skipped
 * whole into a new SpecialPlan, and writing emits null or {}.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiSpecialPlanJsonAdapter extends NamedJsonAdapter<SpecialPlan> {
  public KotshiSpecialPlanJsonAdapter() {
    super("KotshiJsonAdapter(SpecialPlan)");
  }

  @Override public SpecialPlan fromJson(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NULL:
        return reader.nextNull();
      case BEGIN_OBJECT:
        // Skipping covers nested content too, so a populated object still yields an empty
        // instance.
        reader.skipValue();
        return new SpecialPlan();
      default:
        reader.beginObject();
        throw new AssertionError();
    }
  }

  @Override public void toJson(JsonWriter writer, SpecialPlan value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.endObject();
  }
}
