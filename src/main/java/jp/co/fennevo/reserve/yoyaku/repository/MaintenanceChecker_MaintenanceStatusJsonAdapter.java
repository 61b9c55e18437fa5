/*
 * Converts between a JSON object and a MaintenanceChecker.MaintenanceStatus that carries one
 * string field, isMaintenance. fromJson walks the object's names, reads only that one and skips
 * every other pair; toJson writes the same single name. Both directions share one String adapter
 * taken from the Moshi instance given to the constructor.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * The adapter that @JsonClass(generateAdapter = true) on MaintenanceStatus asks Moshi for, written
 * as Moshi's code generator writes it: reads "isMaintenance" and skips every other name.
 */
public final class MaintenanceChecker_MaintenanceStatusJsonAdapter extends JsonAdapter<MaintenanceChecker.MaintenanceStatus> {
  /**
   * The option list is built once so that selectName can match "isMaintenance" as index 0 without
   * comparing strings on every name.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("isMaintenance");

  private final JsonAdapter<String> nullableStringAdapter;

  public MaintenanceChecker_MaintenanceStatusJsonAdapter(Moshi moshi) {
    this.nullableStringAdapter = moshi.adapter(String.class);
  }

  @Override public MaintenanceChecker.MaintenanceStatus fromJson(JsonReader reader) throws IOException {
    // Stays null when the object has no isMaintenance name, so the status is built with null
    // rather than failing; if the name appears twice, the last value wins.
    String isMaintenance = null;
    reader.beginObject();
    while (reader.hasNext()) {
      if (reader.selectName(OPTIONS) == 0) {
        isMaintenance = nullableStringAdapter.fromJson(reader);
      } else {
        // The name and its value must both be skipped, or the reader would be left between them
        // and the next loop step would read the value as a name.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new MaintenanceChecker.MaintenanceStatus(isMaintenance);
  }

  @Override public void toJson(JsonWriter writer, MaintenanceChecker.MaintenanceStatus value) throws IOException {
    if (value == null) {
      // A null status is refused here rather than written as JSON null.
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("isMaintenance");
    nullableStringAdapter.toJson(writer, value.isMaintenance());
    writer.endObject();
  }

  @Override public String toString() {
    return "GeneratedJsonAdapter(MaintenanceChecker.MaintenanceStatus)";
  }
}
