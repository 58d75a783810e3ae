/*
 * Holds a vendor custom parameter with subtype 800 whose body is one UTF-8 string. Decoding reads
 * the vendor identifier and subtype, then reads the string as a count followed by that many
 * characters. Encoding appends the same three parts in the same order, and the no-argument
 * constructor presets the two header fields.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UTF8String_UTF_8;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoASCIIDebugInfo extends Custom
{
	public static final Logger LOGGER = Logger.getLogger(MotoASCIIDebugInfo.class);
	public static final int PARAMETER_SUBTYPE= 800 ;
	/* variable fields */
	public UTF8String_UTF_8 aSCIIData;


	/**
	 * Returns 0 whatever the content, because the string's size depends on its count field.
	 */
	public static Integer length() {
		 return 0;
	}

	/* constructors */

			public MotoASCIIDebugInfo(Custom custom) {
		decodeBinary(custom.encodeBinary());
		}

	public MotoASCIIDebugInfo(LLRPBitList list) {
		decodeBinary(list);
	}

	public MotoASCIIDebugInfo() {
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(800);
	}

	@Override
	public final void decodeBinarySpecific(LLRPBitList list) {
		int offset_ = 0;
		vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,0));
		offset_ += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(list,offset_));
		offset_ += UnsignedInteger.length();
		// The count field gives the number of characters. For example, a count of 5 gives a field
		// of UnsignedShort.length() plus 5 times UTF8String_UTF_8.length() bits.
		UnsignedShort countUS = new UnsignedShort(BitListFieldReader.readCount(list, offset_));
		int count_length = UTF8String_UTF_8.length() * countUS.toShort();
		int field_length = UnsignedShort.length() + count_length;
		// The slice includes the count field, so the string type can read its own length; nothing
		// after the string is decoded.
		aSCIIData = new UTF8String_UTF_8(list.subList(offset_ , field_length));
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
		// Precondition: aSCIIData must be set before encoding. This check only logs, and the next
		// line calls encodeBinary on it.
		if(aSCIIData==null){
			LOGGER.warn(" aSCIIData not set");
		}
		 strBitList.append(aSCIIData.encodeBinary());
		return strBitList;
	}

	@Override
	public 	String getName() {
		return "MotoASCIIDebugInfo";
	};

	/* methods for LLRP parameter fields */
	public  UTF8String_UTF_8 getASCIIData() {
		return this.aSCIIData;
	}


	public  void setASCIIData(UTF8String_UTF_8 aSCIIData) {
		this.aSCIIData = aSCIIData;
	}


}
