/*
 * Converts a vendor custom parameter that holds a 16-bit parameter number and a counted hex array
 * between object fields and an LLRP bit list. decodeBinarySpecific reads the vendor identifier,
 * the subtype and the number at a running bit offset. It then hands the array, together with its
 * count prefix, to BitArray_HEX. encodeBinarySpecific appends the same fields in that order, and
 * nothing follows the array in either direction.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.BitArray_HEX;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

/**
 * Vendor custom parameter carrying a numbered generic parameter.
 */
public class MotoGenericParameter extends Custom {

	/**
	 * Subtype that the no-argument constructor stores alongside the shared vendor identifier.
	 */
	public static final int PARAMETER_SUBTYPE = 600;
	public static final Logger logger = Logger.getLogger(MotoGenericParameter.class);
	/**
	 * Returns 0 for every instance rather than a bit width.
	 */
	public static Integer length() {
		return 0;
	}

    public UnsignedShort paramNumber;

    public BitArray_HEX motoParam;
	

	/**
	 * constructor.
	 */
	public MotoGenericParameter() {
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

		// paramNumber sits right after the two identifying words, and the offset then moves past
		// it to the array's count.
		this.paramNumber =
				new UnsignedShort(BitListFieldReader.readUnsignedShort(paramBuffer, currentStart));
		currentStart += UnsignedShort.length();

		// the array is prefixed by its element count
		int motoParamLen =
				new UnsignedShort(BitListFieldReader.readUnsignedShort(paramBuffer, currentStart)).toShort();
		// The count is read but the offset is not advanced, so the sublist starts at the count
		// itself and its length adds the prefix width. For example, a count of 3 gives three
		// BitArray_HEX widths plus one UnsignedShort width, and BitArray_HEX receives the prefix
		// and the elements together.
		this.motoParam = new BitArray_HEX(paramBuffer.subList(currentStart,
								motoParamLen * BitArray_HEX.length() + UnsignedShort.length()));
	}

	/**
	 * encode parameter specific fields into a BitList.
	 * 
	 * @return   the encoded bits as a BitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();
		
		// Fields are null-checked with a warning and appended in decode order. Because decode
		// hands the count prefix to BitArray_HEX, no separate count is written for motoParam here.
		if (this.vendorIdentifier == null) {
		    logger.warn(" vendorIdentifier not set");
        }
		result.append(this.vendorIdentifier.encodeBinary());
		
		if (this.parameterSubtype == null) {
		    logger.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

		if (this.paramNumber == null) {
			logger.warn(" paramNumber not set");
		}
		result.append(this.paramNumber.encodeBinary());
		
		if (this.motoParam == null) {
			logger.warn(" motoParam not set");
		}
		result.append(this.motoParam.encodeBinary());
		
	
		return result;
	}

	public BitArray_HEX getMotoParam() {
		return this.motoParam;
	}
	@Override
    public String getName() {
	    return "MotoGenericParameter";
	}
	public UnsignedShort getParamNumber() {
		return this.paramNumber;
	}


	public void setMotoParam(BitArray_HEX motoParam) {
		this.motoParam = motoParam;		
	}

	public void setParamNumber(UnsignedShort paramNumber) {
		this.paramNumber = paramNumber;		
	}

	/**
	 * Encodes the given generic Custom and decodes the resulting bits into paramNumber and
	 * motoParam.
	 */
	public MotoGenericParameter(Custom custom) {
		LLRPBitList encodedCustom = custom.encodeBinary();
		decodeBinary(encodedCustom);
	}
	public MotoGenericParameter(LLRPBitList encodedCustom) {
		decodeBinary(encodedCustom);
	}
	
}
