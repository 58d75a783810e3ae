/*
 * Names and checks the six recommission result codes, 0 (Success) through 5
 * (Nonspecific_Reader_Error), on top of the value that UnsignedByte holds. Each constructor checks
 * its input against isValidValue or isValidName. A constructor given a bit list, a name or a
 * number outside the set reports through ErrorReporter and then throws. The two set methods also
 * report on bad input, but they only leave the held value as it was. getName and getValue
 * translate in both directions, and toString uses getName.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotoC1G2RecommissionOpSpecResultType extends UnsignedByte
    implements LLRPEnumeration {

  /**
   * Codes run without gaps from 0 to 5, and isValidValue, getName and getValue each list the same
   * six.
   */
  public static final int Success = 0;

  public static final int Zero_Kill_Password_Error = 1;

  public static final int Insufficient_Power = 2;

  public static final int Nonspecific_Tag_Error = 3;

  public static final int No_Response_From_Tag = 4;

  public static final int Nonspecific_Reader_Error = 5;

  /**
   * decodeBinary must run first because the check reads the decoded number back through toInteger.
   * A decoded 6, for example, fails isValidValue and is reported as "Value not allowed", and then
   * throw null raises a NullPointerException.
   */
  public MotoC1G2RecommissionOpSpecResultType(LLRPBitList list) {
    Logger.getLogger(MotoC1G2RecommissionOpSpecResultType.class);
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
      return "Zero_Kill_Password_Error";
    } else if (2 == val) {
      return "Insufficient_Power";
    } else if (3 == val) {
      return "Nonspecific_Tag_Error";
    } else if (4 == val) {
      return "No_Response_From_Tag";
    } else if (5 == val) {
      return "Nonspecific_Reader_Error";
    }
    // Any number outside 0 to 5 gives an empty string, not an exception.
    return "";
  }

  @Override
  public final int getValue(String str) {
    // Matching ignores case, so "success" gives 0 here, although isValidName's exact equals
    // rejects it. Unknown names give -1, and a null str throws a NullPointerException.
    if (str.equalsIgnoreCase("Success")) {
      return 0;
    } else if (str.equalsIgnoreCase("Zero_Kill_Password_Error")) {
      return 1;
    } else if (str.equalsIgnoreCase("Insufficient_Power")) {
      return 2;
    } else if (str.equalsIgnoreCase("Nonspecific_Tag_Error")) {
      return 3;
    } else if (str.equalsIgnoreCase("No_Response_From_Tag")) {
      return 4;
    } else if (str.equalsIgnoreCase("Nonspecific_Reader_Error")) {
      return 5;
    }
    return -1;
  }

  @Override
  public boolean isValidName(String str) {
    if (str.equals("Success")) {
      return true;
    } else if (str.equals("Zero_Kill_Password_Error")) {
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
    } else if (value == 5) {
      return true;
    }
    return false;
  }

  @Override
  public final void set(String val) {
    // Only an exact name passes. Otherwise "name not allowed" is reported, nothing is thrown and
    // the held value stays unchanged.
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

  public MotoC1G2RecommissionOpSpecResultType(String val) {
    Logger.getLogger(MotoC1G2RecommissionOpSpecResultType.class);
    if (isValidName(val)) {
      a = getValue(val);
    } else {
      ErrorReporter.report("Name not allowed");
      throw null;
    }
  }

  public MotoC1G2RecommissionOpSpecResultType(int val) {
    super(val);
    Logger.getLogger(MotoC1G2RecommissionOpSpecResultType.class);
    if (!isValidValue(val)) {
      ErrorReporter.report("Value not allowed");
      throw null;
    }
  }
}
