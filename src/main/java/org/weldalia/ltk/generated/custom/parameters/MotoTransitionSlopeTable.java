/*
 * Encodes and decodes a custom parameter carrying two SignedInteger values, slope then direction,
 * after the inherited vendor identifier and subtype header. Decoding reads the header as unsigned
 * integers and then cuts fixed-width sublists for the two signed values, advancing a bit offset
 * after each. Encoding appends the four values in the same order. The no-argument constructor
 * supplies the header (vendor identifier 161 and PARAMETER_SUBTYPE).
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedInteger;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoTransitionSlopeTable extends Custom
{
    public static final int PARAMETER_SUBTYPE = 0x038B;
    public static final Logger logger = Logger.getLogger(MotoTransitionSlopeTable.class);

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
         return "MotoTransitionSlopeTable";
    }

    /**
     * First payload value, directly after the header.
     */
    public SignedInteger slope;

    /**
     * Second and last payload value.
     */
    public SignedInteger direction;

    /** Decode the binary representation of this object. */
    @Override
    public final void decodeBinarySpecific(LLRPBitList binary)
    {

        // Running bit position. Slope starts at two UnsignedInteger.length(), and direction starts
        // SignedInteger.length() after that.
        int offset = 0;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        
        // Each signed value gets a sublist of exactly SignedInteger.length() bits starting at the
        // current offset.
        slope = new SignedInteger(binary.subList(offset, SignedInteger.length()));
        offset += SignedInteger.length();

        direction = new SignedInteger(binary.subList(offset, SignedInteger.length()));
        offset += SignedInteger.length();

    }

    /** @return Binary representation of this object. */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList result = new LLRPBitList();

        // All four values must be set before encoding; an unset one is logged by name as a
        // warning.
        if (vendorIdentifier == null) logger.warn(" vendorIdentifier not set");
        result.append(vendorIdentifier.encodeBinary());

        if (parameterSubtype == null) logger.warn(" parameterSubtype not set");
        result.append(parameterSubtype.encodeBinary());

        if (slope == null) logger.warn(" slope not set");
        result.append(slope.encodeBinary());

        if (direction == null) logger.warn(" direction not set");
        result.append(direction.encodeBinary());

        return result;
    }

    /**
     * @return the direction
     */
    public SignedInteger getDirection()
    {
        return direction;
    }

    /**
     * @return the slope
     */
    public SignedInteger getSlope()
    {
        return slope;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(SignedInteger direction)
    {
        this.direction = direction;
    }

    /**
     * @param slope the slope to set
     */
    public void setSlope(SignedInteger slope)
    {
        this.slope = slope;
    }

    /**
     * Sets only the header; slope and direction stay null until their setters run, and encoding
     * needs both.
     */
    public MotoTransitionSlopeTable()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Copies another Custom by encoding it and decoding the result, so the header comes from that
     * object.
     */
    public MotoTransitionSlopeTable(Custom custom){
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Every value, header included, is taken from binary.
     */
    public MotoTransitionSlopeTable(LLRPBitList binary)
    {
        decodeBinary(binary);
    }
}
