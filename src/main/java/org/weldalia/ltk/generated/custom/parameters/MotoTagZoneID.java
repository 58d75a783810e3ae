/*
 * Encodes and decodes a custom parameter carrying a single UnsignedShort zone identifier after the
 * inherited vendor identifier and subtype header. Decoding reads the header and then the zone
 * identifier at a running bit offset. Encoding appends the same three values in the same order.
 * The no-argument constructor supplies the header (vendor identifier 161 and PARAMETER_SUBTYPE);
 * the other constructors take it from their input.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoTagZoneID extends Custom
{
    public static final int PARAMETER_SUBTYPE = 0x02C2;
    public static final Logger logger = Logger.getLogger(MotoTagZoneID.class);

    /**
     * Always returns 0, whatever the fields hold.
     */
    public static Integer length()
    {
        int length = 0;
        return length;
    }

    @Override
    public String getName()
    {
         return "MotoTagZoneID";
    }

    public UnsignedShort zoneID;

    /** Decode the binary representation of this object. */
    @Override
    public final void decodeBinarySpecific(LLRPBitList binary)
    {

        // Running bit position; the zone identifier starts at two UnsignedInteger.length() into
        // binary.
        int offset = 0;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        
        // Reads UnsignedShort.length() bits at the current offset; this is the last field, so the
        // advance that follows only marks the end.
        zoneID = new UnsignedShort(BitListFieldReader.readUnsignedShort(binary, offset));
        offset += UnsignedShort.length();

    }

    /** @return Binary representation of this object. */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList result = new LLRPBitList();

        // All three values must be set before encoding; an unset one is logged by name as a
        // warning.
        if (vendorIdentifier == null) logger.warn(" vendorIdentifier not set");
        result.append(vendorIdentifier.encodeBinary());

        if (parameterSubtype == null) logger.warn(" parameterSubtype not set");
        result.append(parameterSubtype.encodeBinary());

        if (zoneID == null) logger.warn(" zoneID not set");
        result.append(zoneID.encodeBinary());

        return result;
    }

    /**
     * @return the zoneID
     */
    public UnsignedShort getZoneID()
    {
        return zoneID;
    }

    /**
     * @param zoneID the zoneID to set
     */
    public void setZoneID(UnsignedShort zoneID)
    {
        this.zoneID = zoneID;
    }

    /**
     * Sets only the header; zoneID stays null until setZoneID is called.
     */
    public MotoTagZoneID()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Copies another Custom by encoding it and decoding the result, so the header comes from that
     * object.
     */
    public MotoTagZoneID(Custom custom){
        decodeBinary(custom.encodeBinary());
    }

    public MotoTagZoneID(LLRPBitList binary)
    {
        decodeBinary(binary);
    }
}
