/*
 * Converts between the seven recommission operation codes 1 to 7 and their names, keeping the
 * number in the value inherited from UnsignedByte. There is no code 0. isValidValue rejects it, so
 * a bit list that decodes to 0 or a call to the int constructor with 0 reports and throws, and
 * getName(0) returns an empty string. The constructors enforce validity by reporting through
 * ErrorReporter and then throwing. set(int) and set(String) only report and keep the previous
 * value. toString goes through toInteger and getName, so it gives the name of the held code.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotoC1G2RecommissionOperation extends UnsignedByte
    implements LLRPEnumeration {

  public static final int Undo_And_Disable_Block_Permalock = 1;

  public static final int Disable_User_Memory = 2;

  public static final int Disable_User_Memory_2ndOption = 3;

  public static final int Undo_Lock_And_Make_Passwords_Unreadable = 4;

  public static final int Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable = 5;

  public static final int Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable = 6;

  public static final int Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption = 7;

  /**
   * The check must follow decodeBinary because it reads the decoded number through toInteger. If
   * the list holds 0 or 8, "Value not allowed" is reported and throw null raises a
   * NullPointerException, so no such instance is returned.
   */
  public MotoC1G2RecommissionOperation(LLRPBitList list) {
    Logger.getLogger(MotoC1G2RecommissionOperation.class);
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
    if (1 == val) {
      return "Undo_And_Disable_Block_Permalock";
    } else if (2 == val) {
      return "Disable_User_Memory";
    } else if (3 == val) {
      return "Disable_User_Memory_2ndOption";
    } else if (4 == val) {
      return "Undo_Lock_And_Make_Passwords_Unreadable";
    } else if (5 == val) {
      return "Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable";
    } else if (6 == val) {
      return "Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable";
    } else if (7 == val) {
      return "Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption";
    }
    // Any number outside 1 to 7, including 0, gives an empty string.
    return "";
  }

  @Override
  public final int getValue(String str) {
    // This ignores case, unlike the exact match in isValidName, so a lowercase name converts here
    // yet is rejected by set(String) and the String constructor. Any unmatched name returns -1.
    if (str.equalsIgnoreCase("Undo_And_Disable_Block_Permalock")) {
      return 1;
    } else if (str.equalsIgnoreCase("Disable_User_Memory")) {
      return 2;
    } else if (str.equalsIgnoreCase("Disable_User_Memory_2ndOption")) {
      return 3;
    } else if (str.equalsIgnoreCase("Undo_Lock_And_Make_Passwords_Unreadable")) {
      return 4;
    } else if (str
        .equalsIgnoreCase("Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable")) {
      return 5;
    } else if (str
        .equalsIgnoreCase("Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable")) {
      return 6;
    } else if (str
        .equalsIgnoreCase("Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption")) {
      return 7;
    }
    return -1;
  }

  @Override
  public boolean isValidName(String str) {
    if (str.equals("Undo_And_Disable_Block_Permalock")) {
      return true;
    } else if (str.equals("Disable_User_Memory")) {
      return true;
    } else if (str.equals("Disable_User_Memory_2ndOption")) {
      return true;
    } else if (str.equals("Undo_Lock_And_Make_Passwords_Unreadable")) {
      return true;
    } else if (str
        .equals("Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable")) {
      return true;
    } else if (str
        .equals("Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable")) {
      return true;
    } else if (str
        .equals("Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption")) {
      return true;
    }
    return false;
  }

  @Override
  public boolean isValidValue(int value) {
    // Cases 1 to 7 fall through to a single true, while 0, negative numbers and anything above 7
    // reach default.
    switch (value) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        return true;
      default:
        return false;
    }
  }

  /**
   * An invalid name is reported as "name not allowed" and the held value stays unchanged. Unlike
   * the String constructor, this does not throw.
   */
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
   * The name is checked exactly, and if it passes getValue supplies its code, so
   * "Disable_User_Memory" stores 2. A failing name is reported and the constructor throws.
   */
  public MotoC1G2RecommissionOperation(String val) {
    Logger.getLogger(MotoC1G2RecommissionOperation.class);
    if (isValidName(val)) {
      a = getValue(val);
    } else {
      ErrorReporter.report("Name not allowed");
      throw null;
    }
  }

  /**
   * super(val) runs before the range check. When val is outside 1 to 7 the constructor reports
   * "Value not allowed" and throws.
   */
  public MotoC1G2RecommissionOperation(int val) {
    super(val);
    Logger.getLogger(MotoC1G2RecommissionOperation.class);
    if (!isValidValue(val)) {
      ErrorReporter.report("Value not allowed");
      throw null;
    }
  }
}
