/*
 * Converts a vendor custom parameter whose body is one generic parameter type plus 32 reserved
 * bits between object fields and an LLRP bit list. decodeBinarySpecific moves a running bit offset
 * through the vendor identifier, the subtype, the parameter and the reserved block.
 * encodeBinarySpecific appends the same fields in the same order, so a layout change must be made
 * in both. The no-argument constructor presets the identifier and subtype, while the Custom and
 * bit-list constructors leave them to decodeBinary.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.GenericParameterType;
import org.weldalia.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

/**
 * Vendor custom parameter carrying a generic parameter value.
 */
public class MotoGenericParamValue extends Custom implements MotoGenericParamSpec {

	/**
	 * Subtype that the no-argument constructor stores next to the vendor identifier it shares with
	 * the other custom parameters here.
	 */
	public static final int PARAMETER_SUBTYPE = 1012;
	public static final Logger logger = Logger.getLogger(MotoGenericParamValue.class);
	/**
	 * Returns 0 for every instance, so no fixed bit width is reported for this parameter.
	 */
	public static Integer length() {
		return 0;
	}

    public GenericParameterType parameter;

	/** spare bits for alignment */
	public final BitList reserved = new BitList(32);

	/**
	 * constructor.
	 */
	public MotoGenericParamValue() {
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
	    // Offsets are counted in bits from the start of the body, where the vendor identifier
	    // sits.
	    int currentStart = 0;

		this.vendorIdentifier = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, currentStart));
		currentStart += UnsignedInteger.length();
		
		this.parameterSubtype = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, currentStart));
		currentStart += UnsignedInteger.length();

		// The parameter gets a sublist of exactly GenericParameterType.length() bits, so it cannot
		// read past its own field.
		this.parameter = new GenericParameterType(paramBuffer.subList(currentStart,
								GenericParameterType.length()));
		currentStart += GenericParameterType.length();
			// The reserved block is stepped over, not read, so decoded reserved bits never reach
			// this object and encoding writes this object's own reserved list.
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
		
		// Each field is null-checked with a warning before its encoding is appended, in the same
		// order decodeBinarySpecific reads them.
		if (this.vendorIdentifier == null) {
		    logger.warn(" vendorIdentifier not set");
        }
		result.append(this.vendorIdentifier.encodeBinary());
		
		if (this.parameterSubtype == null) {
		    logger.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

		if (this.parameter == null) {
			logger.warn(" parameter not set");
		}
		result.append(this.parameter.encodeBinary());
		
		result.append(this.reserved.encodeBinary());
		
		return result;
	}

	@Override
    public String getName() {
	    return "MotoGenericParamValue";
	}
	public GenericParameterType getParameter() {
		return this.parameter;
	}
	public void setParameter(GenericParameterType parameter) {
		this.parameter = parameter;
	}

	/**
	 * Encodes the given generic Custom and decodes those bits, so a parameter received in its
	 * generic form can be read through this type.
	 */
	public MotoGenericParamValue(Custom custom) {
		LLRPBitList encodedCustom = custom.encodeBinary();
		decodeBinary(encodedCustom);
	}
	public MotoGenericParamValue(LLRPBitList encodedCustom) {
		decodeBinary(encodedCustom);
	}
	
}
