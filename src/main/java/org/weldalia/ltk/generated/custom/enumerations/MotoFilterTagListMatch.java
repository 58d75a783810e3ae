/*
 * Stores one of two match codes, 0 Inclusive and 1 Exclusive, as a validated unsigned-byte value
 * and converts between code and name. The three constructors reject any other input by reporting
 * through ErrorReporter and throwing, while set(int) and set(String) only report. Inclusive and
 * Exclusive have the same numbers as in MotoFilterRuleRuleType, which adds Continue as 2.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotoFilterTagListMatch extends UnsignedByte
    implements LLRPEnumeration {

  public static final int Inclusive = 0;

  public static final int Exclusive = 1;

  /**
   * decodeBinary fills in the value before the check reads it. A decoded 2 is reported, and throw
   * null raises a NullPointerException.
   */
  public MotoFilterTagListMatch(LLRPBitList list) {
    Logger.getLogger(MotoFilterTagListMatch.class);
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
    }
    return "";
  }

  @Override
  public final int getValue(String str) {
    // Case is ignored here but not in isValidName, so "exclusive" gives 1 here and is rejected by
    // set(String). No match gives -1.
    if (str.equalsIgnoreCase("Inclusive")) {
      return 0;
    } else if (str.equalsIgnoreCase("Exclusive")) {
      return 1;
    }
    return -1;
  }

  @Override
  public boolean isValidName(String str) {
    if (str.equals("Inclusive")) {
      return true;
    } else if (str.equals("Exclusive")) {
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
    if (isValidValue(val)) {
      a = val;
    } else {
      ErrorReporter.report("value not allowed");
    }
  }

  public MotoFilterTagListMatch(String val) {
    Logger.getLogger(MotoFilterTagListMatch.class);
    if (isValidName(val)) {
      a = getValue(val);
    } else {
      ErrorReporter.report("Name not allowed");
      throw null;
    }
  }

  /**
   * super(val) runs first. Then any val other than 0 or 1 is reported and the constructor throws.
   */
  public MotoFilterTagListMatch(int val) {
    super(val);
    Logger.getLogger(MotoFilterTagListMatch.class);
    if (!isValidValue(val)) {
      ErrorReporter.report("Value not allowed");
      throw null;
    }
  }
}
