/*
 * Converts a vendor custom parameter for a QT tag operation between object fields and an LLRP bit
 * list. The fixed part is the vendor identifier, subtype, op spec ID, access password, write and
 * persist flags and six reserved bits, and a nested QTData parameter may follow.
 * decodeBinarySpecific parses the fixed part at a running bit offset, then inspects the next
 * parameter header and builds QTData only when that header's type equals Custom.TYPENUM.
 * encodeBinarySpecific writes the fixed part in the same order and appends QTData only when it is
 * set.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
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
 * Vendor custom parameter for a QT tag operation.
 */
public class MotoImpinjQT extends Custom {

	/**
	 * Subtype stored by the no-argument constructor next to the shared vendor identifier.
	 */
	public static final int PARAMETER_SUBTYPE = 487;
	public static final Logger logger = Logger.getLogger(MotoImpinjQT.class);
	/**
	 * Returns 0 for every instance; the encoded size varies with whether QTData is present.
	 */
	public static Integer length() {
		return 0;
	}

    public UnsignedShort opSpecID;
    
    public UnsignedInteger accessPassword;

    public Bit qtWrite;
    
    public Bit qtPersist;

    public QTData qtData;
    
    /** spare bits for alignment */
    public final BitList qtReserved = new BitList(6);
    

	/**
	 * constructor.
	 */
	public MotoImpinjQT() {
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
	    // value is the running bit offset, not a field value.
	    int value = 0;

		this.vendorIdentifier = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, value));
		value += UnsignedInteger.length();
		
		this.parameterSubtype = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, value));
		value += UnsignedInteger.length();

		this.opSpecID =
				new UnsignedShort(BitListFieldReader.readUnsignedShort(paramBuffer, value));
		value += UnsignedShort.length();

		this.accessPassword = new UnsignedInteger(
                            UnsignedIntReader.read(paramBuffer, value));
		value += UnsignedInteger.length();

		// The write and persist flags take one bit each, and with the six reserved bits after them
		// they fill out a byte.
		this.qtWrite =
				new Bit(BitListFieldReader.readBit(paramBuffer, value));
		value += Bit.length();
		
		this.qtPersist =
                new Bit(BitListFieldReader.readBit(paramBuffer, value));
        value += Bit.length();
        
        // Reserved bits are skipped, not read.
        value += this.qtReserved.length();
		
        // Any bits left after the fixed fields are treated as one nested parameter; with none
        // left, qtData is left unchanged.
        if(value < paramBuffer.length()) {
            int len = 0;
            //check for unknown parameter
            LLRPNumberType type;
            // The first header bit picks the format. When it is set, the header is TV, with a
            // 7-bit type right after that bit and a length fixed by the type. When it is clear,
            // the header is TLV, with six bits before a 10-bit type and a byte length at bit 16.
            if (paramBuffer.get(value)) {
                type = new SignedShort(paramBuffer.subList(value+1,
                        7));
            }
            else {
                type = new SignedShort(paramBuffer.subList(value+6,
                        10));
                // The byte length is multiplied by 8 to get bits: a length field of 12 gives len
                // 96, spanning the whole nested parameter from its header on.
                len = (new UnsignedShort(
                    BitListFieldReader.readUnsignedShort(paramBuffer, value + 16)).toShort())  * 8;
            }
            // Only a Custom-typed parameter is decoded as QTData; any other type is just logged
            // and qtData stays as it was.
            if (!type.equals(Custom.TYPENUM)) {
                String s = "parameter " + qtData + " not set";
                logger.info(s);
            } else {
    			// For a TV header len was never set above, so QTData.length() supplies it.
    			if (paramBuffer.get(value)) {
    				len = QTData.length();
    			}
    			// The sublist starts at the header, so QTData receives its own header bits too.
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
		
		// Fixed fields are null-checked with a warning and appended in decode order, followed by
		// the six reserved bits.
		if (this.vendorIdentifier == null) {
		    logger.warn(" vendorIdentifier not set");
        }
		result.append(this.vendorIdentifier.encodeBinary());
		
		if (this.parameterSubtype == null) {
		    logger.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

		if (this.opSpecID == null) {
			logger.warn(" opSpecID not set");
		}
		result.append(this.opSpecID.encodeBinary());
		
		if (this.accessPassword == null) {
            logger.warn(" accessPassword not set");
        }
        result.append(this.accessPassword.encodeBinary());
        
		if (this.qtWrite == null) {
			logger.warn(" qT_Write not set");
		}
		result.append(this.qtWrite.encodeBinary());
		
		if (this.qtPersist == null) {
            logger.warn(" qT_Persist not set");
        }
        result.append(this.qtPersist.encodeBinary());
        
		result.append(this.qtReserved.encodeBinary());
		// QTData is optional: it is appended after the reserved bits only when set, matching
		// decode, which reads it only when bits remain.
		if (this.qtData != null) {
		    logger.info(" qTData not set");
		    result.append(this.qtData.encodeBinary());
		}
		return result;
	}

	@Override
    public String getName() {
	    return "MotoImpinjQT";
	}
	public UnsignedInteger getAccessPassword() {
		return this.accessPassword;
	}
	public UnsignedShort getOpSpecID() {
		return this.opSpecID;
	}
	public QTData getQTData() {
		return this.qtData;
	}
	public Bit getQT_Persist() {
        return this.qtPersist;
    }
	public Bit getQT_Write() {
		return this.qtWrite;
	}

	public void setAccessPassword(UnsignedInteger accessPassword) {
		this.accessPassword = accessPassword;		
	}
	
	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;		
	}
	public void setQTData(QTData qTData) {
		this.qtData = qTData;
	}
	public void setQT_Persist(Bit qTWrite) {
	    this.qtPersist = qTWrite;
    }
	public void setQT_Write(Bit qTWrite) {
		this.qtWrite = qTWrite;
	}

	/**
	 * Encodes the generic Custom and decodes those bits into the fixed fields and the optional
	 * QTData.
	 */
	public MotoImpinjQT(Custom custom) {
		LLRPBitList encodedCustom = custom.encodeBinary();
		decodeBinary(encodedCustom);
	}
	public MotoImpinjQT(LLRPBitList encodedCustom) {
		decodeBinary(encodedCustom);
	}
	
}
