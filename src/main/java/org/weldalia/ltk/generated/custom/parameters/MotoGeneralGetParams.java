/*
 * Represents a request parameter with subtype 51 whose body, after d and e, is a single
 * fixed-width requestedData enumeration value. Decoding and encoding follow the same three-field
 * order. The constructor that takes a Custom converts a generic parameter by encoding it and
 * decoding the result as this type.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoGeneralGetParamsRequestedData;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoGeneralGetParams extends Custom {
    public static final Logger logger = Logger.getLogger(MotoGeneralGetParams.class);
    public static final int PARAMETER_SUBTYPE = 51;
    public MotoGeneralGetParamsRequestedData requestedData;

    
    /**
     * Prepares an outgoing request with d set to 0xA1 and e set to 51; requestedData stays null
     * until setRequestedData is called, and encoding needs it.
     */
    public MotoGeneralGetParams() {
        super();
        d = new UnsignedInteger(0xA1);
        e = new UnsignedInteger(51);
    }
    
    public MotoGeneralGetParams (LLRPBitList list){
        super();
        this.decodeBinary(list);
    }
    
    public MotoGeneralGetParams (Custom custom){
        super();
        this.decodeBinary(custom.encodeBinary());
    }

    @Override
    public String getName() { return "MotoGeneralGetParams"; }
    
     /** {@inheritDoc} */
    @Override
    public final void a(LLRPBitList list) {
        int offset = 0;
        // Vendor Identifier
        d= new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += d.length();
        // Parameter Subtype
        e= new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += e.length();
        // The enumeration takes exactly MotoGeneralGetParamsRequestedData.length() bits after e;
        // that static width, not anything in the data, decides where the field ends.
        requestedData = new MotoGeneralGetParamsRequestedData( list.subList(  Integer.valueOf(offset), 
        	Integer.valueOf(MotoGeneralGetParamsRequestedData.length())));
        offset +=MotoGeneralGetParamsRequestedData.length();
    }

    public static Integer length() {
            return 0;
    }
    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList result = new LLRPBitList();
        if( d == null) logger.warn(" vendorIdentifier not set");
        result.append( d.encodeBinary());
        if( e == null) logger.warn(" parameterSubtype not set");
        result.append( e.encodeBinary());
        if( requestedData == null) logger.warn(" requestedData not set");
        // requestedData goes last, mirroring the decode order so that a round trip puts it back at
        // the same bit offset.
        result.append( requestedData.encodeBinary());
        return result;
    }
    public MotoGeneralGetParamsRequestedData getRequestedData( ) { return requestedData; }

    public void setRequestedData( MotoGeneralGetParamsRequestedData requestedData) {
        this.requestedData = requestedData;
    }
}
