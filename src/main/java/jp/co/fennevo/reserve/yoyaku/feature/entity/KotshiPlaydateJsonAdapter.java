/*
 * Reads and writes Playdate as a JSON object with from and to members, both converted by a
 * CalendarDay adapter taken from Moshi in the constructor. fromJson requires both to be non-null
 * after parsing, and toJson writes them back under the same names.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiPlaydateJsonAdapter extends NamedJsonAdapter<Playdate> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("from", "to");

  private final JsonAdapter<CalendarDay> calendarDayAdapter;

  public KotshiPlaydateJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(Playdate)");
    // The one CalendarDay adapter serves both members, so they always share one encoding.
    this.calendarDayAdapter = moshi.adapter(CalendarDay.class);
  }

  @Override public Playdate fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();

    CalendarDay from = null;

    CalendarDay to = null;

    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // No null check before delegating; a null from the adapter or an absent member both
          // leave the field null and fail the check below.
          from = calendarDayAdapter.fromJson(reader);
          break;
        }

        case 1: {
          to = calendarDayAdapter.fromJson(reader);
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
    if (from == null) {
      builder = KotshiUtils.appendNullableError(builder, "from");
    }
    if (to == null) {
      builder = KotshiUtils.appendNullableError(builder, "to");
    }
    // No ordering between from and to is checked here; a range whose from comes after to still
    // builds.
    if (builder != null) {
      throw new NullPointerException(builder.toString());
    }

    return new Playdate(from, to);
  }

  @Override public void toJson(JsonWriter writer, Playdate value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("from");
    calendarDayAdapter.toJson(writer, value.getFrom());
    writer.name("to");
    calendarDayAdapter.toJson(writer, value.getTo());
    writer.endObject();
  }
}
