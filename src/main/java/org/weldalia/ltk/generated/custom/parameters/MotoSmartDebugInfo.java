/*
 * Holds a custom parameter with one UnsignedShort field, activeOlioId, placed after the vendor
 * identifier and subtype, and converts it to and from bits. Decoding reads the three fields in
 * order from offset 0, and encoding appends them in that same order. The no-argument constructor
 * presets vendor identifier 161 and subtype 914.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoSmartDebugInfo extends Custom {

    public static final org.weldalia.Logger logger = org.weldalia.Logger
            .getLogger(MotoSmartDebugInfo.class);

    /**
     * Used only by the no-argument constructor; decoded bits supply their own subtype, which is
     * not compared with this value.
     */
    public static final int PARAMETER_SUBTYPE = 914;
    public UnsignedShort activeOlioId;

    public MotoSmartDebugInfo(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    /**
     * Encodes the given Custom and decodes the result, so its bits must already follow this
     * layout.
     */
    public MotoSmartDebugInfo(Custom ancestor) {
        decodeBinary(ancestor.encodeBinary());
    }

    public MotoSmartDebugInfo() {
        super();
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public static Integer length() {
        return 0;
    }

    @Override
    public final void decodeBinarySpecific(final LLRPBitList binary) {
        int offset = 0;
        int fieldLength;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary, offset));
        offset += UnsignedInteger.length(); // next param
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary, offset));
        offset += UnsignedInteger.length(); // next param
        // activeOlioId sits right after the two UnsignedInteger header fields; nothing after it is
        // read, so extra trailing bits are ignored.
        activeOlioId = new UnsignedShort(BitListFieldReader.unsignedShortAt(binary, offset));
        fieldLength = UnsignedShort.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList binary = new LLRPBitList();

        if (vendorIdentifier == null) {
            logger.warn(" vendorIdentifier not set");
        }
        binary.append(vendorIdentifier.encodeBinary());

        if (parameterSubtype == null) {
            logger.warn(" parameterSubtype not set");
        }
        binary.append(parameterSubtype.encodeBinary());

        // Written last, matching its position in decodeBinarySpecific.
        if (activeOlioId == null) {
            logger.warn(" activeOlioId not set");
        }
        binary.append(activeOlioId.encodeBinary());

        return binary;
    }

    public UnsignedShort getactiveOlioId() {
        return this.activeOlioId;
    }

    @Override
    public String getName() {
        return "MotoSmartDebugInfo";
    }

    public void setactiveOlioId(UnsignedShort activeOlioId) {
        this.activeOlioId = activeOlioId;
    }

}
