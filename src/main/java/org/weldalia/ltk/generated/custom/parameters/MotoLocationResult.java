/*
 * Converts a vendor custom parameter that carries one signed relative distance between object
 * fields and an LLRP bit list. decodeBinarySpecific reads the vendor identifier, subtype and
 * distance at a running bit offset, and encodeBinarySpecific appends them in the same order. There
 * is no reserved or optional part.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

/**
 * Vendor custom parameter with a location result.
 */
public class MotoLocationResult extends Custom {

	/**
	 * Subtype stored by the no-argument constructor.
	 */
	public static final int PARAMETER_SUBTYPE = 271;
	public static final Logger logger =
			Logger.getLogger(MotoLocationResult.class);
	/**
	 * Always 0, so no fixed width is reported.
	 */
	public static Integer length() {
		return 0;
	}

	/**
	 * Signed, so the distance may be negative.
	 */
	public SignedShort relativeDistance;

	/**
	 * constructor.
	 */
	public MotoLocationResult() {
		super.vendorIdentifier = new UnsignedInteger(161);
		super.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * decode parameter specific fields from a byte buffer.
	 * 
	 * @param  paramBuffer byte buffer with values
	 */
	@Override
	public final void decodeBinarySpecific(final LLRPBitList paramBuffer) {
	    int currentStart = 0;

		this.vendorIdentifier = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, currentStart));
		currentStart += UnsignedInteger.length();

		this.parameterSubtype = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, currentStart));
		currentStart += UnsignedInteger.length();

		// The distance is taken as a sublist of exactly SignedShort.length() bits right after the
		// subtype, and the offset then advances past it.
		this.relativeDistance =
				new SignedShort(paramBuffer.subList(currentStart,
                        SignedShort.length()));
        currentStart += SignedShort.length();
	}

	/**
	 * encode parameter specific fields into a BitList.
	 * 
	 * @return   the encoded bits as a BitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();
		
		// Null fields log a warning ahead of their append, and the order matches decode.
		if (this.vendorIdentifier == null) {
		    logger.warn(" vendorIdentifier not set");
        }
		result.append(this.vendorIdentifier.encodeBinary());
		
		if (this.parameterSubtype == null) {
		    logger.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

		if (this.relativeDistance == null) {
			logger.warn(" relativeDistance not set");
		}
		result.append(this.relativeDistance.encodeBinary());
        
		return result;
	}

	@Override
    public String getName() {
	    return "MotoLocationResult";
	}
	public SignedShort getRelativeDistance() {
		return this.relativeDistance;
	}

	public void setRelativeDistance(SignedShort relativeDistance) {
		this.relativeDistance = relativeDistance;
	}

	/**
	 * Encodes the given Custom and decodes the bits to recover relativeDistance.
	 */
	public MotoLocationResult(Custom custom) {
		LLRPBitList encodedCustom = custom.encodeBinary();
		decodeBinary(encodedCustom);
	}
	public MotoLocationResult(LLRPBitList encodedCustom) {
		decodeBinary(encodedCustom);
	}

}
