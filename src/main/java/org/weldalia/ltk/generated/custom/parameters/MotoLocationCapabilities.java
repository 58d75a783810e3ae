/*
 * Converts a vendor custom parameter that advertises location capabilities between object fields
 * and an LLRP bit list. Its body is the vendor identifier, subtype, a 32-bit version, two
 * capability flags, six reserved bits and a further 32 reserved bits, with no optional part.
 * decodeBinarySpecific reads these at a running bit offset and skips both reserved blocks.
 * encodeBinarySpecific appends the same fields in the same order, so a layout change must be made
 * in both.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

/**
 * Vendor custom parameter describing location capabilities.
 */
public class MotoLocationCapabilities extends Custom {

	/**
	 * Subtype stored by the no-argument constructor alongside the shared vendor identifier.
	 */
	public static final int PARAMETER_SUBTYPE = 130;
	public static final Logger logger =
			Logger.getLogger(MotoLocationCapabilities.class);
	/**
	 * Returns 0 for every instance rather than a bit width.
	 */
	public static Integer length() {
		return 0;
	}

	public UnsignedInteger version;
    public Bit canSupportMotoFindItem;

    public Bit canSupportMotoPortalDirectionality;

    /** spare bits for alignment */
	public final BitList reserved6 = new BitList(6);
	/** spare bits for alignment */
	public final BitList reserved32 = new BitList(32);

	/**
	 * constructor.
	 */
	public MotoLocationCapabilities() {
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
	    // currentStart counts bits from the start of the body.
	    int currentStart = 0;

		this.vendorIdentifier = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, currentStart));
		currentStart += UnsignedInteger.length();

		this.parameterSubtype = new UnsignedInteger(
								UnsignedIntReader.read(paramBuffer, currentStart));
		currentStart += UnsignedInteger.length();

		// The version follows the identifier and subtype directly, at twice
		// UnsignedInteger.length() into the body.
		this.version =
				new UnsignedInteger(UnsignedIntReader.read(paramBuffer, currentStart));
		currentStart += UnsignedInteger.length();

		// The two flags take one bit each, and together with reserved6 they make up a whole byte
		// before reserved32.
		this.canSupportMotoFindItem =
				new Bit(BitListFieldReader.readBit(paramBuffer, currentStart));
		currentStart += Bit.length();

		this.canSupportMotoPortalDirectionality =
				new Bit(BitListFieldReader.readBit(paramBuffer, currentStart));
		currentStart += Bit.length();

		// Both reserved blocks are skipped without reading, so decoded reserved bits are not kept
		// and encoding writes this object's own lists.
		currentStart += this.reserved6.length();

        currentStart += this.reserved32.length();
	}

	/**
	 * encode parameter specific fields into a BitList.
	 * 
	 * @return   the encoded bits as a BitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();
		
		// Each field gets a null check with a warning before its encoding is appended, in decode
		// order.
		if (this.vendorIdentifier == null) {
		    logger.warn(" vendorIdentifier not set");
        }
		result.append(this.vendorIdentifier.encodeBinary());
		
		if (this.parameterSubtype == null) {
		    logger.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());

		if (this.version == null) {
			logger.warn(" version not set");
		}
		result.append(this.version.encodeBinary());

		if (this.canSupportMotoFindItem == null) {
			logger.warn(" canSupportMotoFindItem not set");
		}
		result.append(this.canSupportMotoFindItem.encodeBinary());
		
		if (this.canSupportMotoPortalDirectionality == null) {
            logger.warn(" canSupportMotoPortalDirectionality not set");
        }
        result.append(this.canSupportMotoPortalDirectionality.encodeBinary());
        
		// reserved6 must come before reserved32 to match the offsets decodeBinarySpecific steps
		// over.
		result.append(this.reserved6.encodeBinary());
		result.append(this.reserved32.encodeBinary());
	
		return result;
	}

	public Bit getCanSupportMotoFindItem() {
		return this.canSupportMotoFindItem;
	}
	public Bit getCanSupportMotoPortalDirectionality() {
        return this.canSupportMotoPortalDirectionality;
    }
	@Override
    public String getName() {
	    return "MotoLocationCapabilities";
	}
	public UnsignedInteger getVersion() {
		return this.version;
	}

	public void setCanSupportMotoFindItem(Bit mode) {
		this.canSupportMotoFindItem = mode;
	}
	public void setCanSupportMotoPortalDirectionality(Bit mode) {
        this.canSupportMotoPortalDirectionality = mode;
    }
	public void setVersion(UnsignedInteger version) {
		this.version = version;
	}

	/**
	 * Encodes the given Custom and decodes the bits, filling the version and both flags from it.
	 */
	public MotoLocationCapabilities(Custom custom) {
		LLRPBitList encodedCustom = custom.encodeBinary();
		decodeBinary(encodedCustom);
	}
	public MotoLocationCapabilities(LLRPBitList encodedCustom) {
		decodeBinary(encodedCustom);
	}

}
