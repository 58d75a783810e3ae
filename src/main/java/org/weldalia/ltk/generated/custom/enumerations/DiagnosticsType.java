/*
 * Holds a one-byte unsigned field limited to 0 (All) and 1 (VSWR_Test), and converts between those
 * numbers and their names. The name, bit-list and int constructors reject anything else by
 * reporting through ErrorReporter and then executing throw null, which raises a
 * NullPointerException. The set methods report and leave the value unchanged. getValue ignores
 * case, but isValidName requires the exact spelling.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class DiagnosticsType extends UnsignedByte implements LLRPEnumeration
{
    public static final int All = 0;
    public static final int VSWR_Test = 1;

    public DiagnosticsType(String name)
    {
        Logger.getLogger(DiagnosticsType.class);
        if (!isValidName(name))
        {
            ErrorReporter.report("Name not allowed");
            throw null;
        }
        else
        {
            // Reached only for the exact spellings "All" or "VSWR_Test", so getValue here returns
            // 0 or 1, never -1.
            a = getValue(name);
        }
    }

    public DiagnosticsType(LLRPBitList value)
    {
        Logger.getLogger(DiagnosticsType.class);
        decodeBinary(value);
        // Validation runs on the decoded number, so a bit list that decodes to 2 is rejected after
        // decodeBinary has already run.
        if (!isValidValue(new Integer(toInteger())))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public DiagnosticsType(int value)
    {
        super(value);
        Logger.getLogger(DiagnosticsType.class);
        if (!isValidValue(value))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public static int length()
    {
        // Reuses the unsigned byte length, so this enumeration encodes at the same width as its
        // base.
        return UnsignedByte.length();
    }

    @Override
    public final String getName(int value)
    {
        if (value == All)
        {
            return "All";
        }
        else if (VSWR_Test == value)
        {
            return "VSWR_Test";
        }
        else
        {
            // Unknown numbers such as 7 yield the empty string, and so does toString for them.
            return "";
        }
    }

    @Override
    public final int getValue(String name)
    {
        if (name.equalsIgnoreCase("All"))
        {
            return All;
        }
        else if (name.equalsIgnoreCase("VSWR_Test"))
        {
            return VSWR_Test;
        }
        else
        {
            return -1;
        }
    }

    @Override
    public boolean isValidName(String name)
    {
        if (name.equals("All"))
        {
            return true;
        }
        else if (name.equals("VSWR_Test"))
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
            case All: case VSWR_Test:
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
            // Reports without throwing. "all" in lower case ends here too, because isValidName is
            // case-sensitive.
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
