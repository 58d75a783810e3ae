/*
 * Maps the vendor Custom parameter with vendor identifier 161 and subtype 481 to typed fields and
 * back to bits. The fields are opSpecID, areaGroupPointer, a mask array and an action array (each
 * prefixed by a 16-bit count), areaGroupPassword, and trailing reserved bits. To build, use the
 * no-argument constructor, which presets the vendor identifier and subtype, then the setters.
 * encodeBinarySpecific appends the fields in wire order. decodeBinarySpecific reads them back with
 * a running offset and sizes each array from its count. The decoding constructors route their bits
 * through the inherited decodeBinary.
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

public class MotoFujitsuAreaWriteLock
        extends org.weldalia.ltk.generated.parameters.Custom {

    /**
     * Written into parameterSubtype by the coding constructor; the decoder reads the subtype from
     * the bits and does not compare it with this value.
     */
    public static final int PARAMETER_SUBTYPE = 481;
    public static final Logger logger =
            Logger.getLogger(MotoFujitsuAreaWriteLock.class);
    public UnsignedShort opSpecID;
    public UnsignedByte areaGroupPointer;
    public UnsignedShortArray_HEX areaWriteLockMask;
    public UnsignedShortArray_HEX areaWriteLockAction;
    public UnsignedInteger areaGroupPassword;
    /**
     * Final and never read from input: decoding skips its length, and encoding appends its current
     * content.
     */
    public final BitList reservedBits = new BitList(32);

    /**
     * constructor for coding
     */
    public MotoFujitsuAreaWriteLock() {
        super();
        // Only the coding path presets these values; the decoding constructors get them from the
        // bits.
        this.vendorIdentifier = new UnsignedInteger((int) 161L);
        this.parameterSubtype = new UnsignedInteger((int) 481L);
    }

    public static java.lang.Integer length() {
        int length = 0;
        return length;
    }

    @Override
    public final void decodeBinarySpecific(LLRPBitList rawbits) {
        //offset for this field

        int offset = 0;


        // The first two reads expect the vendor identifier and subtype at the start of rawbits;
        // from here on, offset adds each field's bit length after its read.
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

        // Each array starts with a 16-bit element count, so the action array begins right after
        // the count and elements of the mask array.
        int fieldCount = new UnsignedShort(
                BitListFieldReader.readUnsignedShort(rawbits, offset)).toShort();
        int arrayLength = UnsignedShort.length() + fieldCount * UnsignedShort.length();
        // The subList gets the start and a bit count, so the array object includes its own count
        // prefix; a count of 2 gives 16 + 2 * 16 = 48 bits and moves offset by 48.
        this.areaWriteLockMask = new UnsignedShortArray_HEX(
                rawbits.subList(offset, arrayLength));
        offset += arrayLength;

        // The action array's count is read at the offset just past the mask's elements.
        fieldCount = new UnsignedShort(
                BitListFieldReader.readUnsignedShort(rawbits, offset)).toShort();
        arrayLength = UnsignedShort.length() + fieldCount * UnsignedShort.length();
        this.areaWriteLockAction = new UnsignedShortArray_HEX(
                rawbits.subList(offset, arrayLength));
        offset += arrayLength;

        // This read's position depends on both array counts read above.
        this.areaGroupPassword = new UnsignedInteger(
                UnsignedIntReader.readUnsignedInteger(rawbits, offset));
        offset += org.weldalia.ltk.types.UnsignedInteger.length();

        // The reserved bits are stepped over and their value is not kept; offset is not read
        // again.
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
        // The append order must stay the same as the read order in decodeBinarySpecific, or
        // encoded and decoded layouts no longer match.
        LLRPBitList rlist = new LLRPBitList();

        // Each check only logs, and the append follows it, so every field must be set before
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

        if (this.areaWriteLockMask == null)
            logger.warn(" areaWriteLockMask not set");
        rlist.append(this.areaWriteLockMask.encodeBinary());

        if (this.areaWriteLockAction == null)
            logger.warn(" areaWriteLockAction not set");
        rlist.append(this.areaWriteLockAction.encodeBinary());

        if (this.areaGroupPassword == null)
            logger.warn(" areaGroupPassword not set");
        rlist.append(this.areaGroupPassword.encodeBinary());

        // No null check here because reservedBits is final and created with the object.
        rlist.append(this.reservedBits.encodeBinary());

        return rlist;
    }

    public UnsignedByte getAreaGroupPointer() {
        return this.areaGroupPointer;
    }

    public UnsignedShortArray_HEX getAreaWriteLockAction() {
        return this.areaWriteLockAction;
    }

    public UnsignedShortArray_HEX getAreaWriteLockMask() {
        return this.areaWriteLockMask;
    }

    @Override
    public String getName() {

        return "MotoFujitsuAreaWriteLock";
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

    public void setAreaWriteLockAction(
            UnsignedShortArray_HEX areaWriteLockAction) {
        this.areaWriteLockAction = areaWriteLockAction;
    }

    public void setAreaWriteLockMask(UnsignedShortArray_HEX areaWriteLockMask) {
        this.areaWriteLockMask = areaWriteLockMask;
    }

    public void setOpSpecID(UnsignedShort opSpecID) {
        this.opSpecID = opSpecID;
    }

    /**
     * constructor for decoding
     *
     * @param custom Custom parameter to decode
     */
    public MotoFujitsuAreaWriteLock(
            org.weldalia.ltk.generated.parameters.Custom custom) {
        // The Custom's bits are regenerated and decoded from the vendor identifier onward.
        this.decodeBinary(custom.encodeBinary());
    }

    /**
     * constructor for decoding
     *
     * @param binary LLRPBitList
     */
    public MotoFujitsuAreaWriteLock(LLRPBitList binary) {
        // Decoding starts at offset 0, so the list must begin at the vendor identifier.
        this.decodeBinary(binary);
    }

}
