/*
 * Reads and writes HomeMenu as a JSON object with a string list, a string and a boolean. The list
 * goes through a Moshi adapter for ArrayList of String obtained once in the constructor, and the
 * other two members are read directly. fromJson requires all three before building the HomeMenu.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiHomeMenuJsonAdapter extends NamedJsonAdapter<HomeMenu> {
  /**
   * Positions 0 to 2 match the case numbers in fromJson.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("menu", "detailMenu", "isFreeword");

  private final JsonAdapter<ArrayList<String>> stringListAdapter;

  public KotshiHomeMenuJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(HomeMenu)");
    // Resolved from the passed Moshi instance, so list parsing follows whatever adapter it
    // supplies for that type.
    this.stringListAdapter = moshi.adapter(Types.newParameterizedType(ArrayList.class, String.class));
  }

  @Override public HomeMenu fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();

    ArrayList<String> menu = null;

    String detailMenu = null;

    // isFreeword needs a Set flag since false is a valid value; menu and detailMenu use null for
    // absence instead.
    boolean isFreeword = false;
    boolean isFreewordSet = false;

    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // The value is handed to the list adapter as is; a null result is reported as missing
          // below.
          menu = stringListAdapter.fromJson(reader);
          break;
        }

        case 1: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            detailMenu = reader.nextString();
          }
          break;
        }

        case 2: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            isFreeword = reader.nextBoolean();
            isFreewordSet = true;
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

    // An explicit JSON null counts as missing for each of the three members, and every missing
    // name goes into one NullPointerException.
    StringBuilder builder = null;
    if (menu == null) {
      builder = KotshiUtils.appendNullableError(builder, "menu");
    }
    if (detailMenu == null) {
      builder = KotshiUtils.appendNullableError(builder, "detailMenu");
    }
    if (!isFreewordSet) {
      builder = KotshiUtils.appendNullableError(builder, "isFreeword");
    }
    if (builder != null) {
      throw new NullPointerException(builder.toString());
    }

    return new HomeMenu(menu, detailMenu, isFreeword);
  }

  @Override public void toJson(JsonWriter writer, HomeMenu value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("menu");
    stringListAdapter.toJson(writer, value.getMenu());
    writer.name("detailMenu");
    writer.value(value.getDetailMenu());
    writer.name("isFreeword");
    writer.value(value.isFreeword());
    writer.endObject();
  }
}
