/*
 * Holds a custom parameter with a disable flag, reserved bits, a report period and two tag-count
 * thresholds, and converts it to and from bits. Decoding reads the fields in a fixed order from
 * offset 0 and skips the reserved bits. Encoding appends the same fields in the same order,
 * writing the reserved bits from reservedBits. MotoSmartConfigureReaderDiagnostics also builds one
 * of these from a slice of its own bits, as its nested trigger.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoSmartDiagnosticReportTrigger extends Custom {

    public static final org.weldalia.Logger logger = org.weldalia.Logger
            .getLogger(MotoSmartDiagnosticReportTrigger.class);

    /**
     * Preset by the no-argument constructor; decoding reads the subtype from the bits and does not
     * check it against this value.
     */
    public static final int PARAMETER_SUBTYPE = 1009;
    public Bit disable;
    // reserved_bits: BitArray
    public final BitList reservedBits = new BitList(7);

    public UnsignedInteger reportPeriod;
    public UnsignedInteger thresholdUniqueTags;
    public UnsignedInteger thresholdTotalTags;

    public MotoSmartDiagnosticReportTrigger(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    public MotoSmartDiagnosticReportTrigger(Custom ancestor) {
        decodeBinary(ancestor.encodeBinary());
    }

    public MotoSmartDiagnosticReportTrigger() {
        super();
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * MotoSmartConfigureReaderDiagnostics uses this value as the slice length when the trigger
     * arrives in TV form.
     */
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
        // The offset steps past both disable and the reserved bits before the first
        // UnsignedInteger, reportPeriod, is read.
        disable = new Bit(BitListFieldReader.bitAt(binary, offset));
        offset += Bit.length(); // next param
        // reserved bits are skipped, not decoded
        offset += reservedBits.length(); // next param
        reportPeriod = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary, offset));
        offset += UnsignedInteger.length(); // next param
        // Thresholds are read unique first, then total; encoding must keep the same order.
        thresholdUniqueTags = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary,
                offset));
        offset += UnsignedInteger.length(); // next param
        thresholdTotalTags = new UnsignedInteger(UnsignedIntReader.unsignedIntegerAt(binary,
                offset));
        fieldLength = UnsignedInteger.length();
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

        // Written between disable and reportPeriod so that decoding, which skips exactly
        // reservedBits.length(), lands on reportPeriod.
        binary.append(reservedBits.encodeBinary());

        if (reportPeriod == null) {
            logger.warn(" reportPeriod not set");
        }
        binary.append(reportPeriod.encodeBinary());

        if (thresholdUniqueTags == null) {
            logger.warn(" thresholdUniqueTags not set");
        }
        binary.append(thresholdUniqueTags.encodeBinary());

        if (thresholdTotalTags == null) {
            logger.warn(" thresholdTotalTags not set");
        }
        binary.append(thresholdTotalTags.encodeBinary());

        return binary;
    }

    public Bit getDisable() {
        return this.disable;
    }

    @Override
    public String getName() {
        return "MotoSmartDiagnosticReportTrigger";
    }

    public UnsignedInteger getReportPeriod() {
        return this.reportPeriod;
    }

    public UnsignedInteger getThresholdTotalTags() {
        return this.thresholdTotalTags;
    }

    public UnsignedInteger getThresholdUniqueTags() {
        return this.thresholdUniqueTags;
    }

    public void setDisable(Bit disable) {
        this.disable = disable;
    }

    public void setReportPeriod(UnsignedInteger reportPeriod) {
        this.reportPeriod = reportPeriod;
    }

    public void setThresholdTotalTags(UnsignedInteger thresholdTotalTags) {
        this.thresholdTotalTags = thresholdTotalTags;
    }

    public void setThresholdUniqueTags(UnsignedInteger thresholdUniqueTags) {
        this.thresholdUniqueTags = thresholdUniqueTags;
    }

}
