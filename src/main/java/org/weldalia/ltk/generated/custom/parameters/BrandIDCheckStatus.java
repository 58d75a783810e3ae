/*
 * Holds a vendor custom parameter with subtype 712 that carries one BrandIDCheckResultType value.
 * Decoding reads the vendor identifier, subtype and result at consecutive positions, and encoding
 * writes them back in the same order. The no-argument constructor presets the header fields, so
 * only the result needs setting before encoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.BrandIDCheckResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

public class BrandIDCheckStatus extends Custom
{
	public static final Logger LOGGER = Logger.getLogger(BrandIDCheckStatus.class);
	public static final int PARAMETER_SUBTYPE= 712 ;
	/* variable fields */
	public BrandIDCheckResultType result;


	public static Integer length() {
		 return 0;
	}

	/* constructors */

			public BrandIDCheckStatus(Custom custom) {
		decodeBinary(custom.encodeBinary());
		}

	public BrandIDCheckStatus(LLRPBitList list) {
		decodeBinary(list);
	}

	public BrandIDCheckStatus() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(712);
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList list) {
		int offset_ = 0;
		// offset_ advances by each type's length(), so every field starts exactly where the
		// previous one ended.
		vendorIdentifier = new UnsignedInteger(list, offset_, UnsignedInteger.length());
		offset_ += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(list, offset_, UnsignedInteger.length());
		offset_ += UnsignedInteger.length();
		result = new BrandIDCheckResultType(list, offset_, BrandIDCheckResultType.length());
		offset_ += BrandIDCheckResultType.length();
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList strBitList = new LLRPBitList();
		if(vendorIdentifier==null){
			LOGGER.warn(" vendorIdentifier not set");
		}
		 strBitList.append(vendorIdentifier.encodeBinary());
		if(parameterSubtype==null){
			LOGGER.warn(" parameterSubtype not set");
		}
		 strBitList.append(parameterSubtype.encodeBinary());
		// Precondition: result must be set before encoding. This check only logs, and the next
		// line calls encodeBinary on the field.
		if(result==null){
			LOGGER.warn(" result not set");
		}
		 strBitList.append(result.encodeBinary());
		return strBitList;
	}

	@Override
	public 	String getName() {
		return "BrandIDCheckStatus";
	};

	/* methods for LLRP parameter fields */
	public  BrandIDCheckResultType getResult() {
		return this.result;
	}



	public  void setResult(BrandIDCheckResultType result) {
		this.result = result;
	}



}
