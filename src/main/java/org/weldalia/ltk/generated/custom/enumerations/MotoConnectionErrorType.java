/*
 * Holds one of two connection error codes, 0 for Unknown_error and 1 for
 * Region_Not_Configured_error, as a checked unsigned-byte value, and translates between code and
 * name. Constructors throw after reporting an invalid code or name, while set only reports.
 * getName returns an empty string, and getValue returns -1, for anything else.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotoConnectionErrorType extends UnsignedByte
    implements LLRPEnumeration {

  public static final int Unknown_error = 0;

  public static final int Region_Not_Configured_error = 1;

  /**
   * The decoded value is checked after decodeBinary. A byte that decodes to 2 is reported, and
   * throw null then raises a NullPointerException.
   */
  public MotoConnectionErrorType(LLRPBitList list) {
    Logger.getLogger(MotoConnectionErrorType.class);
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
      return "Unknown_error";
    } else if (1 == val) {
      return "Region_Not_Configured_error";
    }
    return "";
  }

  @Override
  public final int getValue(String str) {
    // This ignores case, while isValidName does not, so "unknown_error" maps to 0 here but fails
    // validation.
    if (str.equalsIgnoreCase("Unknown_error")) {
      return 0;
    } else if (str.equalsIgnoreCase("Region_Not_Configured_error")) {
      return 1;
    }
    return -1;
  }

  @Override
  public boolean isValidName(String str) {
    if (str.equals("Unknown_error")) {
      return true;
    } else if (str.equals("Region_Not_Configured_error")) {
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
    // For an invalid number only "value not allowed" is reported, and the held value is left as
    // before.
    if (isValidValue(val)) {
      a = val;
    } else {
      ErrorReporter.report("value not allowed");
    }
  }

  public MotoConnectionErrorType(String val) {
    Logger.getLogger(MotoConnectionErrorType.class);
    if (isValidName(val)) {
      a = getValue(val);
    } else {
      ErrorReporter.report("Name not allowed");
      throw null;
    }
  }

  public MotoConnectionErrorType(int val) {
    super(val);
    Logger.getLogger(MotoConnectionErrorType.class);
    if (!isValidValue(val)) {
      ErrorReporter.report("Value not allowed");
      throw null;
    }
  }
}
