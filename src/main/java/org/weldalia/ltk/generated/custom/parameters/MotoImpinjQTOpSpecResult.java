/*
 * Converts a vendor custom parameter that reports the outcome of a QT tag operation between object
 * fields and an LLRP bit list. The fixed part is the vendor identifier, subtype, a result code, op
 * spec ID, a write flag and seven reserved bits, optionally followed by a nested QTData parameter.
 * decodeBinarySpecific walks these at a running bit offset and, if bits remain, reads the next
 * header and builds QTData only for Custom.TYPENUM. encodeBinarySpecific appends the fixed part in
 * the same order, and QTData only when it is set.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoOpSpecResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

/**
 * Vendor custom parameter with the result of a QT tag operation.
 */
public class MotoImpinjQTOpSpecResult extends Custom {

	/**
	 * Subtype set by the no-argument constructor.
	 */
	public static final int PARAMETER_SUBTYPE = 489;
	public static final Logger logger =
			Logger.getLogger(MotoImpinjQTOpSpecResult.class);
	/**
	 * Returns 0 for every instance rather than a bit width.
	 */
	public static Integer length() {
		return 0;
	}

	
    /**
     * Shares its name with the local LLRPBitList in encodeBinarySpecific, where result means the
     * list being built and this.result means this field.
     */
    public MotoOpSpecResultType result;
    
   
    public UnsignedShort opSpecID;

    public Bit qtWrite;
    
 
    public QTData qtData;
    
    /** spare bits for alignment */
    public final BitList qtReserved = new BitList(7);

	/**
	 * constructor.
	 */
	public MotoImpinjQTOpSpecResult() {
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
	    // value holds the running bit offset.
	    int value = 0;

		this.vendorIdentifier = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, value));
		value += UnsignedInteger.length();
		
		this.parameterSubtype = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, value));
		value += UnsignedInteger.length();

		// The result code gets a sublist of exactly MotoOpSpecResultType.length() bits.
		this.result = new MotoOpSpecResultType(
						paramBuffer.subList(value, MotoOpSpecResultType.length()));
		value += MotoOpSpecResultType.length();

		this.opSpecID =
				new UnsignedShort(BitListFieldReader.readUnsignedShort(paramBuffer, value));
		value += UnsignedShort.length();

		this.qtWrite =
				new Bit(BitListFieldReader.readBit(paramBuffer, value));
		value += Bit.length();
		
		// One write flag plus seven reserved bits fill a byte, and the reserved bits are stepped
		// over, not read.
		value += this.qtReserved.length();

		//check for unknown parameters
   		if (value < paramBuffer.length()) {
            // Reached only when bits remain after the fixed part; otherwise qtData is left
            // unchanged.
            int len = 0;
            LLRPNumberType type;
            // A set first bit marks a TV header whose 7-bit type follows that bit. A clear first
            // bit marks a TLV header with a 10-bit type after six bits and a byte length at bit
            // 16.
            if (paramBuffer.get(value)) {
                type = new SignedShort(paramBuffer.subList(value+1, 7));
            }
            else {
                type = new SignedShort(paramBuffer.subList(value+6, 10));
                // The byte length is converted to bits: a length field of 20 gives len 160,
                // covering the nested parameter from its header on.
                len = (new UnsignedShort(
                        BitListFieldReader.readUnsignedShort(paramBuffer, value + 16)).toShort())  * 8;
            }
            // Non-Custom types are only logged; they neither stop the decode nor set qtData.
            if (!type.equals(Custom.TYPENUM)) {
                String s = "parameter " + qtData + " not set";
                logger.info(s);
            } else {
    			// In the TV case len is still 0, so the fixed QTData.length() is used.
    			if (paramBuffer.get(value)) {
    				len = QTData.length();
    			}
    			this.qtData = new QTData(paramBuffer.subList(value, len));
            }
        }
	}

	/**
	 * encode parameter specific fields into a BitList.
	 * 
	 * @return   the encoded bits as a BitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();
		
		// Fixed fields are null-checked with a warning and appended in decode order; here
		// this.result is the field and result is the list being built.
		if (this.vendorIdentifier == null) {
		    logger.warn(" vendorIdentifier not set");
        }
		result.append(this.vendorIdentifier.encodeBinary());
		
		if (this.parameterSubtype == null) {
		    logger.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

		if (this.result == null) {
			logger.warn(" result not set");
		}
		result.append(this.result.encodeBinary());

		if (this.opSpecID == null) {
			logger.warn(" opSpecID not set");
		}
		result.append(this.opSpecID.encodeBinary());
		
		if (this.qtWrite == null) {
			logger.warn(" qT_Write not set");
		}
		result.append(this.qtWrite.encodeBinary());
		
		
		result.append(this.qtReserved.encodeBinary());
		// QTData is appended only when present, after the reserved bits, mirroring the optional
		// read in decode.
		if (this.qtData != null) {
		    logger.info(" qTData not set");
		    result.append(this.qtData.encodeBinary());
		}
		return result;
	}

	@Override
    public String getName() {
	    return "MotoImpinjQTOpSpecResult";
	}
	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}
	public QTData getQTData() {
		return this.qtData;
	}
	public Bit getQT_Write() {
		return this.qtWrite;
	}
	public MotoOpSpecResultType getResult() {
		return this.result;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;		
	}
	public void setQTData(QTData qTData) {
		this.qtData = qTData;
	}
	public void setQT_Write(Bit qTWrite) {
		this.qtWrite = qTWrite;
	}
	public void setResult(MotoOpSpecResultType result) {
		this.result = result;
	}

	/**
	 * Encodes the generic Custom and decodes those bits into this type's fields.
	 */
	public MotoImpinjQTOpSpecResult(Custom custom) {
		LLRPBitList encodedCustom = custom.encodeBinary();
		decodeBinary(encodedCustom);
	}
	public MotoImpinjQTOpSpecResult(LLRPBitList encodedCustom) {
		decodeBinary(encodedCustom);
	}
	
}
