/*
 * Static helpers with no shared state, each working only on its arguments: LLRP bit-list slicing
 * sized by a type's width, integer-to-name lookups, hash and float arithmetic steps, CameraX
 * surface-combination building, a Compose placement offset and StringBuilder concatenation.
 */
package unnamed;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.TuplesKt;
import kotlin.ULong;

import okio.Path;

import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedShort;

public abstract class BitListFieldReader {
  /**
   * Slices from index length and takes UnsignedByte.length() bits, so the width comes from the
   * LLRP type and not from the caller.
   */
  public static LLRPBitList bitListFromByte(LLRPBitList bits, Integer length) {
    return bits.subList(length, UnsignedByte.length());
  }

  /**
   * Same as bitListFromByte, but the slice is sized by UnsignedShort.length().
   */
  public static LLRPBitList subListFromShortLength(LLRPBitList bits, Integer length) {
    return bits.subList(length, UnsignedShort.length());
  }

  /**
   * Maps 1 to 5 to state names; any other value, such as 0 or 6, returns the four-letter text
   * "null", not a null reference.
   */
  public static String captureStateName(int i) {
    if (i == 1) {
      return "UNINITIALIZED";
    }
    if (i == 2) {
      return "SESSION_INITIALIZED";
    }
    if (i == 3) {
      return "ON_CAPTURE_SESSION_STARTED";
    }
    if (i != 4) {
      return i != 5 ? "null" : "DE_INITIALIZED";
    }
    return "ON_CAPTURE_SESSION_ENDED";
  }

  /**
   * Starts at length + offset (for example 8 + 4 = 12) and passes length2 as the width; the int
   * sum wraps on overflow.
   */
  public static LLRPBitList subListFromOffset(int length, int offset, LLRPBitList bits, Integer length2) {
    return bits.subList(length + offset, length2);
  }

  /**
   * Example: scale 2, intra 3, scaleOther 10 and scaleToOther 0.5 give (10 - 6) * 0.5 = 2.
   */
  public static float scaleDifference(float scale, float intra, float scaleOther, float scaleToOther) {
    return (scaleOther - (scale * intra)) * scaleToOther;
  }

  /**
   * Adds the float's hash to i before multiplying by i2; f = 0f, i = 5 and i2 = 31 give 155, and
   * larger products wrap silently.
   */
  public static int hashFloatWithSeed(float f, int i, int i2) {
    return (Float.hashCode(f) + i) * i2;
  }

  /**
   * Boolean.hashCode is 1231 for true and 1237 for false, so true with i = 0 and i2 = 31 yields
   * 38161.
   */
  public static int hashBooleanWithSeed(int i, int i2, boolean z) {
    return (Boolean.hashCode(z) + i) * i2;
  }

  /**
   * Plain long multiplication keeps the low 64 bits, which equal the unsigned product modulo 2^64,
   * so the result is a valid ULong bit pattern.
   */
  public static long multiplyUnsignedLong(long j, long j2) {
    return ULong.constructor_impl(ULong.constructor_impl(j) * j2);
  }

  /**
   * Runs the scope's motion-frame handling for place first, then shifts position by the
   * apparent-to-real offset of the third argument, not of place.
   */
  public static long placeWithOffset(Placeable.PlacementScope placementScope, Placeable place, Placeable apparentToRealOffset,
      long position) {
    Placeable.PlacementScope._access$handleMotionFrameOfReferencePlacement(placementScope, place);
    return IntOffset.plus_qkQi6aY(position, Placeable._access$getApparentToRealOffset_nOcc_ac(apparentToRealOffset));
  }

  /**
   * The list receives surfaceCombination2, not the combination just extended, and the new empty
   * combination returned is for the caller to fill next.
   */
  public static SurfaceCombination addSurfaceConfigsToCombination(SurfaceConfig.ConfigType configType,
      SurfaceConfig.ConfigSize configSize, SurfaceCombination surfaceCombination, ArrayList arrayList,
      SurfaceCombination surfaceCombination2) {
    surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
    arrayList.add(surfaceCombination2);
    return new SurfaceCombination();
  }

  public static SurfaceCombination addCombinationAndStartNew(ArrayList arrayList, SurfaceCombination surfaceCombination) {
    arrayList.add(surfaceCombination);
    return new SurfaceCombination();
  }

  /**
   * i counts from the end, so 1 removes the last element; i must lie between 1 and the size for
   * the index to be valid.
   */
  public static Object removeVectorElementFromEnd(int i, MutableVector mutableVector) {
    return mutableVector.removeAt(mutableVector.getSize() - i);
  }

  /**
   * str is the prefix: (3, "a=", ";") gives "a=3;". A null str throws NullPointerException in the
   * StringBuilder constructor, while null values appended later become "null".
   */
  public static String concatIntWithSuffix(int i, String str, String str2) {
    return new StringBuilder(str).append(i).append(str2).toString();
  }

  public static String concatIntsWithSuffix(int i, String str, String str2, int i2) {
    return new StringBuilder(str).append(i).append(str2).append(i2).toString();
  }

  public static String concatLongWithSuffix(long j, String str) {
    return new StringBuilder(str).append(j).toString();
  }

  /**
   * A null obj is appended as the text "null".
   */
  public static String concatObjectWithSuffix(Object obj, String str) {
    return new StringBuilder(str).append(obj).toString().toString();
  }

  public static String concatIntCharSuffix(String str, int i, char c) {
    return new StringBuilder(str).append(i).append(c).toString();
  }

  public static String concatFragmentWithSuffix(String str, Fragment fragment, String str2) {
    return new StringBuilder(str).append(fragment).append(str2).toString();
  }

  public static String concatThreeStrings(String str, String str2, String str3) {
    return new StringBuilder(str).append(str2).append(str3).toString();
  }

  /**
   * Changes the caller's builder and returns its whole contents, not only the part added here.
   */
  public static String appendIntAndChar(StringBuilder stringBuilder, int i, char c) {
    stringBuilder.append(i);
    stringBuilder.append(c);
    return stringBuilder.toString();
  }

  public static String appendFourStrings(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
    stringBuilder.append(str);
    stringBuilder.append(str2);
    stringBuilder.append(str3);
    stringBuilder.append(str4);
    return stringBuilder.toString();
  }

  public static String concatPathWithSuffix(Path path, String str) {
    return new StringBuilder(str).append(path).toString();
  }

  /**
   * Returns the builder itself so the caller can keep appending.
   */
  public static StringBuilder newBuilderWithStrings(String str, String str2) {
    return new StringBuilder().append(str).append(str2);
  }

  /**
   * Maps 1 to 6; any other value gives the text "null".
   */
  public static String encoderStateName(int i) {
    switch (i) {
      case 1:
        return "INITIALIZING";
      case 2:
        return "IDLING";
      case 3:
        return "DISABLED";
      case 4:
        return "ENABLED";
      case 5:
        return "ERROR_ENCODER";
      case 6:
        return "ERROR_SOURCE";
      default:
        return "null";
    }
  }

  /**
   * Values outside 1 to 3 yield the text "null", as in the other lookups.
   */
  public static String colorName(int i) {
    if (i != 1) {
      if (i != 2) {
        return i != 3 ? "null" : "BLUE";
      }
      return "GREEN";
    }
    return "RED";
  }

  /**
   * Calls SnapshotStateMapKt.unsupported() and then returns a new KotlinNothingValueException, so
   * callers can write throw unsupportedOperation().
   */
  public static KotlinNothingValueException unsupportedOperation() {
    SnapshotStateMapKt.unsupported();
    return new KotlinNothingValueException();
  }

  /**
   * Both configs go into surfaceCombination1 in argument order.
   */
  public static void addSurfaceConfigPair(SurfaceConfig.ConfigType type1, SurfaceConfig.ConfigSize type2,
      SurfaceCombination surfaceCombination1, SurfaceConfig.ConfigType type3, SurfaceConfig.ConfigSize type4) {
    surfaceCombination1.addSurfaceConfig(SurfaceConfig.create(type1, type2));
    surfaceCombination1.addSurfaceConfig(SurfaceConfig.create(type3, type4));
  }

  public static void appendFourStringsVoid(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
    stringBuilder.append(str);
    stringBuilder.append(str2);
    stringBuilder.append(str3);
    stringBuilder.append(str4);
  }

  /**
   * The entry's own key is dropped; the pair combines the given key with the entry's value.
   */
  public static void addEntryPairToList(Map.Entry entry, String key, ArrayList list) {
    list.add(TuplesKt.to(key, entry.getValue()));
  }

  /**
   * Takes Bit.length() bits starting at index length.
   */
  public static LLRPBitList subListFromBitLength(LLRPBitList bits, Integer length) {
    return bits.subList(length, Bit.length());
  }
}
