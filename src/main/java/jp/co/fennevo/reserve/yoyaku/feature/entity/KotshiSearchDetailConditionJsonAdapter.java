/*
 * Reads and writes SearchDetailCondition as a JSON object with a single string member,
 * somecondition. fromJson picks that member out, skips any others, and throws if it was absent or
 * null; toJson writes it back under the same name.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiSearchDetailConditionJsonAdapter extends NamedJsonAdapter<SearchDetailCondition> {
  /**
   * Single entry, so selectName returns 0 for somecondition and -1 for everything else.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("somecondition");

  public KotshiSearchDetailConditionJsonAdapter() {
    super("KotshiJsonAdapter(SearchDetailCondition)");
  }

  @Override public SearchDetailCondition fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();

    String somecondition = null;

    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            // nextString also accepts a JSON number and returns its text, but a boolean or object
            // here throws.
            somecondition = reader.nextString();
          }
          break;
        }

        default: {
          reader.nextName();
          reader.skipValue();
        }
      }
    }

    reader.endObject();

    StringBuilder builder = null;
    // An explicit JSON null and a missing member end the same way, in a NullPointerException
    // naming somecondition.
    if (somecondition == null) {
      builder = KotshiUtils.appendNullableError(builder, "somecondition");
    }
    if (builder != null) {
      throw new NullPointerException(builder.toString());
    }

    return new SearchDetailCondition(somecondition);
  }

  @Override public void toJson(JsonWriter writer, SearchDetailCondition value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("somecondition");
    writer.value(value.getSomecondition());
    writer.endObject();
  }
}
