/*
 * Encodes and decodes a custom parameter carrying a variable-length zone name after the inherited
 * vendor identifier and subtype header. Decoding reads the header, then reads the name's count
 * prefix to work out how many bits belong to the string, and passes the prefix and characters to
 * UTF8String_UTF_8 together. Encoding appends the header and then the string's own encoding. The
 * no-argument constructor supplies the header (vendor identifier 161 and PARAMETER_SUBTYPE).
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UTF8String_UTF_8;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoTagZoneName extends Custom
{
    public static final int PARAMETER_SUBTYPE = 0x02C3;
    public static final Logger logger = Logger.getLogger(MotoTagZoneName.class);

    /**
     * Always returns 0; the encoded size depends on the name's length.
     */
    public static Integer length()
    {
        int length = 0;
        return length;
    }

    @Override
    public String getName()
    {
         return "MotoTagZoneName";
    }

    public UTF8String_UTF_8 zoneName;

    /** Decode the binary representation of this object. */
    @Override
    public final void decodeBinarySpecific(LLRPBitList binary)
    {

        int offset = 0;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        // the string is prefixed by its character count
        short zoneNameLen = new UnsignedShort(BitListFieldReader.readUnsignedShort(binary, offset)).toShort();
        // Bits taken by the characters alone. For a count of 4 this is 4 *
        // UTF8String_UTF_8.length(); the prefix is not included.
        int zoneNameBitlen = (zoneNameLen * UTF8String_UTF_8.length());
        // The sublist starts at the prefix, not after it, and its length adds
        // UnsignedShort.length(), so the string object receives the count together with the
        // characters. The offset is not advanced because nothing follows.
        zoneName = new UTF8String_UTF_8(binary.subList(offset, zoneNameBitlen + UnsignedShort.length()));

    }

    /** @return Binary representation of this object. */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList result = new LLRPBitList();

        // Header and zoneName must be set before encoding; an unset value is logged by name as a
        // warning.
        if (vendorIdentifier == null) logger.warn(" vendorIdentifier not set");
        result.append(vendorIdentifier.encodeBinary());

        if (parameterSubtype == null) logger.warn(" parameterSubtype not set");
        result.append(parameterSubtype.encodeBinary());

        if (zoneName == null) logger.warn(" zoneName not set");
        // The string type writes its own count prefix, matching what decoding expects at this
        // position.
        result.append(zoneName.encodeBinary());

        return result;
    }

    /**
     * @return the zoneName
     */
    public UTF8String_UTF_8 getZoneName()
    {
        return zoneName;
    }

    /**
     * @param zoneName the zoneName to set
     */
    public void setZoneName(UTF8String_UTF_8 zoneName)
    {
        this.zoneName = zoneName;
    }

    /**
     * Sets only the header; zoneName stays null until setZoneName is called.
     */
    public MotoTagZoneName()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Copies another Custom by encoding it and decoding the result, so the header comes from that
     * object.
     */
    public MotoTagZoneName(Custom custom){
        decodeBinary(custom.encodeBinary());
    }
    public MotoTagZoneName(LLRPBitList binary)
    {
        decodeBinary(binary);
    }
}
