/*
 * Holds a custom parameter that carries a list of MotoSmartAntennaPerformance entries and converts
 * it to and from bits. Decoding reads the vendor identifier and subtype, then treats each
 * remaining span as a TLV whose 16-bit length field at offset 16 gives the entry's size in bytes.
 * It builds one MotoSmartAntennaPerformance from each slice. Encoding writes the header fields and
 * then each entry's encoding in list order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.UnsignedIntReader;

public class MotoSmartReaderDiagnosticsEvent extends Custom {

    public static final org.weldalia.Logger logger = org.weldalia.Logger
            .getLogger(MotoSmartReaderDiagnosticsEvent.class);

    public static final int PARAMETER_SUBTYPE = 1016;
    /**
     * Raw list shared with callers through the getter; it is replaced by a new list on each
     * decode.
     */
    public List motoSmartAntennaPerformanceList = new LinkedList();

    public MotoSmartReaderDiagnosticsEvent(LLRPBitList binary) {
        super();
        decodeBinary(binary);
    }

    public MotoSmartReaderDiagnosticsEvent(Custom ancestor) {
        decodeBinary(ancestor.encodeBinary());
    }

    public MotoSmartReaderDiagnosticsEvent() {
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

        motoSmartAntennaPerformanceList = new LinkedList();

        // Each pass consumes one whole entry; the loop ends when the offset reaches the end of the
        // bits or a length check fails.
        while (offset < binary.length()) {

            // the parameter type is read but not checked
            new SignedShort(binary.subList(offset + 6, 10));

            // Byte count to bits: a length of 10 bytes gives 80 bits for the slice.
            fieldLength = new UnsignedShort(binary.subList(offset + 16, 16)).toShort() * 8;

            // A non-positive length would not advance the offset, and a length beyond the
            // remaining bits would slice past the end. Decoding stops in either case and keeps the
            // entries already added.
            if (fieldLength <= 0 || fieldLength > binary.length() - offset) {
                logger.warn("invalid length " + fieldLength + " for parameter in motoSmartAntennaPerformanceList");
                return;
            }

            // The slice starts at the entry's own TLV header, so each MotoSmartAntennaPerformance
            // receives its header bits along with its fields.
            motoSmartAntennaPerformanceList
                    .add(new MotoSmartAntennaPerformance(binary.subList(
                            offset, fieldLength)));
            offset += fieldLength;

        }
    }

    /**
     * Creates the list if it was set to null, then appends in call order, which is the order the
     * entries are encoded.
     */
    public void addToMotoSmartAntennaPerformanceList(
            MotoSmartAntennaPerformance motoSmartAntennaPerformanceList) {

        if (this.motoSmartAntennaPerformanceList == null) {
            this.motoSmartAntennaPerformanceList = new LinkedList();
        }
        this.motoSmartAntennaPerformanceList.add(motoSmartAntennaPerformanceList);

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

        if (motoSmartAntennaPerformanceList == null) {
            logger.info(" motoSmartAntennaPerformanceList not set");
        }
        // Entries follow the header back to back; decoding relies on each entry's TLV length to
        // find where the next one starts.
        for (MotoSmartAntennaPerformance performance : (List<MotoSmartAntennaPerformance>) motoSmartAntennaPerformanceList) {
            binary.append(performance.encodeBinary());
        }

        return binary;
    }

    public List<MotoSmartAntennaPerformance> getMotoSmartAntennaPerformanceList() {
        return this.motoSmartAntennaPerformanceList;
    }

    @Override
    public String getName() {
        return "MotoSmartReaderDiagnosticsEvent";
    }

    public void setMotoSmartAntennaPerformanceList(
            List<MotoSmartAntennaPerformance> motoSmartAntennaPerformanceList) {
        this.motoSmartAntennaPerformanceList = motoSmartAntennaPerformanceList;
    }

}
