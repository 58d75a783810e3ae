/*
 * Holds a capability report carried as a custom parameter with subtype 1: a version number, six
 * one-bit capability flags and reserved padding. There are three constructors. One builds an empty
 * value to send, one decodes a bit list, and one turns an already decoded generic Custom into this
 * type by encoding it and decoding the bits again. The decoding method a and encodeBinarySpecific
 * walk the same field order: d, e, version, the flags, then reservedBits. Any field added or moved
 * must therefore change in both methods. The getters and setters only swap field references.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoGeneralCapabilities extends Custom {
    public static final Logger logger = Logger.getLogger(MotoGeneralCapabilities.class);
    /**
     * Kept equal to the literal the no-argument constructor stores in e; decoding takes e from the
     * bits and does not compare it with this constant.
     */
    public static final int PARAMETER_SUBTYPE = 1;
    public UnsignedInteger version;
    public Bit canGetGeneralParams;
    public Bit canReportPartNumber;
    public Bit canReportRadioVersion;
    public Bit canSupportRadioPowerState;
    public Bit canSupportRadioTransmitDelay;
    public Bit canSupportZebraTrigger;
    /**
     * Two reserved bits after the flags; decoding steps over them without reading, so this list
     * keeps its constructed content and that is what encoding writes back.
     */
    public final BitList reservedBits = new BitList(2 ); /** reserved field */

    
    /**
     * Builds a parameter to send: d and e get the fixed values 0xA1 and 1, while version and every
     * flag stay null until their setters are called.
     */
    public MotoGeneralCapabilities() {
        super();
        d = new UnsignedInteger(0xA1);
        e = new UnsignedInteger(1);
    }
    
    /**
     * Fills the fields from a received bit list through the inherited decodeBinary.
     */
    public MotoGeneralCapabilities (LLRPBitList list){
        super();
        this.decodeBinary(list);
    }
    
    /**
     * Converts a generic Custom into this typed form by encoding it back to bits and decoding
     * those; its bits are not checked against PARAMETER_SUBTYPE here.
     */
    public MotoGeneralCapabilities (Custom custom){
        super();
        this.decodeBinary(custom.encodeBinary());
    }

    @Override
    public String getName() { return "MotoGeneralCapabilities"; }
    
     /** {@inheritDoc} */
    @Override
    public final void a(LLRPBitList list) {
        // offset counts bits from the start of list; each read uses it and then adds the width of
        // the value just built, so the reads must follow wire order.
        int offset = 0;
        // Vendor Identifier
        d= new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += d.length();
        // Parameter Subtype
        e= new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += e.length();
        // version comes straight after d and e; offset grows by the width reported by the
        // UnsignedInteger just built, not by a constant.
        version = new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += version.length();
        
        // The six flags are read one Bit each, in the same order encodeBinarySpecific appends
        // them; swapping two reads would swap the meaning of those two bits.
        canGetGeneralParams = new Bit( (BitListFieldReader.readBit(list, Integer.valueOf(offset) )));
        offset += canGetGeneralParams.length();
        
        canReportPartNumber = new Bit( (BitListFieldReader.readBit(list, Integer.valueOf(offset) )));
        offset += canReportPartNumber.length();
        
        canReportRadioVersion = new Bit( (BitListFieldReader.readBit(list, Integer.valueOf(offset) )));
        offset += canReportRadioVersion.length();
        
        canSupportRadioPowerState = new Bit( (BitListFieldReader.readBit(list, Integer.valueOf(offset) )));
        offset += canSupportRadioPowerState.length();
        
        canSupportRadioTransmitDelay = new Bit( (BitListFieldReader.readBit(list, Integer.valueOf(offset) )));
        offset += canSupportRadioTransmitDelay.length();
        
        canSupportZebraTrigger = new Bit( (BitListFieldReader.readBit(list, Integer.valueOf(offset) )));
        offset += canSupportZebraTrigger.length();
        
        // Steps past the reserved bits without reading them; nothing follows them in this layout.
        offset += reservedBits.length();
    }

    public static Integer length() {
            return 0;
    }
    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Appends the fields in the order a reads them, so an encode followed by a decode puts
        // each value back at the same bit offset; each missing field is named in a logger warning.
        LLRPBitList result = new LLRPBitList();
        if( d == null) logger.warn(" vendorIdentifier not set");
        result.append( d.encodeBinary());
        if( e == null) logger.warn(" parameterSubtype not set");
        result.append( e.encodeBinary());
        if( version == null) logger.warn(" version not set");
        result.append( version.encodeBinary());
        if( canGetGeneralParams == null) logger.warn(" canGetGeneralParams not set");
        result.append( canGetGeneralParams.encodeBinary());
        if( canReportPartNumber == null) logger.warn(" canReportPartNumber not set");
        result.append( canReportPartNumber.encodeBinary());
        if( canReportRadioVersion == null) logger.warn(" canReportRadioVersion not set");
        result.append( canReportRadioVersion.encodeBinary());
        if( canSupportRadioPowerState == null) logger.warn(" canSupportRadioPowerState not set");
        result.append( canSupportRadioPowerState.encodeBinary());
        if( canSupportRadioTransmitDelay == null) logger.warn(" canSupportRadioTransmitDelay not set");
        result.append( canSupportRadioTransmitDelay.encodeBinary());
        if( canSupportZebraTrigger == null) logger.warn(" canSupportZebraTrigger not set");
        result.append( canSupportZebraTrigger.encodeBinary());
        // reservedBits is appended with its constructed content, keeping the encoded length in
        // step with the bits that a skips.
        result.append(reservedBits.encodeBinary());
        return result;
    }

    /**
     * @return the version
     */
    public UnsignedInteger getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(UnsignedInteger version) {
        // Setters replace the stored reference without copying or range checks; the new value
        // reaches the bits only on the next encode.
        this.version = version;
    }

    public Bit getCanGetGeneralParams() {
        return canGetGeneralParams;
    }

    /**
     * @param canGetGeneralParams the canGetGeneralParams to set
     */
    public void setCanGetGeneralParams(Bit canGetGeneralParams) {
        this.canGetGeneralParams = canGetGeneralParams;
    }

    public Bit getCanReportPartNumber() {
        return canReportPartNumber;
    }

    /**
     * @param canReportPartNumber the canReportPartNumber to set
     */
    public void setCanReportPartNumber(Bit canReportPartNumber) {
        this.canReportPartNumber = canReportPartNumber;
    }

    public Bit getCanReportRadioVersion() {
        return canReportRadioVersion;
    }

    /**
     * @param canReportRadioVersion the canReportRadioVersion to set
     */
    public void setCanReportRadioVersion(Bit canReportRadioVersion) {
        this.canReportRadioVersion = canReportRadioVersion;
    }

    public Bit getCanSupportRadioPowerState() {
        return canSupportRadioPowerState;
    }

    /**
     * @param canSupportRadioPowerState the canSupportRadioPowerState to set
     */
    public void setCanSupportRadioPowerState(Bit canSupportRadioPowerState) {
        this.canSupportRadioPowerState = canSupportRadioPowerState;
    }

    public Bit getCanSupportRadioTransmitDelay() {
        return canSupportRadioTransmitDelay;
    }

    /**
     * @param canSupportRadioTransmitDelay the canSupportRadioTransmitDelay to set
     */
    public void setCanSupportRadioTransmitDelay(Bit canSupportRadioTransmitDelay) {
        this.canSupportRadioTransmitDelay = canSupportRadioTransmitDelay;
    }

    public Bit getCanSupportZebraTrigger() {
        return canSupportZebraTrigger;
    }

    /**
     * @param canSupportZebraTrigger the canSupportZebraTrigger to set
     */
    public void setCanSupportZebraTrigger(Bit canSupportZebraTrigger) {
        this.canSupportZebraTrigger = canSupportZebraTrigger;
    }
}
