/*
 * Holds a one-byte field for four battery states: 0, 1, 2 and STATUS_UNKNOWN, which is -1. The
 * constructors validate the name, bit list or int. On failure they report through ErrorReporter
 * and then throw null, producing a NullPointerException. The set methods report and keep the old
 * value. Only the bit-list constructor adjusts the decoded number, turning 255 into STATUS_UNKNOWN
 * before validation. getValue ignores case, but isValidName does not.
 */
package org.weldalia.ltk.generated.custom.enumerations;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPEnumeration;
import org.weldalia.ltk.types.UnsignedByte;

import unnamed.ErrorReporter;

public class MotoBatteryStatus extends UnsignedByte implements LLRPEnumeration
{
    public static final int BATTERY_CHARGING = 0;
    public static final int BATTERY_DISCHARGING = 1;
    public static final int BATTERY_LEVEL_CRITICAL = 2;
    public static final int STATUS_UNKNOWN = -1;

    public MotoBatteryStatus(String name)
    {
        Logger.getLogger(MotoBatteryStatus.class);
        if (!isValidName(name))
        {
            ErrorReporter.report("Name not allowed");
            throw null;
        }
        else
        {
            // getValue cannot return its -1 fallback for an unknown name here, since isValidName
            // has already passed. A -1 from this line always comes from "STATUS_UNKNOWN".
            a = getValue(name);
        }
    }

    public MotoBatteryStatus(LLRPBitList value)
    {
        Logger.getLogger(MotoBatteryStatus.class);
        decodeBinary(value);
        // The one-byte field holds STATUS_UNKNOWN as its low eight bits, so map it back to -1.
        if (toInteger() == (STATUS_UNKNOWN & 0xFF))
        {
            // Example: STATUS_UNKNOWN & 0xFF is 255, so a decoded 255 is replaced by -1. Without
            // this step, 255 would fail isValidValue and the constructor would throw.
            a = STATUS_UNKNOWN;
        }
        if (!isValidValue(new Integer(toInteger())))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public MotoBatteryStatus(int value)
    {
        super(value);
        Logger.getLogger(MotoBatteryStatus.class);
        if (!isValidValue(value))
        {
            ErrorReporter.report("Value not allowed");
            throw null;
        }
    }

    public static int length()
    {
        // Same width as the UnsignedByte base.
        return UnsignedByte.length();
    }

    @Override
    public final String getName(int value)
    {
        if (value == BATTERY_CHARGING)
        {
            return "BATTERY_CHARGING";
        }
        else if (BATTERY_DISCHARGING == value)
        {
            return "BATTERY_DISCHARGING";
        }
        else if (BATTERY_LEVEL_CRITICAL == value)
        {
            return "BATTERY_LEVEL_CRITICAL";
        }
        else if (STATUS_UNKNOWN == value)
        {
            // -1 is checked last among the members. Any other number, 255 included, gives the
            // empty string.
            return "STATUS_UNKNOWN";
        }
        else
        {
            return "";
        }
    }

    @Override
    public final int getValue(String name)
    {
        if (name.equalsIgnoreCase("BATTERY_CHARGING"))
        {
            return BATTERY_CHARGING;
        }
        else if (name.equalsIgnoreCase("BATTERY_DISCHARGING"))
        {
            return BATTERY_DISCHARGING;
        }
        else if (name.equalsIgnoreCase("BATTERY_LEVEL_CRITICAL"))
        {
            return BATTERY_LEVEL_CRITICAL;
        }
        else if (name.equalsIgnoreCase("STATUS_UNKNOWN"))
        {
            return STATUS_UNKNOWN;
        }
        else
        {
            // An unmatched name also returns -1, the same number as STATUS_UNKNOWN, so the result
            // alone cannot tell the two apart. The callers in this class check isValidName first.
            return -1;
        }
    }

    @Override
    public boolean isValidName(String name)
    {
        if (name.equals("BATTERY_CHARGING"))
        {
            return true;
        }
        else if (name.equals("BATTERY_DISCHARGING"))
        {
            return true;
        }
        else if (name.equals("BATTERY_LEVEL_CRITICAL"))
        {
            return true;
        }
        else if (name.equals("STATUS_UNKNOWN"))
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
            // -1 is listed explicitly, so negative one passes, while 3 and above, and 255 as a raw
            // number, are rejected.
            case BATTERY_CHARGING: case BATTERY_DISCHARGING: case BATTERY_LEVEL_CRITICAL: case STATUS_UNKNOWN:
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
            // Reports only; the stored status is left as it was.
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
