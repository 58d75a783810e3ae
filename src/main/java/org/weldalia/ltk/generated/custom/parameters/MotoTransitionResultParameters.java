/*
 * Encodes and decodes a custom parameter pairing a SignedInteger estimate with a MotoMLTTagState
 * value after the inherited vendor identifier and subtype header. Decoding reads the two unsigned
 * header integers at a running bit offset. It then cuts fixed-width sublists for the signed value
 * and the state, sized by each type's static length(). Encoding appends the same four values in
 * the same order. The no-argument constructor supplies the header (vendor identifier 161 and
 * PARAMETER_SUBTYPE); the other constructors take it from their input.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoMLTTagState;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedInteger;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoTransitionResultParameters extends Custom
{
    public static final int PARAMETER_SUBTYPE = 0x038F;
    public static final Logger logger = Logger.getLogger(MotoTransitionResultParameters.class);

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
         return "MotoTransitionResultParameters";
    }

    /**
     * Payload value read directly after the header.
     */
    public SignedInteger transitionDirectionEstimation;

    /**
     * Payload value read after the signed estimate.
     */
    public MotoMLTTagState movingFlag;

    /** Decode the binary representation of this object. */
    @Override
    public final void decodeBinarySpecific(LLRPBitList binary)
    {

        // Running bit position. The estimate starts at two UnsignedInteger.length(), and the state
        // at that plus SignedInteger.length().
        int offset = 0;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        
        // The sublist begins at offset and spans SignedInteger.length() bits, so the signed value
        // is built from its own bits only.
        transitionDirectionEstimation = new SignedInteger(binary.subList(offset, SignedInteger.length()));
        offset += SignedInteger.length();

        // Same pattern as above, sized by MotoMLTTagState.length(); the offset after it marks the
        // end of what this method consumes.
        movingFlag = new MotoMLTTagState(binary.subList(offset, MotoMLTTagState.length()));
        offset += MotoMLTTagState.length();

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

        if (transitionDirectionEstimation == null) logger.warn(" transitionDirectionEstimation not set");
        result.append(transitionDirectionEstimation.encodeBinary());

        if (movingFlag == null) logger.warn(" movingFlag not set");
        result.append(movingFlag.encodeBinary());

        return result;
    }

    /**
     * @return the movingFlag
     */
    public MotoMLTTagState getMovingFlag()
    {
        return movingFlag;
    }

    /**
     * @return the transitionDirectionEstimation
     */
    public SignedInteger getTransitionDirectionEstimation()
    {
        return transitionDirectionEstimation;
    }

    /**
     * @param movingFlag the movingFlag to set
     */
    public void setMovingFlag(MotoMLTTagState movingFlag)
    {
        this.movingFlag = movingFlag;
    }

    /**
     * @param transitionDirectionEstimation the transitionDirectionEstimation to set
     */
    public void setTransitionDirectionEstimation(SignedInteger transitionDirectionEstimation)
    {
        this.transitionDirectionEstimation = transitionDirectionEstimation;
    }

    /**
     * Sets only the header; both payload values stay null until their setters run.
     */
    public MotoTransitionResultParameters()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Copies another Custom by encoding it and decoding the result, so the header comes from that
     * object.
     */
    public MotoTransitionResultParameters(Custom custom){
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Every value, header included, is taken from binary.
     */
    public MotoTransitionResultParameters(LLRPBitList binary)
    {
        decodeBinary(binary);
    }
}
