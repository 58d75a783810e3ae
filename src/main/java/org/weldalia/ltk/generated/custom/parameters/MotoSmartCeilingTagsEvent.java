/*
 * Holds a custom parameter that carries a list of EPC parameters and converts it to and from bits.
 * Decoding reads the vendor identifier and subtype, then walks the remaining bits as a run of
 * sub-parameters. It tells TV from TLV by the first bit and accepts only EPCData and EPC_96
 * entries. Encoding writes the two header fields and then each list entry's own encoding in list
 * order, which is the order decoding restores.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.ltk.generated.interfaces.EPCParameter;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.generated.parameters.EPCData;
import org.weldalia.ltk.generated.parameters.EPC_96;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.UnsignedIntReader;

public class MotoSmartCeilingTagsEvent extends Custom {

    public static final org.weldalia.Logger logger = org.weldalia.Logger
            .getLogger(MotoSmartCeilingTagsEvent.class);

    public static final int PARAMETER_SUBTYPE = 1008;
    /**
     * Raw list filled by decoding, addToEPCParameterList or setEPCParameterList; the getter
     * returns this same object, so changes made through it change what is encoded.
     */
    public List ePCParameterList = new LinkedList();

    public MotoSmartCeilingTagsEvent(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    public MotoSmartCeilingTagsEvent(Custom ancestor) {
        decodeBinary(ancestor.encodeBinary());
    }

    public MotoSmartCeilingTagsEvent() {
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

        // A fresh list is made on each decode, so entries from an earlier decode or from
        // addToEPCParameterList are dropped.
        ePCParameterList = new LinkedList();

        // Each pass either advances the offset by one whole sub-parameter or returns, so the loop
        // ends at the end of the bits or at the first bad entry.
        while (offset < binary.length()) {

            LLRPNumberType ePCParameterListType = null;

            // A TV parameter starts with a 1 bit followed by a 7-bit type; EPC_96 is 8 header bits
            // plus 96 EPC bits. The TLV type is the 10 bits after the 6-bit header prefix; the
            // 16-bit length field at offset 16 counts bytes, so it is multiplied by 8 to get bits.
            if (binary.get(offset)) {
                ePCParameterListType = new SignedShort(binary.subList(
                        offset + 1, 7));

                fieldLength = 104;
            } else {
                ePCParameterListType = new SignedShort(binary.subList(
                        offset + 6, 10));

                // Example: a length field of 12 bytes gives a fieldLength of 96 bits.
                fieldLength = new UnsignedShort(binary.subList(offset + 16, 16)).toShort() * 8;
            }

            // A zero or negative length would leave the offset in place and loop forever, and a
            // length past the end would slice beyond the bits. Both cases stop decoding and keep
            // the entries read so far.
            if (fieldLength <= 0 || fieldLength > binary.length() - offset) {
                logger.warn("invalid length " + fieldLength + " for parameter in ePCParameterList");
                return;
            }

            // On a type match, exactly fieldLength bits are sliced starting at the sub-parameter's
            // own header, and the offset moves past them.
            if (ePCParameterListType.equals(EPCData.TYPENUM)) {

                ePCParameterList.add(new EPCData(binary.subList(offset,
                        fieldLength)));
                offset += fieldLength;
            } else if (ePCParameterListType.equals(EPC_96.TYPENUM)) {

                ePCParameterList.add(new EPC_96(binary.subList(offset,
                        fieldLength)));
                offset += fieldLength;
            } else {
                // unknown or unset parameter
                logger.warn("no parameter for ePCParameterList but List is not optional");
                // Any other type ends decoding here, so parameters later in the bits are not read
                // even if they are valid EPC entries.
                return;
            }

        }
    }

    /**
     * Creates the list on first use if it was set to null, then appends in call order, which is
     * also the encoding order.
     */
    public void addToEPCParameterList(EPCParameter ePCParameterList) {

        if (this.ePCParameterList == null) {
            this.ePCParameterList = new LinkedList();
        }
        this.ePCParameterList.add(ePCParameterList);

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

        if (ePCParameterList == null) {
            logger.info(" ePCParameterList not set");
        }
        // Entries are written back to back with nothing between them; decoding finds each boundary
        // from the entry's own header.
        for (EPCParameter parameter : (List<EPCParameter>) ePCParameterList) {
            binary.append(parameter.encodeBinary());
        }

        return binary;
    }

    public List<EPCParameter> getEPCParameterList() {
        return this.ePCParameterList;
    }

    @Override
    public String getName() {
        return "MotoSmartCeilingTagsEvent";
    }

    public void setEPCParameterList(List<EPCParameter> ePCParameterList) {
        this.ePCParameterList = ePCParameterList;
    }

}
