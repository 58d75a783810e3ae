/*
 * Maps a vendor Custom parameter (vendor identifier 161, subtype 479) to typed fields and back to
 * bits. To build a message, use the no-argument constructor, which presets the vendor identifier
 * and subtype, then fill opSpecID, areaGroupPointer, the two count-prefixed short arrays and
 * areaGroupPassword through the setters. encodeBinarySpecific appends these fields in wire order
 * and then the reserved bits. decodeBinarySpecific walks the same order with a running bit offset
 * and sizes each array from its count prefix. Both decoding constructors pass their bits to the
 * inherited decodeBinary.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoFujitsuAreaReadLock
        extends org.weldalia.ltk.generated.parameters.Custom {

    /**
     * Same value the coding constructor writes into parameterSubtype; the decoder reads the
     * subtype from the bits and does not compare it with this constant.
     */
    public static final int PARAMETER_SUBTYPE = 479;
    public static final Logger logger =
            Logger.getLogger(MotoFujitsuAreaReadLock.class);
    public UnsignedShort opSpecID;
    public UnsignedByte areaGroupPointer;
    public UnsignedShortArray_HEX areaReadLockMask;
    public UnsignedShortArray_HEX areaReadLockAction;
    public UnsignedInteger areaGroupPassword;
    /**
     * Final and never filled from input: decoding only steps over its length, and encoding appends
     * whatever this BitList holds.
     */
    public final BitList reservedBits = new BitList(32);

    /**
     * constructor for coding
     */
    public MotoFujitsuAreaReadLock() {
        super();
        // Only this constructor presets the vendor identifier and subtype; the decoding
        // constructors take both from the bits they read.
        this.vendorIdentifier = new UnsignedInteger((int) 161L);
        this.parameterSubtype = new UnsignedInteger((int) 479L);
    }

    public static java.lang.Integer length() {
        int length = 0;
        return length;
    }

    @Override
    public final void decodeBinarySpecific(LLRPBitList rawbits) {
        //offset for this field

        int offset = 0;

        // The bits handed in must start with the vendor identifier and subtype. After each read,
        // offset grows by that type's bit length, so every later field is located by the sum of
        // the lengths before it.
        vendorIdentifier = new org.weldalia.ltk.types.UnsignedInteger(
                UnsignedIntReader.readUnsignedInteger(rawbits, offset));
        offset += org.weldalia.ltk.types.UnsignedInteger.length();
        parameterSubtype = new org.weldalia.ltk.types.UnsignedInteger(
                UnsignedIntReader.readUnsignedInteger(rawbits, offset));
        offset += org.weldalia.ltk.types.UnsignedInteger.length();
        this.opSpecID = new UnsignedShort(
                BitListFieldReader.readUnsignedShort(rawbits, offset));
        offset += UnsignedShort.length();
        this.areaGroupPointer = new UnsignedByte(
                BitListFieldReader.readUnsignedByte(rawbits, offset));
        offset += UnsignedByte.length();
        // Each array starts with a 16-bit element count held in rawbits, so its sublist spans that
        // prefix plus the counted 16-bit elements.
        int arrayLength = UnsignedShort.length() + UnsignedShort.length()
                * new UnsignedShort(BitListFieldReader.readUnsignedShort(rawbits, offset)).toInteger();
        // The second subList argument is the bit count just computed, not an end index, so the
        // array object also sees its own count prefix; a count of 3 gives 16 + 3 * 16 = 64 bits.
        this.areaReadLockMask = new UnsignedShortArray_HEX(
                rawbits.subList(offset, arrayLength));
        // The action array's count prefix is read at the new offset, directly after the mask's
        // last element.
        offset += arrayLength;
        arrayLength = UnsignedShort.length() + UnsignedShort.length()
                * new UnsignedShort(BitListFieldReader.readUnsignedShort(rawbits, offset)).toInteger();
        this.areaReadLockAction = new UnsignedShortArray_HEX(
                rawbits.subList(offset, arrayLength));
        offset += arrayLength;
        // The password's position depends on both array counts, so a wrong count shifts this read
        // and every later one.
        this.areaGroupPassword = new UnsignedInteger(
                UnsignedIntReader.readUnsignedInteger(rawbits, offset));
        offset += org.weldalia.ltk.types.UnsignedInteger.length();
        // The reserved bits are skipped and their value is dropped; offset is not used after this.
        offset += this.reservedBits.length();


    }

    public UnsignedInteger getAreaGroupPassword() {
        return this.areaGroupPassword;
    }

    /**
     * @return the bits to send to the reader
     */
    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Fields are appended in the order decodeBinarySpecific reads them; changing one order
        // without the other breaks the round trip between the two methods.
        LLRPBitList rlist = new org.weldalia.ltk.types.LLRPBitList();

        // The check only logs a warning and the append still follows, so every field must be set
        // before encoding.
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

        if (this.areaReadLockMask == null)
            logger.warn(" areaReadLockMask not set");
        rlist.append(this.areaReadLockMask.encodeBinary());

        if (this.areaReadLockAction == null)
            logger.warn(" areaReadLockAction not set");
        rlist.append(this.areaReadLockAction.encodeBinary());

        if (this.areaGroupPassword == null)
            logger.warn(" areaGroupPassword not set");
        rlist.append(this.areaGroupPassword.encodeBinary());

        // No null check is needed here because reservedBits is final and built at construction.
        rlist.append(this.reservedBits.encodeBinary());


        return rlist;
    }

    public UnsignedByte getAreaGroupPointer() {
        return this.areaGroupPointer;
    }

    public UnsignedShortArray_HEX getAreaReadLockAction() {
        return this.areaReadLockAction;
    }

    public UnsignedShortArray_HEX getAreaReadLockMask() {
        return this.areaReadLockMask;
    }

    @Override
    public String getName() {

        return "MotoFujitsuAreaReadLock";
    }

    public UnsignedShort getOpSpecID() {
        return this.opSpecID;
    }


    public void setAreaGroupPassword(UnsignedInteger areaGroupPassword) {
        this.areaGroupPassword = areaGroupPassword;
    }

    public void setAreaGroupPointer(UnsignedByte areaGroupPointer) {
        this.areaGroupPointer = areaGroupPointer;
    }

    public void setAreaReadLockAction(
            UnsignedShortArray_HEX areaReadLockAction) {
        this.areaReadLockAction = areaReadLockAction;
    }

    public void setAreaReadLockMask(UnsignedShortArray_HEX areaReadLockMask) {
        this.areaReadLockMask = areaReadLockMask;
    }

    public void setOpSpecID(UnsignedShort opSpecID) {
        this.opSpecID = opSpecID;
    }


    /**
     * constructor for decoding
     *
     * @param custom Custom parameter to decode
     */
    public MotoFujitsuAreaReadLock(
            org.weldalia.ltk.generated.parameters.Custom custom) {
        // The Custom is turned back into bits and decoded, so its vendor identifier and subtype
        // bits come first, as decodeBinarySpecific expects.
        this.decodeBinary(custom.encodeBinary());
    }

    /**
     * constructor for decoding
     *
     * @param binary LLRPBitList
     */
    public MotoFujitsuAreaReadLock(LLRPBitList binary) {
        // The list must start at the vendor identifier field, because decoding begins at offset 0.
        this.decodeBinary(binary);
    }

}
