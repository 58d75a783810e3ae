/*
 * Encodes and decodes a custom parameter whose only payload is a MotoReportFormat value placed
 * after the inherited vendor identifier and subtype header. Decoding moves a bit offset through
 * the header and then hands the next MotoReportFormat.length() bits to that type. Encoding appends
 * the same three fields in the same order. Objects built without arguments carry vendor identifier
 * 161 and PARAMETER_SUBTYPE; the other constructors take the header from their input.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoReportFormat;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoTagReportMode extends Custom
{
    public static final int PARAMETER_SUBTYPE = 122;
    public static final Logger logger = Logger.getLogger(MotoTagReportMode.class);

    /**
     * Always returns 0, whatever the fields hold.
     */
    public static Integer length()
    {
        int length = 0;
        return length;
    }

    @Override
    public String getName()
    {
         return "MotoTagReportMode";
    }

    public MotoReportFormat reportFormat;

    /** Decode the binary representation of this object. */
    @Override
    public final void decodeBinarySpecific(LLRPBitList binary)
    {

        // Bit position in binary; after the two header reads it equals two
        // UnsignedInteger.length(), which is where the format field begins.
        int offset = 0;

        vendorIdentifier = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(UnsignedIntReader.read(binary, offset));
        offset += UnsignedInteger.length();
        
        // The sublist starts at offset and spans exactly MotoReportFormat.length() bits, so the
        // format type sees only its own bits.
        reportFormat = new MotoReportFormat(binary.subList(offset, MotoReportFormat.length()));
        offset += MotoReportFormat.length();

    }

    /** @return Binary representation of this object. */
    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList result = new LLRPBitList();

        // Each field must be set before encoding, header included; an unset one is logged by name
        // as a warning.
        if (vendorIdentifier == null) logger.warn(" vendorIdentifier not set");
        result.append(vendorIdentifier.encodeBinary());

        if (parameterSubtype == null) logger.warn(" parameterSubtype not set");
        result.append(parameterSubtype.encodeBinary());

        if (reportFormat == null) logger.warn(" reportFormat not set");
        result.append(reportFormat.encodeBinary());

        return result;
    }

    /**
     * @return the reportFormat
     */
    public MotoReportFormat getReportFormat()
    {
        return reportFormat;
    }

    /**
     * @param reportFormat the reportFormat to set
     */
    public void setReportFormat(MotoReportFormat reportFormat)
    {
        this.reportFormat = reportFormat;
    }

    /**
     * Sets only the header; reportFormat stays null until setReportFormat is called, and encoding
     * needs it.
     */
    public MotoTagReportMode()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Copies another Custom by encoding it and decoding the result, so the header comes from that
     * object.
     */
    public MotoTagReportMode(Custom custom){
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Every value, header included, is taken from binary.
     */
    public MotoTagReportMode(LLRPBitList binary)
    {
        decodeBinary(binary);
    }
}
