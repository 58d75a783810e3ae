/*
 * Validates and names the five untraceable result codes, 0 (Success) through 4, held in the
 * inherited unsigned-byte value. The three constructors reject anything outside that set by
 * reporting through ErrorReporter and throwing. set(int) and set(String) report but keep the
 * previous value. This set has no password error code, so the numbering differs from
 * MotoC1G2RecommissionOpSpecResultType: here Insufficient_Power is 1, not 2.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotoC1G2UntraceableOpSpecResultType extends UnsignedByte
    implements LLRPEnumeration {

  public static final int Success = 0;

  public static final int Insufficient_Power = 1;

  public static final int Nonspecific_Tag_Error = 2;

  public static final int No_Response_From_Tag = 3;

  public static final int Nonspecific_Reader_Error = 4;

  /**
   * Validation reads the value that decodeBinary has just filled in. A decoded 5 fails
   * isValidValue, is reported, and throw null ends construction with a NullPointerException.
   */
  public MotoC1G2UntraceableOpSpecResultType(LLRPBitList list) {
    Logger.getLogger(MotoC1G2UntraceableOpSpecResultType.class);
    decodeBinary(list);
    if (!this.isValidValue(new Integer(this.toInteger()))) {
      ErrorReporter.report("Value not allowed");
      throw null;
    }
  }

  public static int length() {
    return UnsignedByte.length();
  }

  @Override
  public final String getName(int val) {
    if (0 == val) {
      return "Success";
    } else if (1 == val) {
      return "Insufficient_Power";
    } else if (2 == val) {
      return "Nonspecific_Tag_Error";
    } else if (3 == val) {
      return "No_Response_From_Tag";
    } else if (4 == val) {
      return "Nonspecific_Reader_Error";
    }
    // Numbers outside 0 to 4 map to an empty string.
    return "";
  }

  @Override
  public final int getValue(String str) {
    // Case is ignored here but not in isValidName, so "success" converts to 0 here yet is refused
    // by set(String) and the String constructor. No match returns -1.
    if (str.equalsIgnoreCase("Success")) {
      return 0;
    } else if (str.equalsIgnoreCase("Insufficient_Power")) {
      return 1;
    } else if (str.equalsIgnoreCase("Nonspecific_Tag_Error")) {
      return 2;
    } else if (str.equalsIgnoreCase("No_Response_From_Tag")) {
      return 3;
    } else if (str.equalsIgnoreCase("Nonspecific_Reader_Error")) {
      return 4;
    }
    return -1;
  }

  @Override
  public boolean isValidName(String str) {
    if (str.equals("Success")) {
      return true;
    } else if (str.equals("Insufficient_Power")) {
      return true;
    } else if (str.equals("Nonspecific_Tag_Error")) {
      return true;
    } else if (str.equals("No_Response_From_Tag")) {
      return true;
    } else if (str.equals("Nonspecific_Reader_Error")) {
      return true;
    }
    return false;
  }

  @Override
  public boolean isValidValue(int value) {
    if (value == 0) {
      return true;
    } else if (value == 1) {
      return true;
    } else if (value == 2) {
      return true;
    } else if (value == 3) {
      return true;
    } else if (value == 4) {
      return true;
    }
    return false;
  }

  @Override
  public final void set(String val) {
    if (isValidName(val)) {
      a = getValue(val);
    } else {
      ErrorReporter.report("name not allowed");
    }
  }

  @Override
  public String toString() {
    return this.getName(this.toInteger());
  }

  @Override
  public final void set(int val) {
    // A rejected number is only reported, and the object keeps its earlier value.
    if (isValidValue(val)) {
      a = val;
    } else {
      ErrorReporter.report("value not allowed");
    }
  }

  /**
   * The name must match a constant exactly, so "Insufficient_Power" sets the held value to 1.
   */
  public MotoC1G2UntraceableOpSpecResultType(String val) {
    Logger.getLogger(MotoC1G2UntraceableOpSpecResultType.class);
    if (isValidName(val)) {
      a = getValue(val);
    } else {
      ErrorReporter.report("Name not allowed");
      throw null;
    }
  }

  public MotoC1G2UntraceableOpSpecResultType(int val) {
    super(val);
    Logger.getLogger(MotoC1G2UntraceableOpSpecResultType.class);
    if (!isValidValue(val)) {
      ErrorReporter.report("Value not allowed");
      throw null;
    }
  }
}
