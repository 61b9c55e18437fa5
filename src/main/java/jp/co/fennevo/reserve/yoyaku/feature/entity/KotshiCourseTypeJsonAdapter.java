/*
 * Moshi adapter treating CourseType as fieldless: fromJson returns null for a JSON null or a new
 * CourseType for any object, discarding its contents, and toJson writes null or {}.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiCourseTypeJsonAdapter extends NamedJsonAdapter<CourseType> {
  public KotshiCourseTypeJsonAdapter() {
    super("KotshiJsonAdapter(CourseType)");
  }

  @Override public CourseType fromJson(JsonReader reader) throws IOException {
    switch (reader.peek()) {
      case NULL:
        return reader.nextNull();
      case BEGIN_OBJECT:
        reader.skipValue();
        return new CourseType();
      default:
        // Reached for any token besides null and an object; beginObject throws there, so the
        // AssertionError never runs.
        reader.beginObject();
        throw new AssertionError();
    }
  }

  @Override public void toJson(JsonWriter writer, CourseType value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.endObject();
  }
}
