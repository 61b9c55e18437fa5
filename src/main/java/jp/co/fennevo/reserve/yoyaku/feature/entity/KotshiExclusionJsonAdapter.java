/*
 * Reads and writes Exclusion as a JSON object of nine boolean flags. fromJson scans the members
 * once, matching names against a prebuilt options table, and records each value together with a
 * flag saying it was seen. It then checks that all nine were given before building the Exclusion.
 * toJson writes the same nine names in the same order from the getters, so a written object reads
 * back unchanged.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiExclusionJsonAdapter extends NamedJsonAdapter<Exclusion> {
  /**
   * Index order here is the case number in fromJson's switch: selectName returns 0 for compePlan
   * through 8 for fullReservationsPlan and -1 for any other name, so reordering this list means
   * renumbering the cases.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("compePlan", "openCompe", "throughPlay", "nightGame", "fourSomeOnly", "halfPlay", "onepReservation", "juniorPlan", "fullReservationsPlan");

  public KotshiExclusionJsonAdapter() {
    super("KotshiJsonAdapter(Exclusion)");
  }

  @Override public Exclusion fromJson(JsonReader reader) throws IOException {
    // A JSON null for the whole value gives a null Exclusion rather than an error; nextNull
    // consumes the token.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();

    // Each boolean has a companion Set flag because false is both the default and a real value;
    // only the flag tells an absent member from an explicit false.
    boolean compePlan = false;
    boolean compePlanSet = false;

    boolean openCompe = false;
    boolean openCompeSet = false;

    boolean throughPlay = false;
    boolean throughPlaySet = false;

    boolean nightGame = false;
    boolean nightGameSet = false;

    boolean fourSomeOnly = false;
    boolean fourSomeOnlySet = false;

    boolean halfPlay = false;
    boolean halfPlaySet = false;

    boolean onepReservation = false;
    boolean onepReservationSet = false;

    boolean juniorPlan = false;
    boolean juniorPlanSet = false;

    boolean fullReservationsPlan = false;
    boolean fullReservationsPlanSet = false;

    // Members may come in any order; if a name repeats, the later value wins.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // An explicit null is consumed but leaves the Set flag false, so it is reported as
          // missing below just like an absent member; the other eight cases behave the same.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            compePlan = reader.nextBoolean();
            compePlanSet = true;
          }
          break;
        }

        case 1: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            openCompe = reader.nextBoolean();
            openCompeSet = true;
          }
          break;
        }

        case 2: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            throughPlay = reader.nextBoolean();
            throughPlaySet = true;
          }
          break;
        }

        case 3: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            nightGame = reader.nextBoolean();
            nightGameSet = true;
          }
          break;
        }

        case 4: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            fourSomeOnly = reader.nextBoolean();
            fourSomeOnlySet = true;
          }
          break;
        }

        case 5: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            halfPlay = reader.nextBoolean();
            halfPlaySet = true;
          }
          break;
        }

        case 6: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            onepReservation = reader.nextBoolean();
            onepReservationSet = true;
          }
          break;
        }

        case 7: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            juniorPlan = reader.nextBoolean();
            juniorPlanSet = true;
          }
          break;
        }

        case 8: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            fullReservationsPlan = reader.nextBoolean();
            fullReservationsPlanSet = true;
          }
          break;
        }

        // On -1 selectName has not consumed the name, so it is read here and its value skipped
        // whatever its shape, letting unknown members pass.
        default: {
          reader.nextName();
          reader.skipValue();
        }
      }
    }

    reader.endObject();

    // Missing members are collected rather than thrown one at a time, so one exception covers them
    // all; input holding only compePlan and halfPlay fails naming the other seven.
    StringBuilder builder = null;
    if (!compePlanSet) {
      builder = KotshiUtils.appendNullableError(builder, "compePlan");
    }
    if (!openCompeSet) {
      builder = KotshiUtils.appendNullableError(builder, "openCompe");
    }
    if (!throughPlaySet) {
      builder = KotshiUtils.appendNullableError(builder, "throughPlay");
    }
    if (!nightGameSet) {
      builder = KotshiUtils.appendNullableError(builder, "nightGame");
    }
    if (!fourSomeOnlySet) {
      builder = KotshiUtils.appendNullableError(builder, "fourSomeOnly");
    }
    if (!halfPlaySet) {
      builder = KotshiUtils.appendNullableError(builder, "halfPlay");
    }
    if (!onepReservationSet) {
      builder = KotshiUtils.appendNullableError(builder, "onepReservation");
    }
    if (!juniorPlanSet) {
      builder = KotshiUtils.appendNullableError(builder, "juniorPlan");
    }
    if (!fullReservationsPlanSet) {
      builder = KotshiUtils.appendNullableError(builder, "fullReservationsPlan");
    }
    if (builder != null) {
      // Missing fields surface as a NullPointerException, not a Moshi data exception.
      throw new NullPointerException(builder.toString());
    }

    return new Exclusion(compePlan, openCompe, throughPlay, nightGame, fourSomeOnly, halfPlay, onepReservation, juniorPlan, fullReservationsPlan);
  }

  @Override public void toJson(JsonWriter writer, Exclusion value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    // Every field is written with its name regardless of value, so output always has all nine
    // members.
    writer.beginObject();
    writer.name("compePlan");
    writer.value(value.getCompePlan());
    writer.name("openCompe");
    writer.value(value.getOpenCompe());
    writer.name("throughPlay");
    writer.value(value.getThroughPlay());
    writer.name("nightGame");
    writer.value(value.getNightGame());
    writer.name("fourSomeOnly");
    writer.value(value.getFourSomeOnly());
    writer.name("halfPlay");
    writer.value(value.getHalfPlay());
    writer.name("onepReservation");
    writer.value(value.getOnepReservation());
    writer.name("juniorPlan");
    writer.value(value.getJuniorPlan());
    writer.name("fullReservationsPlan");
    writer.value(value.getFullReservationsPlan());
    writer.endObject();
  }
}
