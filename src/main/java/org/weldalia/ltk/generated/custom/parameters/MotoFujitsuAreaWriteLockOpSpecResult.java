/*
 * Maps the vendor Custom parameter with vendor identifier 161 and subtype 482 to a result
 * enumeration and an opSpecID, and back to bits. The no-argument constructor presets the vendor
 * identifier and subtype for building; the setters fill the other two fields. encodeBinarySpecific
 * appends the vendor identifier, subtype, result and opSpecID in that order. decodeBinarySpecific
 * reads the same order, advancing a bit offset by each type's length. The decoding constructors
 * pass their bits to the inherited decodeBinary.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoFujitsuAreaWriteLockOpSpecResult
        extends org.weldalia.ltk.generated.parameters.Custom {

    /**
     * Equals the subtype set by the coding constructor; the decoder reads the subtype from the
     * bits and does not check it against this value.
     */
    public static final int PARAMETER_SUBTYPE = 482;
    public static final Logger logger = Logger.getLogger(MotoFujitsuAreaWriteLockOpSpecResult.class);
    public MotoFujitsuOpSpecResultType result;
    public UnsignedShort opSpecID;

    /**
     * constructor for coding
     */
    public MotoFujitsuAreaWriteLockOpSpecResult() {
        super();
        // The decoding constructors do not do this; they read both values from the input bits.
        this.vendorIdentifier = new UnsignedInteger((int) 161L);
        this.parameterSubtype = new UnsignedInteger((int) 482L);
    }

    public static java.lang.Integer length() {
        int length = 0;

        return length;
    }

    @Override
    public final void decodeBinarySpecific(LLRPBitList rawbits) {
        //offset for this field

        int offset = 0;


        // Reading starts at bit 0, so rawbits must open with the vendor identifier and subtype.
        vendorIdentifier = new UnsignedInteger(
                UnsignedIntReader.readUnsignedInteger(rawbits, offset));
        offset += UnsignedInteger.length();

        parameterSubtype = new UnsignedInteger(
                UnsignedIntReader.readUnsignedInteger(rawbits, offset));
        offset += UnsignedInteger.length();


        // The result takes MotoFujitsuOpSpecResultType.length() bits from the current offset; that
        // count is passed as subList's second argument.
        this.result = new MotoFujitsuOpSpecResultType(
                rawbits.subList(offset, MotoFujitsuOpSpecResultType.length()));
        offset += MotoFujitsuOpSpecResultType.length();

        // opSpecID follows the result directly, so its position depends on the enumeration's
        // declared width.
        this.opSpecID = new UnsignedShort(
                BitListFieldReader.readUnsignedShort(rawbits, offset));
        offset += UnsignedShort.length();


    }

    /**
     * @return the bits to send to the reader
     */
    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Appends in the same order the decoder reads; the two orders must change together.
        LLRPBitList rlist = new LLRPBitList();

        // Only a warning is logged before the append, so every field must be set first.
        if (this.vendorIdentifier == null)
            logger.warn(" vendorIdentifier not set");
        rlist.append(this.vendorIdentifier.encodeBinary());

        if (this.parameterSubtype == null)
            logger.warn(" parameterSubtype not set");
        rlist.append(this.parameterSubtype.encodeBinary());


        if (this.result == null)
            logger.warn(" result not set");
        // The enumeration writes its own bits, which the decoder reads back as
        // MotoFujitsuOpSpecResultType.length() bits.
        rlist.append(this.result.encodeBinary());

        if (this.opSpecID == null)
            logger.warn(" opSpecID not set");
        rlist.append(this.opSpecID.encodeBinary());


        return rlist;
    }

    @Override
    public String getName() {

        return "MotoFujitsuAreaWriteLockOpSpecResult";
    }

    public UnsignedShort getOpSpecID() {
        return this.opSpecID;
    }


    public MotoFujitsuOpSpecResultType getResult() {
        return this.result;
    }

    public void setOpSpecID(UnsignedShort opSpecID) {
        this.opSpecID = opSpecID;
    }

    public void setResult(MotoFujitsuOpSpecResultType result) {
        this.result = result;
    }


    /**
     * constructor for decoding
     *
     * @param custom Custom parameter to decode
     */
    public MotoFujitsuAreaWriteLockOpSpecResult(
            org.weldalia.ltk.generated.parameters.Custom custom) {
        // Regenerates the Custom's bits, vendor identifier first, and decodes them with this
        // class's layout.
        this.decodeBinary(custom.encodeBinary());
    }

    /**
     * constructor for decoding
     *
     * @param binary LLRPBitList
     */
    public MotoFujitsuAreaWriteLockOpSpecResult(LLRPBitList binary) {
        // The list must start at the vendor identifier, since decoding reads from offset 0.
        this.decodeBinary(binary);
    }

}
