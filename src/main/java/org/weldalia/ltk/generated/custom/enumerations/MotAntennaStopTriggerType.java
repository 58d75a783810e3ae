/*
 * Holds a one-byte unsigned field restricted to 0 (Dwell_Time) and 1 (Number_Inventory_Cycles),
 * and converts between those numbers and their names. Each constructor validates its input. For
 * anything else it reports through ErrorReporter and ends in throw null, which raises a
 * NullPointerException. The set methods report instead of throwing and keep the old value.
 * getValue compares names without regard to case, while isValidName takes case into account.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotAntennaStopTriggerType extends UnsignedByte implements LLRPEnumeration
{
    public static final int Dwell_Time = 0;
    public static final int Number_Inventory_Cycles = 1;

    public MotAntennaStopTriggerType(String name)
    {
        Logger.getLogger(MotAntennaStopTriggerType.class);
        if (!isValidName(name))
        {
            ErrorReporter.report("Name not allowed");
            throw null;
        }
        else
        {
            // Only exact spellings reach here, so getValue yields 0 or 1.
            a = getValue(name);
        }
    }

    public MotAntennaStopTriggerType(LLRPBitList value)
    {
        Logger.getLogger(MotAntennaStopTriggerType.class);
        decodeBinary(value);
        // Checks the decoded number, so any decoded number above 1 is refused after decoding.
        if (!isValidValue(new Integer(toInteger())))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public MotAntennaStopTriggerType(int value)
    {
        super(value);
        Logger.getLogger(MotAntennaStopTriggerType.class);
        if (!isValidValue(value))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public static int length()
    {
        // Same width as the UnsignedByte base type.
        return UnsignedByte.length();
    }

    @Override
    public final String getName(int value)
    {
        if (value == Dwell_Time)
        {
            return "Dwell_Time";
        }
        else if (Number_Inventory_Cycles == value)
        {
            return "Number_Inventory_Cycles";
        }
        else
        {
            // Numbers other than 0 and 1 give the empty string, which toString also returns.
            return "";
        }
    }

    @Override
    public final int getValue(String name)
    {
        if (name.equalsIgnoreCase("Dwell_Time"))
        {
            return Dwell_Time;
        }
        else if (name.equalsIgnoreCase("Number_Inventory_Cycles"))
        {
            return Number_Inventory_Cycles;
        }
        else
        {
            // -1 marks an unknown name and would fail isValidValue.
            return -1;
        }
    }

    @Override
    public boolean isValidName(String name)
    {
        if (name.equals("Dwell_Time"))
        {
            return true;
        }
        else if (name.equals("Number_Inventory_Cycles"))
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
            // Both constants are listed, and the default rejects everything else, including
            // negatives.
            case Dwell_Time: case Number_Inventory_Cycles:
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
            // Reports and returns with the stored value unchanged. "dwell_time" lands here because
            // isValidName is case-sensitive.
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
            // Reports and returns without altering the current value.
            ErrorReporter.report("value not allowed");
        }
    }
}
