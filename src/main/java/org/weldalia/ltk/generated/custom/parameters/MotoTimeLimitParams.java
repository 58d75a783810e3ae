/*
 * Encodes and decodes a custom parameter holding two UnsignedInteger delay values after the
 * inherited vendor identifier and subtype header. Decoding reads four equal-width unsigned
 * integers in sequence at a running bit offset: vendorIdentifier, parameterSubtype, motionDelay,
 * then lostEventDelay. Encoding appends them in that same order, so the two methods must stay
 * aligned. The no-argument constructor supplies the header (vendor identifier 161 and
 * PARAMETER_SUBTYPE); the other constructors take it from their input.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoTimeLimitParams extends Custom
{
    public static final int PARAMETER_SUBTYPE = 0x038D;
    public static final Logger logger = Logger.getLogger(MotoTimeLimitParams.class);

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
         return "MotoTimeLimitParams";
    }

    /**
     * Third value on the wire, directly after the header.
     */
    public UnsignedInteger motionDelay;

    /**
     * Fourth and last value on the wire.
     */
    public UnsignedInteger lostEventDelay;

    /** Decode the binary representation of this object. */
    @Override
    public final void decodeBinarySpecific(LLRPBitList binary)
    {

        // Running bit position. Every field here has width UnsignedInteger.length(), so
        // motionDelay begins at 2 times that width and lostEventDelay at 3 times.
        int offset = 0;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        
        motionDelay = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();

        // The last advance leaves offset at 4 times UnsignedInteger.length(), the full span this
        // method consumes.
        lostEventDelay = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();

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

        if (motionDelay == null) logger.warn(" motionDelay not set");
        result.append(motionDelay.encodeBinary());

        if (lostEventDelay == null) logger.warn(" lostEventDelay not set");
        result.append(lostEventDelay.encodeBinary());

        return result;
    }

    /**
     * @return the lostEventDelay
     */
    public UnsignedInteger getLostEventDelay()
    {
        return lostEventDelay;
    }

    /**
     * @return the motionDelay
     */
    public UnsignedInteger getMotionDelay()
    {
        return motionDelay;
    }

    /**
     * @param lostEventDelay the lostEventDelay to set
     */
    public void setLostEventDelay(UnsignedInteger lostEventDelay)
    {
        this.lostEventDelay = lostEventDelay;
    }

    /**
     * @param motionDelay the motionDelay to set
     */
    public void setMotionDelay(UnsignedInteger motionDelay)
    {
        this.motionDelay = motionDelay;
    }

    /**
     * Sets only the header; both delays stay null until their setters run, and encoding needs
     * them.
     */
    public MotoTimeLimitParams()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Copies another Custom by encoding it and decoding the result, so the header comes from that
     * object.
     */
    public MotoTimeLimitParams(Custom custom){
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Every value, header included, is taken from binary.
     */
    public MotoTimeLimitParams(LLRPBitList binary)
    {
        decodeBinary(binary);
    }
}
