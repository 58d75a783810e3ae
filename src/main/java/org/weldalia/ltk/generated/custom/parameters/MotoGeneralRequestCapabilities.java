/*
 * Models a request parameter with subtype 50 that carries one requestedData enumeration after d
 * and e. a reads the three fields by advancing a bit offset, and encodeBinarySpecific appends them
 * in the same order. The Custom-taking constructor reinterprets a generic parameter by encoding
 * and then decoding it.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoGeneralRequestCapabilitiesRequestedData;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoGeneralRequestCapabilities extends Custom {
    public static final Logger logger = Logger.getLogger(MotoGeneralRequestCapabilities.class);
    public static final int PARAMETER_SUBTYPE = 50;
    public MotoGeneralRequestCapabilitiesRequestedData requestedData;

    
    /**
     * Starts an outgoing parameter with d at 0xA1 and e at 50; requestedData must be set before
     * encoding, as it starts out null.
     */
    public MotoGeneralRequestCapabilities() {
        super();
        d = new UnsignedInteger(0xA1);
        e = new UnsignedInteger(50);
    }
    
    public MotoGeneralRequestCapabilities (LLRPBitList list){
        super();
        this.decodeBinary(list);
    }
    
    public MotoGeneralRequestCapabilities (Custom custom){
        super();
        this.decodeBinary(custom.encodeBinary());
    }

    @Override
    public String getName() { return "MotoGeneralRequestCapabilities"; }
    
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
        // The sublist begins right after e and spans the static width
        // MotoGeneralRequestCapabilitiesRequestedData.length(), so a shorter input cannot shift
        // where the value is read.
        requestedData = new MotoGeneralRequestCapabilitiesRequestedData( list.subList(  Integer.valueOf(offset), 
        	Integer.valueOf(MotoGeneralRequestCapabilitiesRequestedData.length())));
        offset +=MotoGeneralRequestCapabilitiesRequestedData.length();
    }

    public static Integer length() {
            return 0;
    }
    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList result = new LLRPBitList();
        // Same field order as a: d, e, then requestedData; a missing field is named in a logger
        // warning before its append.
        if( d == null) logger.warn(" vendorIdentifier not set");
        result.append( d.encodeBinary());
        if( e == null) logger.warn(" parameterSubtype not set");
        result.append( e.encodeBinary());
        if( requestedData == null) logger.warn(" requestedData not set");
        result.append( requestedData.encodeBinary());
        return result;
    }
    public MotoGeneralRequestCapabilitiesRequestedData getRequestedData( ) { return requestedData; }

    public void setRequestedData( MotoGeneralRequestCapabilitiesRequestedData requestedData) {
        this.requestedData = requestedData;
    }
}
