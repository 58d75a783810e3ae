/*
 * Validates and names the four codes 0 (Within_Range) to 3 (Lower_Than_Upper_Limit), held in the
 * value inherited from UnsignedByte. Building from a bit list, a name or a number checks the
 * input, and anything else is reported through ErrorReporter before the constructor throws.
 * set(int) and set(String) run the same checks but only report on failure. getName and getValue
 * translate both ways, and toString returns the name of the current code.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotoFilterRSSIRangeMatch extends UnsignedByte
    implements LLRPEnumeration {

  public static final int Within_Range = 0;

  public static final int Outside_Range = 1;

  public static final int Greater_Than_Lower_Limit = 2;

  public static final int Lower_Than_Upper_Limit = 3;

  /**
   * Validation must follow decodeBinary because it reads the decoded number. A value of 4 or more
   * is reported, and throw null raises a NullPointerException.
   */
  public MotoFilterRSSIRangeMatch(LLRPBitList list) {
    Logger.getLogger(MotoFilterRSSIRangeMatch.class);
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
      return "Within_Range";
    } else if (1 == val) {
      return "Outside_Range";
    } else if (2 == val) {
      return "Greater_Than_Lower_Limit";
    } else if (3 == val) {
      return "Lower_Than_Upper_Limit";
    }
    // Numbers other than 0 to 3 give an empty string.
    return "";
  }

  @Override
  public final int getValue(String str) {
    // The lookup ignores case, so "outside_range" returns 1 here, although isValidName's exact
    // comparison rejects it. Unmatched names give -1.
    if (str.equalsIgnoreCase("Within_Range")) {
      return 0;
    } else if (str.equalsIgnoreCase("Outside_Range")) {
      return 1;
    } else if (str.equalsIgnoreCase("Greater_Than_Lower_Limit")) {
      return 2;
    } else if (str.equalsIgnoreCase("Lower_Than_Upper_Limit")) {
      return 3;
    }
    return -1;
  }

  @Override
  public boolean isValidName(String str) {
    if (str.equals("Within_Range")) {
      return true;
    } else if (str.equals("Outside_Range")) {
      return true;
    } else if (str.equals("Greater_Than_Lower_Limit")) {
      return true;
    } else if (str.equals("Lower_Than_Upper_Limit")) {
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
    }
    return false;
  }

  @Override
  public final void set(String val) {
    // Only exact names pass, so set("Within_Range") stores 0. A misspelt name is reported and the
    // value is unchanged.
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

  public MotoFilterRSSIRangeMatch(String val) {
    Logger.getLogger(MotoFilterRSSIRangeMatch.class);
    if (isValidName(val)) {
      a = getValue(val);
    } else {
      ErrorReporter.report("Name not allowed");
      throw null;
    }
  }

  public MotoFilterRSSIRangeMatch(int val) {
    super(val);
    Logger.getLogger(MotoFilterRSSIRangeMatch.class);
    if (!isValidValue(val)) {
      ErrorReporter.report("Value not allowed");
      throw null;
    }
  }
}
