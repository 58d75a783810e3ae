/*
 * Maps the vendor Custom parameter with vendor identifier 161 and subtype 483 to typed fields and
 * back to bits. Its layout is opSpecID, areaGroupPointer, one action array prefixed by a 16-bit
 * count, then reserved bits; there is no password or mask field. The no-argument constructor
 * presets the vendor identifier and subtype, and the setters fill the other fields.
 * encodeBinarySpecific appends the fields in wire order. decodeBinarySpecific reads them back with
 * a running bit offset, using the count to size the array.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

/**
 *  Class='Custom Parameter' subtype = 483;  vendor 161
 */
public class MotoFujitsuAreaWriteLockWOPassword
        extends org.weldalia.ltk.generated.parameters.Custom {
    /**
     * Equals the subtype set by the coding constructor; decoding takes the subtype from the bits
     * and does not compare it with this constant.
     */
    public static final int PARAMETER_SUBTYPE = 483;
    public static final Logger logger = Logger.getLogger(MotoFujitsuAreaWriteLockWOPassword.class);
    public UnsignedShort opSpecID;
    public UnsignedByte areaGroupPointer;
    public UnsignedShortArray_HEX areaWriteLockWOPasswordAction;
    /**
     * Final and never filled from input: decoding skips its length, and encoding appends its
     * current content.
     */
    public final BitList reservedBits = new BitList(32);

    /**
     * constructor for coding
     */
    public MotoFujitsuAreaWriteLockWOPassword() {
        super();
        // Only the coding constructor presets these; the decoding constructors get them from the
        // bits.
        this.vendorIdentifier = new org.weldalia.ltk.types.UnsignedInteger((int) 161L);
        this.parameterSubtype = new org.weldalia.ltk.types.UnsignedInteger((int) 483L);
    }

    public static java.lang.Integer length() {
        int length = 0;

        return length;
    }

    @Override
    public final void decodeBinarySpecific(LLRPBitList rawbits) {
        //offset for this field

        int offset = 0;


        // Decoding begins at bit 0 with the vendor identifier and subtype; after each read, offset
        // moves on by that type's bit length.
        vendorIdentifier = new UnsignedInteger(
                UnsignedIntReader.readUnsignedInteger(rawbits, offset));
        offset += UnsignedInteger.length();

        parameterSubtype = new UnsignedInteger(
                UnsignedIntReader.readUnsignedInteger(rawbits, offset));
        offset += UnsignedInteger.length();

        this.opSpecID = new UnsignedShort(
                BitListFieldReader.readUnsignedShort(rawbits, offset));
        offset += UnsignedShort.length();

        this.areaGroupPointer = new UnsignedByte(
                BitListFieldReader.readUnsignedByte(rawbits, offset));
        offset += UnsignedByte.length();

        // The action array length is the count prefix read from the bits plus its elements.
        int fieldCount = new UnsignedShort(
                BitListFieldReader.readUnsignedShort(rawbits, offset)).toInteger();
        int arrayBits = UnsignedShort.length() + fieldCount * UnsignedShort.length();
        // subList gets the start and the bit count, so the array sees its own count prefix; a
        // count of 4 gives 16 + 4 * 16 = 80 bits.
        this.areaWriteLockWOPasswordAction = new UnsignedShortArray_HEX(
                rawbits.subList(offset, arrayBits));
        offset += arrayBits;

        // The reserved bits are skipped and not stored; offset is not used after this.
        offset += this.reservedBits.length();


    }

    /**
     * @return the bits to send to the reader
     */
    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Appends in the decoder's read order; the two must stay aligned for the layouts to match.
        LLRPBitList rlist = new LLRPBitList();


        // The check only logs a warning before the append, so each field must be set before
        // encoding.
        if (this.vendorIdentifier == null)
            logger.warn(" vendorIdentifier not set");
        rlist.append(this.vendorIdentifier.encodeBinary());

        if (this.parameterSubtype == null)
            logger.warn(" parameterSubtype not set");
        rlist.append(this.parameterSubtype.encodeBinary());

        if (this.opSpecID == null)
            logger.warn(" opSpecID not set");
        rlist.append(this.opSpecID.encodeBinary());

        if (this.areaGroupPointer == null)
            logger.warn(" areaGroupPointer not set");
        rlist.append(this.areaGroupPointer.encodeBinary());

        if (this.areaWriteLockWOPasswordAction == null)
            logger.warn(" areaWriteLockWOPasswordAction not set");
        rlist.append(this.areaWriteLockWOPasswordAction.encodeBinary());

        // reservedBits is final and built with the object, so it needs no null check.
        rlist.append(this.reservedBits.encodeBinary());


        return rlist;
    }

    public UnsignedByte getAreaGroupPointer() {
        return this.areaGroupPointer;
    }

    public UnsignedShortArray_HEX getAreaWriteLockWOPasswordAction() {
        return this.areaWriteLockWOPasswordAction;
    }

    @Override
    public String getName() {

        return "MotoFujitsuAreaWriteLockWOPassword";
    }

    public UnsignedShort getOpSpecID() {
        return this.opSpecID;
    }

    public void setAreaGroupPointer(UnsignedByte areaGroupPointer) {
        this.areaGroupPointer = areaGroupPointer;
    }

    public void setAreaWriteLockWOPasswordAction(
            UnsignedShortArray_HEX areaWriteLockWOPasswordAction) {
        this.areaWriteLockWOPasswordAction = areaWriteLockWOPasswordAction;
    }

    public void setOpSpecID(UnsignedShort opSpecID) {
        this.opSpecID = opSpecID;
    }


    /**
     * constructor for decoding
     *
     * @param custom Custom parameter to decode
     */
    public MotoFujitsuAreaWriteLockWOPassword(
            org.weldalia.ltk.generated.parameters.Custom custom) {
        // Regenerates the Custom's bits from the vendor identifier onward and decodes them with
        // this layout.
        this.decodeBinary(custom.encodeBinary());
    }

    /**
     * constructor for decoding
     *
     * @param binary LLRPBitList
     */
    public MotoFujitsuAreaWriteLockWOPassword(LLRPBitList binary) {
        // The list must begin at the vendor identifier, because decoding reads from offset 0.
        this.decodeBinary(binary);
    }

}
