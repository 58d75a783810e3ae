/*
 * Holds an unsigned-short field that may only take the seven codes 1 through 7, SUCCESS0 up to
 * SUCCESS0_HEADER_1, and converts between codes and names. The constructors from a name, a bit
 * list or an int validate first. On failure they report through ErrorReporter and then throw null,
 * which surfaces as a NullPointerException. The two set methods use the same checks but only
 * report, so a rejected input leaves the stored value as it was. getValue ignores case when
 * matching names, but isValidName does not, so only exact spellings pass the name-based paths.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.ErrorReporter;

public class GenericResponseSpecType extends UnsignedShort implements LLRPEnumeration
{
    public static final int SUCCESS0 = 1;
    public static final int HANDLE_VALIDATE = 2;
    public static final int CRC16_VALIDATE = 3;
    public static final int CRC5_VALIDATE_64 = 4;
    public static final int CALIBRATE_USERDATA_512 = 5;
    public static final int RECV_DATA_16 = 6;
    public static final int SUCCESS0_HEADER_1 = 7;

    public GenericResponseSpecType(String name)
    {
        Logger.getLogger(GenericResponseSpecType.class);
        if (!isValidName(name))
        {
            ErrorReporter.report("Name not allowed");
            throw null;
        }
        else
        {
            // Guarded by isValidName, so the result is one of 1 to 7 and never the -1 fallback.
            a = getValue(name);
        }
    }

    public GenericResponseSpecType(LLRPBitList value)
    {
        Logger.getLogger(GenericResponseSpecType.class);
        decodeBinary(value);
        // The decoded number is what gets checked. 0, which no constant uses, fails here just like
        // 8 or above.
        if (!isValidValue(new Integer(toInteger())))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public GenericResponseSpecType(int value)
    {
        super(value);
        Logger.getLogger(GenericResponseSpecType.class);
        if (!isValidValue(value))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public static int length()
    {
        // Uses the unsigned short length, so this field matches its base type's width.
        return UnsignedShort.length();
    }

    @Override
    public final String getName(int value)
    {
        // Compares against each constant in turn. For example, 4 falls through three tests and
        // returns "CRC5_VALIDATE_64".
        if (SUCCESS0 == value)
        {
            return "SUCCESS0";
        }
        else if (HANDLE_VALIDATE == value)
        {
            return "HANDLE_VALIDATE";
        }
        else if (CRC16_VALIDATE == value)
        {
            return "CRC16_VALIDATE";
        }
        else if (CRC5_VALIDATE_64 == value)
        {
            return "CRC5_VALIDATE_64";
        }
        else if (CALIBRATE_USERDATA_512 == value)
        {
            return "CALIBRATE_USERDATA_512";
        }
        else if (RECV_DATA_16 == value)
        {
            return "RECV_DATA_16";
        }
        else if (SUCCESS0_HEADER_1 == value)
        {
            return "SUCCESS0_HEADER_1";
        }
        else
        {
            // Any other number, 0 included, gives the empty string, which toString passes on.
            return "";
        }
    }

    @Override
    public final int getValue(String name)
    {
        if (name.equalsIgnoreCase("SUCCESS0"))
        {
            // These literals repeat the constants' values, so a renumbered constant must be
            // changed here as well.
            return 1;
        }
        else if (name.equalsIgnoreCase("HANDLE_VALIDATE"))
        {
            return 2;
        }
        else if (name.equalsIgnoreCase("CRC16_VALIDATE"))
        {
            return 3;
        }
        else if (name.equalsIgnoreCase("CRC5_VALIDATE_64"))
        {
            return 4;
        }
        else if (name.equalsIgnoreCase("CALIBRATE_USERDATA_512"))
        {
            return 5;
        }
        else if (name.equalsIgnoreCase("RECV_DATA_16"))
        {
            return 6;
        }
        else if (name.equalsIgnoreCase("SUCCESS0_HEADER_1"))
        {
            return 7;
        }
        else
        {
            // An unmatched name gives -1, which isValidValue rejects.
            return -1;
        }
    }

    @Override
    public boolean isValidName(String name)
    {
        if (name.equals("SUCCESS0"))
        {
            return true;
        }
        else if (name.equals("HANDLE_VALIDATE"))
        {
            return true;
        }
        else if (name.equals("CRC16_VALIDATE"))
        {
            return true;
        }
        else if (name.equals("CRC5_VALIDATE_64"))
        {
            return true;
        }
        else if (name.equals("CALIBRATE_USERDATA_512"))
        {
            return true;
        }
        else if (name.equals("RECV_DATA_16"))
        {
            return true;
        }
        else if (name.equals("SUCCESS0_HEADER_1"))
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
            // Listing all seven constants makes this the single numeric check used by the bit-list
            // and int constructors and by set(int).
            case SUCCESS0: case HANDLE_VALIDATE: case CRC16_VALIDATE: case CRC5_VALIDATE_64: case CALIBRATE_USERDATA_512: case RECV_DATA_16: case SUCCESS0_HEADER_1:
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
            // Unlike the constructor, this neither throws nor changes the value.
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
            // For example, set(9) only reports, and the earlier code stays in place.
            ErrorReporter.report("value not allowed");
        }
    }
}
