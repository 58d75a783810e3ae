/*
 * Carries one of three rule codes, 0 Inclusive, 1 Exclusive and 2 Continue, as a validated
 * unsigned-byte value, with lookups from code to name and back. The bit-list, name and number
 * constructors report through ErrorReporter and throw when the input is outside those three.
 * set(int) and set(String) report and keep the previous value instead.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotoFilterRuleRuleType extends UnsignedByte implements LLRPEnumeration {

  public static final int Inclusive = 0;

  public static final int Exclusive = 1;

  public static final int Continue = 2;

  /**
   * A decoded 3, for example, fails isValidValue after decodeBinary, is reported, and construction
   * ends in a NullPointerException from throw null.
   */
  public MotoFilterRuleRuleType(LLRPBitList list) {
    Logger.getLogger(MotoFilterRuleRuleType.class);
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
      return "Inclusive";
    } else if (1 == val) {
      return "Exclusive";
    } else if (2 == val) {
      return "Continue";
    }
    // Numbers outside 0 to 2 give an empty name.
    return "";
  }

  @Override
  public final int getValue(String str) {
    // Matching ignores case, so "CONTINUE" returns 2, whereas isValidName needs the exact
    // spelling. Anything else returns -1.
    if (str.equalsIgnoreCase("Inclusive")) {
      return 0;
    } else if (str.equalsIgnoreCase("Exclusive")) {
      return 1;
    } else if (str.equalsIgnoreCase("Continue")) {
      return 2;
    }
    return -1;
  }

  @Override
  public boolean isValidName(String str) {
    if (str.equals("Inclusive")) {
      return true;
    } else if (str.equals("Exclusive")) {
      return true;
    } else if (str.equals("Continue")) {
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
    if (isValidValue(val)) {
      a = val;
    } else {
      ErrorReporter.report("value not allowed");
    }
  }

  /**
   * Only exact names are accepted: "Exclusive" stores 1, while "exclusive" is reported as "Name
   * not allowed" and the constructor throws.
   */
  public MotoFilterRuleRuleType(String val) {
    Logger.getLogger(MotoFilterRuleRuleType.class);
    if (isValidName(val)) {
      a = getValue(val);
    } else {
      ErrorReporter.report("Name not allowed");
      throw null;
    }
  }

  public MotoFilterRuleRuleType(int val) {
    super(val);
    Logger.getLogger(MotoFilterRuleRuleType.class);
    if (!isValidValue(val)) {
      ErrorReporter.report("Value not allowed");
      throw null;
    }
  }
}
