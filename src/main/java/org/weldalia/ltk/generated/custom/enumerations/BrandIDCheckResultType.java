/*
 * Holds a one-byte unsigned field limited to 0 (Fail) and 1 (Pass), and converts between those
 * numbers and their names. Each constructor validates its input. On anything else it reports
 * through ErrorReporter, and then throw null raises a NullPointerException. The set methods only
 * report and keep the old value. getValue ignores case but isValidName does not, so "pass" is
 * refused before getValue runs.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class BrandIDCheckResultType extends UnsignedByte implements LLRPEnumeration
{
    public static final int Fail = 0;
    public static final int Pass = 1;

    public BrandIDCheckResultType(String name)
    {
        Logger.getLogger(BrandIDCheckResultType.class);
        if (!isValidName(name))
        {
            ErrorReporter.report("Name not allowed");
            throw null;
        }
        else
        {
            a = getValue(name);
        }
    }

    public BrandIDCheckResultType(LLRPBitList binary, int beginAt, int endAt)
    {
        // Slices the requested range out of the larger bit list and passes it to the bit-list
        // constructor, so decoding and validation happen in one place.
        this(binary.subList(Integer.valueOf(beginAt), Integer.valueOf(endAt)));
    }

    public BrandIDCheckResultType(LLRPBitList value)
    {
        Logger.getLogger(BrandIDCheckResultType.class);
        decodeBinary(value);
        // The boxed Integer is unboxed for isValidValue(int), so a decoded number of 2 or more
        // fails here.
        if (!isValidValue(new Integer(toInteger())))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public BrandIDCheckResultType(int value)
    {
        super(value);
        Logger.getLogger(BrandIDCheckResultType.class);
        if (!isValidValue(value))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public static int length()
    {
        // Delegates to the base type, so this field is sized like a plain unsigned byte.
        return UnsignedByte.length();
    }

    @Override
    public final String getName(int value)
    {
        if (value == Fail)
        {
            return "Fail";
        }
        else if (Pass == value)
        {
            return "Pass";
        }
        else
        {
            // Any number other than 0 or 1 gives the empty string, which toString then returns as
            // well.
            return "";
        }
    }

    @Override
    public final int getValue(String name)
    {
        if (name.equalsIgnoreCase("Fail"))
        {
            return Fail;
        }
        else if (name.equalsIgnoreCase("Pass"))
        {
            return Pass;
        }
        else
        {
            // -1 means no match. The constructor and set(String) call this only after isValidName
            // succeeds, so neither stores it.
            return -1;
        }
    }

    @Override
    public boolean isValidName(String name)
    {
        if (name.equals("Fail"))
        {
            return true;
        }
        else if (name.equals("Pass"))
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
            case Fail: case Pass:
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
            // Unlike the constructor, this only reports: no exception is thrown and the earlier
            // value stays.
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
