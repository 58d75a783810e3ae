/*
 * Holds an unsigned-short field limited to the seven codes 1 through 7, and converts between those
 * codes and their names. Every constructor checks its input. For anything outside that set it
 * reports through ErrorReporter, and then throw null raises a NullPointerException. set(String)
 * and set(int) apply the same checks but only report, keeping the previous value. Zero is not a
 * member, so a bit list that decodes to 0 is rejected. getValue matches names ignoring case, while
 * isValidName insists on the exact spelling, which keeps the name paths case-sensitive.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.ErrorReporter;

public class GenericParameterType extends UnsignedShort implements LLRPEnumeration
{
    public static final int TAG_HANDLE_16 = 1;
    public static final int CRC_16 = 2;
    public static final int DR_1 = 3;
    public static final int M_1 = 4;
    public static final int TRExt_1 = 5;
    public static final int AccessPassword_XOR_2_32 = 6;
    public static final int CONFIG_XOR_16 = 7;

    public GenericParameterType(String name)
    {
        Logger.getLogger(GenericParameterType.class);
        if (!isValidName(name))
        {
            ErrorReporter.report("Name not allowed");
            throw null;
        }
        else
        {
            // isValidName has just accepted the name, so getValue returns one of 1 to 7 here,
            // never -1.
            a = getValue(name);
        }
    }

    public GenericParameterType(LLRPBitList value)
    {
        Logger.getLogger(GenericParameterType.class);
        decodeBinary(value);
        // Only the decoded number is checked, so a bit list decoding to 0, or to 8 or more, fails
        // here.
        if (!isValidValue(new Integer(toInteger())))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public GenericParameterType(int value)
    {
        super(value);
        Logger.getLogger(GenericParameterType.class);
        if (!isValidValue(value))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public static int length()
    {
        // Delegates to UnsignedShort, so the field takes the same width as a plain unsigned short.
        return UnsignedShort.length();
    }

    @Override
    public final String getName(int value)
    {
        if (TAG_HANDLE_16 == value)
        {
            return "TAG_HANDLE_16";
        }
        else if (CRC_16 == value)
        {
            return "CRC_16";
        }
        else if (DR_1 == value)
        {
            return "DR_1";
        }
        else if (M_1 == value)
        {
            return "M_1";
        }
        else if (TRExt_1 == value)
        {
            return "TRExt_1";
        }
        else if (AccessPassword_XOR_2_32 == value)
        {
            return "AccessPassword_XOR_2_32";
        }
        else if (CONFIG_XOR_16 == value)
        {
            return "CONFIG_XOR_16";
        }
        else
        {
            // Numbers outside 1 to 7 map to the empty string, which toString also returns for
            // them.
            return "";
        }
    }

    @Override
    public final int getValue(String name)
    {
        // Case is ignored here: "crc_16" would give 2. But isValidName("crc_16") is false, so the
        // constructor and set(String) reject it before reaching this.
        if (name.equalsIgnoreCase("TAG_HANDLE_16"))
        {
            // The literals 1 to 7 returned by this chain match the constants one for one, so
            // changing a constant means changing its literal here too.
            return 1;
        }
        else if (name.equalsIgnoreCase("CRC_16"))
        {
            return 2;
        }
        else if (name.equalsIgnoreCase("DR_1"))
        {
            return 3;
        }
        else if (name.equalsIgnoreCase("M_1"))
        {
            return 4;
        }
        else if (name.equalsIgnoreCase("TRExt_1"))
        {
            return 5;
        }
        else if (name.equalsIgnoreCase("AccessPassword_XOR_2_32"))
        {
            return 6;
        }
        else if (name.equalsIgnoreCase("CONFIG_XOR_16"))
        {
            return 7;
        }
        else
        {
            return -1;
        }
    }

    @Override
    public boolean isValidName(String name)
    {
        if (name.equals("TAG_HANDLE_16"))
        {
            return true;
        }
        else if (name.equals("CRC_16"))
        {
            return true;
        }
        else if (name.equals("DR_1"))
        {
            return true;
        }
        else if (name.equals("M_1"))
        {
            return true;
        }
        else if (name.equals("TRExt_1"))
        {
            return true;
        }
        else if (name.equals("AccessPassword_XOR_2_32"))
        {
            return true;
        }
        else if (name.equals("CONFIG_XOR_16"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean isValidValue(int value)
    {
        boolean valueOk = true;
        switch (value)
        {
            // The seven cases list every constant, so adding a code means adding it here as well
            // as in getName, getValue and isValidName.
            case TAG_HANDLE_16: case CRC_16: case DR_1: case M_1: case TRExt_1: case AccessPassword_XOR_2_32: case CONFIG_XOR_16:
                valueOk = true;
                break;
            default:
                valueOk = false;
                break;
        }
        return valueOk;
    }

    @Override
    public final void set(String name)
    {
        if (isValidName(name))
        {
            a = getValue(name);
        }
        else
        {
            // Reports without throwing, so the object keeps whatever value it held.
            ErrorReporter.report("name not allowed");
        }
    }

    @Override
    public String toString()
    {
        return getName(toInteger());
    }

    @Override
    public final void set(int value)
    {
        if (isValidValue(value))
        {
            a = value;
        }
        else
        {
            ErrorReporter.report("value not allowed");
        }
    }
}
