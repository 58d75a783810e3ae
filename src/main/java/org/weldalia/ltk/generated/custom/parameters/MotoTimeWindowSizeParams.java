/*
 * Encodes and decodes a custom parameter holding four UnsignedInteger settings after the inherited
 * vendor identifier and subtype header. Decoding reads six equal-width unsigned integers in
 * sequence at a running bit offset. Encoding appends them in the same order: header, movementTime,
 * locationTime, transitionTime, bucketSize. The getters and setters are listed alphabetically, but
 * the wire order is set only by these two methods, which must stay aligned. The no-argument
 * constructor supplies the header (vendor identifier 161 and PARAMETER_SUBTYPE).
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoTimeWindowSizeParams extends Custom
{
    public static final int PARAMETER_SUBTYPE = 0x038C;
    public static final Logger logger = Logger.getLogger(MotoTimeWindowSizeParams.class);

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
         return "MotoTimeWindowSizeParams";
    }

    /**
     * First payload value, directly after the header.
     */
    public UnsignedInteger movementTime;

    /**
     * Second payload value.
     */
    public UnsignedInteger locationTime;

    /**
     * Third payload value.
     */
    public UnsignedInteger transitionTime;

    /**
     * Fourth and last payload value.
     */
    public UnsignedInteger bucketSize;

    /** Decode the binary representation of this object. */
    @Override
    public final void decodeBinarySpecific(LLRPBitList binary)
    {

        // Running bit position. Each field has width UnsignedInteger.length(), so the payload
        // values start at 2, 3, 4 and 5 times that width, and decoding consumes 6 times it in
        // total.
        int offset = 0;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        
        // Reading order here must match the append order in encodeBinarySpecific; reordering only
        // one side would swap values between fields on a round trip.
        movementTime = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();

        locationTime = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();

        transitionTime = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();

        bucketSize = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();

    }

    /** @return Binary representation of this object. */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList result = new LLRPBitList();

        // All six values must be set before encoding; an unset one is logged by name as a warning.
        if (vendorIdentifier == null) logger.warn(" vendorIdentifier not set");
        result.append(vendorIdentifier.encodeBinary());

        if (parameterSubtype == null) logger.warn(" parameterSubtype not set");
        result.append(parameterSubtype.encodeBinary());

        // Payload values are appended in declaration order, not in the alphabetical order of the
        // accessors below.
        if (movementTime == null) logger.warn(" movementTime not set");
        result.append(movementTime.encodeBinary());

        if (locationTime == null) logger.warn(" locationTime not set");
        result.append(locationTime.encodeBinary());

        if (transitionTime == null) logger.warn(" transitionTime not set");
        result.append(transitionTime.encodeBinary());

        if (bucketSize == null) logger.warn(" bucketSize not set");
        result.append(bucketSize.encodeBinary());

        return result;
    }

    /**
     * @return the bucketSize
     */
    public UnsignedInteger getBucketSize()
    {
        return bucketSize;
    }

    /**
     * @return the locationTime
     */
    public UnsignedInteger getLocationTime()
    {
        return locationTime;
    }

    /**
     * @return the movementTime
     */
    public UnsignedInteger getMovementTime()
    {
        return movementTime;
    }

    /**
     * @return the transitionTime
     */
    public UnsignedInteger getTransitionTime()
    {
        return transitionTime;
    }

    /**
     * @param bucketSize the bucketSize to set
     */
    public void setBucketSize(UnsignedInteger bucketSize)
    {
        this.bucketSize = bucketSize;
    }

    /**
     * @param locationTime the locationTime to set
     */
    public void setLocationTime(UnsignedInteger locationTime)
    {
        this.locationTime = locationTime;
    }

    /**
     * @param movementTime the movementTime to set
     */
    public void setMovementTime(UnsignedInteger movementTime)
    {
        this.movementTime = movementTime;
    }

    /**
     * @param transitionTime the transitionTime to set
     */
    public void setTransitionTime(UnsignedInteger transitionTime)
    {
        this.transitionTime = transitionTime;
    }

    /**
     * Sets only the header; the four payload values stay null until their setters run, and
     * encoding needs all of them.
     */
    public MotoTimeWindowSizeParams()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Copies another Custom by encoding it and decoding the result, so the header comes from that
     * object.
     */
    public MotoTimeWindowSizeParams(Custom custom){
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Every value, header included, is taken from binary.
     */
    public MotoTimeWindowSizeParams(LLRPBitList binary)
    {
        decodeBinary(binary);
    }
}
