/*
 * Holds a custom parameter that configures diagnostics: a disable flag, duration, period, a
 * counted array of tag prefix values and one nested MotoSmartDiagnosticReportTrigger. Decoding
 * walks these fields in a fixed order from offset 0 and pads after the prefix array to an 8-bit
 * boundary. It then reads the nested parameter's header to decide how many bits to hand to it.
 * Encoding appends the same fields in the same order, including the reserved bits, so the two
 * methods must stay in step.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitArray_HEX;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoSmartConfigureReaderDiagnostics extends Custom {

    public static final org.weldalia.Logger logger = org.weldalia.Logger
            .getLogger(MotoSmartConfigureReaderDiagnostics.class);

    public static final int PARAMETER_SUBTYPE = 1007;
    public Bit disable;
    // reserved_bits: BitArray
    public final BitList reservedBits = new BitList(7);

    public UnsignedInteger duration;
    public UnsignedInteger period;
    public BitArray_HEX smartCeilingTagPrefix;
    /**
     * Decoded from the bits that follow the aligned prefix array.
     */
    public MotoSmartDiagnosticReportTrigger motoSmartDiagnosticReportTrigger;

    public MotoSmartConfigureReaderDiagnostics(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    public MotoSmartConfigureReaderDiagnostics(Custom ancestor) {
        decodeBinary(ancestor.encodeBinary());
    }

    public MotoSmartConfigureReaderDiagnostics() {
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
        disable = new Bit(BitListFieldReader.bitAt(binary, offset));
        offset += Bit.length(); // next param
        // reserved bits are skipped, not decoded
        offset += reservedBits.length(); // next param
        duration = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary, offset));
        offset += UnsignedInteger.length(); // next param
        period = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary, offset));
        offset += UnsignedInteger.length(); // next param

        // The start of the count field is kept because the BitArray_HEX is built from the count
        // plus its elements, not from the elements alone.
        int smartCeilingTagPrefixOffset = offset;
        short smartCeilingTagPrefixCount = new UnsignedShort(BitListFieldReader
                .unsignedShortAt(binary, offset)).toShort(); // count
        // Covers only the elements: element length times the count just read. A count of 0 gives 0
        // bits and no padding.
        fieldLength = BitArray_HEX.length() * smartCeilingTagPrefixCount;
        offset += UnsignedShort.length(); // the count field
        // The slice adds the count field's own length back, since it starts at the count rather
        // than after it.
        smartCeilingTagPrefix = new BitArray_HEX(binary.subList(
                smartCeilingTagPrefixOffset, fieldLength
                        + UnsignedShort.length()));
        // next Param Offset is determined by the previous Field and 8bit
        // bound
        offset += fieldLength;
        // Adds the bits needed to bring the element length up to a multiple of 8. For example, 20
        // element bits leave 20 % 8 = 4, so 8 - 4 = 4 more bits are skipped, while 24 bits need
        // none.
        offset += fieldLength % 8 > 0 ? 8 - fieldLength % 8 : 0; // aligned

        LLRPNumberType motoSmartDiagnosticReportTriggerType = null;
        boolean isTV = false;

        // A set first bit means TV form with a 7-bit type; otherwise the header is TLV, with a
        // 10-bit type and a length in bytes.
        if (binary.get(offset)) { // TV
            isTV = true;
            motoSmartDiagnosticReportTriggerType = new SignedShort(
                    binary.subList(offset + 1, 7));
        } else { // TLV

            motoSmartDiagnosticReportTriggerType = new SignedShort(
                    binary.subList(offset + 6, 10));
            // Byte count to bits: a TLV length field of 20 gives 160 bits for the slice below.
            fieldLength = new UnsignedShort(BitListFieldReader.unsignedShortAt(binary, offset + 16)).toShort() * 8;
        }

        // The nested header is accepted only when its type equals Custom.TYPENUM, the type shared
        // by all custom parameters.
        if (motoSmartDiagnosticReportTriggerType.equals(Custom.TYPENUM)) {

            // For TLV the length from the header sets the slice size; for TV the static length()
            // of MotoSmartDiagnosticReportTrigger is used instead.
            fieldLength = !isTV ? fieldLength : MotoSmartDiagnosticReportTrigger
                    .length();

            motoSmartDiagnosticReportTrigger = new MotoSmartDiagnosticReportTrigger(
                    binary.subList(offset, fieldLength));
        } else { // unknown or unset parameter

            // Any other type leaves motoSmartDiagnosticReportTrigger as it was and ends decoding
            // with a warning.
            String message = "parameter " + motoSmartDiagnosticReportTrigger
                    + " not set but it is not optional";
            logger.warn(message);
            return;
        }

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

        if (disable == null) {
            logger.warn(" disable not set");
        }
        binary.append(disable.encodeBinary());

        // Reserved bits are written unconditionally so that duration and period land at the
        // offsets decodeBinarySpecific expects.
        binary.append(reservedBits.encodeBinary());

        if (duration == null) {
            logger.warn(" duration not set");
        }
        binary.append(duration.encodeBinary());

        if (period == null) {
            logger.warn(" period not set");
        }
        binary.append(period.encodeBinary());

        if (smartCeilingTagPrefix == null) {
            logger.warn(" smartCeilingTagPrefix not set");
        }
        binary.append(smartCeilingTagPrefix.encodeBinary());

        if (motoSmartDiagnosticReportTrigger == null) {
            logger.warn(" motoSmartDiagnosticReportTrigger not set");
        }
        // The nested trigger is written last, mirroring decoding, which reads it after the aligned
        // prefix array.
        binary.append(motoSmartDiagnosticReportTrigger.encodeBinary());

        return binary;
    }

    public Bit getDisable() {
        return this.disable;
    }

    public UnsignedInteger getDuration() {
        return this.duration;
    }

    public MotoSmartDiagnosticReportTrigger getMotoSmartDiagnosticReportTrigger() {
        return this.motoSmartDiagnosticReportTrigger;
    }

    @Override
    public String getName() {
        return "MotoSmartConfigureReaderDiagnostics";
    }

    public UnsignedInteger getPeriod() {
        return this.period;
    }

    public BitArray_HEX getSmartCeilingTagPrefix() {
        return this.smartCeilingTagPrefix;
    }

    public void setDisable(Bit disable) {
        this.disable = disable;
    }

    public void setDuration(UnsignedInteger duration) {
        this.duration = duration;
    }

    public void setMotoSmartDiagnosticReportTrigger(
            MotoSmartDiagnosticReportTrigger motoSmartDiagnosticReportTrigger) {
        this.motoSmartDiagnosticReportTrigger = motoSmartDiagnosticReportTrigger;
    }

    public void setPeriod(UnsignedInteger period) {
        this.period = period;
    }

    public void setSmartCeilingTagPrefix(BitArray_HEX smartCeilingTagPrefix) {
        this.smartCeilingTagPrefix = smartCeilingTagPrefix;
    }

}
