/*
 * Converts a vendor custom parameter whose body is one generic response-spec type plus 32 reserved
 * bits between object fields and an LLRP bit list. The decoder advances a bit offset through the
 * vendor identifier, the subtype, the response parameter and the reserved block. The encoder
 * appends the same fields in the same order, so both must change in step. The no-argument
 * constructor presets the identifier and subtype, while the Custom and bit-list constructors get
 * them by decoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.GenericResponseSpecType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

/**
 * Vendor custom parameter carrying a generic response spec.
 */
public class MotoGenericResponseSpec extends Custom {

	/**
	 * Subtype stored by the no-argument constructor; encodeBinarySpecific writes whatever
	 * parameterSubtype holds at that time.
	 */
	public static final int PARAMETER_SUBTYPE = 1013;
	public static final Logger logger = Logger.getLogger(MotoGenericResponseSpec.class);
	/**
	 * Always 0, so callers get no fixed width from it.
	 */
	public static Integer length() {
		return 0;
	}

    public GenericResponseSpecType responseParameter;
	
	/** spare bits for alignment */
	public final BitList reserved = new BitList(32);

	/**
	 * constructor.
	 */
	public MotoGenericResponseSpec() {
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

		// Only GenericResponseSpecType.length() bits are handed to the type, keeping it inside its
		// own field.
		this.responseParameter = new GenericResponseSpecType(paramBuffer.subList(currentStart,
								GenericResponseSpecType.length()));
		currentStart += GenericResponseSpecType.length();
			// Reserved bits are skipped rather than stored, so re-encoding emits this object's
			// reserved list and not the bits that were read.
			currentStart += this.reserved.length();
	}

	/**
	 * encode parameter specific fields into a BitList.
	 * 
	 * @return   the encoded bits as a BitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();
		
		// A missing field logs a warning ahead of its append, and the appends follow the decode
		// order exactly.
		if (this.vendorIdentifier == null) {
		    logger.warn(" vendorIdentifier not set");
        }
		result.append(this.vendorIdentifier.encodeBinary());
		
		if (this.parameterSubtype == null) {
		    logger.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

		if (this.responseParameter == null) {
			logger.warn(" responseParameter not set");
		}
		result.append(this.responseParameter.encodeBinary());
		
		result.append(this.reserved.encodeBinary());
		
		return result;
	}

	@Override
    public String getName() {
	    return "MotoGenericResponseSpec";
	}
	public GenericResponseSpecType getResponseParameter() {
		return this.responseParameter;
	}
	public void setResponseParameter(GenericResponseSpecType parameter) {
		this.responseParameter = parameter;
	}

	/**
	 * Unlike the no-argument constructor, this presets nothing: it encodes the given Custom and
	 * leaves every field to decodeBinary.
	 */
	public MotoGenericResponseSpec(Custom custom) {
		LLRPBitList encodedCustom = custom.encodeBinary();
		decodeBinary(encodedCustom);
	}
	public MotoGenericResponseSpec(LLRPBitList encodedCustom) {
		decodeBinary(encodedCustom);
	}
	
}
