/*
 * Reads and writes NumOfGroup as a JSON object holding a Target, an int and two booleans. The
 * Target goes through an adapter fetched from Moshi in the constructor, and the rest is read
 * directly. fromJson refuses to build the object unless all four members were present and
 * non-null.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import jp.co.fennevo.reserve.yoyaku.common.Target;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiNumOfGroupJsonAdapter extends NamedJsonAdapter<NumOfGroup> {
  /**
   * Order sets the case numbers: target 0, consecutive 1, compePlan 2, withParty 3.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("target", "consecutive", "compePlan", "withParty");

  private final JsonAdapter<Target> targetAdapter;

  public KotshiNumOfGroupJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(NumOfGroup)");
    // How Target is encoded is left to whatever adapter the Moshi instance supplies for it.
    this.targetAdapter = moshi.adapter(Target.class);
  }

  @Override public NumOfGroup fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();

    Target target = null;

    // Primitive members keep a Set flag, since 0 or false can't show absence; target relies on
    // staying null.
    int consecutive = 0;
    boolean consecutiveSet = false;

    boolean compePlan = false;
    boolean compePlanSet = false;

    boolean withParty = false;
    boolean withPartySet = false;

    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // Whatever the Target adapter returns, including null, is stored; a null here is
          // reported as missing later.
          target = targetAdapter.fromJson(reader);
          break;
        }

        case 1: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            // nextInt fails on a number that isn't an exact int, such as 2.5 or one beyond int
            // range, instead of rounding.
            consecutive = reader.nextInt();
            consecutiveSet = true;
          }
          break;
        }

        case 2: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            compePlan = reader.nextBoolean();
            compePlanSet = true;
          }
          break;
        }

        case 3: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            withParty = reader.nextBoolean();
            withPartySet = true;
          }
          break;
        }

        // Unknown member names are consumed and their values skipped, so extra fields don't break
        // parsing.
        default: {
          reader.nextName();
          reader.skipValue();
        }
      }
    }

    reader.endObject();

    StringBuilder builder = null;
    if (target == null) {
      builder = KotshiUtils.appendNullableError(builder, "target");
    }
    if (!consecutiveSet) {
      builder = KotshiUtils.appendNullableError(builder, "consecutive");
    }
    if (!compePlanSet) {
      builder = KotshiUtils.appendNullableError(builder, "compePlan");
    }
    if (!withPartySet) {
      builder = KotshiUtils.appendNullableError(builder, "withParty");
    }
    // One exception lists every missing member; an object with only target and consecutive fails
    // for compePlan and withParty together.
    if (builder != null) {
      throw new NullPointerException(builder.toString());
    }

    return new NumOfGroup(target, consecutive, compePlan, withParty);
  }

  @Override public void toJson(JsonWriter writer, NumOfGroup value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("target");
    targetAdapter.toJson(writer, value.getTarget());
    writer.name("consecutive");
    writer.value(value.getConsecutive());
    writer.name("compePlan");
    writer.value(value.getCompePlan());
    writer.name("withParty");
    writer.value(value.getWithParty());
    writer.endObject();
  }
}
