/*
 * Holds one custom parameter carrying an antenna ID and two percentage figures, and converts it to
 * and from an LLRPBitList. Decoding reads five fixed-size fields in a set order, starting at
 * offset 0 of the bits it is given. Encoding appends the same five fields in the same order, so
 * the two methods must change together. The no-argument constructor presets vendor identifier 161
 * and subtype 1017. The bit-list and ancestor constructors instead fill every field by decoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoSmartAntennaPerformance extends Custom {

    public static final org.weldalia.Logger logger = org.weldalia.Logger.getLogger(MotoSmartAntennaPerformance.class);

    /**
     * Written only by the no-argument constructor; decoding takes the subtype from the bits and
     * does not compare it with this value.
     */
    public static final int PARAMETER_SUBTYPE = 1017;
    public UnsignedShort antennaID;
    public UnsignedShort uniqueTagsPercent;
    public UnsignedShort totalReadsPercent;

    public MotoSmartAntennaPerformance(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    /**
     * Turns a generic Custom into bits and decodes them again, so the ancestor's encoded layout
     * must already match the one decodeBinarySpecific expects.
     */
    public MotoSmartAntennaPerformance(Custom ancestor) {
        decodeBinary(ancestor.encodeBinary());
    }

    public MotoSmartAntennaPerformance() {
        super();
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public static Integer length() {
        return 0;
    }

    @Override
    public final void decodeBinarySpecific(final LLRPBitList binary) {
        // The offset advances by each type's own length, so the order of reads here fixes the wire
        // layout: vendor identifier, subtype, antennaID, uniqueTagsPercent, then
        // totalReadsPercent.
        int offset = 0;
        int fieldLength;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary, offset));
        offset += UnsignedInteger.length(); // next param
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary, offset));
        offset += UnsignedInteger.length(); // next param
        antennaID = new UnsignedShort(BitListFieldReader.unsignedShortAt(binary, offset));
        offset += UnsignedShort.length(); // next param
        uniqueTagsPercent = new UnsignedShort(BitListFieldReader.unsignedShortAt(binary, offset));
        offset += UnsignedShort.length(); // next param
        // This is the last field read, and any bits after it are ignored.
        totalReadsPercent = new UnsignedShort(BitListFieldReader.unsignedShortAt(binary, offset));
        fieldLength = UnsignedShort.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList binary = new LLRPBitList();

        // Fields are appended in exactly the order decodeBinarySpecific reads them; reordering
        // either side breaks a decode of encoded output.
        if (vendorIdentifier == null) {
            logger.warn(" vendorIdentifier not set");
        }
        binary.append(vendorIdentifier.encodeBinary());

        if (parameterSubtype == null) {
            logger.warn(" parameterSubtype not set");
        }
        binary.append(parameterSubtype.encodeBinary());

        if (antennaID == null) {
            logger.warn(" antennaID not set");
        }
        binary.append(antennaID.encodeBinary());

        if (uniqueTagsPercent == null) {
            logger.warn(" uniqueTagsPercent not set");
        }
        binary.append(uniqueTagsPercent.encodeBinary());

        if (totalReadsPercent == null) {
            logger.warn(" totalReadsPercent not set");
        }
        binary.append(totalReadsPercent.encodeBinary());

        return binary;
    }

    public UnsignedShort getAntennaID() {
        return this.antennaID;
    }

    @Override
    public String getName() {
        return "MotoSmartAntennaPerformance";
    }

    public UnsignedShort getTotalReadsPercent() {
        return this.totalReadsPercent;
    }

    public UnsignedShort getUniqueTagsPercent() {
        return this.uniqueTagsPercent;
    }

    public void setAntennaID(UnsignedShort antennaID) {
        this.antennaID = antennaID;
    }

    public void setTotalReadsPercent(UnsignedShort totalReadsPercent) {
        this.totalReadsPercent = totalReadsPercent;
    }

    public void setUniqueTagsPercent(UnsignedShort uniqueTagsPercent) {
        this.uniqueTagsPercent = uniqueTagsPercent;
    }

}
